/*
 * Declares read-only access to a redefine node of a schema model: an optional annotation, its
 * schema location string, external attributes, and the simple types, complex types, groups and
 * attribute groups it holds. Each repeated child kind is offered three ways: as an array, by
 * integer index, and as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSredefine extends IXMLObjectDefinition {
	
	public IXSannotation getIAnnotation();

	public IXSexternalAttribute[] getIExternalAttributes();

	public IXSexternalAttribute getIExternalAttribute(int i);

	public int getNumberExternalAttributes();

	public String getSchemaLocation();
	
	public IXSsimpleType[] getISimpleTypes();

	public IXSsimpleType getISimpleType(int i);

	public int getNumberSimpleTypes();

	public IXScomplexType[] getIComplexTypes();

	public IXScomplexType getIComplexType(int i);

	public int getNumberComplexTypes();

	public IXSgroup[] getIGroups();

	public IXSgroup getIGroup(int i);

	public int getNumberGroups();

	public IXSattributeGroup[] getIAttributeGroups();

	public IXSattributeGroup getIAttributeGroup(int i);

	public int getNumberAttributeGroups();

	
}
