/*
 * URL resource that also carries a piece of trailing markup text.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITrailingMarkupBit extends IURLResource {
	public String getMarkup();
}
