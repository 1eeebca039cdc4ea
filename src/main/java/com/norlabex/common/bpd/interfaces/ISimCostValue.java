/*
 * Exposes a single int value through getValue, with no unit attached.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISimCostValue {
   public int getValue();
}
