package com.norlabex.common.j2ee.comms.mux;

/**
 * Exception for session proxy operations that wraps
 * other exceptions.
 */
public class SessionProxyException extends Exception {
	
  /**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 5226257010258801657L;

/**
   * Constructs an Exception from an existing one. 
   * @param existingEx indicates the -subclassed exception.
   */
  public SessionProxyException(Exception existingEx) {
    // Checked exception that always wraps another one; there is no constructor taking only a
    // message.
    super(existingEx);
  }

    
}
