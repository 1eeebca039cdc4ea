/*
 * Declares no members and serves only as a type marker.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTLMConfiguration {
}
