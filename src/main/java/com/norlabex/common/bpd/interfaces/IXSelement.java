/*
 * Element declaration exposing its flags and settings, occurrence bounds, inline simple or complex
 * type, annotation, extra attributes and the unique, key and keyref constraints attached to it.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSelement extends IXMLObjectDefinition {

	boolean getIsAbstractType();
	String getBlock();
	String getDefaultValue();
	String getFinalAttribute();
	String getFixed();
	boolean getNillable();
	String getSubstitutionGroup();
	String getType();

	int getForm( );
	int getMinOccurs();
	/**
	 * Both maxOccurs values, this one and the parent's, are Strings, while minOccurs is an int.
	 */
	String getMaxOccurs( );
	String getParentMaxOccurs( );

	IXSexternalAttribute[] getIExternalAttributes();
	IXSexternalAttribute getIExternalAttribute( int childNo );
	int getNumberExternalAttributes();

	IXSannotation getIAnnotation();
	IXSsimpleType getISimpleType();
	IXScomplexType getIComplexType();

	IXSunique[] getIUniques();
	IXSunique getIUnique( int childNo );
	int getNumberUniques();

	IXSkey[] getIKeys();
	IXSkey getIKey( int childNo );
	int getNumberKeys();

	IXSkeyref[] getIKeyrefs();
	IXSkeyref getIKeyref( int childNo );
	int getNumberKeyrefs();

}
