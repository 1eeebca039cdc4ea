/*
 * Both parts are read as plain strings, through getName and getValue.
 */
package com.norlabex.common.bpd.interfaces;

/*
 * A name/value pair
 * 
 */

@SuppressWarnings("unused")

public interface INameValuePair
{
	public String getName();
	public String getValue();
}
