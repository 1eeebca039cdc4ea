/*
 * Checks an agent's credentials against an Active Directory server over LDAP with a simple bind,
 * then reads that agent's directory attributes through the context the login opened. The host,
 * port, base DN, domain, account-name attribute and protocol fields are filled in bulk by
 * setParameters or one key at a time by setParameter. login first calls logout to drop any earlier
 * context, builds the principal as username@domain, and authenticate opens a directory context and
 * looks up the base DN. The attribute getters search the subtree under baseDN for entries whose
 * account-name attribute equals the agent name, and use only the first entry found.
 */
package com.norlabex.common.security;

import com.norlabex.common.util.logging.IBasicLogger;
import com.norlabex.common.util.logging.ShipsLog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * This security store is used to allow an agent to login using their Active Directory credentails.
 * The Active Directory attributes of an agent can then be read.
 */
public class ActiveDirectorySecurityStore extends BaseSecurityStore
{

    /** Domain field name. */
    public static final String DOMAIN_FIELD_NAME = "domain";

    /**
     * These keys are matched by setParameter, getParameter and setParameters.
     */
    public static final String HOST_ATTRIBUTE = "host";
    public static final String PORT_ATTRIBUTE = "port";
	/**
	 * Used only by setParameters, when the argument provider has no port value.
	 */
	private static final String DEFAULT_PORT_ATTRIBUTE = "389";
    public static final String BASE_DN_ATTRIBUTE = "baseDN";
    public static final String ACCOUNT_NAME_ATTRIBUTE = "accountNameAttribute";
	/**
	 * The attribute compared with the agent name in searches, unless another one is configured.
	 */
	private static final String DEFAULT_ACCOUNT_NAME_ATTRIBUTE = "sAMAccountName";
    public static final String SECURITY_PROTOCOL_ATTRIBUTE = "securityProtocol";

    private String host;
    private String port;
    private String activeDirectoryDomain;
    private String baseDN;
    private String accountNameAttribute;
    private String securityProtocol;

    /**
     * env is rebuilt by each authenticate call and cleared by logout.
     */
    protected Hashtable<String, String> env;
    /**
     * Set by authenticate to an InitialDirContext, which is why the getters can cast it to
     * DirContext. The getters refuse to search while it is null.
     */
    protected Context context;

    /**
     * Returns -1 for a blank password, a missing domain or a failed bind, 13 for a missing host or
     * baseDN, and 1 on success.
     */
    @Override
    public int login(String username, String password)
    {
        // Closes any context from an earlier login and clears env before each attempt.
        logout();

        // Whitespace is trimmed first, so a password of "  " is rejected without contacting the
        // server.
        if (password == null || password.trim().equals(""))
        {
            ShipsLog.out.asDebug("No password provided - returning a login failure.");
            return -1;
        }

        String securityPrincipal;

        // Assignment inside the condition. getSecurityPrincipal returns null only when no domain
        // is configured, and it has already logged the error.
        if ((securityPrincipal = getSecurityPrincipal(username)) == null)
        {
            return -1;
        }

        // This runs after the principal is built, so a missing domain is reported before a missing
        // host or baseDN.
        if (host == null)
        {
            ShipsLog.out.asError("Active Directory service host has not been specified.");
            return 13;
        }

        if (baseDN == null)
        {
            ShipsLog.out.asError("Active Directory baseDN has not been specified.");
            return 13;
        }

        return authenticate(securityPrincipal, password);
    }

    private String getSecurityPrincipal(String username)
    {
        if (activeDirectoryDomain != null)
        {
            return username + "@" + activeDirectoryDomain;
        }
        else
        {
            ShipsLog.out.asError("Active Directory domain must be provided in the security store configuration " +
                    "to allow active directory login.");
            return null;
        }
    }

    public int authenticate(String securityPrincipal, String password)
    {
        /* Set up our environment */
        env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory"); // Ldap initial context
        env.put(Context.PROVIDER_URL, "ldap://" + host + ":" + port); // Specify host and port to use for directory service
        env.put(Context.SECURITY_AUTHENTICATION, "simple"); // security level
        env.put(Context.SECURITY_PRINCIPAL, securityPrincipal);
        env.put(Context.SECURITY_CREDENTIALS, password);

        // The protocol entry is added only when one is configured, for example "ssl".
        if (this.securityProtocol != null)
        {
            ShipsLog.out.asDebug("Setting security protocol to " + this.securityProtocol);
            env.put(Context.SECURITY_PROTOCOL, this.securityProtocol);
        }

        try
        {
            // Create the initial directory context:
            context = new InitialDirContext(env);
            context.lookup(baseDN); // force authentication to occur
        }
        catch (NamingException e)
        {
            ShipsLog.out.asError("Login failed " + e.getMessage());
            // A NamingException from either creating the context or the lookup turns into -1.
            return -1;
        }

        ShipsLog.out.asDebug("Login succeeded");
        return 1;
    }


    /**
     * Always returns 1 and can be called again safely, because it checks each field for null
     * before releasing it.
     */
    @Override
    public int logout()
    {
        if (context != null)
        {
	    try
            {
		context.close();
	    }
	    catch (NamingException ne)
            {
                ShipsLog.out.asError("Error when trying to release active directory connection resources.");
	        ShipsLog.out.asError(ne);
	    }
            // Set to null even when close threw, so a later login starts without it.
            context = null;
        }

        if (env != null)
        {
            env.clear();
            env = null;
        }

        return 1;
    }

   /**
    * Searches a context for the first object matching an attribute filter and returns the value of one of its attributes.
    *
    * @param searchContext The context where the object will be searched
    * @param filterAttributeName The name of the attribute to filter on eg, givenName
    * @param filterValue The value to filter on
    * @param searchAttribute The name of the attribute to return
    */
    public String searchForAttribute (DirContext context, String searchContext, String filterAttributeName, String filterValue, String searchAttribute)
    {
        // null here means either no entry matched or the search failed. Both cases were logged by
        // searchByAttributeFilter.
        Attributes attibutes = this.searchByAttributeFilter(context, searchContext, filterAttributeName, filterValue);
        if (attibutes == null)
        {
            return null;
        }
        Attribute resultAttribute = attibutes.get(searchAttribute);
        String attributeValue = null;

        if (resultAttribute != null)
        {
            try
            {
                // Only the attribute's first value is read, turned into text with toString.
                attributeValue = resultAttribute.get().toString();
            }
            catch (NamingException ne)
            {
                ShipsLog.out.asError("Error occurred while retrieving attribute values");
                ShipsLog.out.asError(ne);
            }
        }
        else
        {
            ShipsLog.out.asDebug("Could not find " + searchAttribute + " on values returned from context search");
        }

        return attributeValue;
    }

   /**
    * Searches a context for the first object matching an attribute filter and returns its attributes.
    *
    * @param searchContext The context where the object will be searched
    * @param filterAttributeName The name of the attribute to filter on eg, givenName
    * @param filterValue The value to filter on
    */
    public Attributes searchByAttributeFilter(DirContext context, String searchContext, String filterAttributeName, String filterValue)
    {
        // Create the search controls
        SearchControls searchCtls = new SearchControls();

        //Specify the search scope
        searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);

        // For example, the attribute "sAMAccountName" with the value "a*b" gives the filter
        // "(sAMAccountName=a\2ab)".
        String searchFilter = "(" + filterAttributeName + "=" + escapeFilterValue(filterValue) + ")";

        try
        {
            // Search for objects using the filter
            NamingEnumeration<SearchResult> searchResults = context.search(searchContext, searchFilter, searchCtls);

            // Only the first search result is used
            if (searchResults.hasMore())
            {
                // Any further matching entries are ignored.
                SearchResult searchResult = searchResults.next();
                Attributes attrs = searchResult.getAttributes();

                return attrs;
            }
            else
            {
                ShipsLog.out.asDebug("No results when searching on attribute " + filterAttributeName + " with value " + filterValue + " in the context " + searchContext);
            }
        }
        catch (NamingException ne)
        {
            ShipsLog.out.asError("Error occurred while searching by an attibute filter");
            ShipsLog.out.asError(ne);
        }

        return null;
    }

    /**
     * Escapes characters that have a special meaning in an LDAP search filter value.
     */
    private static String escapeFilterValue(String value)
    {
        if (value == null)
        {
            return null;
        }

        // Each special character becomes a backslash and two hex digits. For example, "(x)"
        // becomes "\28x\29". The input is scanned one character at a time, so the backslashes this
        // adds are never escaped again.
        StringBuilder escaped = new StringBuilder();
        for (char c : value.toCharArray())
        {
            switch (c)
            {
                case '\\':
                    escaped.append("\\5c");
                    break;
                case '*':
                    escaped.append("\\2a");
                    break;
                case '(':
                    escaped.append("\\28");
                    break;
                case ')':
                    escaped.append("\\29");
                    break;
                case '\0':
                    escaped.append("\\00");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * Finds the agent's entry under baseDN by the account-name attribute. It returns one attribute
     * wrapped in an EntityAttribute with entity type "Agent", or null if there is no context, no
     * matching entry or no such attribute.
     */
    @Override
	public EntityAttribute getAgentAttribute(String agentName, String attribute) throws Exception
    {
        if (context == null)
        {
            ShipsLog.out.asError("A user should be logged in before atrributed can be retrieved");
            return null;
        }

        // The context from the last login is reused, so the search runs with that login's
        // credentials.
        String attributeValue = this.searchForAttribute ((DirContext)context, baseDN, accountNameAttribute, agentName, attribute);

        if (attributeValue == null)
        {
            return null;
        }

        EntityAttribute result = new EntityAttribute(agentName, "Agent", attribute, attributeValue, 0L);
        return result;
    }

    @Override
    public List<EntityAttribute> getAgentAttributes(String agentName) throws Exception
    {
        if (context == null)
        {
            ShipsLog.out.asError("A user should be logged in before atrributed can be retrieved");
            return null;
        }

        // Returns null when no entry matches or the search fails.
        Attributes attributes = this.searchByAttributeFilter ((DirContext)context, baseDN, accountNameAttribute, agentName);

        if (attributes == null)
        {
            return null;
        }

        ArrayList<EntityAttribute> attributeValues = new ArrayList<>();
        Attribute attribute;

        // Every attribute of the first matching entry is added, each using only its first value. A
        // NamingException from get propagates to the caller.
        for (NamingEnumeration<? extends Attribute> attrEnum = attributes.getAll(); attrEnum.hasMoreElements(); )
        {
            attribute = attrEnum.nextElement();
                attributeValues.add(new EntityAttribute(agentName, "Agent", attribute.getID(), attribute.get().toString(), 0L));
        }

        return attributeValues;
    }

    /**
     * Groups are not read from the directory; the list is always empty.
     */
    @Override
    public List<String> listGroupsForAgent(String username) throws Exception
    {
        return new ArrayList<String>();
    }

    /**
     * No directory lookup is made; only the username is set on the returned user.
     */
    @Override
    public RuntimeUser getUser(String username) throws Exception {
        // Short circuit on active directory store
        RuntimeUser user = new RuntimeUser();
        user.username = username;
        return user;
    }

    @Override
    public int getFailedLogin(String username)
    {
        // Fixed values: this store always reports 0 failed logins and a grace of 3.
        return 0;
    }

    @Override
    public int getGrace(String username) {
        return 3;
    }

    protected void displayLogOfParameters()
    {
        ShipsLog.out.asDebug("host: " + host);
        ShipsLog.out.asDebug("port: " + port);
        ShipsLog.out.asDebug("baseDN: " + baseDN);
        ShipsLog.out.asDebug("domain: " + activeDirectoryDomain);
        ShipsLog.out.asDebug("accountNameAttribute: " + accountNameAttribute);
        ShipsLog.out.asDebug("securityProtocol: " + securityProtocol);
    }


    /**
     * Names are matched case-sensitively with equals. An unknown name is ignored and no error is
     * raised.
     */
    @Override
    public void setParameter(String parameterName, String parameterValue)
            throws Exception {
        if (parameterName.equals(HOST_ATTRIBUTE))
        {
            host = parameterValue;
        }
        else if (parameterName.equals(PORT_ATTRIBUTE))
        {
            port = parameterValue;
        }
        else if (parameterName.equals(BASE_DN_ATTRIBUTE))
        {
            baseDN = parameterValue;
        }
        else if (parameterName.equals(DOMAIN_FIELD_NAME))
        {
            activeDirectoryDomain = parameterValue;
        }
        else if (parameterName.equals(ACCOUNT_NAME_ATTRIBUTE))
        {
            accountNameAttribute = parameterValue;
        }
        else if (parameterName.equals(SECURITY_PROTOCOL_ATTRIBUTE))
        {
            securityProtocol = parameterValue;
        }
    }

    @Override
    public String getParameter(String parameterName)
            throws Exception {
        // An unknown name returns null.
        String parameterValue = null;
        if (parameterName.equals(HOST_ATTRIBUTE))
        {
            parameterValue = host;
        }
        else if (parameterName.equals(PORT_ATTRIBUTE))
        {
            parameterValue = port;
        }
        else if (parameterName.equals(BASE_DN_ATTRIBUTE))
        {
            parameterValue = baseDN;
        }
        else if (parameterName.equals(DOMAIN_FIELD_NAME))
        {
            parameterValue = activeDirectoryDomain;
        }
        else if (parameterName.equals(ACCOUNT_NAME_ATTRIBUTE))
        {
            parameterValue = accountNameAttribute;
        }
        else if (parameterName.equals(SECURITY_PROTOCOL_ATTRIBUTE))
        {
            parameterValue = securityProtocol;
        }

        return parameterValue;
    }

    @Override
    public void setParameters(ISecurityArgumentProvider argProvider, IBasicLogger logger) throws Exception
    {
        // Host, baseDN, domain and protocol default to null. login treats the first three as
        // missing configuration and leaves the protocol unset. Port defaults to "389" and the
        // account attribute to "sAMAccountName". The logger argument is not stored.
        host = argProvider.getValue(HOST_ATTRIBUTE, (String)null);
        port = argProvider.getValue(PORT_ATTRIBUTE, DEFAULT_PORT_ATTRIBUTE);
        baseDN = argProvider.getValue(BASE_DN_ATTRIBUTE, (String)null);
        activeDirectoryDomain = argProvider.getValue(DOMAIN_FIELD_NAME, (String)null);
        accountNameAttribute = argProvider.getValue(ACCOUNT_NAME_ATTRIBUTE, DEFAULT_ACCOUNT_NAME_ATTRIBUTE);
        securityProtocol= argProvider.getValue(SECURITY_PROTOCOL_ATTRIBUTE, (String)null);

        // Logs every resolved setting at debug level, including values that are null.
        displayLogOfParameters();
    }
}
