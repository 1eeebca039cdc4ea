/*
 * Primitive subtype definition listing enumeration values as an array, by index and as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEnumerationSubtypeDefinition extends IPrimitiveSubtypeDefinition{
	public IEnumerationValue [] getIValues();
	public IEnumerationValue getIValue(int i);
	public int getNumberValues();
}
