package com.norlabex.common.bpd.interfaces;

/**
 * Reference carrying its own platform ID alongside the resolved representation.
 */
public interface IRepresentationReference extends ITypeDefinitionReference
{

    /**
     * Definition of the representation
     */
	public IRepresentation getIRepresentation();


    /**
     * ID of the platform implementation to be used (used to define the definition within the ComponentReference)
     */
	public String getPlatform();
}
