/*
 * Declares an empty interface, so implementers have no methods to provide.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAnalyticProvider
{
}
