/*
 * Groups an integer time, a display name and a count with an ISimTimeValue fixed-cost child and an
 * ISimCostValue hourly-cost child.
 */
package com.norlabex.common.bpd.interfaces;

public interface IActivityProperties 
{
 // Primitive attributes

 public int getTime();

 public String getDisplayName();

 public int getCount();

 // Child properties

 public ISimTimeValue getIFixedCost();


 public ISimCostValue getIHourlyCost();

}
