/*
 * Four int properties: a type code, a unit cost, an activity count and a work time.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISimResource {
   public int getType();
   public int getUnit_cost();
   public int getActivityCount();
   public int getWorkTime();
}
