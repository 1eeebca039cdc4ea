/*
 * Declares no methods; implementers satisfy it with no extra code.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTDiallerManager {

}
