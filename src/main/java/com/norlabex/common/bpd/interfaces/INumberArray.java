/*
 * Array field for numbers. Its locale type narrows IArrayField.ILocale and can match a locale for
 * a given language variant string.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface INumberArray extends IArrayField
{
	public INumberArray.ILocale getINumberArrayLocale();

	public interface ILocale extends IArrayField.ILocale
	{
		public INumberArray.ILocale matchINumberArrayVariant(String languageVariant);
	}
}
