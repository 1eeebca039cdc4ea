/*
 * Pairs a platform name string with an integer expiry interval.
 */
package com.norlabex.common.bpd.interfaces;

public interface IExpiryInterval
{
	String getPlatform();

	int getInterval();

}
