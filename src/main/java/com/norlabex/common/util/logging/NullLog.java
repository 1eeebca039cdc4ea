package com.norlabex.common.util.logging;

import com.norlabex.common.interfaces.ILog;

/**
 * An ILog that discards every message; it only keeps the threshold and whether close was called.
 */
public class NullLog implements ILog {

	/**
	 * Only ever set to true; no method clears it.
	 */
	private boolean isClosed = false;
	/**
	 * The threshold reported until setThreshold is called.
	 */
	private String threshold = "INFO";
	
	/**
	 * Close a log. Once closed, isLogging returns false.
	 * You can't re-open a log. 
	 */
	public void close() {
		this.isClosed = true;
	}
	
	/**
	 * Tests whether the log accepts writes. 
	 * @return 	Returns true when the log is accepting 'writes', false otherwise. 
	 */
	public boolean isLogging() {
		return !isClosed;
	}
	
	/**
	 * Method used to access the threshold level of the log.
	 * 
	 * @return String representation of a log level.
	 */
	public String getThreshold() {
		return threshold;
	}

	/**
	 * Method used to set the threshold level of the log.
	 * 
	 * @param newThreshold - the level to store, returned by getThreshold.
	 */

	public void setThreshold(String newThreshold) {
		// Stored without checking; any string, including null, is returned later by getThreshold.
		threshold = newThreshold;
	}

	/**
	 * All as* methods ignore their arguments, before and after close.
	 */
	public void asDebug(String text) {
	}

	public void asDebug(Throwable t) {
	}

	public void asDebug(String type, String text) {
	}

	public void asDebug(String type, Object o, String text) {
	}

	public void asDebug(String type, Object o1, Object o2, String text) {
	}

	public void asDebug(String type, Object[] o, String text) {
	}

	public void asError(String text) {
	}

	public void asError(Throwable t) {
	}

	public void asError(String type, Object o, String text) {
	}

	public void asError(String type, String text) {
	}

	public void asError(String type, Object o1, Object o2, String text) {
	}

	public void asError(String type, Object[] o, String text) {
	}

	public void asFatal(String text) {
	}

	public void asFatal(Throwable t) {
	}

	public void asFatal(String type, String text) {
	}

	public void asFatal(String type, Object o, String text) {
	}

	public void asFatal(String type, Object o1, Object o2, String text) {
	}

	public void asFatal(String type, Object[] o, String text) {
	}

	public void asInfo(String text) {
	}

	public void asInfo(Throwable t) {
	}

	public void asInfo(String type, String text) {
	}

	public void asInfo(String type, Object o1, String text) {
	}

	public void asInfo(String type, Object o1, Object o2, String text) {
	}

	public void asInfo(String type, Object[] o, String text) {
	}

	public void asTrace(String text) {
	}

	public void asTrace(Throwable t) {
	}

	public void asTrace(String type, String text) {
	}

	public void asTrace(String type, Object o, String text) {
	}

	public void asTrace(String type, Object o1, Object o2, String text) {
	}

	public void asTrace(String type, Object[] o, String text) {
	}

	public void asWarning(String text) {
	}

	public void asWarning(Throwable t) {
	}

	public void asWarning(String type, String text) {
	}

	public void asWarning(String type, Object o, String text) {
	}

	public void asWarning(String type, Object o1, Object o2, String text) {
	}

	public void asWarning(String type, Object[] o, String text) {
	}

	public void as_deprecated(String text) {
	}

	public void closeRemoteLoggers() {
	}

	public void flush(boolean force) {
	}

	/**
	 * Empty because this log never writes to a file.
	 */
	public String getLogPath() {
		return "";
	}

}
