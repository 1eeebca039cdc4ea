/*
 * Defines a form object that holds an inner form reference. It has horizontal and vertical scroll
 * flags, a dialogue extension, and a locale that adds a hide-border flag.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormHolder extends IFormObject
{
	boolean getHorizontalScroll();

	boolean getVerticalScroll();

	IFormReference getIInnerForm();

	IDialogueExtension getIDialogueExtension();

	ILocale getIFormHolderLocale();

	public static interface ILocale extends IFormObject.ILocale
	{
		ILocale matchIFormHolderVariant(String variant_name);

		boolean getHideBorder();

	}
}
