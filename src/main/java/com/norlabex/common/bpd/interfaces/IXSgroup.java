/*
 * Named model group with a String maxOccurs and an int minOccurs, an annotation, extra attributes,
 * and all, choice and sequence content getters.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSgroup extends IXMLObjectDefinition {

	String getMaxOccurs();
	int getMinOccurs();

	IXSannotation getIAnnotation();

	IXSexternalAttribute[] getIExternalAttributes();
	IXSexternalAttribute getIExternalAttribute( int childNo );
	int getNumberExternalAttributes();

	IXSall getIAll();
	IXSchoice getIChoice();
	IXSsequence getISequence();


}
