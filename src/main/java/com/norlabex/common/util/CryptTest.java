/*
 * Round-trip tests: each cipher pair must return the nine-character sample after encoding and
 * decoding, with the keyed pair given a length equal to the sample's, so no padding is added.
 */
package com.norlabex.common.util;

import junit.framework.TestCase;

public class CryptTest extends TestCase
{
	
	public void testgtpMakeEncrypted() throws Exception
	{
		String sample = "aBC245790";
		String encrypted = Crypt.gtpMakeEncrypted("key", "username", sample, sample.length());	
		String unecrypted = Crypt.gtpUnmakeEencrypted("key", "username", encrypted, encrypted.length());
		assertEquals(sample, unecrypted);
	}
	
	public void testEncrypt() throws Exception
	{
		String sample = "aBC245790";
		String encrypted = Crypt.encryptString(sample);
		String unecrypted = Crypt.decryptString(encrypted);
		assertEquals(sample, unecrypted);
	}

}
