/*
 * Checks GTAuthCrypt against fixed ciphertexts for two user and key pairs, and decrypts one of
 * them back to its plaintext.
 */
package com.norlabex.common.security.gtAuth;

import junit.framework.TestCase;

public class GTAuthCryptTest extends TestCase
{
	private static final String USER_PASSWORD_KEY = "GTPASSWDKEY";
	private static final String DB_PASSWORD_KEY = "GTSERVESKEY";

	public void testEncryptPassword()
	{
		String username = "rod";
		String password = "rodm1234";
		String expectedPassword = "xSNQMyDn_4eX68KSXVO";
		
		// The ciphertext is always exactly 19 characters long. Positions past the plaintext are
		// filled from the padding index and then shifted like the other characters.
		String result = GTAuthCrypt.gtpMakeEncrypted(USER_PASSWORD_KEY, username, password, 19);
		assertEquals(expectedPassword, result);

		username = "sup64";
		password = "sup64";
		expectedPassword = "y5pyctaTSnNJH1M3mke";
		
		result = GTAuthCrypt.gtpMakeEncrypted(DB_PASSWORD_KEY, username, password, 19);
		assertEquals(expectedPassword, result);		
	}
	
	public void testDecryptPassword()
	{
		String username = "rod";
		String password = "xSNQMyDn_4eX68KSXVO";
		String expectedPassword = "rodm1234";

		// The length has to equal the encoded string's length exactly, or decryption throws.
		// Decryption stops at the first position that decodes to the padding index.
		String result = GTAuthCrypt.gtpUnmakeEncrypted(USER_PASSWORD_KEY, username, password, password.length());
		assertEquals(expectedPassword, result);
	}
}
