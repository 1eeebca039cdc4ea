/*
 * Complex type definition with mixed, abstract and inner flags, block and final settings, an
 * annotation, simple, complex, group, all, choice and sequence content getters, attributes,
 * attribute groups, an attribute wildcard and choice entries.
 */
package com.norlabex.common.bpd.interfaces;

/**
 * This interface represents an XML schema <b>complexType</b>.
  */
public interface IXScomplexType extends IXMLObjectDefinition

{
	boolean getMixed( );

	IXSannotation getIAnnotation( );

	IXSsimpleContent getISimpleContent( );
	IXScomplexContent getIComplexContent( );
	IXSgroup getIGroup( );
	IXSall getIAll( );
	IXSchoice getIChoice( );
	IXSsequence getISequence( );

	IXSexternalAttribute[] getIExternalAttributes();
	IXSexternalAttribute getIExternalAttribute( int childNo );
	int getNumberExternalAttributes();

	IXSattribute[] getITheAttributes();
	IXSattribute getITheAttribute( int childNo );
	int getNumberTheAttributes();
	IXSattributeGroup[] getIAttributeGroups();
	IXSattributeGroup getIAttributeGroup( int childNo );
	int getNumberAttributeGroups();
	IXSanyAttribute getIAnyAttribute();

	boolean getIsAbstractType();
	boolean getIsInnerType();

	String getBlock( );
	String getFinalAttribute( );

	/**
	 * Choice entries are gathered in their own holder, beside the single choice getter above.
	 */
	IXSchoiceElementArray getIChoices();

}
