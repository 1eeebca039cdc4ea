/*
 * Carries the reply to a control message as one record with transport code 0x47 (71). write emits
 * the data size from size() and then the six fields in a fixed order, and read consumes them in
 * that same order through the base class row tracking, so write, read and size() must change
 * together. toJson and fromJson map the same fields to camel-case JSON keys.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * This is the STR_RESPONSE response to a control message.<P>
 */

public class STR_RESPONSE_Transportable extends com.norlabex.common.client.grasp.Transportable implements Cloneable {
   private static final long serialVersionUID = -425792800L;
	
	public int SuccessCode;
	public int MessageType;	//all of the remaining fields are the same as the fields in the control message this is in response to.
	public int CommandID;
	public String Supplemental;
	public int SupplementalInt;
	public String WindowID;
	

	/**
	 * Given as the maxlen argument to stringLength and write_string for Supplemental;
	 * WindowIDMaxLength does the same for WindowID.
	 */
	public static final int SupplementalMaxLength = 253;
	public static final int WindowIDMaxLength = 51;

	public static final int transport_code = 0x47;

	public final int code() { return transport_code; }
	
	public final int getTransportCode() { return transport_code; }

	/**
	 * The argument is ignored, so the code stays 0x47 whatever is passed.
	 */
	public final void setTransportCode(int code) { ; }
	
	public final String SNPCString() { return "STR_RESPONSE"; }

	public final int size()
	{
		// 16 covers the four int fields at 4 bytes each, and each string adds its encoded bytes
		// plus a 2-byte length prefix, so Supplemental "OK" with a null WindowID gives 16 + 4 + 2
		// = 22 under ISO8859-1; the size int itself is not counted.
		int row_size=16;

		row_size += stringLength(Supplemental, SupplementalMaxLength);
		row_size += stringLength(WindowID, WindowIDMaxLength);

		return row_size;
	}

	public final void write(DataOutputStream ostream) throws IOException
	{
		// begin_row reads this value as the row size, so if it disagrees with the bytes that
		// follow, the reader drops fields or loses its place in the stream.
		write_integer(ostream, size());

		write_integer(ostream, SuccessCode);
		write_integer(ostream, MessageType);
		write_integer(ostream, CommandID);
		write_string(ostream, Supplemental, SupplementalMaxLength);
		write_integer(ostream, SupplementalInt);
		write_string(ostream, WindowID, WindowIDMaxLength);

	}

	public final void read(DataInputStream istream) throws IOException
	{
		// Once the declared size is used up, each remaining read returns its default of 0 or an
		// empty string, so a shorter row leaves its trailing fields at those values; end_row then
		// skips any unread bytes.
		begin_row(istream);
		SuccessCode = read_integer(istream, 0);
		MessageType = read_integer(istream, 0);
		CommandID = read_integer(istream, 0);
		Supplemental = read_string(istream, "");
		SupplementalInt = read_integer(istream, 0);
		WindowID = read_string(istream, "");
		end_row(istream);
	}

	public final String toString()
	{
		StringBuffer result = new StringBuffer("Code:71\n");

		result.append("\tSuccessCode = "+SuccessCode+"\n");
		result.append("\tMessageType = "+MessageType+"\n");
		result.append("\tCommandID = "+CommandID+"\n");
		result.append("\tSupplemental = "+Supplemental+"\n");
		result.append("\tSupplementalInt = "+SupplementalInt+"\n");
		result.append("\tWindowID = "+WindowID+"\n");

		return result.toString();
	}

	public void setSuccessCode(int val) { SuccessCode = val; }
	public int getSuccessCode() { return SuccessCode; }

	public void setMessageType(int val) { MessageType = val; }
	public int getMessageType() { return MessageType; }

	public void setCommandID(int val) { CommandID = val; }
	public int getCommandID() { return CommandID; }

	public void setSupplemental(String val) { Supplemental = val; }
	public String getSupplemental() { return Supplemental; }

	public void setSupplementalInt(int val) { SupplementalInt = val; }
	public int getSupplementalInt() { return SupplementalInt; }

	public void setWindowID(String val) { WindowID = val; }
	public String getWindowID() { return WindowID; }
	public Object  clone( )
        throws CloneNotSupportedException
    {
        STR_RESPONSE_Transportable  clone;	

        // Object.clone copies every field, including the inherited hash, so the copy reports the
        // same hashCode and shares the String references.
        clone = (STR_RESPONSE_Transportable)super.clone();
        return clone;
    }


	public void toJson(Appendable output, boolean pretty)
	throws IOException
	{
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);

		// The key matches the type property named by the JsonTypeInfo annotation on Transportable.
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.STR_RESPONSE_Transportable\",");

		output.append("\"transportCode\":" + STR_RESPONSE_Transportable.transport_code);
		output.append(',');
		output.append('\"').append("successCode").append("\":");
		output.append(Integer.toString(SuccessCode, 10));
		

		// When pretty is set, the newline goes before each comma, so later fields begin their line
		// with a comma and the last field needs none.
		output.append(nl);
		output.append(',');
		output.append('\"').append("messageType").append("\":");
		output.append(Integer.toString(MessageType, 10));
		

		output.append(nl);
		output.append(',');
		output.append('\"').append("commandID").append("\":");
		output.append(Integer.toString(CommandID, 10));
		

		output.append(nl);
		output.append(',');
		output.append('\"').append("supplemental").append("\":");
		jsonEncode(output, Supplemental);
		
		output.append(nl);
		output.append(',');
		output.append('\"').append("supplementalInt").append("\":");
		output.append(Integer.toString(SupplementalInt, 10));
		

		output.append(nl);
		output.append(',');
		output.append('\"').append("windowID").append("\":");
		jsonEncode(output, WindowID);
		

		output.append(nl);
		output.append('}').append(nl);

	}
	
	public void fromJson(JsonNode node)
	throws IOException
	{

		// A missing key yields 0 or an empty string from asInt and asText; clazz and transportCode
		// are not read back.
		SuccessCode = asInt(node, "successCode");
		MessageType = asInt(node, "messageType");
		CommandID = asInt(node, "commandID");
		Supplemental = asText(node, "supplemental");
		SupplementalInt = asInt(node, "supplementalInt");
		WindowID = asText(node, "windowID");
		
	}
}
