package com.norlabex.common.bpd.interfaces;

/** A realised layout child element. */
public interface ILayoutChildFormComponent extends IOrderedLayoutChild 
{
    /**
     * The placed form component is held by reference, not as the component object.
     */
    IFormComponentReference getIComponent() ;
}
