/*
 * Anything that can report the session ID it stands for.
 */
package com.norlabex.common.comms;

public interface ISessionProxy
{
    public String getSessionID();
}
