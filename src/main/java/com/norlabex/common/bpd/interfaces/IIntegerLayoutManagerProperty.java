/*
 * Layout manager property subtype that adds no members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IIntegerLayoutManagerProperty
    extends ILayoutManagerProperty
{

}
