/*
 * Checks that a new RuntimeUser's default expiry, set a year ahead, falls after its creation date.
 */
package com.norlabex.common.security;

import junit.framework.TestCase;

public class RuntimeUserTest extends TestCase {

	public void testCreateDateValid() {
		RuntimeUser ru = new RuntimeUser("test", "passwd", "Test User");
		assertTrue("Expires > Creation", ru.expires.getTime() > ru.created.getTime());
	}
}
