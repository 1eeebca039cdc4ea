package com.norlabex.common.bpd.interfaces;

/**
 * Referenceable test scenario. Effective iterations are the lower of this value and the profile's;
 * 10 here and 5 in the profile runs 5.
 */
public interface IScenario extends IReferenceable
{

    /**
     * A listing of the steps that make up this scenario.
     */
	public IStep[] getIStepss();


	public IStep getISteps(int index);


	public int getNumberStepss();


    /**
     * The number of times that this scenario is tested. If in a profile iterations are set to a lower number, the lower
     * number is used, and if set to a greater number the lower number is ignored.
     */
	public int getIterations();


    /**
     * The elapsed time category for the scenario that can be no greater than the scenario standard time set between the
     * first and last step recorded.
     */
	public int getStandardElapsedTime();
}
