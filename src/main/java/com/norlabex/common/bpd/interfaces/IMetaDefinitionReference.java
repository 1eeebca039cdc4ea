package com.norlabex.common.bpd.interfaces;

/** A reference to a meta definition. */
public interface IMetaDefinitionReference extends ITypeDefinitionReference 
{
    /** Get the matching IMetaDefinition Object from the given IMetaDefinitionRefence. */
    IMetaDefinition getIMetaDefinition() ;
}
