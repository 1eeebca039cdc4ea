package com.norlabex.common.security;

/**
 * this is a generic handler of encryption algorithms. This interface in
 * implemented for both the AuthSystem and the DB security adaptor so as to
 * implement the encryption algorithm in one central place.
 * 
 * 
 */

public abstract interface IEncryptionAlgorithm {

	/**
	 * Both of its callers depend on the same input giving the same output.
	 */
	public abstract String encryptString(String value);
}
