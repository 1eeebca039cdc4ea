/*
 * Declares no methods; implementers provide no code for it.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTStringBuilder {
}
