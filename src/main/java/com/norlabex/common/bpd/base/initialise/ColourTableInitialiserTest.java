/*
 * JUnit 3 tests for ColourTableInitialiser: an empty table must initialise without error, a table
 * with one white definition must too, and afterwards its colour map must exist, be non-empty and
 * return a value for the same definition instance.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ColourDefinition;
import com.norlabex.common.bpd.base.ColourTable;

import java.util.Map;

import junit.framework.TestCase;

public class ColourTableInitialiserTest extends TestCase {

	/* Test adding an empty Colour map */
	public void testEmpty() throws InitialisationException {
		ColourTable ct = new ColourTable();
		ct.setName("TestColourTable");
		
		ColourTableInitialiser cti = new ColourTableInitialiser();
		// Passes only if no exception is raised; the resulting map is not inspected here.
		cti.initialise(ct);
	}
	/* Test the colourDefinition */
	public void testColourDefinition() throws InitialisationException {
		ColourTable ct = new ColourTable();
		ct.setName("TestColourTable");
		
		ColourDefinition cd = new ColourDefinition();
		cd.setName("testColour");
		cd.setRed(255);
		cd.setGreen(255);
		cd.setBlue(255);
		ct.addColourDefinition(cd);
		
		ColourTableInitialiser cti = new ColourTableInitialiser();
		cti.initialise(ct);
	}
	
	/* Test that the colourDefinition's can be Accessed */
	public void testColorMap() throws InitialisationException {
		ColourTable ct = new ColourTable();
		ct.setName("TestColourTable");
		
		ColourDefinition cd = new ColourDefinition();
		cd.setName("testColour");
		cd.setRed(255);
		cd.setGreen(255);
		cd.setBlue(255);
		ct.addColourDefinition(cd);
		
		ColourTableInitialiser cti = new ColourTableInitialiser();
		cti.initialise(ct);
		
		Map<?,?> cmap = ct.getColourMap();
		//test the colour map has been populated
		assertNotNull("Colormap is not null", cmap);
		// The lookup that follows uses the very instance that was added, so it depends on the map
		// holding that definition as a key.
		assertTrue("Colour map has an entry", cmap.size() > 0);
		//test that can access a colourDefinition instance.
		assertNotNull("Colour definition can be found", cmap.get(cd));
		
	}
}
