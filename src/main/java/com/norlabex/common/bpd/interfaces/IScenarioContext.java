/*
 * Holds step contexts, readable as an array, by index, or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IScenarioContext
{

	public IStepContext[] getIStepContexts();


	public IStepContext getIStepContext(int index);


	public int getNumberStepContexts();
}
