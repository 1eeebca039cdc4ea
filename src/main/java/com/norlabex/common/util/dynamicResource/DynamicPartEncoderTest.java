package com.norlabex.common.util.dynamicResource;

import junit.framework.TestCase;

/**
 * Class to check that we don't get funny characters in the dynamic part.
 */
public class DynamicPartEncoderTest extends TestCase 
{
	/**
	 * String with a bunch of funny characters.
	 */
	private String dynamicPart = "[label=\\/:*?\"<>| ]";

	/**
	 * Test to make sure the string has been properly encoded.
	 * 
	 * @throws Exception
	 */
	public void testEncodeDynamicPart() throws Exception 
	{
		// The input holds brackets, '=', a space, a quote and a backslash, as well as the
		// characters checked below.
		String encoded = DynamicPartEncoder.encodeDynamicPart(this.dynamicPart);
		assertNotNull(encoded);
		// '*' is listed because URLEncoder alone would leave it in the output. The encoder must
		// escape each of these characters.
		char[] illegalCharacters = new char[] {'\\', '/', ':','*', '?', '"', '<', '>', '|'};
		for (int i = 0; i < illegalCharacters.length; i++)
		{
			assertEquals("Illegal Character detected [" + illegalCharacters[i] + "]", -1, encoded.indexOf(illegalCharacters[i]));
		}
	}
}
