/*
 * Associates a name with a layout manager object reference and flags whether the mapping is the
 * default.
 */
package com.norlabex.common.bpd.interfaces;

public interface ILayoutManagerMapping extends IObjectModelElement 
{
    String getName() ;
    ILayoutManagerObjectReference getIValue() ;
    boolean getIsDefault() ;
}
