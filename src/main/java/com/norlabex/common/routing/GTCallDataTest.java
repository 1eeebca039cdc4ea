/*
 * Checks that the two-argument constructor stores name and value unchanged. setUp gives each test
 * a fresh instance built from NAME and VALUE.
 */
package com.norlabex.common.routing;

import junit.framework.TestCase;

public class GTCallDataTest extends TestCase {
	
	private static final String NAME = "name1";
	private static final String VALUE = "value1";
	
	private GTCallData callData;
	
	/*
	 * @see TestCase#setUp()
	 */
	@Override
	public void setUp()
	{
		callData = new GTCallData(NAME, VALUE);
	}
	
	public void testGetName()
	{
		assertEquals(NAME, callData.getName());
	}
	
	public void testGetValue()
	{
		assertEquals(VALUE, callData.getValue());
	}
}
