package com.norlabex.common.bpd.interfaces;

/** A realised layout child element. */
public interface ILayoutPane extends ILayoutContainer 
{
    /**
     * The pane is named by a reference string, not held as an object.
     */
    String getPaneReference() ;
}
