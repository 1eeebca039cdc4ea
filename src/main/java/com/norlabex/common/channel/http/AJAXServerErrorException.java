/*
 * Unchecked exception with an optional message; the no-argument form passes an empty string, not
 * null.
 */
package com.norlabex.common.channel.http;

public class AJAXServerErrorException
  extends RuntimeException
{
  private static final long serialVersionUID = 2252156938725631531L;

  public AJAXServerErrorException() {
    this("");
  }
  public AJAXServerErrorException(String msg) { super(msg); }
}
