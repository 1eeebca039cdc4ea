/*
 * Field definition that carries scale and precision as ints, with a nested locale view that
 * matches variants by string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDecimalField extends IFieldDefinition{
	public ILocale getIDecimalFieldLocale();
	public int getScale();
	public int getPrecision();
	public interface ILocale extends IFieldDefinition.ILocale{
		public ILocale matchIDecimalFieldVariant(String var);
	}
}
