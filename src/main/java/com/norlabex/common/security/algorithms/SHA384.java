/*
 * Overrides getAlgorithm so this SecureEncryptor subclass reports the algorithm name SHA-384.
 */
package com.norlabex.common.security.algorithms;

import com.norlabex.common.security.SecureEncryptor;

public class SHA384 extends SecureEncryptor
{
	protected String getAlgorithm()
	{
		return "SHA-384";
	}
}
