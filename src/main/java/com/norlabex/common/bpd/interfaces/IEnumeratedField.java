/*
 * Integer field that carries enumerated values, given as an array, by index and as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEnumeratedField extends IIntegerField{
	public IEnumeratedValue [] getIEnumeratedValues();
	public IEnumeratedValue getIEnumeratedValue(int i);
	public int getNumberEnumeratedValues();
}
