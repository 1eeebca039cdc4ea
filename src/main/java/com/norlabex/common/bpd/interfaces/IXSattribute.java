/*
 * Schema attribute declaration with default and fixed values, a type name, an inline simple type,
 * extra attributes and an annotation.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSattribute extends IXMLObjectDefinition {

	String getDefaultValue();
	String getFixed();

	IXSsimpleType getISimpleType();

	IXSexternalAttribute[] getIExternalAttributes();
	IXSexternalAttribute getIExternalAttribute( int childNo );
	int getNumberExternalAttributes();

	IXSannotation getIAnnotation();

	String getType( );
	/**
	 * Form and use come back as int codes, not as text.
	 */
	int getForm( ) ;
	int getUse( );
}
