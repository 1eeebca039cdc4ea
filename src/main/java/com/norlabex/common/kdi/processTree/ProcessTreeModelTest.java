/*
 * Hands the shared serialization test a model with a null root and the serial id it expects, which
 * must match ProcessTreeModel's declared id.
 */
package com.norlabex.common.kdi.processTree;

import com.norlabex.common.kdi.locations.AbstractSerializationTestCase;

public class ProcessTreeModelTest
extends AbstractSerializationTestCase {

	/**
	 * @see com.norlabex.common.kdi.locations.AbstractSerializationTestCase#getInstance()
	 */
	@Override
	public Object getInstance() {
		return new ProcessTreeModel(null);
	}

	/**
	 * @see com.norlabex.common.kdi.locations.AbstractSerializationTestCase#getExpectedSerialId()
	 */
	@Override
	public long getExpectedSerialId()
	{
		return -8729165827335673546L;
	}
	
}
