/*
 * Checks HTMLTagsTeleporter's text form of HTMLTags. One test parses a fixed transfer string and
 * inspects the A tag. The other parses that same string, serializes the result and expects the
 * identical string back.
 */
package com.norlabex.common.util;

import com.norlabex.common.bpd.base.HTMLTags;

import junit.framework.TestCase;

/**
 * Class to test HTMLTagsTeleporter class.
 *
 */
public class HTMLTagsTeleporterTest extends TestCase{
	/**
	 * Field separator of the transfer format; every field in getTestString ends with it.
	 */
	private final char delimit = '\u001C';
	
	public HTMLTagsTeleporterTest(){
		super();		
	}

	/**
	 * Test the function that parses HTMLTags from a String.
	 */
	public void testParseHTMLTransferString(){
		HTMLTags toTest = HTMLTagsTeleporter.parseHTMLTagTransferString(getTestString());
	
		assertTrue("An A tag should exist", toTest.getA() != null);
		assertTrue("There should be one attribute/value pair", toTest.getA().getNumberProps() == 1);
		assertTrue("The first attribute name should be class", toTest.getA().getProp(0).getName().equals("class"));
		assertTrue("The first attribute value should be testClass", toTest.getA().getProp(0).getValue().equals("testClass"));

	
	}
	
	/**
	 * Test to verify that getHTMLTagTransferString and parseHTMLTagTransferString are symmetric.
	 */
	public void testGetHTMLTransferString (){
		final HTMLTags toCheck = getTestObject();
		final String toCompare = getTestString();
		String result;
		
		result = HTMLTagsTeleporter.getHTMLTagTransferString(toCheck);				
		assertTrue("The result String should be the same as the check String", result.equals(toCompare));		
	}
	
	private HTMLTags getTestObject(){
		return HTMLTagsTeleporter.parseHTMLTagTransferString(getTestString());
	}
	
	private String getTestString(){
		// Layout as traced by the asserts: tag name A, a count of 1, then attribute name class and
		// value testClass, each followed by delimit, including the last field.
		return "A" + delimit + "1" + delimit + "class" + delimit + "testClass" + delimit;
	}
}
