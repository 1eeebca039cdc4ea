/*
 * Names a list of send command descriptors as its own type, adding no methods.
 */
package com.norlabex.common.comms;

import com.norlabex.common.channel.ISendCommandDescriptor;

import java.util.List;

public interface ISendCommandDescriptorsList extends List<ISendCommandDescriptor>
{

}
