/*
 * Transition that also holds another transition as its else branch.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IOrSplitTransition extends ITransition
{
	public ITransition getIElseBranch();
}
