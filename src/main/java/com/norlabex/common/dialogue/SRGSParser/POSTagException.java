/*
 * Checked exception that EarleyParser.parse throws when POS tags are supplied but their count
 * differs from the number of words.
 */
package com.norlabex.common.dialogue.SRGSParser;

public class POSTagException extends Exception {

  private static final long serialVersionUID = 7174588800431750500L;

  /**
   * Leaves both the message and the cause null.
   */
  public POSTagException() {

  }

  public POSTagException(String message) {
    super(message);
  }

  public POSTagException(Throwable cause) {
    super(cause);
  }

  public POSTagException(String message, Throwable cause) {
    super(message, cause);
  }
}
