package com.norlabex.common.channel.dialogue;

import com.norlabex.common.bpd.base.EventComponent;

/**
 * Utility methods for EventComponents.
 */
public class EventComponentUtils {

    /**
     * This method determines whether a particular event component
     * supports a particular event type.
     * @param eventComponent An event component (Menu, Link, Anchor, TextField,
     *                       or Button)
     * @param eventType Event type (from EventType class)
     * @return event support
     */
    public static boolean supportsEvent(EventComponent eventComponent, int eventType) {
        // Event types start at 1: type n tests bit n-1. For example, type 24 tests 1 << 23 =
        // 8388608.
        return (eventComponent.getEvents() & (1 << (eventType - 1))) > 0;
    }
}
