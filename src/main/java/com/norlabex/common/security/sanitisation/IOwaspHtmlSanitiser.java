package com.norlabex.common.security.sanitisation;

/**
 * Wrapper interface around OWASP anti-samy.
 */
public interface IOwaspHtmlSanitiser
{
	/**
	 * Cleans the input according to the security policy.
	 * @param input
	 * @return The sanitised value of the input.
	 * @throws Exception
	 */
	public String cleanHtmlValue(String input) throws Exception;
	
	/**
	 * HTML-encodes the input.
	 * @param input
	 * @return The sanitised value of the input.
	 * @throws Exception
	 */
	public String encodeHtmlValue(String input) throws Exception;
}
