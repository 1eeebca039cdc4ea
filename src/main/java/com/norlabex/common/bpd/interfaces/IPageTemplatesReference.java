/*
 * Type definition reference that resolves to page templates.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IPageTemplatesReference extends ITypeDefinitionReference
{
	public IPageTemplates getIPageTemplates();
}
