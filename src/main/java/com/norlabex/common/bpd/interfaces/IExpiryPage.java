/*
 * Extends a URL resource with a markup string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IExpiryPage extends IURLResource
{
	String getMarkup();

}
