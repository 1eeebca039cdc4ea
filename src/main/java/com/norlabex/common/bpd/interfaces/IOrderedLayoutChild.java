/*
 * Layout child described by name/value pairs, read as an array, by position or as a count.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IOrderedLayoutChild
{
	public INameValuePair[] getINvpairs();
	public INameValuePair getINvpair(int position);
	public int getNumberNvpairs();
}
