package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface for an object which provides a reference to an 'IClientObject' object.
 *
 */
public interface IClientObjectReference extends ITypeDefinitionReference
{

    /**
     * Resolves this reference to the IClientObject it points at.
     */
    public IClientObject getIClientObject();
}
