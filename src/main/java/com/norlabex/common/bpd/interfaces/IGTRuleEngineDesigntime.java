/*
 * Has no member declarations; implementers write no code for it.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTRuleEngineDesigntime {
}
