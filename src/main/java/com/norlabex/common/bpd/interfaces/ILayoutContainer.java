/*
 * A layout child that holds further layout children, which may themselves be containers and so
 * nest, and names its layout manager as a string.
 */
package com.norlabex.common.bpd.interfaces;

/** A <code>com.gensym.gtb.kernel.layout.GeneralisedLayoutContainer</code> Bean. */
public interface ILayoutContainer extends IOrderedLayoutChild 
{
    String getLayoutManagerObjectReference() ;
    IOrderedLayoutChild[] getIChildrens() ;
    IOrderedLayoutChild getIChildren( int index ) ;
    int getNumberChildrens() ;
}
