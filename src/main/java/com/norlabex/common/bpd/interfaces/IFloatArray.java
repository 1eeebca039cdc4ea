/*
 * Adds a float-array locale, matched by variant name, to an array field.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFloatArray extends IArrayField
{
	ILocale getIFloatArrayLocale();

	public static interface ILocale extends IArrayField.ILocale
	{
		ILocale matchIFloatArrayVariant(String variant_name);

	}
}
