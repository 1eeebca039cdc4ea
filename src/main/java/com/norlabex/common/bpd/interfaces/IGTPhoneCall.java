/*
 * Empty subtype of IGTMediaSession that declares no extra members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTPhoneCall extends IGTMediaSession{
}
