/*
 * Builds one plugin node in setUp with fixed constants and checks that each accessor and toString
 * report them back as given.
 */
package com.norlabex.common.kdi.processTree;

import junit.framework.TestCase;

public class PluginStructureNodeTest extends TestCase {

	//Constants
	private static final String TYPE = "type";
	private static final String INSTANCE_NAME = "instanceName";
	private static final String OBJECT_NAME = "objectName";
	
	private PluginStructureNode node;
	
	/**
	 * @see junit.framework.TestCase#setUp()
	 */
	public void setUp() {
		node = new PluginStructureNode(OBJECT_NAME, INSTANCE_NAME, TYPE, true);
	}
	

	public void testConstructPluginStructureNode() {
		assertEquals(OBJECT_NAME, node.getObjectName());
		// toString puts the instance name first and the object name in brackets, so this expects
		// "instanceName(objectName)".
		String expectedInstanceName = INSTANCE_NAME + "(" + OBJECT_NAME + ")";
		assertEquals(expectedInstanceName, node.toString());
		assertEquals(TYPE, node.getType());
		assertTrue(node.isBranchingProcess());
		// The node was built as branching, but the plugin node hard-codes false for a calling
		// process, whatever its input.
		assertFalse(node.isCallingProcess());
	}
}
