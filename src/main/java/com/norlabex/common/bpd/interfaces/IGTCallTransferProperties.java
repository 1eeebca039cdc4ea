/*
 * An empty marker interface that requires no methods from its implementers.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTCallTransferProperties {
}
