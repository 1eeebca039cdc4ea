/*
 * Named pool with an int count and with hourly and overhead costs as ints.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISimResourcePool {
   public String getResourceName();
   public int getCount();
   public int getHourlyCost();
   public int getOverheadCost();
}
