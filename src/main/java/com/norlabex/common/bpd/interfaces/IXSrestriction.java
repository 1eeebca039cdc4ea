/*
 * Declares a read-only view of a restriction node: a base type name, an inline simple type, single
 * facet objects for bounds, digits, lengths and whitespace, and repeated enumerations, patterns,
 * attributes, attribute groups and any-attributes.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSrestriction extends IXSannotatedElement {
	
	public String getBase();


	public IXSsimpleType getISimpleType();

	/**
	 * Each of these facet getters returns one object rather than an array, so only one of each
	 * such facet can be read through this interface.
	 */
	public IXSminExclusive getIMinExclusive();
	
	public IXSminInclusive getIMinInclusive();
	
	public IXSmaxExclusive getIMaxExclusive();
	
	public IXSmaxInclusive getIMaxInclusive();
	
	public IXStotalDigits getITotalDigits();
	
	public IXSfractionDigits getIFractionDigits();
	
	public IXSlength getILength();
	
	public IXSminLength getIMinLength();
	
	public IXSmaxLength getIMaxLength();
	
	/**
	 * Enumerations and patterns can repeat, so they use the same array, index and count trio as
	 * the other repeated children.
	 */
	public IXSenumeration[] getIEnumerations();

	public IXSenumeration getIEnumeration(int i);

	public int getNumberEnumerations();

	public IXSwhiteSpace getIWhiteSpace();

	public IXSpattern[] getIPatterns();

	public IXSpattern getIPattern(int i);

	public int getNumberPatterns();

	public IXSattribute[] getITheAttributes();

	public IXSattribute getITheAttribute(int i);

	public int getNumberTheAttributes();

	public IXSattributeGroup[] getIAttributeGroups();

	public IXSattributeGroup getIAttributeGroup(int i);

	public int getNumberAttributeGroups();

	public IXSanyAttribute[] getIAnyAttributes();

	public IXSanyAttribute getIAnyAttribute(int i);

	public int getNumberAnyAttributes();
	
}
