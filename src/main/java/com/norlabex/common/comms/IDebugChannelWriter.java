package com.norlabex.common.comms;

import com.norlabex.common.kdi.events.EventSet;

/**
 * Interface implemented by the class used by the debugger
 * channel to write events back to the channel listeners.
 */
public interface IDebugChannelWriter
{
    /**
     * Each call writes a whole EventSet rather than a single event.
     */
    void write(EventSet events);
    void stop();
}
