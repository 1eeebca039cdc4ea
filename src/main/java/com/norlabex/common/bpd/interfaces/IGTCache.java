/*
 * Has no members, so implementers are given no methods to provide.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTCache {
}
