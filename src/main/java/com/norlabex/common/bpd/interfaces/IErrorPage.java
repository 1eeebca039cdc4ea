/*
 * URL resource that adds a single markup string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IErrorPage extends IURLResource{
	public String getMarkup();
}
