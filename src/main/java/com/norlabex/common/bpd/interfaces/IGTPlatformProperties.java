/*
 * An empty interface that serves only as a type marker.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTPlatformProperties {
}
