package com.norlabex.common.bpd.interfaces;

/**
 * This interface is used to represent a wait statement.
 */
public interface IWait extends ISimulatedAction {
	/**
	 * Returns the minimum number of seconds that this delay will last for.
	 *
	 *@return an int representing the minimum number of seconds that the wait statement
	 * will last
	 */
	int getMinSeconds();
	/**
	 * Returns the maximum number of seconds that this delay will last for.
	 *
	 *@return an int representing the maximum number of seconds that the wait statement
	 * will last
	 */
	int getMaxSeconds();

}
