/*
 * Array field that carries scale and precision as ints, with a nested locale view that matches
 * variants by string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDecimalArray extends IArrayField{
	public ILocale getIDecimalArrayLocale();
	public int getScale();
	public int getPrecision();
	public interface ILocale extends IArrayField.ILocale{
		public ILocale matchIDecimalArrayVariant(String var);
	}
}
