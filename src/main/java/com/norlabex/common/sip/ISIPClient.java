package com.norlabex.common.sip;

/**
 * This single interface combines all SIP client capabilities, be it passive
 * or active.
 * 
 */

public interface ISIPClient extends IPassiveSIPClient, IActiveSIPClient {
}
