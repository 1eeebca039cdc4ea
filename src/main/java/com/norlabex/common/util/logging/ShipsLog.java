package com.norlabex.common.util.logging;

import com.norlabex.common.interfaces.ILog;
import com.norlabex.common.session.SessionData;
import com.norlabex.common.util.logging.stdOut.StdOutLog;

import java.util.Map;

/**
 * Static class used by all ships clients and servlets to provide logging
 * functionality.  The class provides several LOG objects to handle different
 * types of events.
 *
 * Each log is created by the LogFactory; when the factory provides none,
 * a standard out log is used instead.
 *
 * To log something simply invoke the objects methods, for example:
 * ShipsLog.kernel.asInfo("something");
 *
 */
public class ShipsLog
{
    /**
     * These names are plain strings passed to setThreshold. WARNING holds "WARN", not "WARNING".
     */
    public static final String DEBUG = "DEBUG";
    public static final String TRACE = "TRACE";
    public static final String INFO = "INFO";
    public static final String WARNING = "WARN";
    public static final String ERROR = "ERROR";
    public static final String FATAL = "FATAL";


    public static ILog kernel = null; //The kernel log (created by the log factory)
    public static ILog out = null;  //The session out log (falls back to the kernel)

    public static ILog stateless = null;

    public static ILog router = null;

    public static ILog pbx = null;

    public static ILog script       = null;
    public static ILog scriptKernel = null;
    public static ILog proxy        = null;

    /**
     * Configures all logs the first time ShipsLog is used.
     */
    static
    {
        //Create the kernel log, falling back to stdout if the factory provides none
        kernel = LogFactory.newKernelLog();
        // After this block none of the log fields is null. kernel must be set before the out
        // chooser at the end of the block, which falls back to it, and scriptKernel likewise backs
        // script.
        if ( kernel == null )
        {
            kernel = new StdOutLog();
        }
        //Default the "stateless" log
        stateless = LogFactory.newStatelessLog();
        if ( stateless == null )
        {
            stateless = new StdOutLog();
        }
        router = LogFactory.newRouterLog();
        if ( router == null )
        {
            router = new StdOutLog();
        }
        pbx = LogFactory.newPBXLog();
        if ( pbx == null )
        {
            pbx = new StdOutLog();
        }
        // The factory method takes no arguments here. Its result is only the fallback that the
        // script chooser uses when no script client session log is stored.
        scriptKernel = LogFactory.newScriptClientLog();
        if(scriptKernel == null)
        {
        	scriptKernel = new StdOutLog();
        }
        proxy = LogFactory.newProxyLog();
        if(proxy == null)
        {
        	proxy = new StdOutLog();
        }
        /**
         * The session out log chooses the session log stored in the SessionData object,
         * or the kernel log when no session log exists.
         */
        out = new LogChooser( kernel, "##INTERNAL_PROPERTY##PK_SESSION_LOG" );
        /**
         * Provide access to the scriptClient session log through its usual access method. 
         */
        script = new LogChooser( scriptKernel, "##INTERNAL_PROPERTY##SCRIPT_CLIENT_SESSION_LOG" );
    }
    /**
     * The class is just a static holder so hide the constructor
     */
    private ShipsLog()
    {
        super();
    }
    /**
     * Sets the PK Session log threshold (ie INFO DEBUG ERROR, etc)
     * @param logLevel String - Allowable values "DEBUG  TRACE INFO WARNING, ERROR, FATAL"
     */
    public static void setSessionLogThreshold( final String logLevel )
    {
        // When the current SessionData holds no PK session log, the call does nothing.
        final ILog sessionLog = ShipsLog.getSessionLogFromSessionData();
        if ( sessionLog != null )
        {
            sessionLog.setThreshold( logLevel );
        }
    }

    /**
     * Returns level set as the threshold for the PK session log
     * @return String
     */
    public static String getSessionLogLevel()
    {
        ILog sessionLog = getSessionLogFromSessionData();
        // Callers get this fixed text instead of null when no session log is stored, so the result
        // is never null.
        if ( sessionLog != null )
        {
            return getSessionLogFromSessionData().getThreshold();
        }
        return "no session log created";
    }
    /**
     * Returns the path of the PK session log, or an empty string if none exists.
     */    
    public static String getSessionLogPath()
    {
    	// This reads the same key that createPKSessionLog stores under, so a path comes back only
    	// after that call for this session data.
    	ILog session = (ILog)SessionData.getSessionDataProperty("##INTERNAL_PROPERTY##PK_SESSION_LOG");
    	if (session != null)
    	{
    		return session.getLogPath(); 
    	}
    	return "";
    }

    
    /**
     * The closed log is removed from the session key, so a later createPKSessionLog makes
     * a new log rather than returning the closed one.
     */
    public static void closePKSessionLog()
    {
        if ( getSessionLogFromSessionData() != null )
        {
            ((ILog)SessionData.getSessionDataProperty( "##INTERNAL_PROPERTY##PK_SESSION_LOG" )).close();
            SessionData.setSessionDataProperty( "##INTERNAL_PROPERTY##PK_SESSION_LOG", null );
        }
    }

    /**
     * Creates and configures the session log which is used to record the main pk session messages.
     * An existing session log is returned unchanged.
     * @param crp Map - The pknclient configuration parameters
     * @param sid String - The session id
     */

    public static ILog createPKSessionLog( final Map<String, String> crp, final String sid )
    {
        // A log is created only when none is stored. A second call with a different crp or sid
        // gets the first log back unchanged.
        ILog session = getSessionLogFromSessionData();
        if ( session == null )
        {
            // A null from the factory is passed straight to SessionData and returned.
            session = LogFactory.newSessionLog( crp, sid );
            /**
             * Link the ships session log with the SessionData object at the point
             * we create it.
             */
            SessionData.setSessionDataProperty( "##INTERNAL_PROPERTY##PK_SESSION_LOG", session );
        }
        return session;
    }

    /**
     * Returns reference to the ILog created and used to record pk session messages
     * and system results
     * @return ILog
     */
    private static ILog getSessionLogFromSessionData()
    {
        final ILog sessionLog = (ILog)SessionData.getSessionDataProperty( "##INTERNAL_PROPERTY##PK_SESSION_LOG" );
        return sessionLog;
    }
    /**
     * Create a Log for the Script Client Session
     */
    public static ILog  createScriptClientSessionLog( int sessionId, final Map<String, String> parameters )
    {
    	// Unlike createPKSessionLog, this always makes a new log and replaces whatever is stored
    	// under the script client key. The earlier log is not closed here.
    	ILog session = LogFactory.newScriptClientLog( sessionId, parameters );
    	SessionData.setSessionDataProperty( "##INTERNAL_PROPERTY##SCRIPT_CLIENT_SESSION_LOG", session );
    	//return this so callers don't have to pull it from Session Data
    	return session;
    }
    /**
     * Method to close the Script Client Log
     */
    
    public static void closeScriptClientSessionLog()
    {
    	Object logObject  = SessionData.getSessionDataProperty( "##INTERNAL_PROPERTY##SCRIPT_CLIENT_SESSION_LOG" );
    	// instanceof also rejects null, so closing when no script client log is stored does
    	// nothing.
    	if ( logObject instanceof ILog )
    	{
    		ILog log = (ILog)logObject;
    		log.close();
    	}
    }
}
