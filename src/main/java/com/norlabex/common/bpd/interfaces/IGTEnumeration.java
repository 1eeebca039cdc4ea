/*
 * An empty interface; implementing classes need to provide no methods.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTEnumeration {
}
