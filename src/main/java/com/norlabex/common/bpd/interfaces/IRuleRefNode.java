/*
 * Icon node that also exposes a URI string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IRuleRefNode extends IIconNode
{

	public String getUri();
}
