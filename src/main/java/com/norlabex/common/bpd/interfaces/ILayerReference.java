package com.norlabex.common.bpd.interfaces;

/** A reference to a layer. This reference is used whereever you want to refer to a layer. Note that a layer can be inside a form or outside a form. */
public interface ILayerReference extends IReference 
{
    /** Get the matching ILayer Object from the given ILayerRefence. */
    ILayer getILayer() ;
}
