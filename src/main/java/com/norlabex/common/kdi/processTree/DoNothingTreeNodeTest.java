/*
 * Hands the shared serialization test a do-nothing node with an empty name and the serial id it
 * expects, which must match the id declared in DoNothingTreeNode.
 */
package com.norlabex.common.kdi.processTree;

import com.norlabex.common.kdi.locations.AbstractSerializationTestCase;

public class DoNothingTreeNodeTest
extends AbstractSerializationTestCase {

	/**
	 * @see com.norlabex.common.kdi.locations.AbstractSerializationTestCase#getInstance()
	 */
	@Override
	public Object getInstance() {
		return new DoNothingTreeNode("", false);
	}

	/**
	 * @see com.norlabex.common.kdi.locations.AbstractSerializationTestCase#getExpectedSerialId()
	 */
	@Override
	public long getExpectedSerialId()
	{
		return -2717967715171280658L;
	}
	
}
