/*
 * Empty interface; implementing it attaches the type and requires no method bodies.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTCacheManager {
}
