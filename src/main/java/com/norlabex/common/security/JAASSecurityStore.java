package com.norlabex.common.security;

import com.norlabex.common.util.logging.IBasicLogger;
import com.norlabex.common.util.logging.ShipsLog;

import java.io.IOException;
import java.security.Principal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

/**
 * Security store that authenticates through a named JAAS login configuration. Only login, logout,
 * group listing and role checks do real work; the other queries return fixed placeholder values.
 */
public class JAASSecurityStore extends BaseSecurityStore {

    /**
     * An instance of this class implements the JAAS callback handler
     * interface to supply a list of NameCallbacks with the name passed in
     * when the instance is created, and a list of PasswordCallbacks with
     * the password passed in when the instance is created.
     * If any other JAAS callbacks are received, it logs a debug message.
     */
    
    private class UsernamePasswordHandler implements CallbackHandler {
        
        String username;
        String password;
        
        public UsernamePasswordHandler(String username, String password) {
            this.username = username;
            this.password = password;
        }
        
        /**
         * Callbacks are filled in the order given. TextOutputCallbacks are logged only when a
         * logger has been set and are otherwise dropped without their type being inspected.
         */
        public void handle(Callback[] callbacks) throws IOException {
            
            for (int i =0; i < callbacks.length; i++) {
                if (callbacks[i] instanceof TextOutputCallback) {
                    if (logger != null) {
                        TextOutputCallback toc = (TextOutputCallback) callbacks[i];
                        switch(toc.getMessageType()) {
                        case TextOutputCallback.INFORMATION:
                            logger.log(toc.getMessage());
                            break;
                        case TextOutputCallback.ERROR:
                            logger.log("ERROR: " + toc.getMessage());
                            break;
                        case TextOutputCallback.WARNING:
                            logger.log("WARNING: " + toc.getMessage());
                            break;
                        default:
                            // Reached only when a logger is set. The IOException propagates out of
                            // the login module and aborts the login.
                            throw new IOException("Unsupported message type: " + toc.getMessageType());
                        }
                    }
                } else if (callbacks[i] instanceof NameCallback) {
                    NameCallback nc = (NameCallback) callbacks[i];
                    
                    nc.setName(username);
                } else if (callbacks[i] instanceof PasswordCallback) {
                    
                    PasswordCallback pc = (PasswordCallback) callbacks[i];
                    // toCharArray returns a new array on each call, so a login module may clear it
                    // without affecting the stored String.
                    pc.setPassword(password.toCharArray());
                    
                } else {
                    
                    // An unrecognised callback is skipped rather than failing, so the login module
                    // decides whether the missing value matters.
                    ShipsLog.out.asDebug("Looked for unrecognized JAAS callback \"" + callbacks[i].getClass().getName() + "\". It may be that your J2EE container security is misconfigured.");
                }
            }
        }
    }

    private LoginContext loginContext = null;

    private String jaasUser;

    private String jaasPassword;

    private String jaasConfigName;
    
    /**
     * Package-visible so the inner handler sees the current logger. It is set by setParameters and
     * may remain null.
     */
    IBasicLogger logger = null;
    
    /**
    * The default login method. Performs a login using the username and
    * password from the parameters that have previously been set up for
    * this store object.
    * <p>
    * Returns 0 if the login succeeded, -1 if it failed.
    */
    public int login() throws Exception {
        // Uses the values from setParameters or setParameter. They are null until one of those has
        // run.
        return login(jaasUser, jaasPassword);
    }

   /**
    * The login method. Performs a login using the username and password
    * from the parameters passed in.
    * <p>
    * Returns 0 if the login succeeded, -1 if it failed.
    */
    public int login(String username, String password) throws Exception {

        UsernamePasswordHandler uph =
            new UsernamePasswordHandler(username, password);

        
        try {
            
            // The field is assigned only after login() succeeds, so a failed attempt keeps the
            // earlier successful context. An unknown configuration name also
            // raises LoginException here.
            LoginContext newContext = new LoginContext(jaasConfigName, uph);
            newContext.login();
            loginContext = newContext;
            roles.clear();
            
        } catch (LoginException le) {
            // Only LoginException maps to -1. Any other exception propagates to the caller.
            return -1;
        }
        
        ShipsLog.out.asDebug("Logged in successfully. Subject: " + loginContext.getSubject().toString());
        return 0;
    }

    /**
    * Initialises the SecurityStore. The argument provider provides the
    * parameters required (JAAS user, password and configuration name).
    * <p>
    * A logging class may optionally be passed in to provide detailed error
    * information.
    */
    public void setParameters(ISecurityArgumentProvider argProvider, IBasicLogger logger) throws Exception {
        this.logger = logger;
        // Each parameter falls back to "gtx" when the provider has no value for it.
        jaasUser = argProvider.getValue("jaasUser", "gtx");
        jaasPassword = argProvider.getValue("jaasPassword", "gtx");
        jaasConfigName = argProvider.getValue("jaasConfigName", "gtx");
    }

    /**
    * Returns a list of the groups available.
    * (NOT IMPLEMENTED)
    */
    public List<String> listGroups() throws Exception {
        return new ArrayList<String>(0);
    }

    /**
    * Returns the name of each group principal of the currently logged in
    * subject, or an empty list if nobody is logged in.
    */
    public List<String> listGroupsForAgent(String username) throws Exception {

        // The username argument is not used. Groups come from the subject of the context most
        // recently assigned by login().
        List<String> list = new LinkedList<String>();
        
        if(loginContext != null) {
            Subject subject = loginContext.getSubject();
        
            Set<Principal> principals = subject.getPrincipals();
        
            Iterator<Principal> iter = principals.iterator();
        
            while(iter.hasNext()) {
                Object obj = iter.next();
            
                // Only GroupPrincipals are counted; other principal types are skipped.
                if(obj instanceof GroupPrincipal) {
                    GroupPrincipal group = (GroupPrincipal) obj;
                
                    list.add(group.getGroup());
                }
            }
        }
        
        return list;
    }

    /**
    * Sets the value of the given security parameter.
    * <p>
    * Unrecognised parameter names are ignored.
    */
    public void setParameter(String parameterName, String parameterValue) throws Exception  {
        // Names are matched exactly and case-sensitively. A null name throws NullPointerException.
        if(parameterName.equals("jaasUser")) {
            jaasUser = parameterValue;
        } else if(parameterName.equals("jaasPassword")) {
            jaasPassword = parameterValue;
        } else if(parameterName.equals("jaasConfigName")) {
            jaasConfigName = parameterValue;
        }
    }

    /**
    * Returns the value of the named security parameter.
    * <p>
    * Returns null if the parameter name is not recognised.
    */
    public String getParameter(String parameterName) throws Exception {
        String parameterValue = null;
        if(parameterName.equals("jaasUser")) {
            parameterValue = jaasUser;
        } else if(parameterName.equals("jaasPassword")) {
            parameterValue = jaasPassword;
        } else if(parameterName.equals("jaasConfigName")) {
            parameterValue = jaasConfigName;
        }
        
        return parameterValue;
    }

    /**
    * Gets the list of attributes with the given name.
    * (NOT IMPLEMENTED)
    */
    public List<String> getAttribute(String attributeName) throws Exception {
        return new ArrayList<String>();
    }

    /**
    * Returns a list of the user names for all of the agents which are in
    * the named group.
    * (NOT IMPLEMENTED)
    */
    public List<String> listAgentsForGroup(String groupname) throws Exception {
        return new ArrayList<String>();
    }

    /**
    * Returns the full name of the agent.
    * (NOT IMPLEMENTED)
    */
    public String getFullName(String username) throws Exception {
        return "unknown";
    }

    /**
    * Changes an agent's password.
    * (NOT IMPLEMENTED, always returns -1)
    */
    public int changePassword(String username, String newPassword) throws Exception {
        return -1;
    }

    /**
    * Logs out of the security store
    */
    public int logout() {
        
        if (loginContext == null) {
            return -1;
        }
        
        try {
            loginContext.logout();
        } catch(LoginException le) {
            return -1;
        }
        
        // Cleared only after a successful logout. On LoginException the context is kept.
        loginContext = null;
        roles.clear();
        
        return 0;
    }

    /**
     * Keyed by username and cleared on each successful login and on logout of this store.
     */
    private Map<String, List<String>> roles = new HashMap<String, List<String>>();
    /**
     * Returns <code>true</code> if the named agent is in the given role (group).
     * The roles found for an agent are cached.
     * 
     * @param username agent to be tested
     * @param role name of role to be checked
     * @return boolean indicating whether or not agent is in the role
     */
    public boolean isCallerInRole(String username, String role) throws UnsupportedOperationException {
        boolean result = false;
        List<String> theRoles = roles.get(username);
        if(theRoles == null) {
            try {
                // Nothing is cached when this throws, so the next call tries again.
                theRoles = listGroupsForAgent(username);
                if(loginContext != null)
                    roles.put(username, theRoles);
            }
            catch(Exception e) {
                System.err.println("Cannot get roles for " + username);
                System.err.println(e.getMessage());
            }
        }
        if(theRoles != null)
            result = theRoles.contains(role);        
        return result;
    }
    
    /**
     * Returns <code>true</code> if the given <code>username</code> is equal to the given <code>identity</code>. 
     * 
     * @param username
     * @param identity
     * @return boolean
     */
    public boolean matchesIdentity(String username, String identity) throws UnsupportedOperationException {
        // By default, identity matches username.
        return username.equals(identity);
    }
}
