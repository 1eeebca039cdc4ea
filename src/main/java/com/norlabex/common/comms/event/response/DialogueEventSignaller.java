package com.norlabex.common.comms.event.response;

import com.norlabex.common.util.logging.ShipsLog;

/**
 * Implementation of IDialogueEventSignaller that specifies timeout on
 * a per-event basis.
 * <p>
 * Implementation provides definitions for, and tracking of, the reasons
 * for cancellation.
 * 
 */
public class DialogueEventSignaller implements IDialogueEventSignaller
{

    /**
     * Default final attribute defining reason for Signaller to become cancelled
     * - unknown.
     */
    public final static int REASON_UNKNOWN = -1;
    
    /**
     * Default final attribute defining reason for Signaller to become cancelled
     * - text input arrived.
     */
    public final static int REASON_TEXT_INPUT_ARRIVED = 0;
    
    /**
     * Default final attribute defining reason for Signaller to become cancelled
     * - vxml input arrived.
     */
    public final static int REASON_VXML_INPUT_ARRIVED = 1;
    
    /**
     * Default final attribute defining reason for Signaller to become cancelled
     * - no input fired.
     */
    public final static int REASON_NO_INPUT_FIRED = 2;
    
    /**
     * Default final attribute defining reason for Signaller to become cancelled
     * - timeout fired.
     */
    public final static int REASON_TIMEOUT_FIRED = 3;	
    
    /**
     * Default final attribute defining reason for Signaller to become cancelled
     * - timeout while busy processing.
     */
    public final static int REASON_TIMEOUT_PROCESSING = 4;
    
    /**
     * The reason for the cancellation
     */
    private int cancellationReason = REASON_UNKNOWN;
    
    /**
     * True if and only if we have been cancelled
     */
    private boolean cancelled = false;

    /**
     * True if and only if we have been notified
     */
    private boolean notified = false;

    /**
     * The timeout to apply (0 == no timeout)
     */
    private long timeout = 0;
    
    /**
     * Constructor with no timeout specified.
     */
    public DialogueEventSignaller() { 
        // A timeout of 0 makes wait() block with no time limit, until eventHandled or
        // eventCancelled is called.
        this(0);	
    }

    /**
     * Constructor with timeout specified.
     * @param timeout (millis)
     */
    public DialogueEventSignaller(long timeout) {
        this.timeout = timeout;
    }
    
    /**
     * Wait for the event to be handled by the connected listener OR
     * the timeout (if set) to pass. 
     */
    @Override
    public synchronized void waitForEventHandled() {
        ShipsLog.out.asDebug("DialogueEventSignaller: waiting for signal [" + notified + "]");
        
        // If the signal already arrived, return at once, so a signal sent before the wait starts
        // is not lost.
        if (!notified) {
            try {
                wait(timeout);
                
                // Any return from wait() without a signal or a cancellation is recorded as
                // REASON_TIMEOUT_FIRED.
                if (!notified && !cancelled) {
                    /*
                     * Assume it is a timout...
                     */
                    cancellationReason = REASON_TIMEOUT_FIRED;
                    cancelled = true;
                }
            } catch (InterruptedException ie) {
                // On interrupt the wait is recorded as cancelled with REASON_UNKNOWN, and the
                // thread's interrupt status is restored.
                Thread.currentThread().interrupt();
                if (!notified && !cancelled) {
                    cancellationReason = REASON_UNKNOWN;
                    cancelled = true;
                }
                ShipsLog.out.asError("Unexpected exception");
            }
        }
        
        ShipsLog.out.asDebug("DialogueEventSignaller: waiting for signal over: [" + notified + "]");
    }

    /**
     * Notify listeners/waiters on this object that the event has been handled 
     * (reset timeout)
     */
    @Override
    public synchronized void eventHandled() {
        ShipsLog.out.asDebug("DialogueEventSignaller: signalled");

        notified = true;
        // notify() wakes at most one waiting thread.
        notify();
    }

    /*
     * (non-Javadoc)
     * @see com.norlabex.common.comms.event.response.IDialogueEventSignaller#eventCancelled(int)
     */
    @Override
    public synchronized void eventCancelled(int reason) {
        ShipsLog.out.asDebug("DialogueEventSignaller: cancelled - reason [" + reason + "]");
        
        // The reason is stored as given; it is not checked against the REASON_ constants.
        this.cancellationReason = reason;
        this.cancelled = true;

        /* also notify... */
        this.notified = true;
        // notified is set as well, so a wait that starts after the cancellation returns at once.
        this.notify();
    }
    
    /*
     * (non-Javadoc)
     * @see com.norlabex.common.comms.event.response.IDialogueEventSignaller#isCancelled()
     */
    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    /* (non-Javadoc)
     * @see com.norlabex.common.comms.event.response.IDialogueEventSignaller#getCancellationReason()
     */
    @Override
    public int getCancellationReason() {
        return cancellationReason;
    }

    /*
     * (non-Javadoc)
     * @see com.norlabex.common.comms.event.response.IDialogueEventSignaller#reset()
     */
    @Override
    public void reset() {
        // Clears all signal state for the next event, including the previous cancellation reason;
        // the timeout is kept.
        cancellationReason = REASON_UNKNOWN;
        cancelled = false;
        notified = false;
    }

}
