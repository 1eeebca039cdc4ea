/*
 * Exercises GTMediaEndPoint's equality and hashing, its text form in both directions, and the
 * payload-level parse and build helpers. The constructor builds two distinct end points and a
 * separate copy of one of them, which the hash and equality tests compare. Several tests cover the
 * fallback to UNSPECIFIED for empty, null or malformed input.
 */
package com.norlabex.common.routing;

import java.util.ArrayList;
import java.util.Collection;

import junit.framework.TestCase;

public class GTMediaEndPointTest extends TestCase
{
	private GTMediaEndPoint epPhone;
	private GTMediaEndPoint epSession;
	private GTMediaEndPoint epDuplicatePhone;
	
	/**
	 * JUnit 3 creates a new instance for each test method, so these fields are rebuilt for every
	 * test rather than shared.
	 */
	public GTMediaEndPointTest()
	{
		// Create some unique end points
		epPhone = new GTMediaEndPoint("phone", "tel:123456789");
		epSession = new GTMediaEndPoint("session", "sip:session@domain.com");
		
		// Create a duplicate of an existing end point
		epDuplicatePhone = new GTMediaEndPoint("phone", "tel:123456789");
	}
	
	public void testHashCode()
	{
		assertTrue("Same endpoint should have same hashcode when invoked twice", epPhone.hashCode() == epPhone.hashCode());
		// This relies on these two particular strings hashing differently; hashCode in general
		// does not promise that.
		assertFalse("Different endpoints should have different hashcodes",      epPhone.hashCode() == epSession.hashCode());
		assertTrue("Duplicate endpoints should return same hashcode",           epPhone.hashCode() == epDuplicatePhone.hashCode());
	}
	
	
	public void testEquals()
	{
		assertFalse("Different endpoints are not equal", epPhone.equals(epSession));
		assertTrue("Same endpoint equals itself",        epPhone.equals(epPhone));
		// Equality compares type and uri, so a separate object with the same type and uri compares
		// equal.
		assertTrue("Duplicate endpoints are equal",      epPhone.equals(epDuplicatePhone));
	}
	
	/**
	 * Shows that equals compares type and uri separately, not the joined text that hashCode uses.
	 */
	public void testEquals_sameJoinedText()
	{
		// Both join to "phone_home_tel:1", so their hashes are the same.
		assertFalse(new GTMediaEndPoint("phone_home", "tel:1").equals(new GTMediaEndPoint("phone", "home_tel:1")));
	}
	
	public void testToString()
	{
		String expectedPhoneResult = "phone <tel:123456789>";
		assertEquals("toString should produce correctly formatted string", expectedPhoneResult, epPhone.toString());

		String expectedSessionResult = "session <sip:session@domain.com>";
		assertEquals("toString should produce correctly formatted string", expectedSessionResult, epSession.toString());
	}
	
	/**
	 * toString prints empty fields as UNSPECIFIED, while the fields themselves stay empty.
	 */
	public void testToString_EmptyTest()
	{
		GTMediaEndPoint empty1 = new GTMediaEndPoint("", "tel:123456789");
		GTMediaEndPoint empty2 = new GTMediaEndPoint("phone", "");
		GTMediaEndPoint empty3 = new GTMediaEndPoint("", "");
		
		String expectedResult1 = "UNSPECIFIED <tel:123456789>";
		String expectedResult2 = "phone <UNSPECIFIED>";
		String expectedResult3 = "UNSPECIFIED <UNSPECIFIED>";
	
		assertEquals("toString should produce correctly formatted string with empty strings", expectedResult1, empty1.toString());
		assertEquals("toString should produce correctly formatted string with empty strings", expectedResult2, empty2.toString());
		assertEquals("toString should produce correctly formatted string with empty strings", expectedResult3, empty3.toString());
	}

	/**
	 * Builds its end points from empty strings and expects the same output as
	 * testToString_EmptyTest.
	 */
	public void testToString_NullTest()
	{
		GTMediaEndPoint null1 = new GTMediaEndPoint("", "tel:123456789");
		GTMediaEndPoint null2 = new GTMediaEndPoint("phone", "");
		GTMediaEndPoint null3 = new GTMediaEndPoint("", "");
		
		String expectedResult1 = "UNSPECIFIED <tel:123456789>";
		String expectedResult2 = "phone <UNSPECIFIED>";
		String expectedResult3 = "UNSPECIFIED <UNSPECIFIED>";
	
		assertEquals("toString should produce correctly formatted string with empty strings", expectedResult1, null1.toString());
		assertEquals("toString should produce correctly formatted string with empty strings", expectedResult2, null2.toString());
		assertEquals("toString should produce correctly formatted string with empty strings", expectedResult3, null3.toString());
	}
	
	public void testConstructor_fromString()
	{
		GTMediaEndPoint mediaEndPoint = new GTMediaEndPoint("phone", "tel:123456789");
		
		// Round trip: toString gives "phone <tel:123456789>", which the string constructor parses
		// back into the same type and uri.
		GTMediaEndPoint newMediaEndPoint = new GTMediaEndPoint(mediaEndPoint.toString());
		
		assertEquals("Types should be equal", mediaEndPoint.type, newMediaEndPoint.type);
		assertEquals("URIs should be equal", mediaEndPoint.uri, newMediaEndPoint.uri);
	}
	
	public void testConstructor_fromNullString()
	{	
		GTMediaEndPoint newMediaEndPoint = new GTMediaEndPoint((String) null);
		
		assertEquals("Type should unspecified", GTMediaEndPoint.UNSPECIFIED,newMediaEndPoint.type);
		assertEquals("URI should unspecified",GTMediaEndPoint.UNSPECIFIED,newMediaEndPoint.uri);
	}
	
	public void testConstructor_fromEmptyString()
	{	
		GTMediaEndPoint newMediaEndPoint = new GTMediaEndPoint("");
		
		assertEquals("Type should unspecified",
				GTMediaEndPoint.UNSPECIFIED,
				newMediaEndPoint.type);
		
		assertEquals("URI should unspecified",
				GTMediaEndPoint.UNSPECIFIED,
				newMediaEndPoint.uri);
	}
	
	public void testConstructor_fromInvalidString()
	{	
		// The input has ">" but no "<", so indexOf("<") + 1 is 0 and both fields stay UNSPECIFIED.
		GTMediaEndPoint newMediaEndPoint = new GTMediaEndPoint("slkdjfsndmois>hnsdj");
		
		assertEquals("Type should unspecified",
				GTMediaEndPoint.UNSPECIFIED,
				newMediaEndPoint.type);
		
		assertEquals("URI should unspecified",
				GTMediaEndPoint.UNSPECIFIED,
				newMediaEndPoint.uri);
	}
	
	public void testParseMediaEndPoints_EmptyString() throws Exception
	{
		// An empty payload has no MEDIAENDPOINTS= line, so the lookup returns "" and no end points
		// are produced.
		Collection<GTMediaEndPoint> mediaEndPoints = GTMediaEndPoint.parseMediaEndPointsString("");
		assertTrue(mediaEndPoints.isEmpty());
	}
	
	public void testParseMediaEndPointsString()
	{
		String endPointString = 
			"MEDIAENDPOINTS=" + 
			"phone <1234>;textchat <789>";
		
		// Parsing "phone <1234>" gives type "phone" and uri "1234". contains then finds it because
		// equals compares type and uri.
		Collection<GTMediaEndPoint> endPoints = GTMediaEndPoint.parseMediaEndPointsString(endPointString);
		
		assertTrue(endPoints.contains(new GTMediaEndPoint("phone", "1234")));
		assertTrue(endPoints.contains(new GTMediaEndPoint("textchat", "789")));
	}
	
	public void testCreateMediaEndPointsString()
	{
		String expectedString = 
			"MEDIAENDPOINTS=" + 
			"phone <1234>;textchat <789>";
		
		Collection<GTMediaEndPoint> endPoints = new ArrayList<GTMediaEndPoint>();
		endPoints.add(new GTMediaEndPoint("phone", "1234"));
		endPoints.add(new GTMediaEndPoint("textchat", "789"));
		
		// Entries appear in the ArrayList's order, and the delimiter goes only between entries, so
		// there is no trailing ";".
		String actualString = GTMediaEndPoint.createMediaEndString(endPoints);
		
		assertEquals(expectedString, actualString);
	}
}
