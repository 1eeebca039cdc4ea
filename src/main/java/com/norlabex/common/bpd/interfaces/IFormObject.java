/*
 * Extends a form item with an integer component type, a long events value and a locale that adds a
 * font reference.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormObject extends IFormItem
{
	int getComponentType();

	long getEvents();

	ILocale getIFormObjectLocale();

	public static interface ILocale extends IFormItem.ILocale
	{
		ILocale matchIFormObjectVariant(String variant_name);

		IFontTagReference getIFont();

	}
}
