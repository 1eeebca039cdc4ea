/*
 * Empty subtype of IGTTelephonyData, and through it of IGTConnectionData.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTDiallerData extends IGTTelephonyData {

}
