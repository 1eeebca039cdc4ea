/*
 * Tests that GTMediaSession equality follows the ID, and that the constructor stores its ID as
 * given, including null and the empty string. JUnit 3 builds a new instance for each test method,
 * so the constructor's sessions are fresh in every test.
 */
package com.norlabex.common.routing;

import junit.framework.TestCase;

public class GTMediaSessionTest extends TestCase
{
	/**
	 * The two IDs have the same length and the same digits but are different strings, so
	 * testEquals expects them to be unequal.
	 */
	private static final String id1 = "tel:0123456789";
	private static final String id2 = "tel:1234567890";
	
	private GTMediaSession msPhone1;
	private GTMediaSession msPhone2;
	private GTMediaSession msPhone1Duplicate;
	
	public GTMediaSessionTest()
	{
		// Create some unique sessions
		msPhone1 = new GTMediaSession(id1);
		msPhone2 = new GTMediaSession(id2);
		
		// Create a duplicate of an existing session
		msPhone1Duplicate = new GTMediaSession(id1);
	}
		
	public void testEquals()
	{
		assertFalse("Different endpoints are not equal", msPhone1.equals(msPhone2));
		assertTrue("Same endpoint equals itself",        msPhone1.equals(msPhone1));
		// A separate object with the same ID is equal, because equals compares ID values, not
		// references.
		assertTrue("Duplicate endpoints are equal",      msPhone1.equals(msPhone1Duplicate));
	}
	
	public void testEquals_nullID()
	{
		// The constructor accepts a null ID; such sessions compare and hash without failing.
		assertTrue(new GTMediaSession(null).equals(new GTMediaSession(null)));
		assertEquals(new GTMediaSession(null).hashCode(), new GTMediaSession(null).hashCode());
	}
	
	public void testConstructor()
	{
		GTMediaSession mediaSession = new GTMediaSession("tel:0123456789");
		assertEquals("Media Session ID set up ok", mediaSession.ID, "tel:0123456789");
	}
	
	public void testConstructor_fromNullString()
	{	
		GTMediaSession mediaSession = new GTMediaSession(null);
		assertEquals("ID should be null",null,mediaSession.ID);
	}
	
	public void testConstructor_fromEmptyString()
	{	
		GTMediaSession mediaSession = new GTMediaSession("");
		assertEquals("ID should be empty string","",mediaSession.ID);
	}
}
