/*
 * Hands the shared serialization test an assign node with an empty name and the serial id it
 * expects, which must match the id declared in AssignTreeNode.
 */
package com.norlabex.common.kdi.processTree;

import com.norlabex.common.kdi.locations.AbstractSerializationTestCase;

public class AssignTreeNodeTest
extends AbstractSerializationTestCase {

	/**
	 * @see com.norlabex.common.kdi.locations.AbstractSerializationTestCase#getInstance()
	 */
	@Override
	public Object getInstance() {
		return new AssignTreeNode("", false);
	}

	/**
	 * @see com.norlabex.common.kdi.locations.AbstractSerializationTestCase#getExpectedSerialId()
	 */
	@Override
	public long getExpectedSerialId()
	{
		return -5696260094073159628L;
	}
	
}
