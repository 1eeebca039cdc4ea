/*
 * Writes log entries to standard output as "[level] id:message" lines and sends every Throwable,
 * whatever the level, to printStackTrace, which prints to standard error.
 */
package com.norlabex.common.util.logging.stdOut;

import com.norlabex.common.util.logging.BaseLog;

import java.text.MessageFormat;

public class StdOutLog
    extends BaseLog
{
  public void makeEntry( LogLevel level, String logId, Object[] MessageArgs, String messageKey )
  {
    // MessageFormat fills {0}-style placeholders in messageKey from MessageArgs, so key "port {0}"
    // with args {443} gives "port 443".
    System.out.println("["+level+"] " + logId + ":" + MessageFormat.format(messageKey, MessageArgs));
  }

  public void makeEntry( LogLevel level, String logger )
  {
    System.out.println("["+level+"] " + logger);
  }

  public void asDebug(Throwable t) {
    t.printStackTrace();
  }

  public void asTrace(Throwable t) {
    t.printStackTrace();
  }

  public void asInfo(Throwable t) {
    t.printStackTrace();
  }

  public void asWarning(Throwable t) {
    t.printStackTrace();
  }

  public void asError(Throwable t) {
    t.printStackTrace();
  }

  public void asFatal(Throwable t)
  {
    t.printStackTrace();
  }
  
  public String getLogPath()
  {
    return "standard.out";
  }
}
