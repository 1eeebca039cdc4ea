/*
 * Object definition holding template forms. IObjectViewDefinition reaches it through
 * IPageTemplatesReference.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IPageTemplates extends IObjectDefinition
{
	public IForm[] getITemplateForms();
	public IForm getITemplateForm(int position);
	public int getNumberTemplateForms();
}
