/*
 * Simulated action that carries the name of an unchanged component.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEnsureLinkExists extends ISimulatedAction{
	public String getUnchangedComponentName();
}
