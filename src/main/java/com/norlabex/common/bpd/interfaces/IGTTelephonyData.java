/*
 * Empty subtype of IGTConnectionData; IGTDiallerData extends it in turn.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTTelephonyData extends IGTConnectionData {
}
