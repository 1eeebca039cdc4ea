/*
 * Object definition giving one kernel's host name, RMI port, kernel name, kernel port and ID.
 */
package com.norlabex.common.bpd.interfaces;

public interface IKernelDirectoryEntry extends IObjectDefinition 
{
    String getHostname();
    int getRmiPort();
    String getKernelName();
    int getKernelPort();
    String getKernelID();

}
