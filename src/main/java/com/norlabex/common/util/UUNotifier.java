package com.norlabex.common.util;

/**
 * Interface to be notified when object completes a thread-based operation.
 * Use with Thread-based UUDecoding.
 */
public interface UUNotifier {

    /**
     * Called when thread is complete.
     * 
     * @param filename
     *            Name of the file that was described in the header of the being coded file; null if
     *            other than UUException.OKAY.
     * @param status
     *            The completion status of the thread. UUException.OKAY if all went well. Otherwise
     *            use the integer constants in UUException to determine what the error was.
     * @see UUException
     */
    public void completed(String filename, int status);
}
