package com.norlabex.api.listener;

import java.io.Serializable;

/**
 * Invariant or optional data handed to a broker event listener when it is set up.
 */
public class EventListenerRemoteData implements Serializable
{
    private static final long serialVersionUID = 1L;
}
