/*
 * Tick length as a simulation time value, adding nothing to ISimTimeValue.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITickLength extends ISimTimeValue {
}
