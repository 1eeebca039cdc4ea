/*
 * An empty interface with no methods for implementers to write.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTDiv {
}
