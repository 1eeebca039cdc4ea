/*
 * Tests ListItemMap against a fixture built in setUp: "hello" under indices 1 and 2, and "bye"
 * under 3. Each test checks one aspect: index storage and order, the key set, the main-view and
 * alternative list holders, and case-insensitive lookup.
 */
package com.norlabex.common.channel.dialogue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jmock.cglib.MockObjectTestCase;

/**
 * Tests to check that we're storing the item names and indices properly
 *
 */
public class ListItemMapTest extends MockObjectTestCase {
    
    private ListItemMap itemMap;
	
	/* (non-Javadoc)
	 * @see junit.framework.TestCase#setUp()
	 */
	@Override
    public void setUp() {
		itemMap = new ListItemMap();
		itemMap.addItem("hello", 1);
		itemMap.addItem("hello", 2);
		itemMap.addItem("bye",   3);
	}

	public void testAddItemGetIndices() {
		// A name that was never added yields null, not an empty array.
		assertNull(itemMap.getIndices("hi"));
		int[] indices = itemMap.getIndices("hello");
		// Both adds for "hello" are kept in insertion order, because each new index is appended
		// after the copied old ones.
		assertEquals(2, indices.length);
		assertEquals(1, indices[0]);
		assertEquals(2, indices[1]);
		
		indices = itemMap.getIndices("bye");
		assertEquals(1, indices.length);
		assertEquals(3, indices[0]);
	}

	public void testGetItemNames() {
		Set<String> names = itemMap.getItemNames();
		assertEquals(2, names.size());
		
		Iterator<String> iter = names.iterator();
		String name1 = iter.next();
		// These assertions expect the key set to iterate "hello" before "bye".
		assertEquals("hello", name1);
		String name2 = iter.next();
		assertEquals("bye", name2);
	}
	
	public void testGetSetOriginalItems() {
	    List<String> arrayList = new ArrayList<String>();
	    
	    itemMap.setMainViewItems(arrayList);
	    assertSame(arrayList, itemMap.getMainViewItems());
	}
	
	public void testAddAlternativeItems() {
	    List<String> arrayList = new ArrayList<String>();
	    
	    itemMap.addAlternativeItems(arrayList);
	    assertEquals(1, itemMap.getAlternativeItemLists().size());
	    assertSame(arrayList, itemMap.getAlternativeItemList(0));
	}
	
	public void testCaseInsensitive() {
	    // "TEST" is stored under its lower-case key, so the mixed-case lookup finds the single
	    // index.
	    itemMap.addItem("TEST", 1);
	    int[] indices = itemMap.getIndices("teSt");
	    assertEquals(1, indices.length);
	    assertEquals(1, indices[0]);
	}

}
