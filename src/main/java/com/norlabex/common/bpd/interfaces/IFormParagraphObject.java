/*
 * Describes one object inside a paragraph by index, type and action codes and a URL. Its locale
 * adds its own URL and text.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormParagraphObject
{
	int getIndex();

	int getType();

	int getAction();

	String getUrl();

	ILocale getILocale();

	public static interface ILocale extends ILocalisedData
	{
		ILocale matchIFormParagraphObjectVariant(String variant_name);

		String getUrl();

		String getText();

	}
}
