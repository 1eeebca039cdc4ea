/*
 * Tests NavigationLocation's binary round trip and its two notions of sameness. equals is checked
 * pair by pair in both directions over four locations covering each mix of URL and child name,
 * with and without nulls. compareWith is checked over the same sets and shows its one-sided
 * wildcard behavior. Each test builds its locations fresh, so no state is shared and the tests can
 * run in any order.
 */
package com.norlabex.common.kdi.locations;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import junit.framework.TestCase;

/**
 * Unit test for the NavigationLocation class.
 *
 * @see NavigationLocation
 */
public class NavigationLocationTest extends TestCase {
	
	/**
	 * Constructs a new {@code NavigationLocationTest} instance
	 * with the specified name.
	 * @param name The test name.
	 */
	public NavigationLocationTest(String name) {
		super(name);
	}

	/**
	 * Constructs a new {@code NavigationLocationTest} instance.
	 */
	public NavigationLocationTest(){}

	/**
	 * A location with a null URL and a null child name is written and read back, the nulls as
	 * empty strings.
	 */
	public void testWriteAndReadWithNulls() throws Exception {
		// Round trip through an in-memory buffer; the constructor that takes a DataInput consumes
		// the bytes in the same order write produced them.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new NavigationLocation(null, null).write(new DataOutputStream(bytes));
		NavigationLocation read = new NavigationLocation(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		// The null URL is expected to come back as an empty string, so the location read back
		// differs from the written one, which held nulls.
		assertEquals("", read.getURL());
		assertEquals("", read.getChildName());
	}
	
	/**
	 * Tests the
	 * {@link NavigationLocation#equals(Object)}
	 * method.
	 */
	public void testEquals() {
		NavigationLocation n01 = new NavigationLocation("parentURL", "childName");
		NavigationLocation n02 = new NavigationLocation("parentURL", "childName");
		assertTrue(n01.equals(n02));
	}

	/**
	 * Tests the
	 * {@link NavigationLocation#equals(Object)}
	 * method.
	 */
	public void testNotEqualsWithDifferentStrings() {
		// Each of the four locations differs from every other in the URL, the child name or both,
		// and every ordered pair is checked.
		NavigationLocation n01 = new NavigationLocation("parentURL", "childName");
		NavigationLocation n02 = new NavigationLocation("parentURL", "childNameX");
		NavigationLocation n03 = new NavigationLocation("parentURLX", "childName");
		NavigationLocation n04 = new NavigationLocation("parentURLX", "childNameX");
		
		// equals must be false in both directions for each pair, since a difference in either
		// field is enough.
		assertFalse(n01.equals(n02));
		assertFalse(n01.equals(n03));
		assertFalse(n01.equals(n04));
		
		assertFalse(n02.equals(n01));
		assertFalse(n02.equals(n03));
		assertFalse(n02.equals(n04));
		
		assertFalse(n03.equals(n01));
		assertFalse(n03.equals(n02));
		assertFalse(n03.equals(n04));
		
		assertFalse(n04.equals(n01));
		assertFalse(n04.equals(n02));
		assertFalse(n04.equals(n03));
	}
	
	/**
	 * Tests the
	 * {@link NavigationLocation#equals(Object)}
	 * method.
	 */
	public void testNotEqualsWithNulls() {
		// For equals, null is a value of its own that matches only null, so these four differ
		// pairwise just as the non-null sets do.
		NavigationLocation n01 = new NavigationLocation(null, null);
		NavigationLocation n02 = new NavigationLocation(null, "childName");
		NavigationLocation n03 = new NavigationLocation("parentURL", null);
		NavigationLocation n04 = new NavigationLocation("parentURL", "childName");

		assertFalse(n01.equals(n02));
		assertFalse(n01.equals(n03));
		assertFalse(n01.equals(n04));

		assertFalse(n02.equals(n01));
		assertFalse(n02.equals(n03));
		assertFalse(n02.equals(n04));

		assertFalse(n03.equals(n01));
		assertFalse(n03.equals(n02));
		assertFalse(n03.equals(n04));

		assertFalse(n04.equals(n01));
		assertFalse(n04.equals(n02));
		assertFalse(n04.equals(n03));
	}

	/**
	 * Tests the
	 * {@link NavigationLocation#compareWith(Location)}
	 * method.
	 */
	public void testCompareWithNulls() {
		// Same four locations as the equals test; here the outcomes depend on which side calls,
		// since only the receiver's nulls act as wildcards.
		NavigationLocation n01 = new NavigationLocation(null, null);
		NavigationLocation n02 = new NavigationLocation(null, "childName");
		NavigationLocation n03 = new NavigationLocation("parentURL", null);
		NavigationLocation n04 = new NavigationLocation("parentURL", "childName");

		// n01 has both fields null, so it matches all three; the test expects a null URL to be a
		// wildcard in the inherited check as well.
		assertTrue(n01.compareWith(n02));
		assertTrue(n01.compareWith(n03));
		assertTrue(n01.compareWith(n04));

		// n02 fixes the child name, so it matches only n04; against n01 and n03, whose child names
		// are null, the names are not equal.
		assertFalse(n02.compareWith(n01));
		assertFalse(n02.compareWith(n03));
		assertTrue(n02.compareWith(n04));

		// n03 fixes the URL and leaves the child name open; it is expected to reject n01 and n02,
		// whose URLs are null.
		assertFalse(n03.compareWith(n01));
		assertFalse(n03.compareWith(n02));
		assertTrue(n03.compareWith(n04));

		// n04 fixes both fields, so each other location, with a null in at least one field, fails.
		assertFalse(n04.compareWith(n01));
		assertFalse(n04.compareWith(n02));
		assertFalse(n04.compareWith(n03));
	}
	
	/**
	 * Tests the
	 * {@link NavigationLocation#compareWith(Location)}
	 * method.
	 */
	public void testCompareWithDifferentStrings() {
		// With no nulls, compareWith behaves like equals: one extra character in either string
		// rejects the match in both directions.
		NavigationLocation n01 = new NavigationLocation("parentURL", "childName");
		NavigationLocation n02 = new NavigationLocation("parentURL", "childNameX");
		NavigationLocation n03 = new NavigationLocation("parentURLX", "childName");
		NavigationLocation n04 = new NavigationLocation("parentURLX", "childNameX");
		
		assertFalse(n01.compareWith(n02));
		assertFalse(n01.compareWith(n03));
		assertFalse(n01.compareWith(n04));
		
		assertFalse(n02.compareWith(n01));
		assertFalse(n02.compareWith(n03));
		assertFalse(n02.compareWith(n04));
		
		assertFalse(n03.compareWith(n01));
		assertFalse(n03.compareWith(n02));
		assertFalse(n03.compareWith(n04));
		
		assertFalse(n04.compareWith(n01));
		assertFalse(n04.compareWith(n02));
		assertFalse(n04.compareWith(n03));
	}
}
