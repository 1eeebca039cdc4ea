package com.norlabex.common.j2ee.comms.mux;

import junit.framework.TestCase;

public class FormComponentIdentifierTest extends TestCase{
	
	/**
	 * Test constants.
	 */
	private static final int COMPONENT_ID2 = 3;
	private static final int COMPONENT_ID = 2;
	private static final int FORM_ID = 1;
	private static final String NAME = "name";
	
	/**
	 * Test subject.
	 */
	private FormComponentIdentifier id1;
	private FormComponentIdentifier id2;
	private FormComponentIdentifier id3;

	/**
	 * Sets up test preconditions.
	 */
	protected void setUp() throws Exception {
		this.id1 = new FormComponentIdentifier(FORM_ID, COMPONENT_ID, NAME);
		this.id2 = new FormComponentIdentifier(FORM_ID, COMPONENT_ID, NAME);
		this.id3 = new FormComponentIdentifier(FORM_ID, COMPONENT_ID2, NAME);
	}
		
	/**
	 * Tests retrieval of the parent form ID.
	 */
	public void testGetParentFormID() {
		assertEquals(FORM_ID, this.id1.getParentFormID());
	}

	/**
	 * Tests retrieval of the form component ID.
	 */
	public void testGetComponentID() {
		assertEquals(COMPONENT_ID, this.id1.getFormComponentID());
	}
	
	/**
	 * Tests the hashcode.
	 */
	public void testHashcode() {
		// Form 1 plus component 2 gives 3, because the hash is the sum of the two IDs.
		assertEquals(3,this.id1.hashCode());
	}
	
	/**
	 * Tests the name.
	 */
	public void testGetName() {
		assertEquals(NAME,this.id1.getName());
	}
	
	/**
	 * Tests the equality.
	 */
	public void testEquals() {
		assertEquals(this.id1,this.id1);
		// id2 is a separate instance, so this checks equality by value and not by identity.
		assertEquals(this.id1,this.id2);
		// id3 differs from id1 only in its component ID, which is enough to make them unequal.
		assertFalse(this.id1.equals(this.id3));
	}
}
