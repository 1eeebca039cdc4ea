package com.norlabex.common.broker;

import com.norlabex.api.broker.GtBrokerMessage;
import com.norlabex.api.broker.IGtBrokerSession;
import com.norlabex.common.util.logging.ShipsLog;
import com.norlabex.systemProperties.SystemProperties;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.QueueReceiver;

/**
 * Implementation of IGtBrokerSession for JMS transports using point-to-point messaging.
 */
public class JMSBrokerSession extends JMSSender implements IGtBrokerSession {
 	
	/**
	 * Object identifier set from the response to register()
	 */
	private int oid;

	/**
	 * Session id used by the client
	 */
	private String sessionId;

	/**
	 * Stores the status of the last message received from the broker
	 */
	private String status;

	/**
	 * Codes returned from each method in the Broker Interface
	 */
	private static int  RESULT_CODE_FAILURE		    = 0;
	private static int  RESULT_CODE_SUCCESS	        = 1;

	/**
	 * Wait used for the replies to register, reregister and brokerMessage. It is read once, at
	 * construction.
	 */
	private long ackTimeout = 0;
	
	// JNDI queue names from the system properties
	protected String inQueueName;
	protected String outQueueName;
		
	private BrokerJMSMessage outMsg;
	
	// ------------------------------------------------------------------------------

	/**
	 * Load the configuration properties and instantiate the Inqueue/Outqueue
	 * parameters. Also pass the inQueueName and outQueueName to setupPTP()
	 */
	public JMSBrokerSession(Object sessionID) {
		super();
		// A failed JMS setup is only logged. outBytesMessage then stays unset, so every later send
		// throws JMSInitialisationException.
		try {
			this.sessionId = sessionID.toString();
			outMsg = new BrokerJMSMessage();
						
			ackTimeout = SystemProperties.getInstance().getValueAsLong("Kernel.stateless.broker.ackTimeout");
			inQueueName = SystemProperties.getInstance().getValue("JMSBrokerLink.JNDINames.responseQueue");
			outQueueName = SystemProperties.getInstance().getValue("JMSBrokerLink.JNDINames.requestQueue");
			setupPTP(inQueueName,outQueueName);
		}
		catch (JMSException e) {
			logJMSException(e, "Couldnt establish jms connection to broker in: "+inQueueName+ " out: "+ outQueueName);
		}
	}
	
	
	private void logJMSException(JMSException e, String msg) {
		ShipsLog.out.asError(msg);
		ShipsLog.out.asError(e);
	}	

	public void sendJMS() throws JMSException

	{
		// Null means setupPTP never reached the sending setup.
		if (outBytesMessage != null ) {
			outMsg.setFromOid(oid);
			// The same BytesMessage is reused for every send, so its body must be cleared before
			// the new payload is written.
			outBytesMessage.clearBody();
			byte[] bytes = outMsg.serialize();
			
			outBytesMessage.setIntProperty("oid", getOid());
			// The receiver sizes its read buffer from this property. For example, a 120-byte
			// payload is sent with messageLength 120.
			outBytesMessage.setIntProperty("messageLength", bytes.length);
			outBytesMessage.setStringProperty("sessionId", sessionId);
			outBytesMessage.writeBytes(bytes);
			
			sender.send(outBytesMessage);
			// Cleared only after a successful send. If sending throws, the fields set for this
			// request stay on outMsg.
			outMsg.clear();
		}
		else {
			throw new JMSInitialisationException("Cannot send to broker over JMS");
		}
	}
	
	/**
	 * Uses a one-shot receiver filtered by the selector. Returns null when nothing matches within
	 * the timeout, and status changes only when a message arrives.
	 */
	private BrokerJMSMessage recJMS(String selector, long timeout) throws JMSException
	{
		
		QueueReceiver receiver = session.createReceiver(inQue, selector);
		BytesMessage bytesMessage;
		try {
			bytesMessage = (BytesMessage)receiver.receive(timeout);
		}
		finally {
			// The receiver is closed after one receive, so later replies stay on the queue for the
			// next matching receiver.
			receiver.close();
		}

		if (bytesMessage != null) {
			int messageLength = bytesMessage.getIntProperty("messageLength");
			// The buffer is sized from the property, not from the body length.
			byte[] buf = new byte[messageLength];
			bytesMessage.readBytes(buf);
			
			BrokerJMSMessage msg = new BrokerJMSMessage();
			msg.deserialize(buf);
			status = msg.getStatus();
			ShipsLog.out.asDebug("Recieved a broker message for oid " + getOid());
			return msg;
		}
		return null;
	}

	/**
	 * Register a Broker session. On success the OID returned by the broker
	 * is stored and used by later calls.
	 * 
	 * @param host host of the broker
	 * @param port port of the broker, may be null
	 * @param params used to pass extra parameters to the session
	 * @return the broker's return value, or the failure code
	 */
	public int register(String host, String port, String params) {
		ShipsLog.out.asDebug("About to register with broker over JMS");
		try {
			// Type codes as used in this class: 0 command, 2 forward, 4 register, 6 reregister, 8
			// unregister.
			outMsg.messageType = BrokerJMSMessage.REGISTER_MSG;
			outMsg.setHost(host);
			outMsg.setPort(port); 
			outMsg.setParams(params);
			outMsg.setClientSessionId(sessionId);

			// Put on the outQueue and wait for response.
			sendJMS();
			// The reply is matched by selector. It stays on the point-to-point queue until the
			// receiver is created after the send.
			String selector = outMsg.getMessageSelector(sessionId);
			BrokerJMSMessage resp = recJMS(selector, ackTimeout);
			if (resp == null) {
				// A timeout is treated as a failure and turned into the failure code by the
				// handlers below.
				throw new JMSException("No response from register for session "+ sessionId);
			}
			// Every later outgoing message and selector uses this oid.
			oid = resp.getFromOid();
			ShipsLog.out.asInfo("Registered with broker over JMS, oid " + oid);

			return resp.getRetval();
		}
		catch (JMSInitialisationException e) {
			ShipsLog.out.asError("Could not register with broker over JMS");
			return RESULT_CODE_FAILURE;
		}
		catch (JMSException e) {
			logJMSException(e, "Could not register with broker over JMS");
			return RESULT_CODE_FAILURE;
		}

	}
	
	public int register(String host, String params) {
		return register(host, null, params);
	}

	/**
	 * Re-register a Broker session.
	 * 
	 * @param oid OID to be reregistered.
	 * @param host host of the broker
	 * @param port port of the broker, may be null
	 * @param params used to pass extra parameters to the session
	 * @return the broker's return value, or the failure code
	 */

	public int reregister(int oid, String host, String port, String params) {
		ShipsLog.out.asDebug("About to reregister with broker over JMS");
		try {
			// Stored first so that sendJMS stamps the oid being reregistered.
			this.oid = oid;
			outMsg.messageType = BrokerJMSMessage.REREGISTER_MSG;
			outMsg.setHost(host);
			outMsg.setPort(port); 
			outMsg.setParams(params);
			// Put on the outQueue and wait for response.
			sendJMS();
			// The reply is selected by the oid being reregistered and by the session id.
			String selector = outMsg.getMessageSelector(getOid(), sessionId, null,
																	 null, false);
			BrokerJMSMessage resp = recJMS(selector, ackTimeout);
			if (resp == null) {
				throw new JMSException("No response from reregister for session "+ sessionId);
			}
			// Take the oid returned from reregister
			this.oid = resp.getFromOid();
			ShipsLog.out.asInfo("Reregistered with broker over JMS, oid " + this.oid);

			return resp.getRetval();
		}
		catch (JMSException ex) {
			logJMSException(ex, "Could not reregister with broker over JMS for oid " + getOid());
			return RESULT_CODE_FAILURE;
		} 
	}
	
	public int reregister(int oid, String host, String params) {
		return reregister(oid, host, null, params);
	}
	/**
	 * Get the object identifier that the broker allocated
	 * in the response to this object's register() method.
	 */
	public int getOid() {
		return oid;
	}
    
	/**
	 * Unregister a broker session.
	 * 
	 * @param oid.
	 * @return success or failure code
	 */
	public int unregister(int oid) {
		ShipsLog.out.asDebug("About to unregister with broker over JMS, oid " + oid);
		try {
			 // Stored first so that sendJMS stamps this oid. No reply is awaited, so success only
			 // means the send did not throw.
			 this.oid = oid;
			 outMsg.messageType = BrokerJMSMessage.UNREGISTER_MSG;
			 sendJMS();
			 ShipsLog.out.asInfo("Unregistered from broker over JMS, oid " + oid);
			 return RESULT_CODE_SUCCESS; 
		}
		catch (JMSException ex) {
			logJMSException(ex, "Could not unregister with broker over JMS, oid"+ oid);
			return RESULT_CODE_FAILURE;
		}
	}

	public int unregister() {
		return unregister(oid);
	}

	/**
	 * Forward a message to another broker session. 
	 * 
	 * @param toOid oid of the receiving session.
	 * @param buffer DMB encoded buffer.
	 * @return success or failure code.
	 */
	public int forwardMessage(int toOid, byte[] buffer) {
		ShipsLog.out.asDebug("Forwarding message to broker over JMS from oid " + getOid() + ", to oid " + toOid);
		try {
			// Fire-and-forget: success means only that the message was sent.
			outMsg.messageType = BrokerJMSMessage.FORWARD_MSG;
			outMsg.setToOid(toOid);
			outMsg.setBuffer(buffer);
			sendJMS();
			ShipsLog.out.asDebug("Forwarded message to broker over JMS from oid " + getOid() + ", to oid " + toOid);
		    return RESULT_CODE_SUCCESS;
		}
		catch (JMSException ex) {
			logJMSException(ex, "Could not forward message to broker over JMS");
			return RESULT_CODE_FAILURE;
		}
	}
	
	public int forwardMessage(String toClassName, byte[] buffer) {
		ShipsLog.out.asDebug("Forwarding message to broker over JMS from oid " + getOid() + ", to class " + toClassName);
		try {
			outMsg.messageType = BrokerJMSMessage.FORWARD_MSG;
			// Addressed by class name instead of by oid.
			outMsg.setToType(toClassName);
			outMsg.setBuffer(buffer);
			sendJMS();
			ShipsLog.out.asDebug("Forwarded message to broker over JMS from oid " + getOid() + ", to class " + toClassName);
		    return RESULT_CODE_SUCCESS;
		}
		catch (JMSException ex) {
			logJMSException(ex, "Could not forward message to broker over JMS");
			return RESULT_CODE_FAILURE;
		}
	}	

	/**
	 * Send a string command to the broker and wait for its response.
	 * 
	 * @param command.
	 * @param params.
	 * @return String response.
	 */
	public String brokerMessage(int command, String params) {
		ShipsLog.out.asDebug("Sending broker message over JMS, from oid " + oid);
		try {
			outMsg.messageType = BrokerJMSMessage.BROKER_MSG;
			outMsg.setCommand(command);
			outMsg.setParams(params);
			sendJMS();
			String selector = outMsg.getMessageSelector(getOid(), null, null, null, false);
			BrokerJMSMessage resp = recJMS(selector, ackTimeout);
			if (resp == null) {
				throw new JMSException("No response from brokerMessage for oid " + getOid());
			}
			ShipsLog.out.asDebug("Sent broker message over JMS, from oid " + oid);
			return resp.getCommandResponse();
		}
		catch (JMSException ex) {
			logJMSException(ex, "Could not send broker message to broker over JMS");
			// Returns null, not the failure code, on timeout or error.
			return null;
		}
	}
	
  public int getSynchResponseMessage(GtBrokerMessage message, String methodName, String objectName, boolean isAscii, long timeout) {
	  ShipsLog.out.asDebug("Synchronously receiving response message over JMS");
	  try {
		  // Filtering by method, object and ascii flag takes only the reply to the pending
		  // request, not other traffic for this oid.
		  String selector = outMsg.getMessageSelector(getOid(), null, methodName, objectName, isAscii);
			BrokerJMSMessage resp = recJMS(selector, timeout);
			if (resp == null) {
				throw new JMSException("No synchronous response for oid " + getOid());
			}
			message.setBuffer(resp.getBuffer());
			message.setFromOid(resp.getFromOid());
			message.setToOid(resp.getToOid());
			message.setToType(resp.getToType());
			
			ShipsLog.out.asDebug("Successfully read synchronous response message over JMS for oid " + getOid());
			return RESULT_CODE_SUCCESS;
	  }
	  catch (JMSException ex) {
			logJMSException(ex, "Could not get synchronous response from broker over JMS for oid " + getOid());
			return RESULT_CODE_FAILURE;
	  }
	}
	
	// Notification messages are not filtered by method or objectName
  public int getNextMessage(GtBrokerMessage message, int timeout) {
		ShipsLog.out.asDebug("Getting next message from broker over JMS for oid " + getOid());
		try {
			String selector = outMsg.getMessageSelector(getOid(), null, null, null, false); 
			BrokerJMSMessage resp = recJMS(selector, timeout);
			if (resp != null) {
				message.setBuffer(resp.getBuffer());
				message.setFromOid(resp.getFromOid());
				message.setToOid(resp.getToOid());
				message.setToType(resp.getToType());
				message.setFromType(resp.getFromType());
				ShipsLog.out.asDebug("Successfully read next message from broker over JMS for oid " + getOid());
				return RESULT_CODE_SUCCESS;
			}
			// A timeout is logged as a warning and returns failure without throwing.
			ShipsLog.out.asWarning("No asynchronous response for oid " + getOid());
			return RESULT_CODE_FAILURE;
		}
		catch (JMSException ex) {
			logJMSException(ex, "Could not getNextMessage from broker over JMS for oid " + getOid());
			return RESULT_CODE_FAILURE;
		}
	}

	/**
	 * Returns the status of the last message received from the broker.
	 * @return status
	 */	
	public String getStatusMessage(){
		return status;
	}
}
