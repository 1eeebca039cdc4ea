package com.norlabex.common.client.soap;

/**
 * Exception for errors while writing a SOAP document.
 */

public class SoapWriterException extends Exception {

	private static final long serialVersionUID = -1728068810361969532L;

	/**
	 * Carries only a message; no cause is attached.
	 */
	public SoapWriterException(String errorMessage) {
		super(errorMessage);
	}
}
