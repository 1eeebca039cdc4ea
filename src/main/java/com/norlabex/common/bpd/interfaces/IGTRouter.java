/*
 * Declares no members and serves purely as a type tag.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTRouter {
}
