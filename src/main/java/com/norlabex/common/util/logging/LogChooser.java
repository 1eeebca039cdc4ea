/*
 * Routes each logging call to the first usable of three logs: the session log stored in
 * SessionData under the given identifier, the kernel log passed in, or a standard-output log made
 * in the constructor. getLog makes this choice again on every call, so one chooser follows
 * whatever the current session data holds. The two-string and single- or double-object overloads
 * all end in the Object[] form of the chosen log. close, closeRemoteLoggers and isLogging look
 * only at the session log, while the threshold methods do nothing.
 */
package com.norlabex.common.util.logging;

import com.norlabex.common.interfaces.ILog;
import com.norlabex.common.session.SessionData;
import com.norlabex.common.util.logging.stdOut.StdOutLog;

/**
 * Create log for session - if session isn't open, use system log. If system log
 * is not open, use std out.
 */

public class LogChooser implements ILog {
    /**
     * May be null; getLog then skips straight to the standard-output log.
     */
    protected ILog kernelLog = null;

    /**
     * Made once per chooser and used as the last resort; getLog returns it without asking whether
     * it is logging.
     */
    protected ILog stdOutLog = null;

    /**
     * Key of the SessionData property holding the session log; that property must be an ILog or
     * null, or the cast in getSessionLog throws ClassCastException.
     */
    private final String sessionLogIdentifier;

    public LogChooser(ILog kernel, String theSessionLogIdentifier) {
        kernelLog = kernel;
        stdOutLog = new StdOutLog();
        sessionLogIdentifier = theSessionLogIdentifier;
    }

    /**
     * If the session log is available and open, return it. Otherwise, if the
     * kernel log is available and open, return it. Otherwise, return
     * a StdOut log.
     */
    protected ILog getLog() {

        // The session log is looked up on each call, so a log stored or cleared later in the
        // session takes effect at once.
        ILog result = getSessionLog();
        if (!isLogging(result)) {
            // session log missing or closed, so use system log
            result = kernelLog;
        }
        // This second check also catches a null or closed kernel log; for example, a null session
        // property and a kernel isLogging of false give stdOutLog.
        if (!isLogging(result)) {
            // neither session or system log available, so use std out
            result = stdOutLog;
        }
        return result;
    }

    /**
     * Treats a null log as not logging, so callers need no separate null test.
     */
    private boolean isLogging(ILog log) {
        return (log != null && log.isLogging());
    }

    /**
     * Return the Session Log.
     * 
     * @return the session log.
     */
    private ILog getSessionLog() {
        return (ILog) SessionData
                .getSessionDataProperty(sessionLogIdentifier);
    }

    public void as_deprecated(String text) {
        getLog().as_deprecated(text);
    }

    public final void asDebug(String text) {
        getLog().asDebug(text);
    }

	public final void asDebug(String format, String message) {
        // The two-string form passes a null params array to the chosen log's three-argument
        // overload rather than calling its two-argument one.
        getLog().asDebug(format, null, message);		
	}

	public final void asDebug(String format, Object[] paramsStructure,
			String message) {
        getLog().asDebug(format, paramsStructure, message);
	}

    public final void asDebug(String format, Object paramsStructure,
            String message) {
        // The new array makes the call resolve to this class's Object[] overload, which picks the
        // log once and forwards; for example, (fmt, x, msg) reaches the log as (fmt, {x}, msg).
        asDebug(format, new Object[] { paramsStructure }, message);		
    }

    public final void asDebug(String format, Object paramsStructure,
            Object paramsStructure2, String message) {
        asDebug(format, new Object[] { paramsStructure, paramsStructure2 }, message);     
    }

    public void asDebug(Throwable throwable) {
        getLog().asDebug(throwable);
    }

	public final void asTrace(String format, String message) {
        getLog().asTrace(format, null, message);		
	}

	public final void asTrace(String format, Object[] paramsStructure,
			String message) {
        getLog().asTrace(format, paramsStructure, message);
	}

    public final void asTrace(String format, Object paramsStructure,
            String message) {
        asTrace(format, new Object[] { paramsStructure }, message);     
    }

    public final void asTrace(String format, Object paramsStructure,
            Object paramsStructure2, String message) {
        asTrace(format, new Object[] { paramsStructure, paramsStructure2 }, message);     
    }

    public final void asTrace(String text) {
        getLog().asTrace(text);
    }

    public void asTrace(Throwable throwable) {
        getLog().asTrace(throwable);
    }

	public final void asInfo(String format, String message) {
        getLog().asInfo(format, null, message);		
	}

	public final void asInfo(String format, Object[] paramsStructure,
			String message) {
        getLog().asInfo(format, paramsStructure, message);
	}

    public final void asInfo(String format, Object paramsStructure,
            String message) {
        asInfo(format, new Object[] { paramsStructure }, message);     
    }

    public final void asInfo(String format, Object paramsStructure,
            Object paramsStructure2, String message) {
        asInfo(format, new Object[] { paramsStructure, paramsStructure2 }, message);     
    }

    public final void asInfo(String text) {
        getLog().asInfo(text);
    }

    public final void asInfo(Throwable throwable) {
        getLog().asInfo(throwable);
    }

	public final void asWarning(String format, String message) {
        getLog().asWarning(format, null, message);
		
	}

    public final void asWarning(String text) {
        getLog().asWarning(text);
		
	}

	public final void asWarning(String format, Object[] paramsStructure,
			String message) {
        getLog().asWarning(format, paramsStructure, message);
	}

    public final void asWarning(String format, Object paramsStructure,
            String message) {
        asWarning(format, new Object[] { paramsStructure }, message);     
    }

    public final void asWarning(String format, Object paramsStructure,
            Object paramsStructure2, String message) {
        asWarning(format, new Object[] { paramsStructure, paramsStructure2 }, message);     
    }

    public void asWarning(Throwable throwable) {
        getLog().asWarning(throwable);
    }

    public final void asError(Throwable throwable) {
        getLog().asError(throwable);
    }

	public final void asError(String format, String message) {
        getLog().asError(format, null, message);		
	}

	public final void asError(String format, Object[] paramsStructure,
			String message) {
        getLog().asError(format, paramsStructure, message);
	}

	public final void asError(String text) {
        getLog().asError(text);
		
	}

    public final void asError(String format, Object paramsStructure,
            String message) {
        asError(format, new Object[] { paramsStructure }, message);     
    }

    public final void asError(String format, Object paramsStructure,
            Object paramsStructure2, String message) {
        asError(format, new Object[] { paramsStructure, paramsStructure2 }, message);     
    }

    public final void asFatal(Throwable throwable) {
        getLog().asFatal(throwable);
    }

    public final void asFatal(String format, String message) {
        getLog().asFatal(format, null, message);		
    }

    public final void asFatal(String format, Object[] paramsStructure,
			String message) {
        getLog().asFatal(format, paramsStructure, message);
	}

	public final void asFatal(String format, Object paramsStructure,
            String message) {
        asFatal(format, new Object[] { paramsStructure }, message);     
    }

    public final void asFatal(String format, Object paramsStructure,
            Object paramsStructure2, String message) {
        asFatal(format, new Object[] { paramsStructure, paramsStructure2 }, message);     
    }

    public final void asFatal(String text) {
        getLog().asFatal(text);
		
	}

    public void close() {
        // Only the session log is closed; the kernel and standard-output logs stay open, and
        // nothing happens when no session log is set.
        ILog sessionLog = getSessionLog();
        if (sessionLog != null) {
            sessionLog.close();
        }
    }

    public void closeRemoteLoggers() {
    	ILog sessionLog = getSessionLog();
        if (sessionLog != null) {
            sessionLog.closeRemoteLoggers();
        }
    }

    /**
     * Reports on the session log alone, so with no open session log this is false even though
     * calls still reach the kernel or standard-output log.
     */
    public boolean isLogging() {
        ILog sessionLog = getSessionLog();
        return isLogging(sessionLog);
    }

    /**
     * Unsupported by this type of logger, so do nothing if called
     */
    public void setThreshold(String newThreshold) {
        // do nothing -- should never call this method on the
        // session log chooser
    }

    /**
     * Unsupported by this type of logger, so do nothing if called
     */
    public String getThreshold() {
        // An empty string, not null.
        return "";
    }

    /**
     * Forwards the flush call to the active log.
     */
    public void flush(boolean writeBuffer) {
        // Flushes whichever log is active now, which may not be the one that took earlier entries
        // if the session log was opened or closed in between.
        final ILog log = getLog();
        log.flush(writeBuffer);
    }

    /**
     * Return the log path of the active log.
     */
    public String getLogPath() {
        // Also resolved per call, so the path changes when the active log changes.
        return getLog().getLogPath();
    }    
}
