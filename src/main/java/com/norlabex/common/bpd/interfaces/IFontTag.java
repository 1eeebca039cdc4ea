/*
 * Lists a font tag's values as an array, by index and as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFontTag extends IReferenceable
{
	IFontTagValue[] getIFontTagValues();

	IFontTagValue getIFontTagValue(int index);

	int getNumberFontTagValues();

}
