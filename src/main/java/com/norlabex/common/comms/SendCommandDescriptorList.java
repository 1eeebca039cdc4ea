/*
 * ArrayList of send command descriptors that also satisfies the ISendCommandDescriptorsList type.
 */
package com.norlabex.common.comms;

import com.norlabex.common.channel.ISendCommandDescriptor;

import java.util.ArrayList;

/**
 * A list of send command descriptors.
 *
 */
public class SendCommandDescriptorList extends ArrayList<ISendCommandDescriptor> implements ISendCommandDescriptorsList
{
    private static final long serialVersionUID = 924803954790611266L;

    /**
     * Copies the given list's elements into a new list, keeping their order.
     */
    public SendCommandDescriptorList(ISendCommandDescriptorsList commandDescriptors)
    {
        super(commandDescriptors);
    }

    public SendCommandDescriptorList()
    {
    }

    public SendCommandDescriptorList(int size)
    {
        super(size);
    }
}
