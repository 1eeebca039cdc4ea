/*
 * Array field that carries enumerated values, offered as an array, by index and as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEnumeratedArray extends IArrayField{
	public IEnumeratedValue [] getIEnumeratedValues();
	public IEnumeratedValue getIEnumeratedValue(int i);
	public int getNumberEnumeratedValues();
}
