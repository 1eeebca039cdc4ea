/*
 * Array field with its own nested locale type, whose variant lookup takes a string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDateArray extends IArrayField{
	public ILocale getIDateArrayLocale();
	public interface ILocale extends IArrayField.ILocale{
		public ILocale matchIDateArrayVariant(String var);
	}
}
