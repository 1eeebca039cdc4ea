/*
 * Declares getters only for call transfer settings, so implementations decide how each value is
 * stored.
 */
package com.norlabex.common.bpd.interfaces;

public interface ICallTransferProperties
{
    public boolean getBridgeTransfer();
    public String getDestination();
    public int getConnectTimeout();
    public int getMaxTime();
    public String getTransferAudio();
}
