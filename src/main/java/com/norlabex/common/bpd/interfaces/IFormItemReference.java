/*
 * Narrows a reference so that it resolves to a form item.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormItemReference extends IReference
{
	IFormItem getIFormItem();

}
