/*
 * Adds an integer type code to an activity node.
 */
package com.norlabex.common.bpd.interfaces;

public interface IForkNode extends IActivityNode
{
	int getType();

}
