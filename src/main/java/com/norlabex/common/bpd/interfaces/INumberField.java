/*
 * Field definition for numbers. Its locale subtype of IFieldDefinition.ILocale matches a variant
 * by language variant string.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface INumberField extends IFieldDefinition
{
	public INumberField.ILocale getINumberFieldLocale();

	public interface ILocale extends IFieldDefinition.ILocale
	{
		public INumberField.ILocale matchINumberFieldVariant(String languageVariant);
	}
}
