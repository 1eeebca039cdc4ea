/*
 * Stores every logging call as one string in an in-memory list instead of writing it anywhere, so
 * code in this package can read the records back with getCount and getRecordAt. Plain-text and
 * Throwable calls store the level prefix followed by the text or the throwable's toString. Calls
 * with a key go through as, which joins the key, the text and any objects with colons. Threshold
 * and close calls have no effect, and isLogging stays true.
 */
package com.norlabex.common.util.logging;

import com.norlabex.common.interfaces.ILog;

import java.util.List;
import java.util.Vector;

/**
 * A SessionLog implementation that keeps a log record in memory.
 * Useful in tests that want to verify what is logged.
 **/
public class RecordingSessionLog implements ILog {
	/**
	 * Vector's methods are synchronized, so several threads may add records; records keep
	 * insertion order.
	 */
	private final List<String> records = new Vector<String>();
	public static final String FATAL = "fatal:";
	public static final String ERROR = "error:";
	public static final String INFO  = "info:";
	public static final String TRACE = "trace:";
	public static final String DEBUG = "debug:";
	public static final String DEPRECATED = "deprecated:";
	public static final String WARNING = "warning:";

	/**
	 * No separator follows the prefix because each prefix already ends in ':'; for example,
	 * asError("x") stores "error:x".
	 */
	private void add (String level, String text) {
		records.add(level + text);
	}

	public void asFatal (String text) { add(FATAL, text); }
	/**
	 * A null Throwable throws NullPointerException here and in the other Throwable overloads.
	 */
	public void asFatal(Throwable t) {add(FATAL, t.toString());}
	public void asDebug(Throwable t) {add(DEBUG, t.toString());}
	public void asTrace(Throwable t) {add(TRACE, t.toString());}
	public void asWarning(Throwable t) {add(WARNING, t.toString());}
	public void asInfo(Throwable t) {add(INFO, t.toString());}
	public void asError (String text) { add(ERROR, text); }
	public void asError(Throwable t) {add(ERROR, t.toString());}
	public void asWarning (String text) { add(WARNING, text); }
	public void asInfo (String text) { add(INFO, text); }
	public void asTrace (String text) { add(TRACE, text); }
	public void asDebug (String text) { add(DEBUG, text); }

	/**
	 * The objects follow the text even though callers pass them before it: asInfo("k", 1, 2, "s")
	 * stores "info:k:s:1:2". A null objs array adds nothing, and a null element adds "null".
	 */
	private void as (String level, String key, Object[] objs, String str) {
		String record = level + key + ":" + str;
		if (null != objs) for (int i = 0; i < objs.length; i++) record = record.concat(":").concat(String.valueOf(objs[i]));
		records.add(record);
	}

	public void asDebug(String key, String str) {as(DEBUG, key, null, str);}
	public void asDebug(String key, Object obj, String str) {as(DEBUG, key, new Object[] {obj}, str);}
	public void asDebug(String key, Object obj1, Object obj2, String str) {as(DEBUG, key, new Object[] {obj1, obj2}, str);}
	public void asDebug(String key, Object[] objs, String str) {as(DEBUG, key, objs, str);}

	public void asTrace(String key, String str) {as(TRACE, key, null, str);}
	public void asTrace(String key, Object obj, String str) {as(TRACE, key, new Object[] {obj}, str);}
	public void asTrace(String key, Object obj1, Object obj2, String str) {as(TRACE, key, new Object[] {obj1, obj2}, str);}
	public void asTrace(String key, Object[] objs, String str) {as(TRACE, key, objs, str);}

	public void asInfo(String key, String str) {as(INFO, key, null, str);}
	public void asInfo(String key, Object obj1, String str) {as(INFO, key, new Object[] {obj1}, str);}
	public void asInfo(String key, Object obj1, Object obj2, String str) {as(INFO, key, new Object[] {obj1, obj2}, str);}
	public void asInfo(String key, Object[] objs, String str) {as(INFO, key, objs, str);}

	public void asError(String key, String str) {as(ERROR, key, null, str);}
	public void asError(String key, Object[] objs, String str) {as(ERROR, key, objs, str);}
	public void asError(String key, Object obj, String str) {as(ERROR, key, new Object[] {obj}, str);}
	public void asError(String key, Object obj1, Object obj2, String str) {as(ERROR, key, new Object[] {obj1, obj2}, str);}

	public void asWarning(String key, String str) {as(WARNING, key, null, str);}
	public void asWarning(String key, Object[] objs, String str) {as(WARNING, key, objs, str);}
	public void asWarning(String key, Object obj, String str) {as(WARNING, key, new Object[] {obj}, str);}
	public void asWarning(String key, Object obj1, Object obj2, String str) {as(WARNING, key, new Object[] {obj1, obj2}, str);}

	public void asFatal(String key, String str) {as(FATAL, key, null, str);}
	public void asFatal(String key, Object[] objs, String str) {as(FATAL, key, objs, str);}
	public void asFatal(String key, Object obj, String str) {as(FATAL, key, new Object[] {obj}, str);}
	public void asFatal(String key, Object obj1, Object obj2, String str) {as(FATAL, key, new Object[] {obj1, obj2}, str);}

	public void as_deprecated(String text) {add(DEPRECATED, text);}

	/**
	 * Returns the number of records so far; getRecordAt(0) is the oldest.
	 */
	int getCount(){
		return records.size();
	}

	/**
	 * An index outside 0 to getCount()-1 throws ArrayIndexOutOfBoundsException from Vector.get.
	 */
	String getRecordAt(int pos) {
		return records.get(pos);
	}

	/**
	 * The value is ignored, so getThreshold keeps returning null.
	 */
	public void setThreshold(String newThreshold) {
	}

	public String getThreshold() {
		return null;
	}

	public void close() {		
	}

	public void closeRemoteLoggers() {
		
	}

	/**
	 * Stays true even after close, because close does nothing.
	 */
	public boolean isLogging() {
		return true;
	}

	public void flush(boolean b) {
	}

	/**
	 * Returns a fixed label rather than a file path, since nothing is written to disk.
	 */
	public String getLogPath() {
		return "memmory buffer";
	}
}
