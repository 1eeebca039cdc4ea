/*
 * An empty interface that contributes a type name and no behaviour.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTStream {
}
