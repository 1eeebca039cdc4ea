package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * A single suggested word, nested inside SPELL_CHECK_ENTRY rows.
 */
public class SPELL_CHECK_WORD_Transportable extends Transportable implements Cloneable {

	private static final long serialVersionUID = 1521180992L;

	// class constructor
	public SPELL_CHECK_WORD_Transportable() {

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
		return "SPELL_CHECK_WORD";
	}

	// this returns the size of how large this snap is in bytes.
	public final int size() {
		// There are no fixed-width fields, so the size is just the Suggestion string's
		// stringLength with limit 0.
		int row_size = 0;
		row_size += stringLength(Suggestion , 0);
		return row_size;
	}

	// write this object to the output stream.
	public final void write(DataOutputStream ostream) throws IOException {
		write_integer(ostream, size());
		// Writes the size prefix, then the one string that read() expects.
		write_string(ostream, Suggestion , 0);
	}

	// read this object from the input stream
	public final void read(DataInputStream istream) throws IOException {
		begin_row(istream);
		Suggestion = read_string(istream, "");
		end_row(istream);
	}

	// produce a string result for this object
	public final String toString() {
		StringBuffer result = new StringBuffer(
				"Code:" + Integer.toString(code()) + "\n");
		result.append("\tSuggestion = " + Suggestion + "\n");
		return result.toString();
	}

	public void setSuggestion(String val) {
		Suggestion = val;
	}

	public String getSuggestion() {
		return Suggestion;
	}

	/**
	 * A shallow copy is enough because the only field is an immutable String.
	 */
	public Object clone() throws CloneNotSupportedException {
	SPELL_CHECK_WORD_Transportable clone = (SPELL_CHECK_WORD_Transportable)super.clone();
	return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException {
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.SPELL_CHECK_WORD_Transportable\",");
		output.append("\"transportCode\":").append(Integer.toString(code()));
		output.append(',');
		output.append('"').append("suggestion").append("\":");
		jsonEncode(output, Suggestion );
		output.append(nl);
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException {
		Suggestion = asText(node, "suggestion");
	}

    public String Suggestion;

	/**
	 * SPELL_CHECK_ENTRY_Transportable.fromJson uses this as the literal 170, so change both
	 * together.
	 */
	public static final int transport_code = 170;

};
