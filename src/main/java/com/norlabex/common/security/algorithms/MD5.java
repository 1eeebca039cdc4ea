/*
 * Overrides getAlgorithm so this SecureEncryptor subclass reports the algorithm name MD5.
 */
package com.norlabex.common.security.algorithms;

import com.norlabex.common.security.SecureEncryptor;

public class MD5 extends SecureEncryptor
{
	protected String getAlgorithm()
	{
		return "MD5";
	}
}
