/*
 * Carries one error report, made of message text, a note, a numeric code, a source file name and a
 * line number, in two encodings: a length-prefixed binary row and a JSON object. write() emits
 * size() first and then the five fields in a fixed order, and read() consumes them in that same
 * order between begin_row and end_row. Adding or moving a field therefore means changing size(),
 * write(), read() and both JSON methods together. toJson names each field in lower camel case, and
 * fromJson reads those same keys back. The fields are public as well as reachable through plain
 * getters and setters, while the transport code is a constant that setTransportCode leaves
 * unchanged.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class SNAP_ERROR_Transportable extends Transportable implements Cloneable {

	private static final long serialVersionUID = -2062741984L;

	// class constructor
	public SNAP_ERROR_Transportable() {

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
		return "SNAP_ERROR";
	}

	// this returns the size of how large this snap is in bytes.
	public final int size() {
		// Starts at 8 for the two int fields, ErrorNumber and ErrorLineNo, then adds each string's
		// encoded length under its own limit; the size prefix that write() puts first is not
		// itself part of the total.
		int row_size = 8;
		row_size += stringLength(ErrorString , ErrorStringMaxLength);
		row_size += stringLength(ErrorNote , ErrorNoteMaxLength);
		row_size += stringLength(ErrorFileName , ErrorFileNameMaxLength);
		return row_size;
	}

	// write this object to the output stream.
	public final void write(DataOutputStream ostream) throws IOException {
		// The prefix must equal what size() counts; the fields then go string, string, int,
		// string, int, which is the order read() expects, and each string uses the same limit it
		// had in size().
		write_integer(ostream, size());
		write_string(ostream, ErrorString , ErrorStringMaxLength);
		write_string(ostream, ErrorNote , ErrorNoteMaxLength);
		write_integer(ostream, ErrorNumber);
		write_string(ostream, ErrorFileName , ErrorFileNameMaxLength);
		write_integer(ostream, ErrorLineNo);
	}

	// read this object from the input stream
	public final void read(DataInputStream istream) throws IOException {
		// Field order here mirrors write() exactly, so the two methods must change together.
		begin_row(istream);
		ErrorString = read_string(istream, "");
		ErrorNote = read_string(istream, "");
		ErrorNumber = read_integer(istream, 0);
		ErrorFileName = read_string(istream, "");
		ErrorLineNo = read_integer(istream, 0);
		end_row(istream);
	}

	// produce a string result for this object
	public final String toString() {
		StringBuffer result = new StringBuffer(
				"Code:" + Integer.toString(code()) + "\n");
		result.append("\tErrorString = " + ErrorString + "\n");
		result.append("\tErrorNote = " + ErrorNote + "\n");
		result.append("\tErrorNumber = " + Integer.toString(ErrorNumber) + "\n");
		result.append("\tErrorFileName = " + ErrorFileName + "\n");
		result.append("\tErrorLineNo = " + Integer.toString(ErrorLineNo) + "\n");
		return result.toString();
	}

	public void setErrorString(String val) {
		ErrorString = val;
	}

	public String getErrorString() {
		return ErrorString;
	}

	public void setErrorNote(String val) {
		ErrorNote = val;
	}

	public String getErrorNote() {
		return ErrorNote;
	}

	public void setErrorNumber(int val) {
		ErrorNumber = val;
	}

	public int getErrorNumber() {
		return ErrorNumber;
	}

	public void setErrorFileName(String val) {
		ErrorFileName = val;
	}

	public String getErrorFileName() {
		return ErrorFileName;
	}

	public void setErrorLineNo(int val) {
		ErrorLineNo = val;
	}

	public int getErrorLineNo() {
		return ErrorLineNo;
	}

	/**
	 * Only super.clone() is used, and every instance field here is an int or a String, so no
	 * per-field copy step follows.
	 */
	public Object clone() throws CloneNotSupportedException {
	SNAP_ERROR_Transportable clone = (SNAP_ERROR_Transportable)super.clone();
	return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException {
		// pretty only adds newlines, with no indentation; each later field is preceded by its
		// comma, so the object never ends with a trailing comma.
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.SNAP_ERROR_Transportable\",");
		output.append("\"transportCode\":").append(Integer.toString(code()));
		output.append(',');
		output.append('"').append("errorString").append("\":");
		jsonEncode(output, ErrorString );
		output.append(nl);
		output.append(',');
		output.append('"').append("errorNote").append("\":");
		jsonEncode(output, ErrorNote );
		output.append(nl);
		output.append(',');
		output.append('"').append("errorNumber").append("\":");
		output.append(Integer.toString(ErrorNumber , 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("errorFileName").append("\":");
		jsonEncode(output, ErrorFileName );
		output.append(nl);
		output.append(',');
		output.append('"').append("errorLineNo").append("\":");
		output.append(Integer.toString(ErrorLineNo , 10));
		output.append(nl);
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException {
		// Reads the same lower camel keys that toJson writes; clazz and transportCode are not read
		// back, because the code is fixed by the class.
		ErrorString = asText(node, "errorString");
		ErrorNote = asText(node, "errorNote");
		ErrorNumber = asInt(node, "errorNumber");
		ErrorFileName = asText(node, "errorFileName");
		ErrorLineNo = asInt(node, "errorLineNo");
	}

    public String ErrorString;

	public String ErrorNote;

	public int ErrorNumber;

	public String ErrorFileName;

	public int ErrorLineNo;

	/**
	 * size() and write() pass the same limit for each string field, which keeps the counted length
	 * in step with the string actually written.
	 */
	public static final int ErrorStringMaxLength = 129;

	public static final int ErrorNoteMaxLength = 1025;

	public static final int ErrorFileNameMaxLength = 33;

	/**
	 * Fixed identifier returned by code() and getTransportCode() and written as transportCode in
	 * the JSON form.
	 */
	public static final int transport_code = 1;

};
