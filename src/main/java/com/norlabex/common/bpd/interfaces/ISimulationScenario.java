/*
 * Type definition that assembles a simulation run from a use case reference, run properties and
 * work pool properties. It also holds two lists, branch predictions and activity properties, each
 * offered as an array, by int index, or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISimulationScenario extends com.norlabex.common.bpd.interfaces.ITypeDefinition {
   public com.norlabex.common.bpd.interfaces.IUseCaseReference getIUseCase();
   public com.norlabex.common.bpd.interfaces.IRunProperties getIRunProperties();
   public com.norlabex.common.bpd.interfaces.IWorkPoolProperties getIWorkPoolProperties();
   public com.norlabex.common.bpd.interfaces.IBranchPrediction[] getIBranchPredictionss();
   public com.norlabex.common.bpd.interfaces.IBranchPrediction getIBranchPredictions(int i);
   public int getNumberBranchPredictionss();
   public com.norlabex.common.bpd.interfaces.IActivityProperties[] getIActivityProperties();
   public com.norlabex.common.bpd.interfaces.IActivityProperties getIActivityPropertie(int i);
   public int getNumberActivityProperties();
}
