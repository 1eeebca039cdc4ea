/*
 * Carries spell-check results for one object, identified by a parent ID and an object ID, as an
 * array of SPELL_CHECK_ENTRY_Transportable entries that each hold a word and its suggestions. The
 * binary row is the size prefix, the two IDs, then the entry count and the nested entry rows;
 * read() mirrors that order and builds each entry through the entry's own read(). size(),
 * toString() and clone() walk the whole tree down to the suggestions, and the JSON form nests
 * entries the same way. The constructor starts Results as an empty array, so a new instance
 * reports a size of 12 with no entries.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

public class SPELL_CHECK_Transportable extends Transportable implements Cloneable {

	private static final long serialVersionUID = 1690664320L;

	// class constructor
	public SPELL_CHECK_Transportable() {
		Results = new SPELL_CHECK_ENTRY_Transportable[0];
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
		return "SPELL_CHECK";
	}

	// this returns the size of how large this snap is in bytes.
	public final int size() {
		// 8 for ParentID and ObjectID plus 4 for the entry count, then each entry's own size(),
		// which in turn adds its suggestions; with no results the total is 12.
		int row_size = 8;
		row_size += 4;
		{
			for (int i = 0;i<Results.length;i++)
				row_size += Results[i].size();
		}
		return row_size;
	}

	// write this object to the output stream.
	public final void write(DataOutputStream ostream) throws IOException {
		write_integer(ostream, size());
		// ParentID goes before ObjectID, and read() takes them in that same order.
		write_integer(ostream, ParentID);
		write_integer(ostream, ObjectID);
		write_array(ostream, Results);
	}

	// read this object from the input stream
	public final void read(DataInputStream istream) throws IOException {
		begin_row(istream);
		ParentID = read_integer(istream, 0);
		ObjectID = read_integer(istream, 0);
		// A negative count is rejected with IOException, and a count of 0 leaves Results empty.
		int count = read_integer(istream, 0);
		if (count < 0)
			throw new IOException("Invalid array count: " + count);
		List<SPELL_CHECK_ENTRY_Transportable> entries = new ArrayList<SPELL_CHECK_ENTRY_Transportable>();
		for(int i = 0;i < count;i++) {
			// Each entry is built fresh, so its constructor gives it an empty suggestion array
			// before read() fills it.
			SPELL_CHECK_ENTRY_Transportable entry = new SPELL_CHECK_ENTRY_Transportable();
			entry.read(istream);
			// Called after each entry's full read and before end_row, in the same order as in the
			// entry's own read().
			incrementBytesReadForNested(entry);
			entries.add(entry);
		}
		Results = entries.toArray(new SPELL_CHECK_ENTRY_Transportable[entries.size()]);
		end_row(istream);
	}

	// produce a string result for this object
	public final String toString() {
		StringBuffer result = new StringBuffer(
				"Code:" + Integer.toString(code()) + "\n");
		result.append("\tParentID = " + Integer.toString(ParentID) + "\n");
		result.append("\tObjectID = " + Integer.toString(ObjectID) + "\n");
		result.append("     array of SPELL_CHECK_ENTRY, size: " + Integer.toString(Results.length) + "\n");
		{
			// Each entry's toString, and through it each suggestion's toString, is appended after
			// the size line, so the text nests three levels deep.
			for (int i = 0;i<Results.length;i++)
				result.append(Results[i].toString());
		}
		return result.toString();
	}

	public void setParentID(int val) {
		ParentID = val;
	}

	public int getParentID() {
		return ParentID;
	}

	public void setObjectID(int val) {
		ObjectID = val;
	}

	public int getObjectID() {
		return ObjectID;
	}

	public void setResults_Transportables(SPELL_CHECK_ENTRY_Transportable[] val) {
		Results = val;
	}

	public SPELL_CHECK_ENTRY_Transportable[] getResults_Transportables() {
		return Results;
	}

	public Object clone() throws CloneNotSupportedException {
	SPELL_CHECK_Transportable clone = (SPELL_CHECK_Transportable)super.clone();
	// Deep copy: a new array holding a clone of each entry, and each entry's clone in turn clones
	// its suggestions.
	clone.Results = new SPELL_CHECK_ENTRY_Transportable[Results.length];
	int i = 0;
	for (SPELL_CHECK_ENTRY_Transportable x : Results)
		clone.Results[i++] = (SPELL_CHECK_ENTRY_Transportable)x.clone();
	return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException {
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.SPELL_CHECK_Transportable\",");
		output.append("\"transportCode\":").append(Integer.toString(code()));
		output.append(',');
		output.append('"').append("parentID").append("\":");
		output.append(Integer.toString(ParentID , 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("objectID").append("\":");
		output.append(Integer.toString(ObjectID , 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("results_Transportables").append("\":");
		// Entries go out as a nested JSON array, each written by its own toJson with the same
		// pretty setting.
		jsonEncode(output, Results, pretty );
		output.append(nl);
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException {
		ParentID = asInt(node, "parentID");
		ObjectID = asInt(node, "objectID");
		// Entries are read using SPELL_CHECK_ENTRY's transport code and then copied into the typed
		// Results array.
		List<Transportable> transportables = asTransportables(node, "results", SPELL_CHECK_ENTRY_Transportable.transport_code);
		Results = transportables.toArray(new SPELL_CHECK_ENTRY_Transportable[transportables.size()]);
	}

    public int ParentID;

	public int ObjectID;

	public SPELL_CHECK_ENTRY_Transportable[] Results;

	/**
	 * Fixed identifier returned by code() and getTransportCode() and written as transportCode in
	 * JSON.
	 */
	public static final int transport_code = 172;

};
