package com.norlabex.common.channel;

import com.norlabex.common.client.grasp.Transportable;

import java.util.List;

/**
 * Wrapper for the common return types of a sent command.
 */
public interface ISendCommandDescriptor {
    /**
     * Returned as Integer, not int, so a null return is possible.
     */
    public Integer getTransportCode();
    public Transportable[] getTransportables();
    public List<Transportable> getTransportablesList();
    public Transportable getTransportable();
}
