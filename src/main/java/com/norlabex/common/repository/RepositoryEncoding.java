package com.norlabex.common.repository;

/*******************************************************************************
 * <pre>
 * Repository Encoding utility class 
 * 
 * Reports the character encoding used for repository data: UTF-8 when
 * UTF-8 support is enabled, otherwise ISO-8859-1 (Latin-1).
 * </pre>
 * 
*******************************************************************************/
public class RepositoryEncoding
{
	private final static String ISO_8859_1 = "ISO-8859-1";

	private final static String UTF_8 = "UTF-8";

	// UTF-8 support is enabled by default
	private static boolean utf8Support = true;

	/**
	 * Enables or disables UTF-8 encoding for repository data.
	 *  
	 * @param enableTrueUTF8Support
	 */
	public static void setRepositoryUTF8Enabled(
			final boolean enableTrueUTF8Support)
	{
		// The flag is static, so the change applies to every caller in the JVM from then on.
		utf8Support = enableTrueUTF8Support;
	}

	public static boolean isRepositoryUTF8Enabled()
	{
		return utf8Support;
	}

	/**
	 * Provide the encoding type based on whether UTF-8 support is enabled.
	 * 
	 * @return encoding type UTF-8 or ISO-8859-1 
	 */
	public static String getRepositoryEncodingType()
	{
		// Only two outcomes, "UTF-8" or "ISO-8859-1"; both are charsets every Java platform must
		// support.
		return RepositoryEncoding.isRepositoryUTF8Enabled() 
			? UTF_8
			: ISO_8859_1;
	}

}
