/*
 * Subtype of ISimTimeValue that declares no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDuration extends ISimTimeValue{
}
