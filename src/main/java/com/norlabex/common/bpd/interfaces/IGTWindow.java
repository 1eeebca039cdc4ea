/*
 * Declares no members and serves only as a type tag.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTWindow {
}
