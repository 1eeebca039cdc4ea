package com.norlabex.common.j2ee.comms.mux;

import com.norlabex.common.comms.IClientInterface;
import com.norlabex.common.comms.ISessionProxy;
import com.norlabex.common.comms.SendCommandDescriptor;

/**
 * A single channel of the mux, identified by its channel ID and pushing output to the client
 * through its push interface. The channel's mapper manager decides whether grasps belong here and
 * maps and unmaps them. setSessionProxy reports failures as a SessionProxyException wrapping the
 * underlying exception. getHostNodePath may return null when no path is set, and the path may also
 * be blank. stopListening is for aborted or stalled channels and is not part of commissioning.
 * isActive reports whether the channel is trying to push output back to the client.
 */
public interface IMuxChannel {

	/**
	 * Gets the ChannelID associated with this PushInterface.
	 * @return the super-instance ID.
	 */
	public int getChannelID();

	/**
	 * Gets the PushInterface used by this User Interface.
	 * @return the push interface.
	 */
	public IClientInterface getPushInterface();
	
	/**
	 * Pushes the supplied Grasp to the Client, down the Communication
	 * channel associated with this PushInterface.
	 * @param aGrasp the Grasp to send.
	 * @param pushID the ID associated with this push.
	 * @return true to indicate that all is OK.
	 */
	public boolean sendGrasp(SendCommandDescriptor[] aGrasp, String pushID);
	
	/**
	 * Sets the Session Proxy from which this Proxy was 
	 * retrieved.
	 * @param theSessionProxy the session proxy to use to create the push interface. 
	 * @throws SessionProxyException
	 */
	public void setSessionProxy(ISessionProxy theSessionProxy) throws SessionProxyException;

	/**
	 * Allows this Channel to check whether a particular grasp should be 
	 * sent down this communications path or not. 
	 * @param grasps the Grasps to check as being for this channel or not.
	 * @return true if the Grasps are destined for this channel onwards, otherwise false. 
	 */
	public boolean isGraspForChannel(SendCommandDescriptor[] grasps);
	
	/**
	 * Maps the supplied Grasp down this channel.
	 * @param grasp the Grasp to map.
	 * @return the mapped Grasp.
	 */
	public SendCommandDescriptor[] mapGrasp(SendCommandDescriptor[] grasp);
	
	/**
	 * Unmaps the supplied Grasp down this channel.
	 * @param grasp the Grasp to unmap.
	 * @return the unmapped Grasp.
	 */
	public SendCommandDescriptor[] unmapGrasp(SendCommandDescriptor[] grasp);
	
	/**
	 * Sets the mapper-manager that this channel will use to 
	 * determine whether to send the incoming grasps down it or not. 
	 * Additionally, this MapperManager will provide mapped versions of any 
	 * grasps from the client and will likewise, unmap any return json ObjectProxies
	 * to be sent down this channel.
	 * @param theMapperManager the mapper manager to use.
	 */
	public void setMapperManager(IMapperManager theMapperManager);
	
	/**
	 * Gets the Mapper Manager used by this Channel.
	 */
	public IMapperManager getMapperManager();
	
	/**
	 * Sets the Host node path on this Push interface. This could be blank.
	 * @param aHnPath the host node path.
	 */
	public void setHostNodePath(String aHnPath);
	
	/**
	 * @return the HostNodePath for this instance or null if it is not set.
	 */
	public String getHostNodePath();
	
	/**
	 * Cleans up this channel in case of it no longer being used.
	 */
	public void cleanup();
	
	/**
	 * Stops this mux-channel from listening to server-side 
	 * events. It's not meant to be called as part of the
	 * commissioning process, but more when the channel aborts or stalls for
	 * some reason and this needs to be signalled to the MuxChannel.
	 */
	public void stopListening();	
		
	/**
	 * Indicates whether the MuxedSPI is in Active mode, 
	 * that is whether it is attempting to send anything back down its
	 * push interface. 
	 * @return true if there is this dual channel is engaged.
	 */
	public boolean isActive();

}
