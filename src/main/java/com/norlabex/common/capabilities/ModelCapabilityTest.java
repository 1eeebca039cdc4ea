/*
 * Unit tests of ModelCapability equality and hashing. equals must be reflexive, must reject null
 * and other types, must reject objects that differ in the first or last constructor argument or
 * have a null in either, and must accept a separately built object with the same four values.
 * Equal objects must share a hash code, and a capability built from four nulls must still hash to
 * a positive value.
 */
package com.norlabex.common.capabilities;

import junit.framework.TestCase;

public class ModelCapabilityTest extends TestCase {

	private ModelCapability capability;
	
	/**
	 * Runs before each test, so every test compares against a fresh capability built from the same
	 * four values.
	 */
	public void setUp() throws Exception {
		super.setUp();
		capability = new ModelCapability("Test", "Test", "Test", "3.5.6");
	}

	public void testEquals_SameInstance() {
		assertTrue(capability.equals(capability));
	}

	public void testEquals_DifferentObjectTypes() {
		assertFalse(capability.equals("bah"));
	}

	public void testEquals_NullArgument() {
		assertFalse(capability.equals(null));
	}
	
	/**
	 * This is the opposite of testEquals_DifferentInstancesButEqual().
	 */
	public void testEquals_DifferentNames() {
		ModelCapability capabilityDifferentName = new ModelCapability("Test1", "Test", "Test", "3.5.6");
		assertFalse(capability.equals(capabilityDifferentName));
	}
	
	public void testEquals_DifferentVersions() {
		// Differs from the fixture in the third and fourth arguments, with 3.5.7 against 3.5.6 in
		// the last one.
		ModelCapability capabilityDifferentName = new ModelCapability("Test", "Test", "Test1", "3.5.7");
		assertFalse(capability.equals(capabilityDifferentName));
	}
	
	public void testEquals_DifferentInstancesButEqual() {
		ModelCapability capabilityDifferentInstance = new ModelCapability("Test", "Test", "Test", "3.5.6");
		assertTrue(capability.equals(capabilityDifferentInstance));
	}
	
	public void testEquals_NoName() {
		// The null is on the receiver side, so equals is called on the object with the null field
		// and must return false rather than throw.
		ModelCapability capabilityWithNoName = new ModelCapability(null, "Test", "Test", "3.5.6");
		assertFalse(capabilityWithNoName.equals(capability));
	}
	
	public void testEquals_NoVersion() {
		ModelCapability capabilityWithNoVersion = new ModelCapability("Test", "Test", "Test", null);
		assertFalse(capabilityWithNoVersion.equals(capability));
	}
	
	public void testHashCode_SameObjectsReturnsSameHashCode() {
		ModelCapability capability2 = new ModelCapability("Test", "Test", "Test", "3.5.6");
		assertEquals(capability.hashCode(), capability2.hashCode());
	}
	
	/**
	 * This is the opposite of testHashCode_SameObjectsReturnsSameHashCode().
	 */
	public void testHashCode_DifferentObjectsReturnsDifferentHashCode() {
		ModelCapability capability2 = new ModelCapability("Test2", "Test", "Test", "3.5.6");
		// Only the first argument changes, and the test requires that change alone to alter the
		// hash.
		assertFalse(capability.hashCode() == capability2.hashCode());
	}
	
	public void testHashCode_ObjectComponentsAreNull() {
		ModelCapability nullCapability = new ModelCapability(null, null, null, null);
		// All four fields are null, and the hash is expected to be strictly positive, not merely
		// computed without throwing.
		assertTrue(nullCapability.hashCode() > 0);
	}
}
