/*
 * Receives send command descriptors tagged with a transport name, and can be stopped.
 */
package com.norlabex.common.comms;

public interface IRemoteGraspSource
{
    void onGrasp(SendCommandDescriptor[] replyDescriptors, String transportName);
    void stop();
}
