package com.norlabex.common.util.dynamicResource;

import junit.framework.TestCase;

/**
 * JUnit tests for the DynamicResourceRequest class.
 */
public class DynamicResourceRequestTest extends TestCase 
{
	
	DynamicResourceRequest request;
	
	public DynamicResourceRequestTest() 
	{
		super();
	}

	/**
	 * Sets up a dynamic resource request with two parameters.
	 */
	protected void setUp() throws Exception 
	{
		super.setUp();
		request = new DynamicResourceRequest();
		request.setResourceName("/my/resource");
		DynamicRequestParameters params = request.getParameters();
		params.addParameter("param1", "blah");
		// The value's spaces, comma and '&' pass through both encoding layers.
		params.addParameter("param2", "testing 1, 2 & 3");
	}

	/**
	 * Attempts to encode the single dynamic resource and decodes it and asserts all the required parameters were 
	 * properly represented after the transformation.
	 */
	public void testEncodeAndDecodeRequest() 
	{
		// This round-trips the request through encodeRequest and decodeRequest and checks the name
		// and both values.
		DynamicResourceRequest decodedRequest = DynamicResourceRequest.decodeRequest(request.encodeRequest());
		assertEquals(request.getResourceName(), decodedRequest.getResourceName());
		assertEquals(request.getParameters().getParameterValue("param1"), decodedRequest.getParameters().getParameterValue("param1"));
		assertEquals(request.getParameters().getParameterValue("param2"), decodedRequest.getParameters().getParameterValue("param2"));
	}
	
	public void testDecode() 
	{
		// None of these bracket entries contain '=', so no parameters are kept. The
		// ";jsessionid=..." suffix after the last ']' must stay in the resource name.
		String testStart = "http://localhost:8280/GTConnect/ResourceService/GTDesktop/Skin/desktopMenuWorklistBtnTop82x76[bla][asd][asdf][asd];jsessionid=CAA1696DCF363D7B8E247A0111E31766";
		DynamicResourceRequest test = DynamicResourceRequest.decodeRequest(testStart);
		assertEquals("http://localhost:8280/GTConnect/ResourceService/GTDesktop/Skin/desktopMenuWorklistBtnTop82x76;jsessionid=CAA1696DCF363D7B8E247A0111E31766", test.getResourceName());
	}
	
	/**
	 * Decodes a null request, just to see the code runs without an error.
	 */
	public void testDecodeNull()
	{
		// A null input is decoded as "", which gives an empty name and no parameters.
		DynamicResourceRequest decodedRequest = DynamicResourceRequest.decodeRequest(null);
		assertEquals(decodedRequest.getResourceName(),"");
		assertEquals(decodedRequest.getParameters().getNumParameters(), 0);
	}
}
