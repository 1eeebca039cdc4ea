/*
 * Gathers the request parameter names, and the literal values they are compared with, that mark a
 * request as coming through a portlet. Agent is the shown reader: it checks the portletContext
 * parameter for the value WSRP and then takes the device user agent from the wsrpUserAgent
 * parameter.
 */
package com.norlabex.common.channel.http.requestTranslator;

/**
 * An interface for portlet-specific request parameter name/value definitions.
 */

public interface IPortletRequestParameters{

			/**
			 * The value of this parameter selects the portlet kind, and Agent tests it with
			 * String.equals, so only the exact, case-sensitive WSRP matches.
			 */
			public static final String PORTLET_CONTEXT = "portletContext";
			public static final String JSR_168_PORTLET = "jsr168";	
			public static final String WSRP_PORTLET = "WSRP";	
		    
	    public static final String PORTLET_COMPONENT_PREFIX = "portletComponentPrefix";
	    public static final String PORTLET_ACTION_URL = "portletActionURL";
	    public static final String JSR_168_ACTION_REQUEST = "portletActionRequest";
	    public static final String JSR_168_ACTION_REQUEST_TRUE = "true";
	    public static final String WSRP_REFRESH_REQUEST = "wsrpRefreshRequest";
			public static final String WSRP_REFRESH_REQUEST_TRUE = "true";
	    public static final String PORTLET_INITIAL_PROCESS = "initialProcess";
			public static final String PORTLET_MAXIMISE_INITIAL_PROCESS = "maximiseInitialProcess";
			public static final String PORTLET_HELP_INITIAL_PROCESS = "helpInitialProcess";
			public static final String PORTLET_HELP_URL = "helpURL";
			
			public static final String PORTLET_LAYOUT_POLICY = "portletLayoutPolicy";
			// Carries the user agent of the requesting device for WSRP requests
			public static final String WSRP_USER_AGENT = "wsrpUserAgent";
}
