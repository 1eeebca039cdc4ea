/*
 * Unit tests for how ModelCapabilityManager compares a main system's capability list (first
 * constructor argument) with an external system's list (second). Each test fills the two lists,
 * builds a manager from them and asserts on one query. The queries cover whether a single
 * capability is supported, whether the systems are compatible, whether the main system is more
 * capable, and which capabilities are disabled, external-only or supported. Matching goes through
 * ModelCapability equality, and the tests expect two capabilities that differ only in their second
 * and third arguments to match. Several tests pass null instead of a list, and null and empty
 * lists are expected to give different answers.
 */
package com.norlabex.common.capabilities;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class ModelCapabilityManagerTest extends TestCase {

	/**
	 * Rebuilt in each test. Every test fills the lists before calling the constructor, so no test
	 * depends on whether the manager reads the lists again later.
	 */
	private ModelCapabilityManager capManager;
	/**
	 * Main system list, passed as the first constructor argument.
	 */
	private List<ModelCapability> capabilityList1;
	/**
	 * External system list, passed as the second constructor argument.
	 */
	private List<ModelCapability> capabilityList2;
	private ModelCapability capability1;
	private ModelCapability capability2;
	private ModelCapability capability3;
	/**
	 * Has the same first and fourth arguments as capability3 but different second and third ones;
	 * the name-based tests expect it to match capability3.
	 */
	private ModelCapability capability3Changed;
	/**
	 * Differs from capability3Changed only in the fourth argument, 3.0.1 against 3.0.0, and the
	 * tests expect that difference to stop it matching capability3.
	 */
	private ModelCapability capability3ChangedWithMistakes;

	/**
	 * JUnit 3 runs setUp before every test method, so each test starts with two empty lists and
	 * fresh capabilities, and additions made in one test never leak into another.
	 */
	public void setUp() throws Exception {
		super.setUp();

		capabilityList1 = new ArrayList<ModelCapability>();
		capabilityList2 = new ArrayList<ModelCapability>();
		capability1 = new ModelCapability("hello", "blah", "sampleuser", "1.0.0");
		capability2 = new ModelCapability("yo", "world", "argh", "2.0.0");
		capability3 = new ModelCapability("me", "myself", "irene", "3.0.0");
		capability3Changed = new ModelCapability("me", "yourself", "Maria",
				"3.0.0");
		capability3ChangedWithMistakes = new ModelCapability("me", "yourself",
				"Maria", "3.0.1");
	}

	/**
	 * Don't currently support anything so this will catch an error if we
	 * provide a default implementation.
	 */
	public void testCapabilityManagerDoesntSupportAnyCapabilitiesWhenListsAreEmpty() {
		// Both lists are null, and the query is expected to return false without throwing.
		capManager = new ModelCapabilityManager(null, null);
		assertFalse(capManager.supportsCapability(capability1));
	}

	public void testCapabilityManagerDoesntSupportNonExistantCapability() {
		// With two empty lists, nothing is supported.
		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		assertFalse(capManager.supportsCapability(capability1));
	}

	/**
	 * External system has a capability but main doesn't support it.
	 */
	public void testCapabilityManagerDoesntSupportCapabilityIfMainSystemDoesntSupportIt() {
		capabilityList2.add(capability1);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		assertFalse(capManager.supportsCapability(capability1));
	}

	/**
	 * Main system knows about a capability but external system doesn't support
	 * it.
	 */
	public void testCapabilityManagerDoesntSupportCapabilityIfMainSystemSupportsItButExternalDoesnt() {
		capabilityList1.add(capability1);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		assertFalse(capManager.supportsCapability(capability1));
	}

	/**
	 * The main system knows about two capabilities but the external system only
	 * supports one of them.
	 */
	public void testCapabilitySupportedWhenExternalSystemSupportIts() {
		// Support needs the capability on both sides. Here capability1 is in both lists and
		// capability2 is only in the main one, so only capability1 is supported.
		capabilityList1.add(capability1);
		capabilityList1.add(capability2);
		capabilityList2.add(capability1);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		assertTrue(capManager.supportsCapability(capability1));
		assertFalse(capManager.supportsCapability(capability2));
	}

	/**
	 * Both systems know about the capability so supportsCapability should
	 * return true.
	 */
	public void testCapabilityManagerSupportsCapabilityWhenBothSystemsSupportIt() {
		capabilityList1.add(capability1);
		capabilityList2.add(capability1);
		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		assertTrue(capManager.supportsCapability(capability1));
	}

	public void testCapabilityManagerDoesntSupportsCapabilityIfBothSystemsDontSupportIt() {
		capabilityList1.add(capability1);
		capabilityList2.add(capability2);
		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		assertFalse(capManager.supportsCapability(capability1));
		assertFalse(capManager.supportsCapability(capability2));
	}

	/**
	 * The external system knows about more capabilities so it should be
	 * incompatible with our system.
	 */
	public void testSystemsIncompatibleWhenMoreCapabilitiesFoundOnExternalSystem() {
		capabilityList1.add(capability1);
		capabilityList2.add(capability1);
		capabilityList2.add(capability2);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		// Main {1} against external {1,2}: the external side has a capability the main side lacks,
		// so the systems are incompatible.
		assertFalse(capManager.areSystemsCompatible());
	}

	public void testSystemsIncompatibleWhenCapabilitiesFoundOnExternalSystemButNotOnMainSystem() {
		capabilityList2.add(capability1);
		capabilityList2.add(capability2);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		assertFalse(capManager.areSystemsCompatible());
	}

	public void testSystemsIncompatibleeWhenCapabilitiesFoundOnExternalSystemAndMainSystemHasNullCapabilities() {
		capabilityList2.add(capability1);
		capabilityList2.add(capability2);

		// A null main list behaves like an empty one here: external capabilities that the main
		// side lacks make the systems incompatible.
		capManager = new ModelCapabilityManager(null, capabilityList2);

		assertFalse(capManager.areSystemsCompatible());
	}

	/**
	 * The systems should be considered compatible even if the external system
	 * isn't as capable as the main system.
	 */
	public void testSystemsCompatibleWhenMoreCapabilitiesFoundOnSystemThanExternalSystem() {
		capabilityList1.add(capability1);
		capabilityList1.add(capability2);
		capabilityList2.add(capability2);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		// Main {1,2} against external {2}: every external capability is known to the main side, so
		// the systems are compatible.
		assertTrue(capManager.areSystemsCompatible());
	}

	public void testSystemsNotCompatibleWhenCapabilitiesFoundOnSystemButNonePresentOnExternalSystem() {
		capabilityList1.add(capability1);
		capabilityList1.add(capability2);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		// Main {1,2} with an empty external list is expected to be incompatible, unlike the null
		// external list in the next test.
		assertFalse(capManager.areSystemsCompatible());
	}
	
	public void testSystemsCompatibleWhenCapabilitiesFoundOnSystemAndExternalSystemHasNullCapabilities() {
		capabilityList1.add(capability1);
		capabilityList1.add(capability2);

		// A null external list, unlike an empty one, is expected to leave the systems compatible.
		capManager = new ModelCapabilityManager(capabilityList1, null);

		assertTrue(capManager.areSystemsCompatible());
	}

	public void testGetDisabledSystemCapabilities() {
		capabilityList1.add(capability1);
		capabilityList1.add(capability2);
		capabilityList2.add(capability2);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		// Disabled capabilities are the main-side ones missing from the external side, so {1,2}
		// minus {2} leaves only capability1.
		assertEquals(1, capManager.getDisabledSystemCapabilities().size());
		assertTrue(capManager.getDisabledSystemCapabilities().contains(
				capability1));
	}

	public void testGetDisabledSystemCapabilitiesWhenExternalSystemHasNoCapabilities() {
		capabilityList1.add(capability1);
		capabilityList1.add(capability2);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		// With an empty external list, every main capability is disabled, which is two here.
		assertEquals(2, capManager.getDisabledSystemCapabilities().size());
		assertTrue(capManager.getDisabledSystemCapabilities().contains(
				capability1));
		assertTrue(capManager.getDisabledSystemCapabilities().contains(
				capability2));
	}

	/**
	 * Ensures that an exception is thrown so that we know capabilities can't be
	 * modified.
	 */
	@SuppressWarnings("unused")
	public void testGetDisabledSystemCapabilitiesReturnsUnmodifiableList() {
		boolean unsupportedExceptionOccurred = false;

		capabilityList1.add(capability1);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);
		// fail() throws an AssertionFailedError, which this catch does not intercept. A list that
		// accepts the add therefore fails the test, and only an UnsupportedOperationException sets
		// the flag.
		try {
			capManager.getDisabledSystemCapabilities().add(capability2);
			fail("Shouldn't be able to modify the disabled capabilities");
		} catch (UnsupportedOperationException err) {
			unsupportedExceptionOccurred = true;
		}

		assertTrue(unsupportedExceptionOccurred);
	}

	public void testGetExternalSystemOnlyCapabilitiesWhenExternalSystemHasMoreCapabilities()
			throws Exception {
		capabilityList1.add(capability1);

		capabilityList2.add(capability1);
		capabilityList2.add(capability2);
		capabilityList2.add(capability3);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		List<ModelCapability> capabilitiesPresentOnlyInExternalSystem = capManager
				.getCapabilitiesPresentOnlyInExternalSystem();

		// External {1,2,3} minus main {1} leaves capability2 and capability3.
		assertEquals(2, capabilitiesPresentOnlyInExternalSystem.size());
		assertTrue(capabilitiesPresentOnlyInExternalSystem
				.contains(capability2));
		assertTrue(capabilitiesPresentOnlyInExternalSystem
				.contains(capability3));
	}

	public void testGetExternalSystemOnlyCapabilitiesWhenExternalSystemHasMoreCapabilitiesv2()
			throws Exception {
		capabilityList1.add(capability1);
		capabilityList1.add(capability2);

		capabilityList2.add(capability2);
		capabilityList2.add(capability3);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		List<ModelCapability> capabilitiesPresentOnlyInExternalSystem = capManager
				.getCapabilitiesPresentOnlyInExternalSystem();
		// External {2,3} minus main {1,2} leaves only capability3; capability1, which is present
		// only on the main side, is not reported.
		assertEquals(1, capabilitiesPresentOnlyInExternalSystem.size());
		assertTrue(capabilitiesPresentOnlyInExternalSystem
				.contains(capability3));
	}

	@SuppressWarnings("unused")
	public void testExternalSystemOnlyCapabilitiesReturnsUnmodifiableList() {
		boolean unsupportedExceptionOccurred = false;

		capabilityList1.add(capability1);
		capabilityList2.add(capability2);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);
		// This follows the same pattern as the disabled-list test: only an
		// UnsupportedOperationException from add sets the flag.
		try {
			capManager.getCapabilitiesPresentOnlyInExternalSystem().add(
					capability3);
			fail("Shouldn't be able to modify the capabilities list");
		} catch (UnsupportedOperationException err) {
			unsupportedExceptionOccurred = true;
		}

		assertTrue(unsupportedExceptionOccurred);
	}

	public void testSystemMoreCapableWhenMoreCapabilitiesFoundOnSystem() {
		capabilityList1.add(capability1);
		capabilityList1.add(capability2);
		capabilityList2.add(capability2);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		// Main {1,2} against external {2}: the main side holds an extra capability, so it is more
		// capable.
		assertTrue(capManager.isSystemMoreCapable());
	}
	
	public void testSystemNotMoreCapableWhenCapabilitiesFoundOnSystemButNoneOnExternalSystem() {
		capabilityList1.add(capability1);
		capabilityList1.add(capability2);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		// An empty external list is expected to make isSystemMoreCapable false, while the null
		// external list in the next test makes it true.
		assertFalse(capManager.isSystemMoreCapable());
	}

	public void testSystemMoreCapableWhenCapabilitiesFoundOnSystemAndExternalSystemHasNullCapabilities() {
		capabilityList1.add(capability1);
		capabilityList1.add(capability2);

		capManager = new ModelCapabilityManager(capabilityList1, null);

		assertTrue(capManager.isSystemMoreCapable());
	}

	public void testSystemNotMoreCapableWhenMoreCapabilitiesFoundOnExternalSystem() {
		capabilityList1.add(capability1);

		capabilityList2.add(capability1);
		capabilityList2.add(capability2);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);

		// Main {1} against external {1,2}: the external side has more, so the result is false.
		assertFalse(capManager.isSystemMoreCapable());
	}

	public void testSystemNotMoreCapableWhenCapabilitiesFoundOnExternalSystemAndSystemHasNullCapabilities() {
		capabilityList2.add(capability1);

		capManager = new ModelCapabilityManager(null, capabilityList2);

		// A null main list with a non-empty external list is not more capable.
		assertFalse(capManager.isSystemMoreCapable());
	}

	public void testGetSupportedCapabilities() {
		capabilityList1.add(capability1);
		capabilityList1.add(capability2);

		capabilityList2.add(capability1);
		capabilityList2.add(capability2);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);
		// Supported capabilities are those both sides hold; both lists are {1,2}, so both come
		// back.
		List<ModelCapability> capabilities = capManager
				.getSupportedCapabilities();
		assertEquals(2, capabilities.size());
		assertTrue(capabilities.contains(capability1));
		assertTrue(capabilities.contains(capability2));
	}

	public void testSupportedCapabilitieBasedOnName() {
		capabilityList1.add(capability3);

		capabilityList2.add(capability3Changed);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);
		List<ModelCapability> capabilities = capManager.getSupportedCapabilities();
		// capability3 and capability3Changed differ only in their second and third arguments.
		// contains() uses equals, so a one-entry result that contains both means the match ignores
		// those two arguments.
		assertEquals(1, capabilities.size());
		assertTrue(capabilities.contains(capability3));
		assertTrue(capabilities.contains(capability3Changed));
	}

	public void testSupportedCapabilitieBasedOnNameMultipleEntries() {
		capabilityList1.add(capability1);
		capabilityList2.add(capability1);
		capabilityList1.add(capability3);
		capabilityList2.add(capability3Changed);
		capabilityList1.add(capability2);
		capabilityList2.add(capability2);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);
		
		List<ModelCapability> capabilities = capManager
				.getSupportedCapabilities();
		
		// Three pairs match: capability1 and capability2 exactly, and capability3 with
		// capability3Changed on their first and fourth arguments. That pair counts once, which
		// gives 3 rather than 4.
		assertEquals(3, capabilities.size());
		assertTrue(capabilities.contains(capability3));
		assertTrue(capabilities.contains(capability3Changed));
	}

	public void testShouldNotSupportTheChangedCapability() {
		capabilityList1.add(capability3);
		capabilityList2.add(capability3ChangedWithMistakes);

		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);
		
		List<ModelCapability> capabilities = capManager
				.getSupportedCapabilities();
		
		// The fourth arguments differ, 3.0.0 against 3.0.1, so nothing is supported even though
		// the first arguments match.
		assertEquals(0, capabilities.size());
		assertFalse(capabilities.contains(capability3Changed));		
	}
	
	@SuppressWarnings("unused")
	public void testGetSupportedCapabilitiesReturnsUnmodifiableList() {
		boolean unsupportedExceptionOccurred = false;

		capabilityList1.add(capability1);
		capabilityList2.add(capability1);
		capManager = new ModelCapabilityManager(capabilityList1,
				capabilityList2);
		
		// The same exception-flag pattern applies to the supported list.
		try {
			capManager.getSupportedCapabilities().add(capability3);
			fail("Shouldn't be able to modify the capabilities list");
		} catch (UnsupportedOperationException err) {
			unsupportedExceptionOccurred = true;
		}

		assertTrue(unsupportedExceptionOccurred);
	}
}
