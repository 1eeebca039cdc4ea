package com.norlabex.common.bpd.interfaces;

/** A reference to a list definition. */
public interface IListDefinitionReference extends IObjectDefinitionReference 
{
    /** Get the matching IListDefinition Object from the given IListDefinitionRefence. */
    IListDefinition getIListDefinition() ;
}
