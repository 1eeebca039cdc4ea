package com.norlabex.common.util.logging;

/**
 * Basic logger taking a key and a message.
 */
public interface IHttpLogger {
    /**
     * @param key
     *            The key the message is logged under.
     * @param message
     *            Full log message to post to the log.
     */
    public void log(String key, String message);
}
