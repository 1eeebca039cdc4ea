package com.norlabex.common.broker;

import com.norlabex.api.broker.GtBrokerMessage;
import com.norlabex.api.broker.IGtBrokerSession;
import com.norlabex.api.broker.implementationChooser.GtBrokerSessionChoiceWrapper;
import com.norlabex.api.listener.EventListenerRemoteData;
import com.norlabex.api.listener.EventListenerRemoteEvent;
import com.norlabex.common.broker.listener.IBrokerEventListener;
import com.norlabex.common.comms.BrokerInterfaceException;
import com.norlabex.common.comms.IJNIBrokerInterface;
import com.norlabex.common.comms.IUniversalController;
import com.norlabex.common.comms.broker.BrokerEvent;
import com.norlabex.common.comms.event.IEvent;
import com.norlabex.common.util.logging.ShipsLog;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * JNI variant: a dedicated receive thread loops on getNextMessage, and synchronous callers wait on
 * this object's monitor.
 */
public class JNIBrokerLink  extends BrokerLink implements IJNIBrokerInterface, Runnable {

	private static final long serialVersionUID = 5852297639453445018L;

	private IUniversalController universalController = null;

	private Map<String, IBrokerEventListener> brokerEventListeners = null;

	/** 
	 * Creates a new instance for the given controller.
	 */
	public JNIBrokerLink(IUniversalController universalController) {
		super();
		this.universalController = universalController;
		// Hashtable keeps access synchronised between registering threads and the receive thread.
		// It rejects a null event type.
		brokerEventListeners = new Hashtable<String, IBrokerEventListener>();
	}

	/**
	 * Register a Broker Event Listener for a particular Event Type.
	 * 
	 * @param brokerEventListener Event Listener to use
	 * @param elrdVector Invariant/Optional Event Listener Remote Data to pass to the Listener
	 * @param elreVector Invariant/Optional Event Listener Remote Events to pass to the Listener
	 */
	public void registerBrokerEventListener(String brokerEventListener, List<EventListenerRemoteData> elrdVector, List<EventListenerRemoteEvent> elreVector) {
		IBrokerEventListener listener = null;
		try {
		// Create Event Listener and register
			listener = (IBrokerEventListener)Class.forName(brokerEventListener).newInstance();
			listener.initialise(universalController, elrdVector, elreVector);
			String eventType = listener.getEventType();
			brokerEventListeners.put(eventType, listener);
		} catch (InstantiationException e) {
			throw new IllegalArgumentException("Cannot register broker event listener: " + brokerEventListener, e);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException("Cannot register broker event listener: " + brokerEventListener, e);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("Cannot register broker event listener: " + brokerEventListener, e);
		}
	}
		
	// Start a new Session
	protected IGtBrokerSession createBrokerSession(Object sessionID) {
		return new GtBrokerSessionChoiceWrapper();
	}

	// Wait to be notified of the response
	protected void waitForResponse(long timeout) throws InterruptedException {
		// The caller must hold this object's lock, or wait throws IllegalMonitorStateException. It
		// returns on notify or after the timeout.
		wait(timeout);		
	}
	
	// Start RX Thread
	protected void startThread() throws BrokerInterfaceException {
		if (universalController != null) {
			// Only one receive thread is allowed per link.
			if (isRunning()) throw new BrokerInterfaceException("BrokerLink for: " + sessionID + " is already running!");
			// Without a controller no thread is started, because there would be nowhere to
			// dispatch events.
			new Thread(this, "GT-X_BrokerLink_" +sessionOID).start();
		}
	}
	
	// Unregister, which stops the RX Thread
	public synchronized void stopThread() {
		// The receive loop runs only while registered, so stopping depends on unregister.
		if (isRunning()) unregister();
	}
	
	// Release all references
	public synchronized void clear() {
		universalController = null;
		brokerSession = null;
		currentMessage= null;
		brokerEventListeners = null;		
	}


	//The RX thread
	public void run() {
		running = true;
		try {
			if(!registered) register();

			// The loop exits only when registered becomes false.
			while(registered) {
				getNextMessage();
			}
		}
		catch (BrokerInterfaceException ble) {
			ShipsLog.out.asError(ble);
		}
		finally {
			ShipsLog.out.asDebug("BrokerLink thread: "+ Thread.currentThread() + " shutting down, oid:"+this.sessionOID);
			running=false;
			// Also reached after a BrokerInterfaceException, so the session is unregistered on
			// error.
			if (registered) unregister();
		}
	}
	
	
	/**
	 * Is the RX thread of this broker link running.
	 * @return <code>true</code> if the RX thread is running, otherwise <code>false</code>
	 */
	public boolean isRunning() {
		return running;			
	}

	private boolean running = false;

	/**
	 * Reuse a <code>BrokerLink</code> with a new session and controller.
	 * @param sessionID Client Object's session object
	 * @param universalController Client Object's Universal Controller to pass to the <code>BrokerLink</code>
	 * @throws BrokerInterfaceException If the <code>BrokerLink</code> was not registered, or not running - then it can't be reused
	 */
	public void reuse(Object sessionID, IUniversalController universalController) throws BrokerInterfaceException {
		// The running thread and its registration are kept; only the session id and controller are
		// swapped.
		if(!registered) throw new BrokerInterfaceException("Cannot reuse unregistered BrokerLinks");
		if(!running) throw new BrokerInterfaceException("Cannot reuse non running BrokerLinks");
		
		this.sessionID = sessionID;
		this.universalController = universalController;
	}	

	protected void getNextMessage() {
		GtBrokerMessage message = new GtBrokerMessage();
		// A -1 return is treated as no message.
		int retval = brokerSession.getNextMessage(message, -1);
		if (retval != -1 && message.getBuffer() != null) {
			
			BrokerEvent event = new BrokerEvent(message);
			// A null result leaves nothing to dispatch.
			event = checkPendingRequests(event);
			if (event != null) {
				String msgFromType = message.getFromType();			
				event.setObjectName(msgFromType);
				ShipsLog.out.asDebug("BS102", event.getObjectName(), "Event received from {0}");
							
				// Events go to the listener registered for the sender's type, otherwise to the
				// controller.
				IBrokerEventListener listener = brokerEventListeners.get(msgFromType);
				if (listener != null) {
					listener.handleBrokerEvent(event);
				} else {
					IEvent brokerEvent = new AsynchronousBrokerEvent(universalController.getBrokerController(), event);
					universalController.handleBrokerEvent(brokerEvent);
				}
			}
		} 
	}

	// Timeouts are scaled down by a factor of 100 for the JNI broker
	protected int scaleTimeout(long timeout) {
		// The cast applies before the division, so 2500 becomes 25.
		return (int)timeout/100;
	}

}
