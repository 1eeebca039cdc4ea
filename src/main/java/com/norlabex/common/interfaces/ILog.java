package com.norlabex.common.interfaces;

/**
 * ILog defines an interface for logging functions.
 */
public interface ILog {

	/**
	 * Sets the Threshold to the specified value -
	 * any messages less than the specified level will be ignored.
	 * @param theThreshold a character to indicate the value.
	 */
	public void setThreshold(String theThreshold);
	
	/**
	 * Returns the Threshold value.
	 * @return the threshold set for this logfile.
	 */
	public String getThreshold();

	/**
	 * Returns the path of the log file.
	 * @return the path of the log file.
	 */
	public String getLogPath();

	/**
	 * 
	 * flush makes sure that the stream is flushed.
	 * @param force whether the flush is forced.
	 */
	public void flush(boolean force);
	
	/**
	 * Closes the logger.
	 */
	public void close();
	
	/**
	 * Closes the remote loggers.
	 */
	public void closeRemoteLoggers();

	/**
	 * Indicates whether or not this object is currently logging.
	 */
	public boolean isLogging();
	
	/**
	 * Methods to log a message. 
	 * @param str the message to log.
	 */
	public void asDebug(String str);
	/**
	 * The other levels take the same plain message as asDebug; which levels are dropped depends on
	 * the threshold set through setThreshold.
	 */
	public void asTrace(String str);
	public void asInfo(String str);
	public void asWarning(String str);
	public void asError(String str);
	public void asFatal(String str);
	/**
	 * Logs a plain message only; there is no Throwable or format overload under this name.
	 */
	public void as_deprecated(String str);
	/**
	 * Methods to log the stack trace of a Throwable.
	 * @param th the throwable to log.
	 */
	public void asDebug(Throwable th);
	/**
	 * Same as asDebug(Throwable) at each level: the Throwable's stack trace is logged, not just
	 * its message.
	 */
	public void asTrace(Throwable th);
	public void asInfo(Throwable th);
	public void asWarning(Throwable th);
	public void asError(Throwable th);
	public void asFatal(Throwable th);

	/**
	 * Methods to log a format string.
	 * @param format the format string.
	 * @param param1 the format parameter.
	 */
	public void asDebug(String format, String param1);
	/**
	 * The single format parameter must be a String.
	 */
	public void asTrace(String format, String param1);
	public void asInfo(String format, String param1);
	public void asWarning(String format, String param1);
	public void asError(String format, String param1);
	public void asFatal(String format, String param1);

	/**
	 * Methods to log a format string.
	 * @param format the format string.
	 * @param param1 the first format parameter.
	 * @param param2 the second format parameter.
	 */
	public void asDebug(String format, Object param1, String param2);
	/**
	 * The last parameter is typed String while the earlier ones are Object, so a non-String final
	 * argument will not bind to this overload.
	 */
	public void asTrace(String format, Object param1, String param2);
	public void asInfo(String format, Object param1, String param2);
	public void asWarning(String format, Object param1, String param2);
	public void asError(String format, Object param1, String param2);
	public void asFatal(String format, Object param1, String param2);

	/**
	 * Methods to log a format string.
	 * @param format the format string.
	 * @param param1 the first format parameter.
	 * @param param2 the second format parameter.
	 * @param param3 the third format parameter.
	 */
	public void asDebug(String format, Object param1, Object param2, String param3);
	/**
	 * Same typing rule as the two-parameter form: Objects first, and the final parameter a String.
	 */
	public void asTrace(String format, Object param1, Object param2, String param3);
	public void asInfo(String format, Object param1, Object param2, String param3);
	public void asWarning(String format, Object param1, Object param2, String param3);
	public void asError(String format, Object param1, Object param2, String param3);
	public void asFatal(String format, Object param1, Object param2, String param3);

	/**
	 * Methods to log a format string.
	 * @param format the format string.
	 * @param param an array containing the first format parameters.
	 * @param param3 the last format parameter.
	 */
	public void asDebug(String format, Object[] param, String param3);
	/**
	 * The array supplies the leading format parameters in order and param3 supplies the last one.
	 */
	public void asTrace(String format, Object[] param, String param3);
	public void asInfo(String format, Object[] param, String param3);
	public void asWarning(String format, Object[] param, String param3);
	public void asError(String format, Object[] param, String param3);
	public void asFatal(String format, Object[] param, String param3);

}
