package com.norlabex.common.bpd.interfaces;

/**
 * Resolves to the ILayoutManagerObject through getILayoutManagerObject.
 */
public interface ILayoutManagerObjectReference extends IObjectDefinitionReference 
{
    /** Get the matching ILayoutManagerObject Object from the given ILayoutManagerObjectRefence. */
    ILayoutManagerObject getILayoutManagerObject() ;
}
