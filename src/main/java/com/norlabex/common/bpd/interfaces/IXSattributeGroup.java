/*
 * Attribute group listing attributes, nested attribute groups and an attribute wildcard, plus an
 * annotation and extra name-value attributes.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSattributeGroup extends IXMLObjectDefinition {

	IXSexternalAttribute[] getIAttributeNameValues();
	IXSexternalAttribute getIAttributeNameValue( int childNo );
	int getNumberAttributeNameValues();

	IXSannotation getIAnnotation();

	IXSattribute[] getITheAttributes();
	IXSattribute getITheAttribute( int childNo );
	int getNumberTheAttributes();
	/**
	 * Groups can hold groups, so walking every attribute means recursing through these.
	 */
	IXSattributeGroup[] getIAttributeGroups();
	IXSattributeGroup getIAttributeGroup( int childNo );
	int getNumberAttributeGroups();

	IXSanyAttribute getIAnyAttribute();
}
