package com.norlabex.common.client.soap;

/**
 *  Thrown when a SOAP document cannot be parsed or an element of it cannot be found.
 */

public class SoapReaderException extends Exception
{
  /**
   * Keep unchanged so serialized instances of this exception still deserialize.
   */
  private static final long serialVersionUID = -9014951064889007608L;

public SoapReaderException( String err_msg )
  {
    super( err_msg );
  }
}
