/*
 * Icon node with two flags: unmodified data allowed and apostrophe suffix allowed.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDynamicDataNode extends IIconNode{
	public boolean getUnmodifiedDataAllowed();
	public boolean getApostropheSuffixAllowed();
}
