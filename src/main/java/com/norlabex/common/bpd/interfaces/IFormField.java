/*
 * Adds a form-field locale, matched by variant name, to a bound field.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormField extends IBoundField
{
	ILocale getIFormFieldLocale();

	public static interface ILocale extends IBoundField.ILocale
	{
		ILocale matchIFormFieldVariant(String variant_name);

	}
}
