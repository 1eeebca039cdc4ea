package com.norlabex.common.util.testing;

import org.jmock.core.Constraint;
import org.jmock.core.Invocation;
import org.jmock.core.Stub;

/**
 * This parameter matcher will always return true if eval() is called in addition
 * to being able to return the supplied parameter if the invoke() method is called. 
 */
public class ReturnableParameterCatcher implements Constraint, Stub {
	/**
	 * Used as both constraint and stub: eval records the argument and invoke returns it, so the
	 * mocked method hands back what it received. Before any eval it returns null.
	 */
	private Object capturedValue = null;

	/* (non-Javadoc)
	 * @see org.jmock.core.Constraint#eval(java.lang.Object)
	 */
	public boolean eval(Object parameter) {
		this.capturedValue = parameter;
		return true;
	}

	/* (non-Javadoc)
	 * @see org.jmock.core.SelfDescribing#describeTo(java.lang.StringBuffer)
	 */
	public StringBuffer describeTo(StringBuffer buffer) {
		return buffer.append("Parameter Catcher: ");
	}

	/* (non-Javadoc)
	 * @see org.jmock.core.Stub#invoke(org.jmock.core.Invocation)
	 */
	public Object invoke(Invocation invocation) throws Throwable {
		return this.capturedValue;
	}
}
