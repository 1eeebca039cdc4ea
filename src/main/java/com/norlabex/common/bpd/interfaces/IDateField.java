/*
 * Field definition with a nested locale type whose variant lookup takes a string and returns that
 * same nested type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDateField extends IFieldDefinition{
	public ILocale getIDateFieldLocale();
	public interface ILocale extends IFieldDefinition.ILocale{
		public ILocale matchIDateFieldVariant(String var);
	}
}
