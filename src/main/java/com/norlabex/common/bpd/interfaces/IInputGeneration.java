/*
 * Groups a duration with simulated tick length, hourly cost and arrival rate values.
 */
package com.norlabex.common.bpd.interfaces;

public interface IInputGeneration
{
  IDuration getIDuration();

  ISimTimeValue getITickLength();

  ISimCostValue getIHourlyCost();

  ISimRate getIArrivalRate();

}
