/*
 * JUnit 3 tests for SimpleEncryption. Null and empty input must map to an empty string in both
 * directions. Non-empty input must encrypt to something non-empty. decrypt(encrypt(w)) must return
 * w, both for a short word and for a long word with punctuation and a non-ASCII character.
 */
package com.norlabex.common.security.pwencrypter;

import junit.framework.TestCase;

/**
 * Testing Cases of SimpleEncryption.java
 */
public class SimpleEncryptionTest extends TestCase{

	public static final String SIMPLE_WORD = "ABCabc123";
	public static final String COMPLEX_WORD = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890-=\u00ac`!\"$%^&*()-=[];'#,./{}:@~<>?\\|";
	
	/**
	 * Encryption UsingEmptyPassword
	 */
	public void testEncrypt_UsingEmptyPassword() {
		assertEquals("using empty password the encrypted text is not correct", "", SimpleEncryption.encrypt(""));
	}
	
	/**
	 * Encryption Using NullPassword
	 */
	public void testEncrypt_UsingNullPassword() {
		assertEquals("using empty password the encrypted text is not correct", "", SimpleEncryption.encrypt(null));
	}
	
	/**
	 * Encryption UsingNonEmptyPassword
	 */
	public void testEncrypt_UsingNonEmptyPassword() {
		// The != compares references; the next assertion checks that some output actually came
		// back.
		assertTrue("Password was not encrypted", SimpleEncryption.encrypt(SIMPLE_WORD) != SIMPLE_WORD);
		assertTrue("Password was not encrypted", SimpleEncryption.encrypt(SIMPLE_WORD).length() != 0);
	}
	
	/**
	 * Decryption  UsingEmptyPassword
	 */
	public void testDecrypt_UsingEmptyPassword() {
		assertEquals("using empty password the decrypted text is not correct", "", SimpleEncryption.decrypt(""));
	}
	
	/**
	 * Decryption Using Null Password
	 */
	public void testDecrypt_UsingNullPassword() {
		assertEquals("using empty password the decrypted text is not correct", "", SimpleEncryption.decrypt(null));
	}
	
	/**
	 * Decryption Using Simple Word
	 */
	public void testDecrypt_UsingNonEmptyPasswordWithSimpleWord() {
		assertEquals("Password was not decrypted", SIMPLE_WORD, SimpleEncryption.decrypt(SimpleEncryption.encrypt(SIMPLE_WORD)));
	}
	
	/**
	 * Decryption Using Complex Word
	 */
	public void testDecrypt_UsingNonEmptyPasswordWithComplexWord() {
		assertEquals("Password was not decrypted", COMPLEX_WORD, SimpleEncryption.decrypt(SimpleEncryption.encrypt(COMPLEX_WORD)));
	}
	
}
