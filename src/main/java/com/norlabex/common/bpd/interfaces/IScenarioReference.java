package com.norlabex.common.bpd.interfaces;

/**
 * Reference resolving to a scenario.
 */
public interface IScenarioReference extends IReference
{

    /**
     * The scenario being referenced.
     */
	public IScenario getIScenario();
}
