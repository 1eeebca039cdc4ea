/*
 * URL resource that adds a single markup string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEndPage extends IURLResource{
	public String getMarkup();
}
