/*
 * Wraps a broker session and runs its register, forward-and-reply and event-polling cycle, leaving
 * session creation, waiting, timeout scaling and the receiver thread to subclasses. construct
 * creates the session, registers it with the host, port and class from the connection details,
 * then starts the thread. A forwardMessage call clears the stored reply and marks it outstanding;
 * getReply or getAsciiReply then waits until setCurrentMessage stores a message and sets the flag,
 * or the wait ends. Incoming events go through checkPendingRequests, which keeps an event matching
 * the pended request as the reply and passes the rest back for async handling.
 */
package com.norlabex.common.broker;

import com.norlabex.api.broker.GtBrokerMessage;
import com.norlabex.api.broker.IGtBrokerSession;
import com.norlabex.api.listener.EventListenerRemoteData;
import com.norlabex.api.listener.EventListenerRemoteEvent;
import com.norlabex.api.snolist.GtMarshalAsciiIn;
import com.norlabex.api.snolist.GtMarshalAsciiOut;
import com.norlabex.api.snolist.GtMarshalInBuffer;
import com.norlabex.api.snolist.GtMarshalOutBuffer;
import com.norlabex.common.comms.BrokerInterfaceException;
import com.norlabex.common.comms.IBrokerInterface;
import com.norlabex.common.comms.broker.BrokerEvent;
import com.norlabex.common.comms.broker.Request;
import com.norlabex.common.comms.broker.TimeoutException;
import com.norlabex.common.util.logging.ShipsLog;
import com.norlabex.systemProperties.SystemProperties;

import java.util.List;

public abstract class BrokerLink implements IBrokerInterface {

	private static final long serialVersionUID = 1911214843522677941L;

	protected GtBrokerMessage currentMessage = null;
	
	protected IGtBrokerSession brokerSession;
    
    protected boolean registered = false;
		
    protected Object sessionID;
    
	protected int sessionOID;
  
    protected Request pendedRequest;
    
    /**
     * Starts true, so a getReply call only waits once a forwardMessage has cleared it;
     * setCurrentMessage sets it back.
     */
    private boolean replyReceived = true;
    
    private BrokerConnectionDetails brokerConnectionDetails = null;
    
    public void registerBrokerEventListener(String gtEventName,
    		 								List<EventListenerRemoteData> elrdVector,
    		 								List<EventListenerRemoteEvent> elreVector) { }
    
    public void construct(Object sessionID, BrokerConnectionDetails brokerConnectionDetails)
			throws BrokerInterfaceException {
		// The session must exist and the details must be stored before register(), which reads
		// both; the thread starts only after registration succeeded, because a failed register
		// throws first.
		this.brokerSession = createBrokerSession(sessionID);
		this.sessionID = sessionID;
		this.brokerConnectionDetails = brokerConnectionDetails;
		register();
		startThread();
    }

	protected abstract IGtBrokerSession createBrokerSession(Object sessionId);

	public void newBrokerSession(Object sessionID, BrokerConnectionDetails brokerConnectionDetails) throws BrokerInterfaceException {
		if (sessionID == null) {
			throw new BrokerInterfaceException("BrokerInterface cannot create a newBrokerSession for null session id");
		}
		this.sessionID = sessionID;
		// Once registered, a later call only replaces sessionID and keeps the existing session
		// instead of creating and registering a new one.
		if (!registered) {
			construct(sessionID, brokerConnectionDetails);
		}
	}
	
    public String brokerMessage(int command, String params) {
        return brokerSession.brokerMessage(command, params);
    }

	protected void register() throws BrokerInterfaceException {
		register(this.brokerConnectionDetails.brokerHost, this.brokerConnectionDetails.portNumber, this.brokerConnectionDetails.className);
	}
	
    private void register(String hostname, String portName, String classname) throws BrokerInterfaceException {
       	int retval = brokerSession.register(hostname, portName, classname);
        		
        // The oid is read before the result is checked so that a failure message can include it
        // too; a return of 0 means the registration failed.
        sessionOID = brokerSession.getOid();
        
    	if (retval == 0) {
    		ShipsLog.out.asError("BS000", "Failed to register with GT broker, exception follows ...");
    		throw new BrokerInterfaceException(brokerSession.getStatusMessage() + " oid: " + sessionOID);
      	}
    	else {
    		registered = true;
    		ShipsLog.out.asInfo("Successfully registered with GT-Broker OID="+sessionOID);
    	}
    }

    protected void unregister() {
    	try {
    		brokerSession.unregister();
    		ShipsLog.out.asInfo("Successfully unregistered with GT-Broker OID="+sessionOID);
    	} finally {
    		registered = false;
    	}
    }
    
    public synchronized void forwardMessage(int toOid, GtMarshalOutBuffer buffer) throws BrokerInterfaceException {
        // The old reply is dropped and marked outstanding before sending, so the next getReply
        // waits for the answer to this message instead of returning an earlier one; a return of 0
        // from the session is a failure.
        currentMessage = null;
        replyReceived = false;
        int retval = brokerSession.forwardMessage(toOid, buffer.buffer());
        if (retval == 0) {
        	throw new BrokerInterfaceException(brokerSession.getStatusMessage() + " oid: " + sessionOID);
        }
    }
    
    public synchronized void forwardMessage(String toClass, GtMarshalOutBuffer buffer) throws BrokerInterfaceException {
    	currentMessage = null;
    	replyReceived = false;
        int retval = brokerSession.forwardMessage(toClass, buffer.buffer());
        if (retval == 0) {
        	throw new BrokerInterfaceException(brokerSession.getStatusMessage() + " oid: " + sessionOID);
        }
    }
    
    public synchronized void forwardMessage(String toClass, GtMarshalAsciiOut buffer) throws BrokerInterfaceException {
        currentMessage = null;
        replyReceived = false;
        int retval = brokerSession.forwardMessage(toClass, buffer.buffer());
        if (retval == 0) {
        	throw new BrokerInterfaceException(brokerSession.getStatusMessage() + " oid: " + sessionOID);
        }
    }
    
    public synchronized void forwardMessage(int toOid, GtMarshalAsciiOut buffer) throws BrokerInterfaceException {
        currentMessage = null;
        replyReceived = false;
        int retval = brokerSession.forwardMessage(toOid, buffer.buffer());
        if (retval == 0) {
        	throw new BrokerInterfaceException(brokerSession.getStatusMessage() + " oid: " + sessionOID);
        }
    }
    
    public void pendRequest(String objectName, String method, boolean asciiRequest) {
    	this.pendedRequest = new Request(objectName, method, asciiRequest);
    }
    
    public void pendRequest(int eventId, String eventName, boolean asciiRequest) {
    	this.pendedRequest = new Request(eventId, eventName, asciiRequest);
    } 
    
    protected abstract void waitForResponse(long timeout) throws InterruptedException;
    
    public synchronized GtMarshalInBuffer getReply(long timeout) throws BrokerInterfaceException {
        // Loops so that an interrupt before any reply has arrived waits again; an interrupt after
        // the reply arrived logs and returns null.
        for (;;) {
            try {
               	if (!replyReceived) {
               		// A timeout of -1 is treated the same as 0.
               		if (timeout == -1)
               			timeout = 0;
                    waitForResponse(timeout);
                    // A null message after the wait means no reply came in time; the system
                    // property selects whether the timeout is wrapped in a
                    // BrokerInterfaceException or thrown as a TimeoutException.
                    if (currentMessage == null) {
                    	if (SystemProperties.getInstance().getValueAsBoolean("kernel.backwardsCompatibility.throwSOErrorOnTimeout"))
                    		throw new BrokerInterfaceException(new TimeoutException(pendedRequest));
                    	else
                    		throw new TimeoutException(pendedRequest);
                    }
                }
                // The request is cleared once answered, so later events no longer match it in
                // checkPendingRequests.
                pendedRequest = null;
                GtMarshalInBuffer in = new GtMarshalInBuffer(currentMessage.getBuffer());
                return in;
            } catch (InterruptedException e) {
            	ShipsLog.out.asDebug("BS101", e, "getReply received an interrupt [{0}]");
           		if (replyReceived) {
           			ShipsLog.out.asError("BS001", "Unable to get a reply.");
           			return null;
           		}
            }
        }
    }
    
    public synchronized GtMarshalInBuffer getReply() throws BrokerInterfaceException {
        try {
        	// Waits with timeout 0; a TimeoutException is turned into a null return, while a
        	// wrapped timeout still propagates.
        	return getReply(0);
        }
        catch (TimeoutException te) {
        	return null;
        }
    }

    public int getOID() {
        return sessionOID;
    }
    
    public synchronized GtMarshalAsciiIn getAsciiReply() throws BrokerInterfaceException {
        try {
        	return getAsciiReply(0);
        } catch (TimeoutException te) {
        	return null;
        }
    }
    
    /**
     * Same wait-and-retry cycle as getReply, but the reply is wrapped as ASCII input and an
     * interrupt after the reply arrived returns null without logging.
     */
    public synchronized GtMarshalAsciiIn getAsciiReply(long timeout) throws BrokerInterfaceException {
        for (;;) {
            try {
                if (!replyReceived) {
                  	if (timeout == -1)
               			timeout = 0;
                    waitForResponse(timeout);
                    if (currentMessage == null) {
                    	if (SystemProperties.getInstance().getValueAsBoolean("kernel.backwardsCompatibility.throwSOErrorOnTimeout"))
                    		throw new BrokerInterfaceException(new TimeoutException(pendedRequest));
                    	else
                    		throw new TimeoutException(pendedRequest);
                    }
                }
                pendedRequest = null;
                GtMarshalAsciiIn in = new GtMarshalAsciiIn(currentMessage.getBuffer());
                return in;
            } catch (InterruptedException e) {
           		if (replyReceived)
           			return null;
            }
        }
    }
    
	// Is this an expected event? Check against a pended request
    private boolean matchesPendingRequest(String event, String sender, boolean isAscii) {
    	
    	// ASCII events match on the sender alone; other events need both the sender and the event
    	// name to equal the pended object and method names. With no pended request nothing
    	// matches.
    	if (pendedRequest != null) {
    		if (isAscii && sender.equals(pendedRequest.getObjectName()))
    			return true;
    		else if ((sender.equals(pendedRequest.getObjectName()) && event.equals(pendedRequest.getMethodName())))
    			return true;
    	}
    	return false;
    }

	public synchronized BrokerEvent checkPendingRequests(BrokerEvent ev) {
		// A matching event becomes the awaited reply and null is returned to show it was consumed;
		// any other event is returned unchanged for asynchronous dispatch.
		if (matchesPendingRequest(ev.getEventName(),ev.getObjectName(),ev.getIsAscii())) {
			
			setCurrentMessage(ev.getMessage());
			
	    	return null;
		} 
	    
		return ev;
	}	
	
	public BrokerEvent getNextAsyncEvent(long timeout) {
		GtBrokerMessage message = new GtBrokerMessage();
		// A null buffer after the poll means no message arrived within the scaled timeout, and
		// null is returned.
		brokerSession.getNextMessage(message, scaleTimeout(timeout));
		if (message.getBuffer() != null) {
			BrokerEvent event = new BrokerEvent(message);
			// The event's object name is taken from the message's sender type, which
			// matchesPendingRequest later compares against the pended object name.
			event.setObjectName(message.getFromType());
			ShipsLog.out.asDebug("BS102", event.getObjectName(), "Event received from {0}");
			return event;
		}
		return null;
	}
	
	protected abstract int scaleTimeout(long timeout);

	protected abstract void startThread() throws BrokerInterfaceException;
	
	public abstract void stopThread();
	
	public boolean isRegistered() {
		return registered;
	}
	
	protected synchronized void setCurrentMessage(GtBrokerMessage newCurrentMessage) {
		currentMessage = newCurrentMessage;
		replyReceived = true;
		// Wakes every thread waiting on this object's monitor so a blocked getReply can see the
		// stored message.
		notifyAll();
	}
	
	/**
	 * @return Returns the sessionIDString, or null if no sessionID has been specified.
	 */
	public String getSessionIDString() {
		String sessionIDString = null;
		if (sessionID != null) {
			sessionIDString = sessionID.toString();
		}
		return sessionIDString;
	}
	
	public void clear() {
		sessionID = null;
	}

	public void releaseBrokerLink() {
        ShipsLog.out.asDebug("Releasing BrokerLink for session: " + sessionID );
        try {
        	// Linkage errors from a native library that could not be loaded are only logged, so
        	// sessionID is still cleared afterwards.
        	stopThread();
        } catch (UnsatisfiedLinkError e) {
    		ShipsLog.out.asWarning("Couldn't load broker session library:\n" + e);
        } catch (NoClassDefFoundError e) {
    		ShipsLog.out.asWarning("Couldn't load broker session library:\n" + e);
        }
        sessionID = null;	
	}

}
