package com.norlabex.common.util.dynamicResource;

import junit.framework.TestCase;

/**
 * Class to test the DynamicRequestParameters class
 */
public class DynamicRequestParametersTest extends TestCase 
{
	/**
	 * Test the convenience method for setting parameter values
	 */
	public void testAddParameter() 
	{
		DynamicRequestParameters dp = new DynamicRequestParameters();
		dp.addParameter("label", "MyLabel");
		assertEquals("MyLabel", dp.getParameterValue("label"));
	}

	/**
	 * Attempt to encode a set of parameters to a dynamic resource request and then decode them again.
	 */
	public void testEncodeAndDecode() 
	{
		DynamicRequestParameters dp = new DynamicRequestParameters();
		// Spaces, a comma and an ampersand must survive URL encoding and decoding.
		dp.addParameter("label", "Testing 1, 2 & 3");
		dp.addParameter("bgColour", "FF00FF");
		dp.addParameter("fontType", "SansSerif");
		
		// The keys are sorted, so this gives
		// "[bgColour=FF00FF][fontType=SansSerif][label=Testing+1%2C+2+%26+3]".
		String encodedString = dp.encode();
		DynamicRequestParameters decoded = new DynamicRequestParameters(encodedString);
		assertEquals(dp.getParameterValue("label"), decoded.getParameterValue("label"));
		assertEquals(dp.getParameterValue("bgColour"), decoded.getParameterValue("bgColour"));
		assertEquals(dp.getParameterValue("fontType"), decoded.getParameterValue("fontType"));
	}
}
