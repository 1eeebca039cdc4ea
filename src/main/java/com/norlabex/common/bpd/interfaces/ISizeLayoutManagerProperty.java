/*
 * Layout manager property subtype that adds no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISizeLayoutManagerProperty extends com.norlabex.common.bpd.interfaces.ILayoutManagerProperty {
}
