package com.norlabex.common.bpd.interfaces;

/**
 * Error report with a long line number, a message and a stack trace string.
 */
public interface IStatementError {
   public long getLineNumber();
   public String getErrorMessage();
   public String getStackTrace();
}
