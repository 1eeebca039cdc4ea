/*
 * Extends a field with an int HTML-content setting, a scroll type and scroll flags, and embedded
 * paragraph objects by array, index and count. Its locale supplies the text and a URL.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormParagraph extends IField
{
	int getShowHtmlContent();

	String getScrollType();

	boolean getHorizontalScroll();

	boolean getVerticalScroll();

	ILocale getIFormParagraphLocale();

	IFormParagraphObject[] getIObjects();

	IFormParagraphObject getIObject(int index);

	int getNumberObjects();

	public static interface ILocale extends IField.ILocale
	{
		ILocale matchIFormParagraphVariant(String variant_name);

		String getText();

		String getUrl();

	}
}
