package com.norlabex.common.channel.dialogue;

import com.norlabex.common.bpd.base.DialogueExtension;
import com.norlabex.common.bpd.base.TypeDefinition;

import java.util.ArrayList;

import junit.framework.TestCase;

/**
 * {@link NavigableDialogueInfo} test cases.
 *
 */
public class NavigableDialogueInfoTest extends TestCase {

	/**
	 * Concrete {@link NavigableDialogueInfo}.
	 */
	private ConcreteNavigableDialogueInfo info;

	/**
	 * {@link ProcessDialogueInfo}.
	 */
	private ProcessDialogueInfo processDialogueInfo;

	/**
	 * Sets the test cases up.
	 * @see TestCase#setUp()
	 */
	public void setUp() {		
		// Uses the two-argument constructor, so the sibling list starts out empty rather than
		// null.
		info = new ConcreteNavigableDialogueInfo(null, null);
		processDialogueInfo = new ProcessDialogueInfo(null, null, "", -1, 1, null, false);
	}

	/**
	 * Tests the {@link NavigableDialogueInfo#addSibling(NavigableDialogueInfo)}
	 * method.
	 */
	public void testAddSibling() {
		// Siblings start empty.
		assertEquals(info.getSiblings(), new ArrayList());
		info.addSibling(processDialogueInfo);
		assertEquals(1, info.getSiblings().size());
		// The sibling added is stored as the same instance, not a copy.
		assertEquals(processDialogueInfo, info.getSiblings().get(0));
	}

	/**
	 * Concrete class for testing only.
	 * <p>
	 * We need to implement all the abstract methods to instantiate it.
	 */
	private static class ConcreteNavigableDialogueInfo extends NavigableDialogueInfo {
		/**
		 * Fixed return values are enough because only sibling handling is tested.
		 */
		public ConcreteNavigableDialogueInfo(TypeDefinition scopeType,
				DialogueExtension dlgExt) {
			super(scopeType, dlgExt);
		}

		public int getNavigableID() {
			return 0;
		}

		public int getType() {
			return 0;
		}

		public ThreadIdentifier getThread() {
			return null;
		}

		public String getName() {
			return "testNode";
		}
	}
}
