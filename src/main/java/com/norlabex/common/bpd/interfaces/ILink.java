/*
 * Layout constraint linking a start element and a finish element, each given by a string ID and an
 * integer edge, with integer strut, spring, shared and owner values and a string fixed value.
 */
package com.norlabex.common.bpd.interfaces;

/** The <code>com.gensym.gtb.kernel.layout.GeneralisedLayoutConstraint</code> Bean. */
public interface ILink extends IObjectModelElement 
{
    int getStrutType() ;
    int getSpring() ;
    String getFixed() ;
    String getStartId() ;
    int getStartEdge() ;
    String getFinishId() ;
    int getFinishEdge() ;
    int getShared() ;
    int getOwner() ;
}
