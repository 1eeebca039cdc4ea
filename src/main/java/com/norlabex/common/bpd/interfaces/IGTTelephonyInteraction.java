/*
 * Empty subtype of IGTInteraction; IGTDiallerInteraction extends it in turn.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTTelephonyInteraction extends IGTInteraction {
}
