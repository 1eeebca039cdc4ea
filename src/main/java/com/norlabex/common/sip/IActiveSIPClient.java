package com.norlabex.common.sip;

/**
 * Interface representing capabilities of an "active" SIP client - a client
 * that can register and place outgoing calls.
 * 
 */
public interface IActiveSIPClient {
    
    void register();
    void unregister(boolean wait);
    
    ICall invite(String numToCall, String contentDirection);
    /**
     * Same as the two-argument invite, plus a CallSignaller that the caller can wait on.
     */
    ICall invite(String numToCall, String contentDirection, CallSignaller signaller);
    void hangup(ICall call);
    
    String getSIPAddress();
    String getSIPName();
    String getSIPHost();
    
    ISIPHeaderGenerator getHeaderGenerator();
}
