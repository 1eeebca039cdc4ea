package com.norlabex.common.security.pwencrypter;

/**
 * Simple Encryption class for simple passwords.
 */
public class SimpleEncryption {
	public static String SIMPLE_ENCRYPTION="simple encryption";
	/**
	 * Encrypted the passed plain text password and returns the encrypted 
	 * password.
	 * 
	 * @param password
	 * @return the encrypted password, or an empty string for null or empty input
	 */
	public static String encrypt (String password){
		String encrypted = "";
		
		if(validPassword(password))
			encrypted = SimpleBlowfish.encode(password);
		
		return encrypted;
	}
	
	/**
	 * Decrypt the passed encrypted String password and returns the plain text
	 * password.
	 * @param password
	 * @return the plain text password, or an empty string for null or empty input
	 */
	public static String decrypt (String password ){
		String decrypted = "";
		
		if(validPassword(password))
			decrypted = SimpleBlowfish.decode(password);
		
		return decrypted;
	}
	
	/**
	 * To check if the password is valid or not.
	 * @param password
	 * @return true if the password is neither null nor empty
	 */
	private static boolean validPassword(String password){
		boolean validPassword = false;
		
		if(password != null && password.length() != 0)
			validPassword = true;
		
		return validPassword;
	}

}
