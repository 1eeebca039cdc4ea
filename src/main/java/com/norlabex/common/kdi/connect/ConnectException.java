package com.norlabex.common.kdi.connect;

/**
* <p>
* This class represents an exception which was thrown during an attempt to connect to a destination.
* 
* </p>
*/
public class ConnectException extends Exception
{

  /**
   * Changing this value makes instances serialized under the old value fail to deserialize.
   */
  private static final long serialVersionUID = 4270739135431502182L;

  /**
   * Constructor for ConnectException.
   * 
   * @param message the exception/error message.
   */
  public ConnectException(String message)
  {
    super(message);
  }

}
