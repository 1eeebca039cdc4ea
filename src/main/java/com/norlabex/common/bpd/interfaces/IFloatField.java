/*
 * Adds a float-field locale, matched by variant name, to a field definition.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFloatField extends IFieldDefinition
{
	ILocale getIFloatFieldLocale();

	public static interface ILocale extends IFieldDefinition.ILocale
	{
		ILocale matchIFloatFieldVariant(String variant_name);

	}
}
