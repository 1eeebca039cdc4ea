/*
 * Carries a message for a named object: an integer form ID, the object name and an opaque byte
 * payload, in binary and JSON forms. write() puts size() first, then FormID, ObjectName and Data,
 * in the order read() consumes them. toJson and fromJson share the keys formID, objectName and
 * data. Data is null after construction, so it must be assigned before size(), write() or
 * toString() is called.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class SO_MESSAGE_Transportable extends Transportable implements Cloneable {

	private static final long serialVersionUID = -314193568L;

	// class constructor
	public SO_MESSAGE_Transportable() {

	}

	// define the ID of this transport
	@Override
	public final int code() {
		return transport_code;
	}

	public final int getTransportCode() {
		return transport_code;
	}

	public final void setTransportCode(int transportCode) {
		// Do nothing. The transport code is fixed.
	}

	// define the formal grasp name/string of this transport
	public final String SNPCString() {
		return "SO_MESSAGE";
	}

	// this returns the size of how large this snap is in bytes.
	public final int size() {
		// The starting 4 covers FormID; the name's encoded length under ObjectNameMaxLength and
		// the payload length are then added, so a 10-byte payload adds 10 on top of 4 plus the
		// name length.
		int row_size = 4;
		row_size += stringLength(ObjectName , ObjectNameMaxLength);
		row_size += Data.length;
		return row_size;
	}

	// write this object to the output stream.
	public final void write(DataOutputStream ostream) throws IOException {
		// The integer comes before the string here, and read() takes FormID first to match.
		write_integer(ostream, size());
		write_integer(ostream, FormID);
		write_string(ostream, ObjectName , ObjectNameMaxLength);
		write_bytes(ostream, Data);
	}

	// read this object from the input stream
	public final void read(DataInputStream istream) throws IOException {
		// Reads FormID, the name and the payload in the same order write() uses.
		begin_row(istream);
		FormID = read_integer(istream, 0);
		ObjectName = read_string(istream, "");
		Data = read_bytes(istream);
		end_row(istream);
	}

	// produce a string result for this object
	public final String toString() {
		StringBuffer result = new StringBuffer(
				"Code:" + Integer.toString(code()) + "\n");
		result.append("\tFormID = " + Integer.toString(FormID) + "\n");
		result.append("\tObjectName = " + ObjectName + "\n");
		result.append("        byte_array, size:" + Integer.toString(Data.length) + "\n");
		return result.toString();
	}

	public void setFormID(int val) {
		FormID = val;
	}

	public int getFormID() {
		return FormID;
	}

	public void setObjectName(String val) {
		ObjectName = val;
	}

	public String getObjectName() {
		return ObjectName;
	}

	public void setData(byte[] val) {
		Data = val;
	}

	public byte[] getData() {
		return Data;
	}

	/**
	 * Relies on super.clone() alone; no new array is made for Data here.
	 */
	public Object clone() throws CloneNotSupportedException {
	SO_MESSAGE_Transportable clone = (SO_MESSAGE_Transportable)super.clone();
	return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException {
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.SO_MESSAGE_Transportable\",");
		output.append("\"transportCode\":").append(Integer.toString(code()));
		output.append(',');
		output.append('"').append("formID").append("\":");
		// FormID is written as a bare decimal number, which fromJson reads back with asInt.
		output.append(Integer.toString(FormID , 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("objectName").append("\":");
		jsonEncode(output, ObjectName );
		output.append(nl);
		output.append(',');
		output.append('"').append("data").append("\":");
		jsonEncode(output, Data );
		output.append(nl);
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException {
		FormID = asInt(node, "formID");
		ObjectName = asText(node, "objectName");
		Data = asBytes(node, "data");
	}

    public int FormID;

	public String ObjectName;

	public byte[] Data;

	/**
	 * Shared by size() and write(), so the counted and written name lengths agree.
	 */
	public static final int ObjectNameMaxLength = 57;

	public static final int transport_code = 123;

};
