package com.norlabex.common.util.testing;

import java.util.Iterator;
import java.util.Map;

/**
 * This is a class used to catch exception in Worker threads. It should be
 * instantiated as a field of a test case so that {@link Thread#setDefaultUncaughtExceptionHandler(java.lang.Thread.UncaughtExceptionHandler)}
 * will be called with this. Invoke {@link #rethrowException()} at the end of a
 * test case to check for uncaught exceptions in other threads. 
 *
 */
public class UncaughtExceptionCatcher implements Thread.UncaughtExceptionHandler {
    private Thread thread;
    private Throwable caughtException;
    /**
     * The field initializer runs before the constructor body, so this captures the default handler
     * in place before this catcher replaces it.
     */
    private Thread.UncaughtExceptionHandler originalExceptionHandler =
        Thread.getDefaultUncaughtExceptionHandler();

    /**
     * Construct a catcher.
     */
    public UncaughtExceptionCatcher() {
        // Replaces the JVM-wide default handler, which stays in effect until rethrowException
        // restores it.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /* (non-Javadoc)
     * @see java.lang.Thread.UncaughtExceptionHandler#uncaughtException(java.lang.Thread, java.lang.Throwable)
     */
    public void uncaughtException(Thread t, Throwable e) {
        // Dumps every thread's stack first, to show what the other threads were doing at the time
        // of the failure.
        fullThreadDump();
        // Only the first exception and its thread are kept; later ones are printed but not
        // rethrown.
        synchronized (this) {
            if (caughtException == null) {
                caughtException = e;
                thread = t;
            }
        }
        System.err.println("Uncaught Exception in thread " + t.getName());
        e.printStackTrace(System.err);
    }

    private void fullThreadDump() {
        System.err.println("Threaddump");
        Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
        for (Iterator<Map.Entry<Thread, StackTraceElement[]>> iterator = allStackTraces.entrySet().iterator(); iterator
            .hasNext(); ) {
            Map.Entry<Thread, StackTraceElement[]> entry = iterator.next();

            Thread thread = entry.getKey();
            System.err.println("Thread [" + thread.getName() + "]");
            StackTraceElement[] stackTraceElements = entry.getValue();
            for (StackTraceElement stackTraceElement : stackTraceElements) {
                System.err.println("   " + stackTraceElement);
            }
        }
    }

    /**
     * Check whether this catcher has received any exception in other threads.
     * 
     * @throws RuntimeException if an exception was thrown
     */
    public void rethrowException() {
        // The original handler is restored before any throw, so it is reset whether or not an
        // exception was caught.
        Thread.setDefaultUncaughtExceptionHandler(originalExceptionHandler);

        synchronized (this) {
            if (caughtException != null) {
                throw new RuntimeException("Caught exception from another thread [" + thread.getName() + "]", caughtException);
            }
        }
    }
}
