/*
 * Empty marker interface; implementing it requires no method bodies.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTLayoutObject {
}
