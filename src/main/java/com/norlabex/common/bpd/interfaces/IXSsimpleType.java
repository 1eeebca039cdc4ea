/*
 * Declares a read-only view of a simple type: its final attribute, external attributes with array,
 * index and count access, an optional annotation, and accessors for a restriction, a list and a
 * union.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSsimpleType extends IXMLObjectDefinition {
	
	public String getFinalAttribute();

	public IXSexternalAttribute[] getIExternalAttributes();

	public IXSexternalAttribute getIExternalAttribute(int i);

	public int getNumberExternalAttributes();

	public IXSannotation getIAnnotation();

	public IXSrestriction getIRestriction();

	public IXSlist getIList();

	public IXSunion getIUnion();

	
}
