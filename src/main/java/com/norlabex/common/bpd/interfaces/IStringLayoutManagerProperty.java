/*
 * Layout manager property subtype that declares no additional members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStringLayoutManagerProperty extends com.norlabex.common.bpd.interfaces.ILayoutManagerProperty {
}
