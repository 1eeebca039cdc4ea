package com.norlabex.common.j2ee.comms.mux;

import com.norlabex.common.channel.ISendCommandDescriptor;
import com.norlabex.common.comms.IClientInterface;
import com.norlabex.common.comms.IUniversalController;
import com.norlabex.common.comms.SendCommandDescriptor;

import java.rmi.RemoteException;
import java.util.List;

/**
 * IMux provides an interface definition for a Multiplexer that
 * allows multiple streams of information to share a physical 
 * connection. The information is tagged with a channel id and that
 * id is used to route the information through to the correct channel.
 * For each channel, there is a PushInterface associated with that 
 * channel that is used to send information out to the client. 
 */
public interface IMux {

	/**
	 * The maximum number of channels.
	 */
	public static final int MAX_CHANNELS = 10;

	
	/**
	 * Sets a Meta-Controller for this channel. This is provided to enable
	 * a client Session on a higher level to manage multiple instances of
	 * MultiplexedGraspControllers.
	 * @param theMetaController the meta-controller.
	 */
	public void setUniversalController(IUniversalController theMetaController);
	
	/**
	 * A method that is notified of a failure. The Multiplexer accepts output that has been flagged as 
	 * having been tagged for a particular channel.
	 * This process is completed asynchronously. Thus, if any exceptions 
	 * occur during the processing of the channel output, they will
	 * appear as a failure of some description. This method allows this failure
	 * to be reported to the Client, without blocking the server waiting 
	 * for this to occur.
	 */
	public void handleChannelFailure(SendCommandDescriptor[] descriptors,
						String messageToReport,
						int channelID,
						String hostNodePath);
	
	/**
	 * The Multiplexer accepts output that has been flagged as 
	 * having been tagged for a particular channel.
	 * This process is completed asynchronously. Thus, if any exceptions 
	 * occur during the processing of the channel output, they will
	 * appear as a failure of some description. 
	 * 
	 * While sending this information down to the client should be an 
	 * automatic process, the return value of this method indicates
	 * whether it should be pushed automatically or not. A true value
	 * indicates that the client Session proxy is OK with a push of channel output.
	 * If the returned boolean is false, it means that it is in the middle of managing 
	 * an already existing push or there is a problem that prevents it from accepting the
	 * output for that client Channel.
	 * @param channelID the channel ID.
	 * @param descriptors the descriptors to send down the channel.
	 * @param hostNodePath the host node path.
	 * @return whether the push can be automatically handled or not.
	 */
	public boolean handleChannelOutput(int channelID,
									List<ISendCommandDescriptor> descriptors,
									String hostNodePath);
	
	/**
	 * This method is really a convenience method to allow the mux to be integrated 
	 * with an existing user interface. It allows an application to route all of its 
	 * Events through the MUX that would otherwise be directly managed by the 
	 * ClientSessionProxy. 
	 * The MUX then looks at the event and determines whether it has a Grasp or a 
	 * PushInterface associated with it. If it does, it is routed down to that Grasp onto
	 * the correct path. It it does NOT have a PushInterface associated with it, it is 
	 * handled by not being handled. A return value of false indicates that the event was not accepted. 
	 * @param anEvent the event to route down the mux.
	 * @return true if the Event was 'handled', which really indicates that the Event 
	 * was routed down a Channel. If false is returned, it means the Event 
	 * was not routed down a a Channel 
	 */
	public boolean handleClientInput(IMuxableEvent anEvent);

	/**
	 * Adds a Channel to the Multiplexer, with the supplied PushInterface and a default Mask 
	 * Matcher. The passed interface is the one that the MUX will use to push the 
	 * results back to the client. The default Mask will send down any Grasps that 
	 * are not recognised by any of the other Masks that have been added to the Mux.
	 * @param channelPushInterface the push interface.
	 * @return the created channel for this interface.
	 * @throws RemoteException 
	 */
	public IMuxChannel addChannel(IClientInterface channelPushInterface) throws RemoteException;
	
	/**
	 * Adds a Channel to the Multiplexer, with the supplied hostnode path, components and id.
	 * @param theHostNodePath the hostnode path to which this channel's output will 
	 * be sent. (WebPortal). This could be blank if a HostNode path is not
	 * required.
	 * @param parentFormIdentifier the parent form identifier - this represents the overall
	 * form i.e. the top of the widget hierarchy.
	 * @param formComponentIdentifier the component identifier within the parent form - this
	 * component identifier should be unique within the parent form.
	 * @param channelID a unique identifier for this channel. Note that there is 
	 * a theoretical limit of IMux.MAX_CHANNELS on the Mux, so this needs to be unique
	 * and within this limit.
	 * @param isActive indicates whether this channel should be active or inactive.
	 * @param name the form name.
	 * @return the channel.
	 * @throws RemoteException 
	 */
	public IMuxChannel addChannel( String theHostNodePath,
										  FormComponentIdentifier parentFormIdentifier,
										  FormComponentIdentifier formComponentIdentifier,
										  int channelID,
										  boolean isActive, String name) throws RemoteException;
			
	/**
	 * Gets the MuxChannel for the specified channel.
	 * @param theChannelID the ID of the channel that is required.
	 * @return the associated channel.
	 */
	public IMuxChannel getChannel(int theChannelID);
	
	/**
	 * Sets the Channel defined by the supplied channelID to inactive. Note that it
	 * does not remove the channel an only inactivates it. 
	 * @param theChannelID the channelID.
	 * @param theHostNodePath the hostnodePath for the Channel.
	 */
	public void removeChannel(int theChannelID, String theHostNodePath);
	
	/**
	 * Cleans up orphaned channels, without having to use a timer or
	 * other more high-tech techniques of notification. 
	 */
	public void cleanUp();
	
}
