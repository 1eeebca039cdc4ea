/*
 * Layout manager property subtype with no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IOptionLayoutManagerProperty extends ILayoutManagerProperty
{
}
