/*
 * Narrows a reference so that it resolves to a font tag.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFontTagReference extends IReference
{
	IFontTag getIFontTag();

}
