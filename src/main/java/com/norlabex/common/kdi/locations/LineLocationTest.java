package com.norlabex.common.kdi.locations;

import junit.framework.TestCase;

/**
 * Unit test for the LineLocation class.
 *
 * @see LineLocation
 */
public class LineLocationTest extends TestCase {
	
	/**
	 * Constructs a new {@code LineLocationTest} instance
	 * with the specified name.
	 * @param name The test name.
	 */
	public LineLocationTest(String name) {
		super(name);
	}

	/**
	 * Constructs a new {@code LineLocationTest} instance.
	 */
	public LineLocationTest(){}
	
	/**
	 * Tests the
	 * {@link LineLocation#equals(Object)}
	 * method.
	 */
	public void testEquals() {
		LineLocation n01 = new LineLocation("parentURL", 0);
		LineLocation n02 = new LineLocation("parentURL", 0);
		assertTrue(n01.equals(n02));
	}
	
	/**
	 * Tests the
	 * {@link LineLocation#equals(Object)}
	 * method.
	 */
	public void testEqualsWithDifferentURLs() {
		LineLocation n01 = new LineLocation("parentURL", 0);
		// Only the URL differs, which alone must break equality.
		LineLocation n02 = new LineLocation("parentURLs", 0);
		assertFalse(n01.equals(n02));
	}
	
	/**
	 * Tests the
	 * {@link LineLocation#equals(Object)}
	 * method.
	 */
	public void testEqualsWithDifferentLines() {
		LineLocation n01 = new LineLocation("parentURL", 0);
		LineLocation n02 = new LineLocation("parentURL", 1);
		assertFalse(n01.equals(n02));
	}
	
	/**
	 * Tests the
	 * {@link LineLocation#compareWith(Location)}
	 * method.
	 */
	public void testCompareWithWithNullURL() {
		// The test expects a null URL on the receiver to act as a wildcard for any URL.
		LineLocation n01 = new LineLocation(null, 0);
		LineLocation n02 = new LineLocation("parentURL", 0);
		assertTrue(n01.compareWith(n02));
	}
	
	/**
	 * Tests the
	 * {@link LineLocation#compareWith(Location)}
	 * method.
	 */
	public void testCompareWithMinusOneLine() {
		// A line of -1 on the receiver matches line 0 here, and would match any other line.
		LineLocation n01 = new LineLocation("parentURL", -1);
		LineLocation n02 = new LineLocation("parentURL", 0);
		assertTrue(n01.compareWith(n02));		
	}
	
	/**
	 * Tests the
	 * {@link LineLocation#compareWith(Location)}
	 * method.
	 */
	public void testCompareWithWhenFalse() {
		LineLocation n01 = new LineLocation("parentURL", 2);
		// Both the URL and the line differ here, and either mismatch is enough to fail.
		LineLocation n02 = new LineLocation("paAAURL", 4);
		assertFalse(n01.compareWith(n02));				
	}
}
