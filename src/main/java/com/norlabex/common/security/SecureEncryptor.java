package com.norlabex.common.security;

import java.security.MessageDigest;

import org.apache.commons.codec.binary.Hex;

/**
 * Base of the digest algorithms (MD5, SHA1, SHA256, ...): digests the UTF-8 bytes of the text
 * with the MessageDigest algorithm that the subclass names and returns the digest in hex.
 */
public abstract class SecureEncryptor implements IEncryptionAlgorithm
{
	protected abstract String getAlgorithm();

	public String encryptString(String value)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance(getAlgorithm());
			return new String(Hex.encodeHex(digest.digest(value.getBytes("UTF-8"))));
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
}
