/*
 * Field definition whose value is an object. It points to the value's type through a type
 * definition reference and flags aggregation. Its locale subtype matches by language variant.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectField extends IFieldDefinition
{
	public IObjectField.ILocale getIObjectFieldLocale();
	public ITypeDefinitionReference getITypeDefinition();
	public boolean getIsAggregate();

	public interface ILocale extends IFieldDefinition.ILocale
	{
		public IObjectField.ILocale matchIObjectFieldVariant(String languageVariant);
	}
}
