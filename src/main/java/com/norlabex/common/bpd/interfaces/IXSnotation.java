/*
 * Notation declaration with id, name, public and system values as Strings, extra attributes and an
 * annotation.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSnotation extends ITypeDefinition {

	String getId();
	String getXsName();
	String getIsPublic();
	String getSystem();

	IXSexternalAttribute[] getIExternalAttributes();
	IXSexternalAttribute getIExternalAttribute( int childNo );
	int getNumberExternalAttributes();

	IXSannotation getIAnnotation();

}
