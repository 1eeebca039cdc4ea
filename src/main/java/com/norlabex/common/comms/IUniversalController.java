package com.norlabex.common.comms;

import FESI.Data.ESValue;

import com.norlabex.common.channel.ISendCommandDescriptor;
import com.norlabex.common.channel.http.ILayoutManagerRequester;
import com.norlabex.common.comms.event.ICobrowseEvent;
import com.norlabex.common.comms.event.IEvent;
import com.norlabex.common.comms.initialisation.ProcEngEJBInitVals;
import com.norlabex.common.comms.testSuite.ITestCallback;
import com.norlabex.common.comms.testSuite.TestResults;
import com.norlabex.common.comms.v6server.IV6ServerController;
import com.norlabex.common.j2ee.comms.mux.IMux;
import com.norlabex.common.session.SessionData;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Both ISessionProxy and IUniversalControllerDebugger declare getSessionID(), so one method serves
 * both. clear() comes from the debugger interface and clears debugger connections.
 */
public interface IUniversalController extends
		ISessionProxy,
		ILayoutManagerRequester,
		IUniversalControllerDebugger
{
	/**
	 * These are the values returned by getInitialisationState. They are numbered in order of
	 * progress, from 0 up to 2.
	 */
	public static final int NOT_INITIALISED = 0;
	public static final int INITIALISING = 1;
	public static final int INITIALISED = 2;

	public void initialise(ProcEngEJBInitVals ejbVals) throws UniversalControllerException;

	public void handleBrokerEvent(IEvent brokerEvent);

	public IProcessEngineValues startBatchSession() throws UniversalControllerException;

	public TestResults startTestSuiteSession(ITestCallback testCallback) throws UniversalControllerException;


	/**
	 * Handle a ClientEvent.  Dispatch to the correct place in the Client Controller
	 * @param event A ClientEvent object
	 */
	public void handleClientEvent(IEvent event);

	public void handleAsyncEvent(IEvent event);

	public void handleMessengerEvent(IEvent event);

	public void handleRouterEvent(IEvent event);

	public void handlePBXEvent(IEvent event);

	public void handleRemoteTopicEvent(IEvent event);

	public void postBuiltInEvent(String builtInName, Map<String, ESValue> arguments);
	
	public void throwBuiltInException(String errorCode, String errorReason, String errorBlock);
	
	public IClientController getClientController();

	public IPBXController getPBXController();

	public IBrokerController getBrokerController();

	public void partialCleanUp();

	/**
	 * This overload carries the cleanUpDefinitions choice; the no-argument form leaves it to the
	 * implementation. cleanUp and cleanUp(boolean) pair the same way.
	 */
	public void partialCleanUp(boolean cleanUpDefinitions);

	public void completeCleanUp();

	public void cleanUpNonInstigators();

	/**
	 * Takes a ConnectedClient object and performs cleanup of it.
	 *
	 * @param client
	 */
	public void cleanUp(ConnectedClient client);

	public void cleanUp();

	public void cleanUp(boolean cleanUpDefinitions);

	public void cleanupLog();

	/**
	 * Get the next ClientEvent
	 *
	 * @param timeout    the time to wait for an event (in ms)
	 * @return the next event or null if no events received within <code>timeout</code>
	 */
	public IEvent getNextClientEvent(long timeout);

	public IV6ServerController getV6ServerController();

	public void handleV6ServerEvent(IEvent event);

	public int getInitialisationState();

	public boolean isMultiClientEnabled();

    String getSIPAddress();

	/**
	 * ServerBusyException is separate from UniversalControllerException, so a busy server can be
	 * handled apart from other failures.
	 */
	boolean reuse(String destinationUserLevel) throws UniversalControllerException, ServerBusyException;

	boolean waitForExit(long timeout);

	/**
	 * Returns whether the client was added; rmvConnectedClient is the matching removal.
	 */
	boolean addConnectedClient(ConnectedClient connectedClient);

	void rmvConnectedClient(ConnectedClient connectedClient);

	void handleHotUpdateEvent(IEvent event);

	public Object getProcessEngineEJB() throws UniversalControllerException;

	public long getCreationDate();

	public IServerPushController getServerPushController();

	/**
	 * Same signature as IServerPushInterface.depositPushDescriptors, alongside
	 * getServerPushController.
	 */
	public void depositPushDescriptors(List<ISendCommandDescriptor> commandDescriptors);

	public void releasePushThread();

	/**
	 * Handle an event from the channel provider
	 */
	void handleChannelProviderEvent(IEvent event);

	/**
	 * Handle an event related to cobrowse
	 */

	void handleCobrowseEvent(ICobrowseEvent event);

	void handlePublishEventToTopicEvent(IEvent publishEventToTopicEvent);

	/**
	 * This interface does not extend Remote, yet this method declares RemoteException, so callers
	 * must handle it.
	 */
	void setMux(IMux mux) throws UniversalControllerException, RemoteException;

	IMux getMux();

	/**
	 * Each call produces an IRemoteGraspSource, whose stop() ends it.
	 */
	IRemoteGraspSource createRemoteGraspSource();
	void setProcessEngineClientInterface(IClientInterface processEngineClientInterface);

	void forceTerminateThread();
	void setSessionDataInstance(SessionData sessionDataInstance);

	long getInteractionNumber();

	/**
	 * Returns whether the universal controller thread is alive.
	 * @return whether the universal controller thread is alive
	 */
	boolean isAlive();

	boolean isSessionTimedOut();

	public ICobrowseController cobrowseController();
}
