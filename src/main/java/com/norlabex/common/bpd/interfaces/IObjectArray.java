/*
 * Array field of objects. It names the element type through a type definition reference and flags
 * whether it is an aggregate. Its own locale subtype matches language variants.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectArray extends IArrayField
{
	public IObjectArray.ILocale getIObjectArrayLocale();
	public ITypeDefinitionReference getIType();
	public boolean getIsAggregate();

	public interface ILocale extends IArrayField.ILocale
	{
		public IObjectArray.ILocale matchIObjectArrayVariant(String languageVariant);
	}
}
