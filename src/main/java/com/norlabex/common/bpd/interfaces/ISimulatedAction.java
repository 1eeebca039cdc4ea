/*
 * Empty interface, so implementers share this type but no methods.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISimulatedAction {
}
