/*
 * An empty interface that serves only as a type for implementers.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTRuleEngineRuntime {
}
