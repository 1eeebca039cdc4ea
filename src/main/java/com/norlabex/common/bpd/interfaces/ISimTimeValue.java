/*
 * An int value paired with an int units code that qualifies it.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISimTimeValue {
   public int getValue();
   public int getUnits();
}
