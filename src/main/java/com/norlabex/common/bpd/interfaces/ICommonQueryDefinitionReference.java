package com.norlabex.common.bpd.interfaces;

/**
 * Resolves to the ICommonQueryDefinition this type definition reference points at.
 */
public interface ICommonQueryDefinitionReference extends ITypeDefinitionReference
{
    /**
     * @return The common query definiton referenced within this definition
     */
    public ICommonQueryDefinition getICommonQueryDefinition();
}
