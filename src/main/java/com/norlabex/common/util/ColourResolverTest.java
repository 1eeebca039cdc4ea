/*
 * Tests ColourResolver's conversions between colour names, "#RRGGBB" strings and AWT colours.
 * Tests that need a name lookup go through createColourDefinitionReference, which installs a
 * static TestLocator holding a one-entry colour map, so tearDown has to unset it after every test.
 */
package com.norlabex.common.util;

import com.norlabex.common.bpd.base.ColourDefinition;
import com.norlabex.common.bpd.base.ColourDefinitionReference;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.initialise.TestLocator;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

/**
 * Test class for @see ColourResolver.
 */
public class ColourResolverTest extends TestCase
{
	/**
	 * Test for get( IColourDefinitionReference) when the value is in RGB format already.
	 */
	public void testGetOfColourWhenAlreadySetAsRGB() throws Exception
	{
		ColourDefinitionReference reference = new ColourDefinitionReference();
		// A name starting with '#' is returned as it is, with no lookup and no check of its
		// length.
		reference.setName( "#3fff3fff3fff");
		String rgbValueString = ColourResolver.get( reference);
		assertEquals( "The value should be unchanged", "#3fff3fff3fff", rgbValueString);
	}

	public void testEmptyString() throws Exception
	{
		ColourDefinitionReference reference = new ColourDefinitionReference();
		reference.setName( "");
		// An empty name has no '#' prefix, so get tries the colour map; the test expects nothing
		// to be found, which leaves get's initial empty result.
		String rgbValueString = ColourResolver.get( reference);
		assertEquals( "The value should be unchanged", "", rgbValueString);
	}

	public void testNormalLookup() throws Exception
	{
		ColourDefinitionReference reference = createColourDefinitionReference();
		String rgbValueString = ColourResolver.get( reference);
		// Red 31, green 47 and blue 63 become the two-digit hex parts 1f, 2f and 3f after the '#'.
		assertEquals( "The value should be as defined in the definition", "#1f2f3f", rgbValueString);
		Locator.unsetInstance();
	}
	

	private ColourDefinitionReference createColourDefinitionReference()
	{
		ColourDefinition colourDefinition = new ColourDefinition();
		colourDefinition.setName( "blarg");
		colourDefinition.setRed( 31);
		colourDefinition.setGreen( 47);
		colourDefinition.setBlue( 63);
		Map<ColourDefinition,ColourDefinition> colourMap = new HashMap<ColourDefinition,ColourDefinition>();
		colourMap.put( colourDefinition, colourDefinition);
		TestLocator locator = new TestLocator();
		Locator.setInstance( locator);
		locator.setColourMap( colourMap);
		ColourDefinitionReference reference = new ColourDefinitionReference();
		// The reference carries only the name, so get has to find the definition through the
		// locator's colour map.
		reference.setName( "blarg");
		return reference;
	}

	protected void tearDown() throws Exception {
		// Locator is static: a locator left set here would refuse the next test's setInstance.
		Locator.unsetInstance();
		super.tearDown();
	}

	public void testGetAwtColor() {
		ColourDefinitionReference reference = createColourDefinitionReference();
		// get yields "#1f2f3f", and getAwtColor parses the text after the '#' in base 16 as
		// 0x1f2f3f.
		Color color = ColourResolver.getAwtColor( reference);
		assertNotNull( color);
	}

	public void testGetColourDefinitionReferenceFromColourName() throws Exception{
		
		String colourName = "red";
		ColourDefinitionReference colourDef = ColourResolver.getColourDefinitionReferenceForColourName( colourName);
		assertNotNull( colourDef);
		// No locator is needed here; the method only wraps a non-empty name in a new reference.
		assertEquals( colourName, colourDef.getName());
	}

	public void testConvertColourToStringValue() throws Exception{
		
		String colourName = "blarg";
		// Installs the locator whose colour map holds "blarg".
		createColourDefinitionReference();
		
		ColourDefinitionReference colourDef = ColourResolver.getColourDefinitionReferenceForColourName( colourName);
		assertNotNull( colourDef);
		
		Color colour = ColourResolver.getAwtColor( colourDef);
		assertNotNull( colour);
		
		// convertColourToStringValue pads each component to two hex digits and adds no '#', so the
		// round trip gives 1f2f3f.
		assertEquals( "1f2f3f", ColourResolver.convertColourToStringValue( colour));
		
	}
}
