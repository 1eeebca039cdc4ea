package com.norlabex.common.bpd.interfaces;

/**
* An IToNode that specifies a particular likelihood of that 
* target being taken in a randomly distributed simulation.
*/
public interface IToNodePrediction extends IToNode {
  /**
   * Likelihood is an int; this interface does not fix its scale.
   */
  public int getProbability();
}
