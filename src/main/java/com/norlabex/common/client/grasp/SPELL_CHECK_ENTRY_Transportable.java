/*
 * Holds one word and the suggested replacements for it, each a nested
 * SPELL_CHECK_WORD_Transportable. In binary form the word is followed by an element count and the
 * nested rows: write_array writes them, and read() rebuilds them one at a time. The constructor
 * sets SuggestedWords to an empty array, so size(), toString() and clone() can iterate it right
 * away. clone() copies the array and each suggestion, so the copy's list can be changed without
 * touching the original's.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

public class SPELL_CHECK_ENTRY_Transportable extends Transportable implements Cloneable {

	private static final long serialVersionUID = -541560992L;

	// class constructor
	public SPELL_CHECK_ENTRY_Transportable() {
		// An empty array rather than null, because size(), toString() and clone() all read
		// SuggestedWords.length.
		SuggestedWords = new SPELL_CHECK_WORD_Transportable[0];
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
		return "SPELL_CHECK_ENTRY";
	}

	// this returns the size of how large this snap is in bytes.
	public final int size() {
		// Counts the word's length with limit 0, plus 4 for the array count, plus each
		// suggestion's own size(); with two suggestions of sizes 5 and 7 the total is
		// stringLength(Word, 0) + 4 + 12.
		int row_size = 0;
		row_size += stringLength(Word , 0);
		row_size += 4;
		{
			for (int i = 0;i<SuggestedWords.length;i++)
				row_size += SuggestedWords[i].size();
		}
		return row_size;
	}

	// write this object to the output stream.
	public final void write(DataOutputStream ostream) throws IOException {
		write_integer(ostream, size());
		write_string(ostream, Word , 0);
		write_array(ostream, SuggestedWords);
	}

	// read this object from the input stream
	public final void read(DataInputStream istream) throws IOException {
		begin_row(istream);
		Word = read_string(istream, "");
		// A negative count is rejected with IOException, and a count of 0 leaves an empty array.
		int count = read_integer(istream, 0);
		if (count < 0)
			throw new IOException("Invalid array count: " + count);
		List<SPELL_CHECK_WORD_Transportable> words = new ArrayList<SPELL_CHECK_WORD_Transportable>();
		for(int i = 0;i < count;i++) {
			SPELL_CHECK_WORD_Transportable word = new SPELL_CHECK_WORD_Transportable();
			// incrementBytesReadForNested runs after each nested read and before end_row closes
			// this row, so that order must be kept.
			word.read(istream);
			incrementBytesReadForNested(word);
			words.add(word);
		}
		SuggestedWords = words.toArray(new SPELL_CHECK_WORD_Transportable[words.size()]);
		end_row(istream);
	}

	// produce a string result for this object
	public final String toString() {
		StringBuffer result = new StringBuffer(
				"Code:" + Integer.toString(code()) + "\n");
		// The header line gives the suggestion count, and the loop then appends each suggestion's
		// own toString, with its own Code line.
		result.append("\tWord = " + Word + "\n");
		result.append("     array of SPELL_CHECK_WORD, size: " + Integer.toString(SuggestedWords.length) + "\n");
		{
			for (int i = 0;i<SuggestedWords.length;i++)
				result.append(SuggestedWords[i].toString());
		}
		return result.toString();
	}

	public void setWord(String val) {
		Word = val;
	}

	public String getWord() {
		return Word;
	}

	public void setSuggestedWords_Transportables(SPELL_CHECK_WORD_Transportable[] val) {
		SuggestedWords = val;
	}

	public SPELL_CHECK_WORD_Transportable[] getSuggestedWords_Transportables() {
		return SuggestedWords;
	}

	public Object clone() throws CloneNotSupportedException {
	SPELL_CHECK_ENTRY_Transportable clone = (SPELL_CHECK_ENTRY_Transportable)super.clone();
	// Builds a fresh array holding a clone of each element; a null element would throw
	// NullPointerException at x.clone().
	clone.SuggestedWords = new SPELL_CHECK_WORD_Transportable[SuggestedWords.length];
	int i = 0;
	for (SPELL_CHECK_WORD_Transportable x : SuggestedWords)
		clone.SuggestedWords[i++] = (SPELL_CHECK_WORD_Transportable)x.clone();
	return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException {
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.SPELL_CHECK_ENTRY_Transportable\",");
		output.append("\"transportCode\":").append(Integer.toString(code()));
		output.append(',');
		output.append('"').append("word").append("\":");
		jsonEncode(output, Word );
		output.append(nl);
		output.append(',');
		output.append('"').append("suggestedWords_Transportables").append("\":");
		// Suggestions are written as a nested JSON array of their own objects, with pretty passed
		// through to them.
		jsonEncode(output, SuggestedWords, pretty );
		output.append(nl);
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException {
		Word = asText(node, "word");
		// Nested objects are read using the suggestion class's transport code and then copied into
		// a typed array.
		List<Transportable> transportables = asTransportables(node, "suggestedWords", SPELL_CHECK_WORD_Transportable.transport_code);
		SuggestedWords = transportables.toArray(new SPELL_CHECK_WORD_Transportable[transportables.size()]);
	}

    public String Word;

	public SPELL_CHECK_WORD_Transportable[] SuggestedWords;

	public static final int transport_code = 171;

};
