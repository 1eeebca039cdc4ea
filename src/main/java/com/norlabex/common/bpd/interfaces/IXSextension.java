/*
 * Extension of a named base type, adding attributes, attribute groups, an attribute wildcard and
 * getters for group, all, choice and sequence content.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSextension extends IXSannotatedElement {

	String getBase( );

	IXSattribute[] getITheAttributes();
	IXSattribute getITheAttribute( int childNo );
	int getNumberTheAttributes();

	IXSattributeGroup[] getIAttributeGroups();
	IXSattributeGroup getIAttributeGroup( int childNo );
	int getNumberAttributeGroups();

	IXSanyAttribute getIAnyAttribute();

	IXSgroup getIGroup();
	IXSall getIAll();
	IXSchoice getIChoice();
	IXSsequence getISequence();
}
