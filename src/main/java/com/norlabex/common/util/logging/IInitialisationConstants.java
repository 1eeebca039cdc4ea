package com.norlabex.common.util.logging;

/**
 * Property names shared between the logging framework and the components
 * that log, so that both use the same names.
 */

public interface IInitialisationConstants {
    /**
     * The name of the session attribute that holds the Kernel name.
     */
    public static final String KERNEL_NAME_STR = "KERNEL_NAME";

    /** The name of the session attribute that holds the client address */
    public static final String INET_ADDRESS_STR = "INET_ADDRESS";

    /** The name of the session attribute that holds the client host name */
    public static final String INET_HOSTNAME_STR = "INET_HOSTNAME";

    /**
     * The name of the session attribute that holds the address of the local
     * host (server)
     */
    public static final String LOCAL_ADDRESS_STR = "LOCAL_ADDRESS";

    /**
     * The name of the session attribute that holds the host name of the local
     * host (server)
     */
    public static final String LOCAL_HOSTNAME_STR = "LOCAL_HOSTNAME";

    /**
     * The name of the session attribute that holds the remote (client) port
     * number
     */
    public static final String REMOTE_PORT_STR = "REMOTE_PORT";

    /**
     * The name of the session attribute that holds the local port number
     * (server)
     */
    public static final String LOCAL_PORT_STR = "LOCAL_PORT";

    /** The name of the session attribute that holds time stamp details */
    public static final String TIME_STAMP_STR = "TIME_STAMP";

    /** The name of the session attribute that holds the thread id */
    public static final String THREAD_ID_STR = "THREAD_ID";

    /** The name of the session attribute that holds the session id */
    public static final String SESSION_ID_STR = "SESSION_ID";

    /**
     * The name of the session attribute that holds the display name.
     */
    public static final String DISPLAY_NAME_STR = "DISPLAY_NAME";

    /**
     * The name of the session attribute that holds the display OS string.
     */
    public static final String DISPLAY_OS_STR = "DISPLAY_OS";

    /**
     * The name of the session attribute that holds the device platform.
     */
    public static final String DEVICE_PLATFORM_STR = "DEVICE_PLATFORM";

    /**
     * The name of the session attribute that holds the specific device
     * platform.
     */
    public static final String DEVICE_SPECIFIC_PLATFORM_STR = "DEVICE_SPECIFIC_PLATFORM";

    /**
     * The name of the session attribute that holds the device identifier.
     */
    public static final String DEVICE_IDENTIFIER_STR = "DEVICE_IDENTIFIER";

    /**
     * Attribute holding the result of the user's login attempt.
     */
    public static final String LOGIN_RESULT = "LOGIN_RESULT";

    /** Property name for the service to be run. */
    public static final String TO_RUN = "toRun";

    /**
     * Property name for the parent node id used to correlate sub-calls back
     * to the root call.
     */
    public static final String PARENT_NODE_ID = "parentNodeID";

    /**
     * Property name for call id used to correlate logging write for the client
     * request.
     */
    public static final String CALL_ID = "CALL_ID";

    /**
     * Property name for the CLI of the call.
     */
    public static final String CLI = "CLI";

    /**
     * Property name for the DNS of the call.
     */
    public static final String DNS = "DNS";

    /** Property name for call type. */
    public static final String CALL_TYPE = "TYPE";

    /**
     * The plugin wrapper class used to wrap plugin calls.
     */
    public static final String PLUGIN_WRAPPER_PATH = "GT.Runtime.Plugin.ProcessPluginWrapper";

    /**
     * Property name for the plugin the wrapper class runs.
     */
    public static final String PLUGIN_TO_RUN = "pluginToRun";
    
    /** 
     * Property name for the locale used in locale-dependent processing.
     */
    public static final String LOCALE = "locale";
    
    /**
     * The name of the session attribute that holds the server name.
     */
    public static final String SERVER_NAME = "SERVER_NAME";
    
    /**
     * The name of the session attribute that holds the request path.
     */
    public static final String REQUEST_PATH = "REQUEST_PATH";
    
    /**
     * The name of the session attribute that holds the authenticated User.
     */
    public static final String USER_NAME = "USER_NAME";

    /**
     * The name of the session attribute that holds the User attributes.
     */
    public static final String USER_ATTRIBUTES = "USER_ATTRIBUTES";    
    
}
