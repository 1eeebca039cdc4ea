package com.norlabex.common.comms.event.response;

/**
 * A utility interface which can be used to synchronise processing of
 * multiple events on a per-dialogue-instance basis.
 * <p>
 * A per-dialogue-instance signaller can be created and passed to each new
 * IOnInputEvent instance processed for a given dialogue. Before the event is
 * processed, the event processor should 'wait' for the signaller to be notified.
 * When the event has finished being processed, the processor should
 * 'signal' the signaller to allow other events to be processed.
 * 
 */
public interface IDialogueEventSignaller
{
    /**
     * Wait for the event to be handled. This should only return when the
     * signaller has been notifed. This can either be through an internal
     * implementation-defined timeout or an explicit {@link #eventHandled() }
     * or {@link #eventCancelled(int) } call. 
     */
    void waitForEventHandled();
    
    /**
     * Signal that the event has been handled.
     */
    void eventHandled();
    
    /**
     * Signalled that the specified cancellationReason has caused the
     * event processing to be cancelled
     */
    void eventCancelled(int cancellationReason);
    
    /**
     * Indicates whether this event has been cancelled.  This method will
     * be called after the waitForEventHandled method returns to determine
     * whether the event was cancelled during the wait.  If this method
     * returns true then the event processing should not be undertaken.
     * 
     * @return - true if the event has been cancelled, false otherwise 
     */
    boolean isCancelled();
    
    /**
     * Indicates if there is a cancellation reason
     * 
     * @return the cancellation reason for the last cancellation 
     */
    int getCancellationReason();

    /**
     * Called by the event handler to reset the signaller to the un-notified state.
     */
    void reset();
}
