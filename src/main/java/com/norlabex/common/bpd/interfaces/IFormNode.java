/*
 * Extends an icon node with a reference to a form.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormNode extends IIconNode
{
	IFormReference getIFormRef();

}
