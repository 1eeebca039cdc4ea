/*
 * Holds choice entries, read as an array, by index or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSchoiceElementArray {

	IXSchoiceElement[] getIElements();
	IXSchoiceElement getIElement( int elementNo );
	int getNumberElements();

}
