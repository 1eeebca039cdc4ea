package com.norlabex.common.bpd.interfaces;

/** A layer item. A layer is a temporary object that controls the z-order of form components. The form components which are on it, are ordered according to the order in the list of entries. The first component in the list will be on the bottom, and the last component in the list will be on top. Note that the layer can only contain components from a specific form. */
public interface ILayer extends IReferenceable 
{
    /** The list of entries for this object. */
    IFormComponentReference[] getILayerEntrys() ;
    /** Get the IFormComponentReference at the specified index in the list. */
    IFormComponentReference getILayerEntry( int index ) ;
    /** Get the number of elements in the list of ILayerEntry */
    int getNumberLayerEntrys() ;
}
