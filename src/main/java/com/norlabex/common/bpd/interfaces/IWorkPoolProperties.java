package com.norlabex.common.bpd.interfaces;

/**
 * This interface is used to represent work pool properties.
 */
public interface IWorkPoolProperties {

    /**
     * This method returns the hand back mode property
     *	@return hand back mode property
     */
    boolean getHandBackMode();

	/**
	 * Resource pools of these work pool properties.
	 */
    ISimResourcePool[] getIResourcesPools();
    /**
     * Reads one pool from the list that getIResourcesPools returns and getNumberResourcesPools
     * counts.
     */
    ISimResourcePool getIResourcesPool( int channelPoolPropNo);
    int getNumberResourcesPools();

}
