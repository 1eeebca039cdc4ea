/*
 * A jMock constraint that accepts every argument and keeps the one it saw last, so a test can read
 * it back.
 */
package com.norlabex.common.util.testing;

import org.jmock.core.Constraint;

public class CaptureParameterConstraint implements Constraint {

	/**
	 * Stays null until eval runs; each call overwrites it.
	 */
	private Object capturedObject = null;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.jmock.core.Constraint#eval(java.lang.Object)
	 */
	public boolean eval(Object obj) {
		capturedObject = obj;
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.jmock.core.SelfDescribing#describeTo(java.lang.StringBuffer)
	 */
	public StringBuffer describeTo(StringBuffer buffer) {
		return buffer.append("Parameter Capture");
	}

	public Object getCapturedObject() {
		return capturedObject;
	}
}
