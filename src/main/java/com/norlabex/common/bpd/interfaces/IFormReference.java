/*
 * Narrows a type-definition reference so that it resolves to a form.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormReference extends ITypeDefinitionReference
{
	IForm getIForm();

}
