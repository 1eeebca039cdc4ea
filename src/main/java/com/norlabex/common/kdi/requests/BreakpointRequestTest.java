/*
 * Feeds a BreakpointRequest with a null location, and the serialVersionUID it must declare, to the
 * inherited serialization test case.
 */
package com.norlabex.common.kdi.requests;

import com.norlabex.common.kdi.locations.AbstractSerializationTestCase;

public class BreakpointRequestTest extends AbstractSerializationTestCase {

	@Override
	public Object getInstance() {
		return new BreakpointRequest(null);
	}

	@Override
	public long getExpectedSerialId() {
		return -509632487020664788L;
	}

}
