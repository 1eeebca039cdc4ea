package com.norlabex.common.bpd.interfaces;

/** A realised layout child element. */
public interface ILayoutGroup extends ILayoutContainer 
{
    /**
     * A group adds only a name to what a layout container already has.
     */
    String getName() ;
}
