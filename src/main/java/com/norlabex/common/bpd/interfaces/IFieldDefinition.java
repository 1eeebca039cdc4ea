/*
 * Describes a referenceable field. It has attribute and transient flags, XML schema type, name,
 * namespace and nillable text, an optional subtype reference, a description, and getter and setter
 * procedures. Its locale adds a format and an initial-value script function.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFieldDefinition extends IReferenceable
{
	boolean getIsAttribute();

	String getXsdType();

	String getXsName();

	String getXsdTypeNamespace();

	/**
	 * Nillable comes back as a String, not a boolean, so callers must compare text rather than
	 * test a flag.
	 */
	String getXsNillable();

	ISubtypeDefinitionReference getISubtype();

	ILocale getIFieldDefinitionLocale();

	String getDescription();

	IGetterProcedure getIGetter();

	ISetterProcedure getISetter();

	boolean getIsTransient();

	public static interface ILocale extends IReferenceable.ILocale
	{
		ILocale matchIFieldDefinitionVariant(String variant_name);

		IFormat getIFormat();

		IJavascriptFunction getIInitialValue();

	}
}
