/*
 * An empty interface that serves only as a type marker for implementers.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTBrokerCommand {
}
