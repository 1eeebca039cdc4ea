package com.norlabex.common.j2ee.comms.mux;

import com.norlabex.common.comms.SendCommandDescriptor;

/**
 * IMuxEncoder defines an interface for encoding
 * SendCommandDescriptors for a mux channel.
 */
public interface IMuxEncoder {

	/**
	 * The method that marshalls into a Transportable whatever was not marshalled 
	 * by the marshallers.
	 * @param channel the channel to encode for.
	 * @param sendCommandDescriptors the SendCommandDescriptors to marshall.
	 * @return a boolean indicating success or failure.
	 */
	public boolean encode(IMuxChannel channel, SendCommandDescriptor[] sendCommandDescriptors);
	
}
