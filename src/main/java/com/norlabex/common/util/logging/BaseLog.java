/*
 * Partial ILog implementation in which every convenience method maps to one LogLevel and funnels
 * into one of two abstract makeEntry methods that a subclass supplies. Filtering compares a level
 * against the shared threshold field through isEnabledFor. Throwables are first rendered to their
 * full stack-trace text, and the one- and two-parameter keyed calls wrap their arguments in an
 * array only after the level passes the threshold.
 */
package com.norlabex.common.util.logging;

import com.norlabex.common.interfaces.ILog;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Abstract logger base class which implements many of the ILog interface methods. This class simplifies the 
 * implementation of filtering by different levels.
 */
abstract public class BaseLog implements ILog
{
	/**
	 * Lowest level that passes isEnabledFor; it starts as DEBUG, so everything passes until
	 * setThreshold raises it.
	 */
	protected LogLevel threshold;

	// nested classes

	public enum LogLevel
	{
		/**
		 * Declaration order sets severity: isEnabledFor compares ordinals, so DEBUG (0) ranks
		 * below TRACE (1) and FATAL (5) is highest, and reordering changes filtering.
		 */
		DEBUG, TRACE, INFO, WARN, ERROR, FATAL;
	}

	// abstract methods
	abstract public void makeEntry(LogLevel severity, String s);

	abstract public void makeEntry(LogLevel severity, String key, Object[] parameters, String s);

	// methods
	protected void makeEntry(LogLevel severity, Throwable throwable)
	{
		// The whole stack trace, not just the message, becomes the logged text.
		String msg = usefulExceptionMessage(throwable);

		makeEntry(severity, msg);
	}

	public String getThreshold()
	{
		return threshold.toString();
	}

	public void setThreshold(String level)
	{
		// Matching ignores case, so "warn" becomes WARN; an unknown name makes valueOf throw
		// IllegalArgumentException and a null level throws NullPointerException, leaving the
		// threshold unchanged either way.
		threshold = LogLevel.valueOf(level.toUpperCase());
	}

	public boolean isEnabledFor(LogLevel level)
	{
		int thold = threshold.ordinal();
		// Passes when the level is at or above the threshold: with threshold INFO (2), WARN (3)
		// passes and TRACE (1) does not.
		return level.ordinal() >= thold;
	}

	public void close()
	{
	}

	public void closeRemoteLoggers()
	{
	}

	public BaseLog()
	{
		threshold = LogLevel.DEBUG;
	}

	public boolean isLogging()
	{
		// Always true here; the base class never reports logging as off.
		return true;
	}

	// convenience methods
	public final void asDebug(String s)
	{
		makeEntry(LogLevel.DEBUG, s);
	}

	public final void asTrace(String s)
	{
		makeEntry(LogLevel.TRACE, s);
	}

	public final void asInfo(String s)
	{
		makeEntry(LogLevel.INFO, s);
	}

	public final void asWarning(String s)
	{
		makeEntry(LogLevel.WARN, s);
	}

	public final void asError(String s)
	{
		makeEntry(LogLevel.ERROR, s);
	}

	public final void asFatal(String s)
	{
		makeEntry(LogLevel.FATAL, s);
	}

	public final void as_deprecated(String s)
	{
		// Logged at WARN with a marker, so "x" becomes "DEPRECATED [x]".
		makeEntry(LogLevel.WARN, "DEPRECATED [" + s + "]");
	}

	// convenience methods

	public final void asDebug(String key, String def)
	{
		// The literal null resolves to the Object[] overload as the more specific match, so the
		// subclass receives a null parameter array and no threshold check is made here.
		asDebug(key, null, def);
	}

	public final void asTrace(String key, String def)
	{
		asTrace(key, null, def);
	}

	public final void asInfo(String key, String def)
	{
		asInfo(key, null, def);
	}

	public final void asWarning(String key, String def)
	{
		asWarning(key, null, def);
	}

	public final void asError(String key, String def)
	{
		asError(key, null, def);
	}

	public final void asFatal(String key, String def)
	{
		asFatal(key, null, def);
	}


	private void makeEntry(LogLevel level, String key, Object p1, String def)
	{
		// Checking first avoids allocating the one-element array for entries that would be
		// dropped.
		if (isEnabledFor(level))
			makeEntry(level, key, new Object[] { p1 }, def);
	}

	public final void asDebug(String key, Object p1, String def)
	{
		makeEntry(LogLevel.DEBUG, key, p1, def);
	}

	public final void asTrace(String key, Object p1, String def)
	{
		makeEntry(LogLevel.TRACE, key, p1, def);
	}

	public final void asInfo(String key, Object p1, String def)
	{
		makeEntry(LogLevel.INFO, key, p1, def);
	}

	public final void asWarning(String key, Object p1, String def)
	{
		makeEntry(LogLevel.WARN, key, p1, def);
	}

	public final void asError(String key, Object p1, String def)
	{
		makeEntry(LogLevel.ERROR, key, p1, def);
	}

	public final void asFatal(String key, Object p1, String def)
	{
		makeEntry(LogLevel.FATAL, key, p1, def);
	}

	private void makeEntry(LogLevel level, String key, Object p1, Object p2, String def)
	{
		// Same check-before-allocate as the one-parameter form, with p1 and p2 kept in that order.
		if (isEnabledFor(level))
			makeEntry(level, key, new Object[] { p1, p2 }, def);
	}

	public final void asDebug(String msgKey, Object p1, Object p2, String def)
	{
		makeEntry(LogLevel.DEBUG, msgKey, p1, p2, def);
	}

	public final void asTrace(String msgKey, Object p1, Object p2, String def)
	{
		makeEntry(LogLevel.TRACE, msgKey, p1, p2, def);
	}

	public final void asInfo(String msgKey, Object p1, Object p2, String def)
	{
		makeEntry(LogLevel.INFO, msgKey, p1, p2, def);
	}

	public final void asWarning(String msgKey, Object p1, Object p2, String def)
	{
		makeEntry(LogLevel.WARN, msgKey, p1, p2, def);
	}

	public final void asError(String msgKey, Object p1, Object p2, String def)
	{
		makeEntry(LogLevel.ERROR, msgKey, p1, p2, def);
	}

	public final void asFatal(String msgKey, Object p1, Object p2, String def)
	{
		makeEntry(LogLevel.FATAL, msgKey, p1, p2, def);
	}

	public final void asDebug(String key, Object[] parameters, String def)
	{
		// The caller's array goes straight to the subclass; unlike the one- and two-parameter
		// forms, and like the plain string forms, no isEnabledFor check happens on this path.
		makeEntry(LogLevel.DEBUG, key, parameters, def);
	}

	public final void asTrace(String key, Object[] parameters, String def)
	{
		makeEntry(LogLevel.TRACE, key, parameters, def);
	}	

	public final void asInfo(String key, Object[] parameters, String def)
	{
		makeEntry(LogLevel.INFO, key, parameters, def);
	}

	public final void asWarning(String key, Object[] parameters, String def)
	{
		makeEntry(LogLevel.WARN, key, parameters, def);
	}

	public final void asError(String key, Object[] parameters, String def)
	{
		makeEntry(LogLevel.ERROR, key, parameters, def);
	}

	public final void asFatal(String key, Object[] parameters, String def)
	{
		makeEntry(LogLevel.FATAL, key, parameters, def);
	}

	public void asDebug(Throwable throwable)
	{
		// Unlike the string forms these are not final, so a subclass can override how throwables
		// are logged at each level.
		makeEntry(LogLevel.DEBUG, throwable);
	}

	public void asTrace(Throwable throwable)
	{
		makeEntry(LogLevel.TRACE, throwable);
	}

	public void asInfo(Throwable throwable)
	{
		makeEntry(LogLevel.INFO, throwable);
	}

	public void asWarning(Throwable throwable)
	{
		makeEntry(LogLevel.WARN, throwable);
	}

	public void asError(Throwable throwable)
	{
		makeEntry(LogLevel.ERROR, throwable);
	}

	public void asFatal(Throwable throwable)
	{
		makeEntry(LogLevel.FATAL, throwable);
	}
	
	/**
	 * No-op by default, like close and closeRemoteLoggers; subclasses may override it.
	 */
	public void flush(boolean synch)
	{
		// do nothing
	}



	public final static String usefulExceptionMessage(Throwable throwable)
	{
		// printStackTrace into a StringWriter captures the trace, including any cause chain, as
		// one string; a null throwable throws NullPointerException.
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		throwable.printStackTrace(pw);
		return sw.toString();
	}

}
