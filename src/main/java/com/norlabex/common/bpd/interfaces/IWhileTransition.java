package com.norlabex.common.bpd.interfaces;

/**
 * While transitions are a combination of a split transition and a loop back transition.
 */
public interface IWhileTransition extends IOrSplitTransition{
	/**
	 * The loop-back half of the while transition, kept apart from the split it extends.
	 */
	ILoopBackTransition getILoopBackTransition();

	public interface ILoopBackTransition {
		ITransition getITransition();

	}
}
