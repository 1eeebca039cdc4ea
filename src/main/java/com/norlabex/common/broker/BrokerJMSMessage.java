package com.norlabex.common.broker;

import java.io.Serializable;

/**
 * This class represents the object that is seen by JMS on the wire.
 * It can be created empty, from a status string, or from a serialized
 * byte sequence.
 * The fields are encoded into a ":" delimited string, prefixed with the
 * byte length of that string, and followed by the raw binary buffer.
 * The order of these fields is critically important!
 */
public class BrokerJMSMessage implements Serializable {

	// Serial version ID for serialization support.
	private static final long serialVersionUID = 4749815106465995303L;

	// JMS Message Types
	// A broker message
	public static final int BROKER_MSG = 0;

	// A response to a broker message sent to the broker
	public static final int BROKER_MSG_RESP = 1;

	// a forward message from a client session
	public static final int FORWARD_MSG = 2;

	// a registration message (client session)
	public static final int REGISTER_MSG = 4;

	// the confirmation of registration message (server)
	public static final int REGISTER_MSG_RESP = 5;

	public static final int REREGISTER_MSG = 6;

	public static final int REREGISTER_MSG_RESP = 7;

	public static final int UNREGISTER_MSG = 8;
	
	public static final int ANY_MESSAGE = 10;
	

	// the message type
	public int messageType;

	// the destination OID
	private int toOid;

	// the source OID
	private int fromOid;
	
	// ======================================
	// The content of the BrokerMessage object
	// ======================================

	private String status;

	// return values (ints)
	private int retval;
	
	// command (gtbroker command)
	private int command;
	

	/////// The ":" delimited strings - order is essential ///////

	// status in string form
	private String commandResponse;

	// string parameters
	private String params;
	
	private String toType;

	private String fromType;
		
	///// The binary buffer (no delimiting, just length) /////
	
	// payload of the GtBrokerMessage
	private byte[] buffer;

	// Extra properties
	private String host;

	private String port;

	private String clientSessionId;
	

	/**
	 * Names of the message properties used for JMS message selectors.
	 */	
	public static final String PROP_SESSION_ID  = "sessionId";
	
	public static final String PROP_OID         = "oid";
		
	public static final String PROP_METHOD_NAME = "methodName";

	public static final String PROP_OBJECT_NAME = "objectName";

	public static final String PROP_IS_ASCII    = "isAscii";

	public static final String PROP_MSG_LENGTH  = "messageLength";


	/**
	 * Constructor setting only the status of the message.
	 * @param status the status in string form
	 */
	public BrokerJMSMessage(String status)
	{
		this.status = status;
	}
	
	public BrokerJMSMessage() {
		
	}
	
	/**
	 * Constructor taking a complete serialized bytebuffer. This
	 * will internally be converted to a string format and the
	 * delimited fields parsed, and the binary payload following
	 * the end of the delimited strings stored as the bytebuffer.
	 * @param bytes the bytebuffer containing the whole data to unpack
	 * and parse.
	 */
	public BrokerJMSMessage(byte[] bytes) {
		deserialize(bytes);
	}	
	
	/**
	 * SelectorKeysAndValues are required when receiving messages; 
	 * they select only the messages required by this client.
	 * These data are treated as message selector conditions by
	 * JMS in the backend.
	 */
	private static String PRE_SESSIONID_SELECTOR   = PROP_SESSION_ID  + " = '";

	private static String PRE_METHODNAME_SELECTOR  = PROP_METHOD_NAME + " = '";
	
	private static String PRE_OBJECTNAME_SELECTOR  = PROP_OBJECT_NAME + " = '";
	
	private static String PRE_ISASCII_SELECTOR     = PROP_IS_ASCII    + " = ";
   
	private static String CLOSE_STRING_SELECTOR    = "' ";
   
	private static String CLOSE_INT_SELECTOR       = " ";
   
	private static String AND_SELECTOR             = " AND ";

	private StringBuffer selectorBuffer = new StringBuffer();
 
 
    /**
     * Builds a selector matching only the given session id.
     */
    public String getMessageSelector(String clientSessionId) {
    	
    	// -1 adds no oid clause and the nulls add no name clauses, so the selector tests the
    	// session id alone, e.g. "abc" gives sessionId = 'abc'.
    	return getMessageSelector(-1,clientSessionId,null,null,false);
    
    }
 
 
	public String getMessageSelector(int    messageId,
									 String sessionId,
									 String methodName,
									 String objectName,
									 boolean isAscii)
	  {
	 // We are building a selector string here

	 selectorBuffer.delete(0,selectorBuffer.length());
	
	 // Assume messageId-only request
	 
	 boolean useAnd = false;
	 
	 // -1 means "no oid condition". Any other value, including 0, is matched as an unquoted
	 // integer.
	 if (messageId != -1)
	  {
	   useAnd = false;
	   selectorBuffer.append(PRE_OID_SELECTOR);
	   selectorBuffer.append(messageId);
	   selectorBuffer.append(CLOSE_INT_SELECTOR);
	   useAnd = true;		   
	  }
	  
	 if (sessionId != null)
	  {
	   if (useAnd)
	    selectorBuffer.append(AND_SELECTOR);
		   
	   selectorBuffer.append(PRE_SESSIONID_SELECTOR);
	   selectorBuffer.append(escapeSelectorString(sessionId));
	   selectorBuffer.append(CLOSE_STRING_SELECTOR);
	   useAnd = true;
	  }
	
	 if (methodName != null)
	  {
	   if (useAnd)
	    selectorBuffer.append(AND_SELECTOR);
	    	
	   selectorBuffer.append(PRE_METHODNAME_SELECTOR);
	   selectorBuffer.append(escapeSelectorString(methodName));
	   selectorBuffer.append(CLOSE_STRING_SELECTOR);
	   useAnd = true;
	  }
	
	 if (objectName != null)
	  {
	   if (useAnd)
	    selectorBuffer.append(AND_SELECTOR);
		   	
	   selectorBuffer.append(PRE_OBJECTNAME_SELECTOR);
	   selectorBuffer.append(escapeSelectorString(objectName));
	   selectorBuffer.append(CLOSE_STRING_SELECTOR);
	   useAnd = true;
		  
	   // The ascii flag is only selected on together with the object name
		  
	   if (useAnd)
	    selectorBuffer.append(AND_SELECTOR);
		  
	   selectorBuffer.append(PRE_ISASCII_SELECTOR);
	   // A boolean is appended as an unquoted true or false literal.
	   selectorBuffer.append(isAscii);
	   selectorBuffer.append(CLOSE_INT_SELECTOR);
	   useAnd = true;
	  }
	 
	 return selectorBuffer.toString(); 
	}	

	// Doubles single quotes so a value cannot end the quoted selector literal
	private static String escapeSelectorString(String value) {
		// For example O'Neil becomes O''Neil, so the quote stays inside the selector literal.
		return value.replace("'", "''");
	}
    
	public void setToOid(int oid) {
		toOid = oid;
	}

	public void setFromOid(int oid) {
		fromOid = oid;
	}

	public void setRetval(int retval) {
		this.retval = retval;
	}

	// ======================================
	// The content of the BrokerMessage object
	// ======================================

	public void setStatus(String status) {
		this.status = status;
	}

	public void setCommand(int command) {
		this.command = command;
	}
	
	///// The ":" delimited strings - order is essential /////
	
	public void setCommandResponse(String command) {
		commandResponse = command;
	}
	
	public void setParams(String params) {
		this.params = params;
	}
	
	public void setToType(String toType) {
		this.toType = toType;
	}
	
	public void setFromType(String fromType) {
		this.fromType = fromType;
	}
	
	///// The binary buffer - no delimiting, just length /////

	// payload of the GtBrokerMessage	
	public void setBuffer(byte[] buffer) {
		this.buffer = buffer;
	}

	///// Extra properties /////

	public void setHost(String host) {
		this.host = host;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setClientSessionId(String clientSessionId) {
		this.clientSessionId = clientSessionId;
	}
	
	 // Methods to retrieve the data of this BrokerMessage
    
	public int getToOid() {
		return toOid;
	}

	public int getFromOid() {
		return fromOid;
	}
	
	public String getStatus() {
		return status;
	}

	public int getRetval() {
		return retval;
	}
	
	public int getCommand() {
		return command;
	}
	
	public String getCommandResponse() {
		return commandResponse;
	}
	
	public String getParams() {
		return params;
	}
	
	public String getToType() {
		return toType;
	}
	
	public String getFromType() {
		return fromType;
	}
	
	public byte[] getBuffer() {
		return buffer;
	}
	
	public String getHost() {
		return host;
	}

	public String getPort() {
		return port;
	}

	public String getClientSessionId() {
		return clientSessionId;
	}
	
	
	  /**
		 * Build a single delimited string for sending by the wire.
		 * Ints are written as [VALUE]: and strings as [LENGTH]:[VALUE],
		 * the whole string is prefixed with its byte length, and the
		 * binary buffer, if any, is appended after it.
		 */
		public byte[] serialize() {
			
			// Field order must match deserialize exactly. Ints go out as VALUE: and strings as
			// LENGTH:VALUE, where a null is written as 0:.
			StringBuffer temp = new StringBuffer();
			
			addInt(messageType,temp);
			addInt(toOid,temp);
			addInt(fromOid,temp);
			addInt(retval,temp);
			addInt(command,temp);
			addString(status,temp);
			addString(commandResponse,temp);
			addString(params,temp);
			addString(toType,temp);
			addString(fromType,temp);
			addString(host,temp);
			addString(port,temp);
			addString(clientSessionId,temp);

			String serializedString = temp.toString();
			// Uses the platform default charset; the receiver must decode with the same one for
			// the byte length prefix to line up.
			byte[] serializedBytes = serializedString.getBytes();
			int len = (serializedBytes.length);
			// The prefix counts the bytes of the fields only, not itself. For example, fields
			// "0:12:3:0:7:2:OK" followed by seven "0:" make 29 bytes, so "29:" is prepended and
			// the header is 32 bytes.
			prependInt(len,temp);
			
			serializedString = temp.toString();
			serializedBytes = serializedString.getBytes();
			
			if (buffer != null) {
				
				// The payload follows the header with no delimiter; its length is whatever remains
				// of the array.
				byte[] retval = new byte[serializedBytes.length + buffer.length];
				
				int serializedLength = serializedBytes.length;
				for (int i = 0; i < serializedLength; i++)
					retval[i] = serializedBytes[i];
				
				int i = serializedBytes.length;
				int totalLength = retval.length;
				for (; i < totalLength; i++)
					retval[i] = buffer[i-serializedBytes.length];
				
				return retval;
			}
			else
				return serializedBytes;
		}
		
		/**
		 * Decode the raw packet passed in to obtain the 
		 * field values. This operation involves simply reading
		 * delimiter-separated fields from the delimited string.
		 * @param bytes
		 */
		public void deserialize(byte[] bytes) {
			
			// The whole array is decoded, payload included. Only the front is parsed as fields,
			// and the payload is taken again from the raw bytes.
			String serializedString = new String(bytes);

			// The parse position is a field, so it is reset for each call to start at the front.
			parsingPosition = 0;
			
			// The byte length of the text fields, used later to find where the payload starts.
			int length = readInt(serializedString);
			messageType = readInt(serializedString);
			toOid = readInt(serializedString);
			fromOid = readInt(serializedString);
			retval = readInt(serializedString);
			command = readInt(serializedString);
			status = readString(serializedString);
			commandResponse = readString(serializedString);
			params = readString(serializedString);
			toType = readString(serializedString);
			fromType = readString(serializedString);
			host = readString(serializedString);
			port = readString(serializedString);
			clientSessionId = readString(serializedString);
		
			// Always returns an array, empty when nothing follows the header, so a null buffer
			// comes back as a zero-length array.
			buffer = readBuffer(bytes,serializedString,length);
		
		}
	  	
		private void addInt(int value, StringBuffer holder) {
			holder.append(value);
			holder.append(':');
		}
		
		private void prependInt(int value, StringBuffer holder) {
			String stringValue = String.valueOf(value);
			stringValue += ':';
			holder.insert(0,stringValue);
		}
		
		private void addString(String value, StringBuffer holder) {
			
			if (value == null) {
				holder.append(0);
				holder.append(':');
			}
			else {
				// String lengths count chars, not bytes; readString uses substring on the decoded
				// text, so both sides count the same way.
				holder.append(value.length());
				holder.append(':' + value);
			}
		}
		
		private int parsingPosition;
		
		private int readInt(String holder) {
			
			// With no further ':' indexOf returns -1 and substring throws. A non-numeric field
			// makes parseInt throw NumberFormatException.
			int delimiterPos = holder.indexOf(':',parsingPosition);
			
			String stringValue = holder.substring(parsingPosition,delimiterPos);
		
			parsingPosition = delimiterPos+1;
			return Integer.parseInt(stringValue);
		}
		
	    private String readString(String holder) {
	    	
	    	String retval = null;
	    	int length = readInt(holder);
	    	
	    	// A length of 0 yields null, so an empty string and a null both come back as null.
	    	if (length > 0) {
		    	retval = holder.substring(parsingPosition,parsingPosition+length);
		    	parsingPosition += length;
	    	}
	    	
	    	return retval;
		}
		
	    private byte[] readBuffer(byte[] bytes, String holder, int fieldsLength) {
	    	
	    	// The prefix is the text up to and including the first ':', e.g. "29:" is 3 bytes.
	    	// Added to 29, it puts the payload start at byte 32.
	    	String prependedString = holder.substring(0,holder.indexOf(':')+1);
	    	int prependedLength = prependedString.getBytes().length;
	    	int totalFieldsLength = fieldsLength + prependedLength;
	    
	    	byte[] retval = new byte[bytes.length-totalFieldsLength];
	    	int bytesLength = bytes.length;
	    	for (int i = totalFieldsLength; i < bytesLength; i++)
	    		retval[i-totalFieldsLength] = bytes[i];
	    	
	    	return retval;
	    }
	    
	    
	    public void clear() {
	    	// Resets every field that serialize writes, so the output matches a newly built
	    	// instance.
	    	messageType = BROKER_MSG;
	    	toOid = 0;
	    	fromOid = 0;
	    	retval = 0;
	    	command = 0;
	    	status = null;
	    	commandResponse = null;
	    	params = null;
	    	toType = null;
	    	fromType = null;
	    	buffer = null;
	    	host = null;
	    	port = null;
	    	clientSessionId = null;
	    }

		private static final String PRE_OID_SELECTOR   = "oid = ";
}
