/*
 * Icon node that also carries a regular expression as a string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IRegexNode extends IIconNode
{

	public String getRegex();
}
