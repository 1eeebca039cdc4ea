package com.norlabex.common.security;

import com.norlabex.common.util.logging.IBasicLogger;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Rdn;

/**
 * This implementation of a Security Store accesses an LDAP Server for
 * authenticating and authorizing user. The LDAP server need not contain any
 * specific schema for users and groups or any particular concept of user group
 * membership. Group membership can be arbitrarily defined by a dedicated group
 * node with associated attributes.
 * <p>
 * The following arguments need to be specified in order to permit proper
 * operation of the LDAP Security Store:<p>
 * <ul>
 * <li>ldapConnectionProtocol
 * <li>ldapHost
 * <li>ldapPort
 * <li>ldapRoot
 * <li>rolesCtxDN
 * <li>rolesPrefix
 * <li>principalDNSuffix
 * <li>principalDNPrefix
 * <li>ldapPasswordField
 * <li>ldapMemberField
 * <li>ldapDirectoryManagerUser
 * <li>ldapDirectoryManagerPassword
 * </ul>
 * <p>
 * Following is an explanation of these arguments:
 * <p>
 * <tt><b>ldapConnectionProtocol</b></tt>: The protocol you use to connect to the LDAP
 * server such as ldap (unsecure) or ldaps (secure).
 * <p>
 * <tt><b>ldapHost</b></tt>: The name of the host where the LDAP server is.
 * <p>
 * <tt><b>ldapPort</b></tt>: The port number to be used to communicate with the LDAPServer.
 * Default value is 389.
 * <p>
 * <tt><b>ldapRoot</b></tt>: The handle to the LDAP server root such as o=Example
 * Corp,c=US.
 * <p>
 * <tt><b>rolesCtxDN</b></tt>: The handle to the context where the groups are in the DIT.
 * For example, given the directory information tree (DIT) and the <tt>o=Example
 * Corp</tt> distinguished name (DN), the context would be
 * <p>
 * <tt>o=Example Corp,c=US</tt>
 * <p>
 * The group context would then be represented by the DN <tt>cn=Groups,
 * o=Example Corp,c=US</tt>. Finally, <tt>rolesCtxDN</tt>
 * should be defined as <tt>cn=Groups,o=Example Corp,c=US</tt>
 * <p>
 * <tt><b>rolesPrefix</b></tt>: The group attribute name.
 * <p>
 * <tt><b>principalDNSuffix</b></tt>: The handle to the context where the users are
 * in the DIT. For example, given the previous DN, <tt>cn=Users,
 * o=Example Corp,c=US</tt>. <tt>principalDNSuffix</tt> should be defined
 * as <tt>cn=Users, o=Example Corp,c=US</tt>.
 * <p>
 * <tt><b>principalDNPrefix</b></tt>: The principal/user attribute name.
 * <p>
 * <tt><b>ldapPasswordField</b></tt>: The password field name.
 * <p>
 * <tt><b>ldapMemberField</b></tt>: The group member field name.
 * <p>
 * <tt><b>ldapDirectoryManagerUser</b></tt>: The directory manager user name such as
 * <tt>cn=Directory Manager</tt>
 * <p>
 * <tt><b>ldapDirectoryManagerPassword</b></tt>: The directory manager password such as
 * <tt>directory</tt>
 * <p>
 * <tt><b>ldapLoggedPasswordHashing</b></tt>: An optional flag that indicates whether we
 * will log an irreversible MD5 hash of the password at appropriate times in the startup
 * process, or instead to log the password in plain text. Default is to log in plain text,
 * so that parameters can be validated before attempting to connect to the LDAP server.
 * When this setting is set to true, a one-way hash of the password will be logged, making
 * it possible to authenticate security related problems using a password after the fact,
 * without needing to rely on the logs exposing the password in plain text.
 * 
 */
public class LDAPSecurityStore extends BaseSecurityStore implements Serializable {
	private static final long serialVersionUID 				= 2640871909360475704L;

	// variables to hold the environment of the server
	protected Hashtable<String, String> env;
	protected transient Context context;
	protected transient DirContext groupContext;
	protected transient DirContext peopleContext;

	protected IBasicLogger logger						      = null;
	
	protected String attributeSearchNode;
	// variables to hold the values of the arguments read
	protected String root;
	protected String host;
	protected String connectionProtocol;
	protected String port;
	protected String pathToGroup;
	protected String groupIdentifier;
	protected String pathToPeople;
	protected String peopleIdentifier;
	protected String passwordField;
	protected String memberField;
	protected String directoryManagerUser;
	protected String directoryManagerPassword;
	protected boolean shouldHashPasswords;
	
	/** The argument's name */
	private static final String LDAP_CONNECTION_PROTOCOL = "ldapConnectionProtocol";

	/** The argument's name */
	private static final String LDAP_OBFUSCATE_PASSWORDS = "ldapLoggedPasswordHashing";
	
	/**
	 * Method from the BaseSecurityStore.
	 */
	@Override
	public int login() {
		clearInitialContext();
		
		int result = authenticateWithUserAndPassword(
			directoryManagerUser,
			directoryManagerPassword);
			
		return result;
	}

	/**
	 * Method from the BaseSecurityStore.
	 */
	@Override
	public int login(String username, String password) {
		clearInitialContext();

    	if( password==null || password.trim().equals( "" ) )
    		return -1;

		String ldapUsername = peopleIdentifier + Rdn.escapeValue(username) + "," + pathToPeople;
		
		int result = authenticateWithUserAndPassword(ldapUsername, password);

		return result;
	}
	
	/**
	 * @param username
	 * @param password
	 * @return 1 on success, -1 on failure
	 */	 
	protected int authenticateWithUserAndPassword(String username, String password) {
		env.put(Context.SECURITY_PRINCIPAL, username);
		env.put(Context.SECURITY_CREDENTIALS, password);

		int result = authenticate();
		return result;
	}
		
	/**
	 * @return 1 on success, -1 on failure
	 */	 		
	protected int authenticate() {
		int result = 1;

		try {
			Object lookupResult = getInitialContext().lookup(root);
			closeLookupResult(lookupResult);
			log("LDAP SS: Login succeeded");
		} catch (NamingException e) {
			log("LDAP SS: Login failed on root lookup: " + e.getMessage());
			displayEnvironmentParameters();
			result = -1;
		} catch (NoSuchElementException e) {
			log("LDAP SS: Login as " + env.get(Context.SECURITY_PRINCIPAL) + "failed: " + e.getMessage());
			result = -1;
		}
		
		return result;
	}
	
	/**
	 * Closes the open contexts.
	 * @return always 0
	 */	 		
	@Override
	public int logout() {
		clearInitialContext();
		closeContext(peopleContext);
		closeContext(groupContext);
		peopleContext = null;
		groupContext = null;
		return 0;
	}
	
	/**
	* Method to initialize the class with variables and default values.
	*/	
	@Override
	public void setParameters(ISecurityArgumentProvider argProvider,IBasicLogger l) throws Exception {
		logger = l;
		setProviderVariables(argProvider);
		setUpEnvironment(connectionProtocol,host,port);

		displayParameters();
	}
	
	/**
     * @param connectionProtocol
     * @param providerHost
     * @param providerPort
     */
	protected void setUpEnvironment(String connectionProtocol, String providerHost, String providerPort) {
		env = new Hashtable<String, String>(11);
		
		String providerUrl = connectionProtocol + "://" + providerHost + ":" + providerPort;
		env.put(Context.PROVIDER_URL, providerUrl);
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.SECURITY_AUTHENTICATION, "simple");	
	}

	protected void setProviderVariables(ISecurityArgumentProvider argProvider) {
		root = argProvider.getValue("ldapRoot", null);
		connectionProtocol = argProvider.getValue(LDAP_CONNECTION_PROTOCOL, "ldap");
		host = argProvider.getValue("ldapHost", null);
		port = argProvider.getValue("ldapPort", "389");
		pathToGroup = argProvider.getValue("rolesCtxDN", null);
		groupIdentifier = argProvider.getValue("rolesPrefix", "cn=");
		pathToPeople = argProvider.getValue("principalDNSuffix", null);
		peopleIdentifier = argProvider.getValue("principalDNPrefix", "uid=");
		passwordField = argProvider.getValue("ldapPasswordField", "userpassword");
		memberField = argProvider.getValue("ldapMemberField", "uniquemember");
		directoryManagerUser = argProvider.getValue("ldapDirectoryManagerUser", "cn=Directory Manager");
		directoryManagerPassword = argProvider.getValue("ldapDirectoryManagerPassword", "directory");
		shouldHashPasswords = Boolean.parseBoolean(argProvider.getValue(LDAP_OBFUSCATE_PASSWORDS, "false"));
	}
	@Override
	public void setParameter(String parameterName, String parameterValue) {
		if (parameterName.equals("ldapRoot"))
			root = parameterValue;
		else if (parameterName.equals(LDAP_CONNECTION_PROTOCOL))
			connectionProtocol = parameterValue;
		else if (parameterName.equals("ldapHost"))
			host = parameterValue;
		else if (parameterName.equals("ldapPort"))
			port = parameterValue;
		else if (parameterName.equals("rolesCtxDN"))
			pathToGroup = parameterValue;
		else if (parameterName.equals("rolesPrefix"))
			groupIdentifier = parameterValue;
		else if (parameterName.equals("principalDNSuffix"))
			pathToPeople = parameterValue;
		else if (parameterName.equals("principalDNPrefix"))
			peopleIdentifier = parameterValue;
		else if (parameterName.equals("ldapPasswordField"))
			passwordField = parameterValue;
		else if (parameterName.equals("ldapMemberField"))
			memberField = parameterValue;
		else if (parameterName.equals("ldapDirectoryManagerUser"))
			directoryManagerUser = parameterValue;
		else if (parameterName.equals("ldapDirectoryManagerPassword"))
			directoryManagerPassword = parameterValue;
		else if(parameterName.equals("attributeSearchNode"))
		    attributeSearchNode=parameterValue;
        else if (parameterName.equals(LDAP_OBFUSCATE_PASSWORDS))
            shouldHashPasswords = Boolean.parseBoolean(parameterValue);

		if (	parameterName.equals("ldapHost") ||
				parameterName.equals("ldapPort") ||
				parameterName.equals(LDAP_CONNECTION_PROTOCOL)) {

			// changes to protocol, host and port require resetting environment
			setUpEnvironment(connectionProtocol,host,port);
		}	    	
	}
	@Override
	public String getParameter(String parameterName) throws Exception {
		String parameterValue = null;

		if (parameterName.equals("ldapRoot"))
			parameterValue = root;
		else if (parameterName.equals(LDAP_CONNECTION_PROTOCOL))
			parameterValue = connectionProtocol;
		else if (parameterName.equals("ldapHost"))
			parameterValue = host;
		else if (parameterName.equals("ldapPort"))
			parameterValue = port;
		else if (parameterName.equals("rolesCtxDN"))
			parameterValue = pathToGroup;
		else if (parameterName.equals("rolesPrefix"))
			parameterValue = groupIdentifier;
		else if (parameterName.equals("principalDNSuffix"))
			parameterValue = pathToPeople;
		else if (parameterName.equals("principalDNPrefix"))
			parameterValue = peopleIdentifier;
		else if (parameterName.equals("ldapPasswordField"))
			parameterValue = passwordField;
		else if (parameterName.equals("ldapMemberField"))
			parameterValue = memberField;
		else if (parameterName.equals("ldapDirectoryManagerUser"))
			parameterValue = directoryManagerUser;
		else if (parameterName.equals("ldapDirectoryManagerPassword"))
			parameterValue = directoryManagerPassword;
    else if(parameterName.equals("attributeSearchNode"))
      parameterValue = attributeSearchNode;
		else if (parameterName.equals(LDAP_OBFUSCATE_PASSWORDS))
		    parameterValue = Boolean.valueOf(shouldHashPasswords).toString();
		
		return parameterValue;
	}
   @Override
   public List<String> getAttribute(String attributeName) throws Exception{
	   List<String> attributeValues = new ArrayList<String> ();  
    	 Object obj = ((DirContext) getInitialContext()).lookup(attributeSearchNode);
    	 if(obj instanceof DirContext) {
    		 DirContext dctx = (DirContext) obj;
    		 Attribute attr = dctx.getAttributes("").get(attributeName);
    		 for (int i = 0; attr != null && i < attr.size(); i++) {
    			 Object attributeValue = attr.get(i);
    			 attributeValues.add(attributeValue != null ? attributeValue.toString() : null);
    		 }
    	 }
    
         closeLookupResult(obj);
         return attributeValues;
   }
   /**
    * Method to get the number of concurrent session allowed to be logged in at the same
    * time.
    * @param username	the username to be searched
    * @return property value.
    */
   @Override
   public int getMaxConcurrentSessions(String username) {
   	return 1;	// used as a placeholder
   }
   /**
    * Method to get the grace period.
    * @param username	the username to be searched
    * @return property value.
    */
   @Override
   public int getGrace(String username) {
      return 3;	// used as a placeholder
   }
	
	/**
	 * Method to list the name of all groups in this Security Store. This
	 * method simply get the names of all the groups directly on the group
	 * node. No subgroup is checked.
	 * 
	 * @return list of names of all groups in this Security Store.
	 * @exception Exception the security store's exception.
	 */
	@Override
	public List<String> listGroups() throws Exception {
		List<String> nameList = new ArrayList<String>();

		DirContext groupContext = getGroupContext();
		NamingEnumeration<NameClassPair> nl = groupContext.list("");
		while (nl.hasMoreElements()) {
				NameClassPair nc = nl.next();
				nameList.add( nc.getName().substring(groupIdentifier.length()) ); // assuming there is a group tree structure
		}
			
		return nameList;
	}

	private Attributes getAttributes(String name, DirContext parentCtx) throws NamingException {
		Attributes attrs = parentCtx.getAttributes(name);
		return attrs;
	}
	
	private Attribute getAttribute(String name, Attributes attrs) {
		Attribute descAtt = attrs.get(name);
		return descAtt;
	}

	private DirContext getContext(Context ctx, String contextName) throws NamingException {
		DirContext context = null;
	
		NamingEnumeration<NameClassPair> nl = ctx.list("");

		while (nl.hasMoreElements()) {
			NameClassPair nc = nl.next();
			Object obj = ctx.lookup(nc.getName());
			if (obj instanceof Context) {
				if (nc.getName().equals(contextName)) {
					context = (DirContext) obj;
					return context;
				}
				context = getContext((Context) obj, contextName);
				closeContext((Context) obj);
				if ( context != null && (context.getNameInNamespace().equals(pathToGroup) || context.getNameInNamespace().equals(pathToPeople))) return context;
				closeContext(context);
				context = null;
			} 
		}
		
		return context;
	}

	private DirContext getGroupContext() throws NamingException {
		if (groupContext == null) {
			Object obj = getInitialContext().lookup(root);
    		Context ctx = (Context) obj;
			String groupContextString = pathToGroup;
			int index = pathToGroup.indexOf(",");
			if (index != -1) {
				groupContextString = pathToGroup.substring(0,index); // to handle cn=Groups,ou=people
			}
			groupContext = getContext(ctx, groupContextString);
			closeContext(ctx);
		}

		return groupContext;
	}

	private DirContext getPeopleContext() throws NamingException {
		if (peopleContext == null) {
			Object obj = getInitialContext().lookup(root);
    		Context ctx = (Context) obj;
			String peopleContextString = pathToPeople;
			int index = pathToPeople.indexOf(",");
			if (index != -1) {
				peopleContextString = pathToPeople.substring(0,index); // to handle cn=Users,ou=people
			}
			peopleContext = getContext(ctx, peopleContextString);
			closeContext(ctx);
		}

		return peopleContext;
	}
	
	private List<String> processSearchEnumeration(NamingEnumeration<SearchResult> enuma) throws NamingException {
		List<String> resultList = new ArrayList<String>();

		while (enuma.hasMore()) {
			SearchResult sr = enuma.next();
			resultList.add( sr.getName().substring(groupIdentifier.length()) ); // assuming there is a group tree structure
		}
		
		return resultList; 
	}

	/**
	 * Escapes the characters that have a special meaning in an LDAP search filter value.
	 */
	private String escapeFilterValue(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '\\':
				sb.append("\\5c");
				break;
			case '*':
				sb.append("\\2a");
				break;
			case '(':
				sb.append("\\28");
				break;
			case ')':
				sb.append("\\29");
				break;
			case '\0':
				sb.append("\\00");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Method to list the name of all groups to which an agent belongs in this
	 * Security Store.
	 * 
	 * @return list of names of all groups to which an agent belongs in this
	 *         Security Store.
	 * @exception NamingException if the directory cannot be searched.
	 */
	@Override
	public List<String> listGroupsForAgent(String username) throws NamingException {
		log("LDAP SS: ** Listing groups for agent [" + username + "]");
		DirContext ctx = (DirContext) getInitialContext();
		SearchControls controls = new SearchControls();
		String filter = "(" + memberField + "=" + peopleIdentifier + escapeFilterValue(username) + "," + pathToPeople + ")";
		NamingEnumeration<SearchResult> answer = ctx.search(pathToGroup, filter, controls);
		List<String> groupList = processSearchEnumeration(answer);

		log("LDAP SS: ** Got groups listing for agent [" + username + "]");
		answer.close();

		return groupList;
	}
	
	/**
	 * Method to list the name of all agents to which an group belongs in this
	 * Security Store.
	 *
	 * @return list of names of all agents to which an group belongs in this
	 *         Security Store.
	 * @exception NamingException if the directory cannot be read.
	 */
	@Override
	public List<String> listAgentsForGroup(String groupname) throws NamingException {
		List<String> groupList = new ArrayList<String>();
		
		DirContext groupContext = getGroupContext();
		if (groupContext != null) {
			NamingEnumeration<NameClassPair> nl = groupContext.list("");
			while (nl.hasMoreElements()) {
				NameClassPair nc = nl.next();
				if ( nc.getName().equals(groupIdentifier + groupname) ) {
					Attributes groupAttrs = getAttributes(nc.getName(), groupContext);
					if (groupAttrs != null) {
						Attribute memberAttrs = getAttribute(memberField, groupAttrs);
						if (memberAttrs != null) {
							for (int i=0; i < memberAttrs.size(); i++ ) {
								String member = memberAttrs.get(i).toString();
								member = member.substring(peopleIdentifier.length());
								int index = member.indexOf(",");
								if (index != -1) {
									member = member.substring(0,index); // to handle uid=xyz, ou=people
								}
								groupList.add(member);
							}
						}
					}
				}
			}
		}
		
		return groupList;
	}

	/**
	 * Method to get the full name of an agent in this Security Store.
	 * 
	 * @return full name of an agent in this Security Store.
	 * @exception NamingException if the directory cannot be read.
	 */
	@Override
	public String getFullName(String username) throws NamingException {
		String fullName = "";
		
		DirContext peopleContext = getPeopleContext();
		if (peopleContext != null) {
			NamingEnumeration<NameClassPair> nl = peopleContext.list("");
			while (nl.hasMoreElements()) {
				NameClassPair nc = nl.next();
				String name = nc.getName();
				if (name.equals(peopleIdentifier + username)) {
					Attributes userAttribs = getAttributes(name, peopleContext);
					Attribute fullNameAttrib = getAttribute(groupIdentifier.substring(0,2), userAttribs);
					if (fullNameAttrib == null) {
						fullName = "Not Specified";
					} else {
						fullName = (String) fullNameAttrib.get(0);
					}
				}
			}
		}

		return fullName;
	}

	/**
	 * Method to set the new password for an agent in this Security Store.
	 *
	 * @return 0 for success. -1 for failure.
	 * @exception NamingException if the directory cannot be read or modified.
	 */
	@Override
	public int changePassword(String username, String newPassword) throws NamingException {
		DirContext peopleContext = getPeopleContext();
		if (peopleContext != null) {
			NamingEnumeration<NameClassPair> nl = peopleContext.list("");
			while (nl.hasMoreElements()) {
				NameClassPair nc = nl.next();
				String name = nc.getName();
				if (name.equals(peopleIdentifier + username)) {
					nl.close();
					Attributes userAttribs = getAttributes(name, peopleContext);
					Attribute passwordAttrib = getAttribute(passwordField, userAttribs);
					if (passwordAttrib == null) {
						userAttribs.put(passwordField, newPassword);
					} else {
						passwordAttrib.set(0, newPassword);	
					}
					peopleContext.modifyAttributes(name, DirContext.REPLACE_ATTRIBUTE, userAttribs);
					return 0;
				}
			}
			nl.close();
		} else {
			log("LDAP SS: People context is null ");
		}
		
		log("LDAP SS: user " + username + " not found");
		return -1;
	}

	/**
	 * Method to get the context handle to the ldap server.
	 * 
	 * @return InitialDirContext
	 */

	private Context getInitialContext() throws NamingException {
		if (context == null) {
			context = new InitialDirContext(env);
		}

		return context;
	}

	/**
	 * Method to clear the context handle to the ldap server.
	 * 
	 */

	private void clearInitialContext() {
		closeContext(context);

		context = null;
	}
	
	private void closeContext(Context contextToClose) {
		if (contextToClose != null) {
			try {
				contextToClose.close();
			} catch (NamingException e) {
				log("LDAP SS: Can't close context: " + e.getMessage());
			}
		}
	}
	
	private void closeLookupResult(Object lookupResult) {
		if (lookupResult instanceof Context) {
			closeContext((Context) lookupResult);
		}
	}

	private Map<String, List<String> > roles = new HashMap<String, List<String> >();

	@Override
	public boolean isCallerInRole(String username, String role) throws UnsupportedOperationException {
		boolean result = false;

		List<String> theRoles = roles.get(username);
    
    	if (theRoles == null) {
    		try {
				theRoles = listGroupsForAgent(username);
				roles.put(username, theRoles);
    		} catch (NamingException ne) {
    			log("Cannot get roles for " + username);
    			log(ne.getMessage());
    		}
    	}
    
		if (theRoles != null) {	
			result = theRoles.contains(role);
		}
		
		return result;
	}

	@Override
	public boolean matchesIdentity(String username, String identity) {
		return username.equals(identity);	// case sensitive
	}
	
	@Override
	public RuntimeUser getUser(String username) {
		RuntimeUser user = new RuntimeUser();
		user.username = username;
		return user;
	}

	@Override
	public int getFailedLogin(String username) {
		return 0;
	}
	
	protected void log(String message) {
		if (logger != null) {
		   logger.log(message);
		}
	}
	
	protected void displayParameters() {
		if (logger == null) {
			return;
		}
		logger.log("ldapRoot: " + root);
		logger.log("connectionProtocol: " + connectionProtocol);
		logger.log("ldapHost: " + host);
		logger.log("ldapPort: " + port);
		logger.log("rolesCtxDN: " + pathToGroup);
		logger.log("rolesPrefix: " + groupIdentifier);
		logger.log("principalDNSuffix: " + pathToPeople);
		logger.log("principalDNPrefix: " + peopleIdentifier);
		logHashedValue("ldapPasswordField", passwordField);
		logger.log("ldapMemberField: " + memberField);
		logger.log("ldapDirectoryManagerUser: " + directoryManagerUser);
	}

    protected void displayEnvironmentParameters()
    {
		if (logger == null) {
			return;
		}
	    logger.log(Context.INITIAL_CONTEXT_FACTORY + ": " + env.get(Context.INITIAL_CONTEXT_FACTORY));
		logger.log(Context.PROVIDER_URL + ": " + env.get(Context.PROVIDER_URL));
		logger.log(Context.SECURITY_AUTHENTICATION + ": " + env.get(Context.SECURITY_AUTHENTICATION));
		logger.log(Context.SECURITY_PRINCIPAL + ": " + env.get(Context.SECURITY_PRINCIPAL));
		logHashedValue(Context.SECURITY_CREDENTIALS, env.get(Context.SECURITY_PRINCIPAL));
    }

    /**
     * Logs the value, or a one-way hash of it when password hashing is enabled
     */
	private void logHashedValue(String logPrefix, String value) {
	    if (shouldHashPasswords) {
	    	
            try {
                MessageDigest md5Digest = getMessageDigest();
                byte[] passwordBytes = getUTF8Bytes(value);           
                if (md5Digest != null && passwordBytes != null) {                    
                    logger.log(logPrefix + " [MD5 hash of UTF-8 encoded password]: " + toHexString(md5Digest.digest(passwordBytes)));
                }
            } catch(Exception e) {
            	log("There was a error printing out the field: " + logPrefix);
            }
            
	    } else {
	        logger.log(logPrefix + ": " + value);
	    }
	}

    /**
     * Converts the bytes to a hexidecimal string
     */
    private String toHexString(byte[] bytes) {
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int i=0; i < bytes.length; i++) {
            int currentByte = bytes[i] & 0xFF;
            if (currentByte < 0x10) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(currentByte));
        }
        return sb.toString();
    }

    /**
     * Converts the password into UTF-8 encoding in preparation to create an MD5 hash
     */
    private byte[] getUTF8Bytes(String source) {
        byte[] bytes = null;
        try {
            bytes = source.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
        	log("Could not convert password to UTF-8 encoding, not printing password");
        }
        return bytes;
    }

    /**
     * Gets a new MD5 message digest
     */
    private MessageDigest getMessageDigest() {
        MessageDigest md5Digest = null;
        try {
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        	log("Couldn't instantiate the MD5 message digest, not printing password");
        }
        return md5Digest;
    }
}
