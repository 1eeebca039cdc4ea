/*
 * Unchecked exception with an optional message; the no-argument constructor passes an empty
 * string, not null, to the superclass.
 */
package com.norlabex.common.channel.http;

public class PageUnloadExpiryException
  extends RuntimeException
{
  private static final long serialVersionUID = 1175368237178992918L;

  public PageUnloadExpiryException() {
    this("");
  }

  public PageUnloadExpiryException(String msg) {
    super(msg);
  }
}
