package com.norlabex.common.util;

/**
 * An interface describing the notification mechanism from a StreamCopier
 * 
 */
public interface StreamCopierNotifier {

    /**
     * This method implements notification of the StreamCopier's completion.
     */
    public void completed();
}
