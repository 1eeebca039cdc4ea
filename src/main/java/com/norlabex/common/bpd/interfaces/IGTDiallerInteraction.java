/*
 * Empty subtype of IGTTelephonyInteraction, which in turn extends IGTInteraction.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTDiallerInteraction extends IGTTelephonyInteraction {

}
