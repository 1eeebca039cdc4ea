/*
 * Pairs a class name with an opaque byte payload and moves the two as a binary row or as a JSON
 * object. write() sends size() and then the name and the bytes, in the order read() expects.
 * toJson and fromJson share the keys className and data. Data is still null after construction, so
 * it must be set before size(), write() or toString() is called, since each of them reads its
 * length.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class SO_DEFINITION_Transportable extends Transportable implements Cloneable {

	private static final long serialVersionUID = 1918031744L;

	// class constructor
	public SO_DEFINITION_Transportable() {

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
		return "SO_DEFINITION";
	}

	// this returns the size of how large this snap is in bytes.
	public final int size() {
		// There are no fixed-width fields, so the total is the name's encoded length under
		// ClassNameMaxLength plus the raw payload length; a 100-byte payload, for example, adds
		// exactly 100.
		int row_size = 0;
		row_size += stringLength(ClassName , ClassNameMaxLength);
		row_size += Data.length;
		return row_size;
	}

	// write this object to the output stream.
	public final void write(DataOutputStream ostream) throws IOException {
		write_integer(ostream, size());
		write_string(ostream, ClassName , ClassNameMaxLength);
		write_bytes(ostream, Data);
	}

	// read this object from the input stream
	public final void read(DataInputStream istream) throws IOException {
		// Reads the name and then the payload, matching the order in write().
		begin_row(istream);
		ClassName = read_string(istream, "");
		Data = read_bytes(istream);
		end_row(istream);
	}

	// produce a string result for this object
	public final String toString() {
		StringBuffer result = new StringBuffer(
				"Code:" + Integer.toString(code()) + "\n");
		result.append("\tClassName = " + ClassName + "\n");
		result.append("        byte_array, size:" + Integer.toString(Data.length) + "\n");
		return result.toString();
	}

	public void setClassName(String val) {
		ClassName = val;
	}

	public String getClassName() {
		return ClassName;
	}

	public void setData(byte[] val) {
		Data = val;
	}

	public byte[] getData() {
		return Data;
	}

	/**
	 * Field copying is left to super.clone(); nothing here allocates a new array for Data.
	 */
	public Object clone() throws CloneNotSupportedException {
	SO_DEFINITION_Transportable clone = (SO_DEFINITION_Transportable)super.clone();
	return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException {
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.SO_DEFINITION_Transportable\",");
		output.append("\"transportCode\":").append(Integer.toString(code()));
		output.append(',');
		output.append('"').append("className").append("\":");
		jsonEncode(output, ClassName );
		output.append(nl);
		output.append(',');
		output.append('"').append("data").append("\":");
		// The payload goes through the byte-array form of jsonEncode, and fromJson turns it back
		// with asBytes under the same data key.
		jsonEncode(output, Data );
		output.append(nl);
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException {
		ClassName = asText(node, "className");
		Data = asBytes(node, "data");
	}

    public String ClassName;

	public byte[] Data;

	/**
	 * The same limit is passed in size() and write(), so the counted name length and the written
	 * name agree.
	 */
	public static final int ClassNameMaxLength = 81;

	public static final int transport_code = 124;

};
