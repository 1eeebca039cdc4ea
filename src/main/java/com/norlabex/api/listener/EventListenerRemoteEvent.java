package com.norlabex.api.listener;

import java.io.Serializable;

/**
 * Invariant or optional event handed to a broker event listener when it is set up.
 */
public class EventListenerRemoteEvent implements Serializable
{
    private static final long serialVersionUID = 1L;
}
