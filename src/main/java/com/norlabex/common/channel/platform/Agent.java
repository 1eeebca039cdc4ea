/*
 * Captures what identifies a connecting device from an HTTP request, namely the user agent, Accept
 * and SoapAction headers, the session id and a session cookie flag, and then resolves it to a
 * Platform. The constructor only stores the raw strings. setPlatformsTable must run next, because
 * getPlatform, getBasicFamily, getPairsDelimiter and getFullPlatform read the fields it sets.
 * Equality and hashing use only the basic family name, agent string and Accept string, so agents
 * that differ only in SoapAction, session or cookie support are equal.
 */
package com.norlabex.common.channel.platform;

import com.norlabex.common.bpd.base.Platform;
import com.norlabex.common.bpd.base.PlatformReference;
import com.norlabex.common.bpd.base.PlatformsTable;
import com.norlabex.common.channel.http.requestTranslator.IPortletRequestParameters;
import com.norlabex.common.util.logging.ShipsLog;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class Agent implements IAgent{

	private static final long serialVersionUID = 1358013268204040643L;

	private String soapAction = null;
	private String agentString = null;
	private String httpAccept = null;
	protected String basicFamilyName = null;
	protected Platform platform = null;
	protected Platform basicFamily = null;
	protected PlatformsTable table = null;
    /**
     * Stays at this marker when there is no request or no existing session.
     */
    private String sessionID = IConnectingAgent.INVALID_REQUEST_ID;
    private boolean cookieSupport = false;
    

	/**
	 * Defaults for a plain web agent when no request exists; the session id and cookie flag keep
	 * their field defaults.
	 */
	public Agent(){
		agentString = "GT_WEB";	
		httpAccept = "text/html";
		soapAction = null;
	}
	
	/**
	 * A null request, as passed by the subclasses, leaves all three header strings null.
	 */
	public Agent(HttpServletRequest req){
		if(req != null){
			String portletContext = req.getParameter(IPortletRequestParameters.PORTLET_CONTEXT);
			
			// For WSRP requests the user agent is taken from the wsrpUserAgent request parameter
			// instead of the request header.
			if(portletContext != null && portletContext.equals(IPortletRequestParameters.WSRP_PORTLET)) {
				// Null when the parameter is absent.
				agentString = req.getParameter(IPortletRequestParameters.WSRP_USER_AGENT);
				httpAccept = "text/html";
				soapAction = null;
			}
			else {		
				agentString = req.getHeader("User-Agent") ;		
				httpAccept =  req.getHeader("Accept");
				soapAction = req.getHeader("SoapAction"); 
			}
			
			// Passing false avoids creating a session just to identify the agent.
			HttpSession session = req.getSession(false);
			if(session != null) {
				sessionID = session.getId();
				Boolean cookieSupport = (Boolean)session.getAttribute("cookieReceived");
				// A missing attribute counts as no cookie support.
				this.cookieSupport = (cookieSupport != null && cookieSupport.booleanValue());
			}
		}
	}	

	public void setPlatformsTable(PlatformsTable table){
		this.table = table;
		// Built through the overridable factory so that tests can supply a mock identifier.
		PlatformIdentifier pi = createPlatformIdentifier(table);
		platform = pi.getPlatformOfConnectingAgent(this);
		ShipsLog.out.asTrace("Platform is: " + platform.getName());
		// The root of the mother-family chain, for example GT_WEB for a Firefox platform whose
		// mother is GT_WEB.
		Platform ultimateParent = pi.getUltimateParent(platform);
		basicFamily = ultimateParent;
		basicFamilyName = ultimateParent.getName();
	}

	protected PlatformIdentifier createPlatformIdentifier(PlatformsTable table) {
		PlatformIdentifier pi = new PlatformIdentifier(table);
		return pi;
	}

	public PlatformsTable getPlatformsTable(){
		return table;
	}
		
	public String getAgentString(){
		return agentString;
	}
	
	public String getHttpAccept(){
		return httpAccept;
	}
	
	public String getSoapAction(){
		return soapAction;
	}

	public Platform getPlatform(){
		return platform;
	}

	public Platform getBasicFamily(){
		return basicFamily;
	}

	public String getSpecificPlatformName(){
		if(platform!=null)
			return platform.getName();
		return null;
	}
		
	public char getPairsDelimiter(){
		char c = ',';
		// Only the GT_WAP family uses a semicolon.
		if (basicFamily.getName().equals("GT_WAP"))
			c = ';';
		return c;
	}
		
	public String toString(){
		String s = "Agent: " +	"BasicFamilyName [" + basicFamilyName + "]" + " HttpAcceptString [" + httpAccept +  "]" + " AgentString [" + agentString + "]";			
		return s;	
	}

	public String getBasicFamilyName() {
		return basicFamilyName;
	}

	private boolean nullSafeStringCompare(String a, String b) {
		if(a == null && b == null)
			return true;
		if(a != null && b == null)
			return false;
		if(a == null && b != null)
			return false;
		return a.compareTo(b) == 0;
	}
	
	public boolean equals(Object obj){
		if(!(obj instanceof Agent))
			return false;
		Agent ag = (Agent)obj;
		if(!nullSafeStringCompare(getBasicFamilyName(), ag.getBasicFamilyName()))
			return false;
		if(!nullSafeStringCompare(getAgentString(), ag.getAgentString()))
			return false;
		if(!nullSafeStringCompare(getHttpAccept(), ag.getHttpAccept()))
			return false;
		return true;
	}
	
	/**
	 * Adds the hashes of the same three fields that equals compares, with null counting as 0, so
	 * equal agents hash alike.
	 */
	public int hashCode(){
		return nullCheckedHashCode(getBasicFamilyName()) +
				nullCheckedHashCode(getAgentString()) +
				nullCheckedHashCode(getHttpAccept());
	}

	private int nullCheckedHashCode(String string) {
		return (string == null) ? 0 : string.hashCode();
	}
	
	/**
	 * Prefixes each ancestor name while walking the mother references up, so Firefox under GT_WEB
	 * gives GT_WEB/Firefox.
	 */
	public String getFullPlatform(){
		String platform = getPlatform().getName();
		PlatformReference parentRef = getPlatform().getMotherFamily();
		while(parentRef != null){
			Platform parent = parentRef.getPlatform();
			platform = parent.getName() + "/" + platform;
			parentRef = parent.getMotherFamily();
		}
		return platform;
	}
	
	public String getRequestID(){
		return sessionID ;
	}
	
	public boolean hasCookieSupport(){
		return cookieSupport;
	}

	/**
	 * A substring test on the full path: GT_XML/GT_VXML matches, while GT_XML/GT_CCXML does not.
	 */
	public static boolean isVxmlPlatform(final IAgent agent) {
	    String platform = agent.getFullPlatform();
	    return platform.indexOf("GT_VXML") >= 0;
	  }

}
