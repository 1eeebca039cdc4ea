/*
 * Declares read-only access to a whole schema model: top-level defaults and settings as plain
 * values, then many kinds of top-level child, such as includes, imports, annotations, types,
 * groups, attribute groups, redefines, elements, attributes and notations. Each child kind is
 * reached through the same trio of an array getter, an indexed getter and a count, so callers can
 * either walk the array or loop from zero up to the count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSschema extends IXMLObjectDefinition {
	
	/**
	 * The two form defaults come back as int codes, while the block and final defaults come back
	 * as strings.
	 */
	public int getAttributeFormDefault();

	public String getBlockDefault();

	public int getElementFormDefault();

	public String getFinalDefault();
	
	public String getTargetNamespace();
	
	public String getTheVersion();

	public String getLanguage();

	public String getRepository_Location();



	public IXSexternalAttribute[] getIExternalAttributes();

	public IXSexternalAttribute getIExternalAttribute(int i);

	public int getNumberExternalAttributes();

	public IXSinclude[] getIIncludes();

	public IXSinclude getIInclude(int i);

	public int getNumberIncludes();

	public IXSimport[] getITheImports();

	public IXSimport getITheImport(int i);

	public int getNumberTheImports();


	/**
	 * Unlike IXSredefine, which exposes a single annotation, a schema exposes a list of
	 * annotations with the usual array, index and count access.
	 */
	public IXSannotation[] getIAnnotations();

	public IXSannotation getIAnnotation(int i);

	public int getNumberAnnotations();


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

	public IXSredefine[] getIRedefines();

	public IXSredefine getIRedefine(int i);

	public int getNumberRedefines();

	public IXSelement[] getITheElements();

	public IXSelement getITheElement(int i);

	public int getNumberTheElements();

	public IXSattribute[] getITheAttributes();

	public IXSattribute getITheAttribute(int i);

	public int getNumberTheAttributes();

	public IXSnotation[] getINotations();

	public IXSnotation getINotation(int i);

	public int getNumberNotations();
	
}
