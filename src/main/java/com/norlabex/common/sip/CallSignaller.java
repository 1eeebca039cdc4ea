/*
 * One-shot signal between threads: one thread calls waitForSignal while another calls signal,
 * which sets a flag that never resets and wakes one waiter.
 */
package com.norlabex.common.sip;

public class CallSignaller {
    public static final int MAX_CALL_TIMEOUT_MS = 1000*60;
    private boolean notified = false;
    
    public CallSignaller() {}

    public synchronized void waitForSignal(int timeoutMs) {
        // Returning early here keeps a signal sent before the wait from being missed.
        if (notified)
            return;
        try {
            wait(timeoutMs);
        } catch (InterruptedException ie) {
            // Restores the interrupt flag so callers can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }
    
    public synchronized void signal() {
        notified = true;
        notify();
    }
    
    public synchronized boolean wasNotified() {
        return notified;
    }
}
