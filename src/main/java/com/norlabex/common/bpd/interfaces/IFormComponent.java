/*
 * Extends a form item with a dialogue extension and a component locale that adds a natural-size
 * flag, a font reference and a help context.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormComponent extends IFormItem
{
	IDialogueExtension getIDialogueExtension();

	ILocale getIFormComponentLocale();

	public static interface ILocale extends IFormItem.ILocale
	{
		ILocale matchIFormComponentVariant(String variant_name);

		boolean getNaturalSize();

		IFontTagReference getIFont();

		String getHelpContext();

	}
}
