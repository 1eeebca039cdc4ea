/*
 * Checks that a new NullLog reports logging until it is closed, and that its threshold starts as
 * INFO until setThreshold replaces it.
 */
package com.norlabex.common.util.logging;

import junit.framework.TestCase;

public class NullLogTest extends TestCase {

	private NullLog nullLog;
	
	protected void setUp() throws Exception {
		nullLog = new NullLog();
	}

	public void testIsLogging() {
		assertTrue(nullLog.isLogging());
		nullLog.close();
		assertFalse(nullLog.isLogging());
	}
	
	public void testGetThreshold() {
		assertEquals("INFO",nullLog.getThreshold());
		nullLog.setThreshold("MyThreshold");
		assertEquals("MyThreshold",nullLog.getThreshold());
	}

}
