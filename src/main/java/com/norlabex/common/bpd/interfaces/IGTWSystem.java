/*
 * An empty interface that requires no code from implementers.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTWSystem {
}
