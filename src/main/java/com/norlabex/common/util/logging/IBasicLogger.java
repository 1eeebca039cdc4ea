package com.norlabex.common.util.logging;

/**
 * Minimal logger providing basic printing functionality.
 */
public interface IBasicLogger 
{
    /**
     * Logs the given message.
     */
    public void log(String message);
}
