/*
 * Declares no members, so it serves purely as a type marker.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTEventPublisher {
}
