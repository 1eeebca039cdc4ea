/*
 * Holds one FORM_HOTSPOTS row of ten integer fields and three strings, and moves it between a
 * binary stream and JSON under the fixed transport code 129. write emits the value of size() and
 * then the fields in a fixed order. read consumes the fields in that same order between begin_row
 * and end_row, so the two sequences must always change together. toJson and fromJson use
 * lower-camel keys that must likewise stay matched. The stream and JSON helpers they call are
 * inherited from Transportable.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FORM_HOTSPOTS_Transportable extends Transportable implements Cloneable
{
	
	private static final long serialVersionUID = 194256416L;
	public int FormID;
	public int ScriptID;
	public int ObjectID;
	public int LocaleID;
	public int Index;
	public int X;
	public int Y;
	public int Width;
	public int Height;
	public int Flags;
	public String HintText;
	public String ScriptText;
	public String WindowID;
	/**
	 * These limits equal the literals 81 and 51 that size and write pass for HintText and
	 * WindowID; ScriptText has no such constant and is passed 0 instead.
	 */
	public final static int HintTextMaxLength = 81;
	public final static int WindowIDMaxLength = 51;
	/**
	 * Static and final, so every instance reports 129 from code, getTransportCode, toString and
	 * toJson.
	 */
	public final static int transport_code = 129;

	public final int code() {
		return transport_code;
	}

	public final int getTransportCode() {
		return transport_code;
	}

	/**
	 * The body is empty, so the argument is discarded and the code stays 129.
	 */
	public final void setTransportCode(final int code) {
	}

	public final String SNPCString() {
		return "FORM_HOTSPOTS";
	}

	public final int size()
	{
		// The base of 40 equals the ten int fields at four bytes each; each string then adds
		// whatever stringLength returns for it with the same limit that write uses.
		int row_size = 40;
		row_size += stringLength(HintText, 81);
		row_size += stringLength(ScriptText, 0);
		row_size += stringLength(WindowID, 51);
		return row_size;
	}
	public final void write(DataOutputStream ostream) throws IOException {
		// The size integer is recomputed from the current strings on every call and goes out ahead
		// of all fields.
		write_integer(ostream, size());
		write_integer(ostream, FormID);
		write_integer(ostream, ScriptID);
		write_integer(ostream, ObjectID);
		write_integer(ostream, LocaleID);
		write_integer(ostream, Index);
		write_integer(ostream, X);
		write_integer(ostream, Y);
		write_integer(ostream, Width);
		write_integer(ostream, Height);
		write_integer(ostream, Flags);
		// The strings follow all ten integers, with the same limits 81, 0 and 51 used in size, so
		// both methods account for identical arguments.
		write_string(ostream, HintText, 81);
		write_string(ostream, ScriptText, 0);
		write_string(ostream, WindowID, 51);
	}

	public final void read(DataInputStream istream) throws IOException {
		// Fields are read in exactly the order write emits them; reordering either method alone
		// would shift every later field onto the wrong value.
		begin_row(istream);
		FormID = read_integer(istream, 0);
		ScriptID = read_integer(istream, 0);
		ObjectID = read_integer(istream, 0);
		LocaleID = read_integer(istream, 0);
		Index = read_integer(istream, 0);
		X = read_integer(istream, 0);
		Y = read_integer(istream, 0);
		Width = read_integer(istream, 0);
		Height = read_integer(istream, 0);
		Flags = read_integer(istream, 0);
		// Every string read passes "" as its second argument, just as every integer read above
		// passes 0.
		HintText = read_string(istream, "");
		ScriptText = read_string(istream, "");
		WindowID = read_string(istream, "");
		end_row(istream);
	}

	public final String toString() {
		// Gives e.g. "Code:129\n\tFormID = 5\n\tScriptID = 0\n..." with one tab-indented line per
		// field; a null string field prints as null.
		StringBuffer result = new StringBuffer("Code:" + transport_code + "\n");
		result.append((new StringBuilder("\tFormID = ")).append(FormID).append("\n").toString());
		result.append((new StringBuilder("\tScriptID = ")).append(ScriptID).append("\n").toString());
		result.append((new StringBuilder("\tObjectID = ")).append(ObjectID).append("\n").toString());
		result.append((new StringBuilder("\tLocaleID = ")).append(LocaleID).append("\n").toString());
		result.append((new StringBuilder("\tIndex = ")).append(Index).append("\n").toString());
		result.append((new StringBuilder("\tX = ")).append(X).append("\n").toString());
		result.append((new StringBuilder("\tY = ")).append(Y).append("\n").toString());
		result.append((new StringBuilder("\tWidth = ")).append(Width).append("\n").toString());
		result.append((new StringBuilder("\tHeight = ")).append(Height).append("\n").toString());
		result.append((new StringBuilder("\tFlags = ")).append(Flags).append("\n").toString());
		result.append((new StringBuilder("\tHintText = ")).append(HintText).append("\n").toString());
		result.append((new StringBuilder("\tScriptText = ")).append(ScriptText).append("\n").toString());
		result.append((new StringBuilder("\tWindowID = ")).append(WindowID).append("\n").toString());
		return result.toString();
	}

	public void setFormID(final int val) {
		FormID = val;
	}

	public int getFormID() {
		return FormID;
	}

	public void setScriptID(final int val) {
		ScriptID = val;
	}

	public int getScriptID() {
		return ScriptID;
	}

	public void setObjectID(final int val) {
		ObjectID = val;
	}

	public int getObjectID() {
		return ObjectID;
	}

	public void setLocaleID(final int val) {
		LocaleID = val;
	}

	public int getLocaleID() {
		return LocaleID;
	}

	public void setIndex(final int val) {
		Index = val;
	}

	public int getIndex() {
		return Index;
	}

	public void setX(final int val) {
		X = val;
	}

	public int getX() {
		return X;
	}

	public void setY(final int val) {
		Y = val;
	}

	public int getY() {
		return Y;
	}

	public void setWidth(final int val) {
		Width = val;
	}

	public int getWidth() {
		return Width;
	}

	public void setHeight(final int val) {
		Height = val;
	}

	public int getHeight() {
		return Height;
	}

	public void setFlags(final int val) {
		Flags = val;
	}

	public int getFlags() {
		return Flags;
	}

	public void setHintText(final String val) {
		HintText = val;
	}

	public String getHintText() {
		return HintText;
	}

	public void setScriptText(final String val) {
		ScriptText = val;
	}

	public String getScriptText() {
		return ScriptText;
	}

	public void setWindowID(final String val) {
		WindowID = val;
	}

	public String getWindowID() {
		return WindowID;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Only super.clone is relied on; this method copies no field itself.
		FORM_HOTSPOTS_Transportable clone = (FORM_HOTSPOTS_Transportable)super.clone();
		return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws java.io.IOException {
		// With pretty false nl is empty, so the whole object comes out on one line.
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		// clazz and transportCode lead the object, but fromJson reads neither key back.
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_HOTSPOTS_Transportable\",");
		output.append("\"transportCode\":"+transport_code);
		// Each field is preceded by a comma rather than followed by one, so nothing trails the
		// last value; pretty output reads like
		// {\n"clazz":...,"transportCode":129,"formID":7\n,"scriptID":...
		output.append(',');
		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("scriptID").append("\":");
		output.append(Integer.toString(ScriptID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("objectID").append("\":");
		output.append(Integer.toString(ObjectID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("localeID").append("\":");
		output.append(Integer.toString(LocaleID, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("index").append("\":");
		output.append(Integer.toString(Index, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("x").append("\":");
		output.append(Integer.toString(X, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("y").append("\":");
		output.append(Integer.toString(Y, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("width").append("\":");
		output.append(Integer.toString(Width, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("height").append("\":");
		output.append(Integer.toString(Height, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("flags").append("\":");
		output.append(Integer.toString(Flags, 10));
		output.append(nl);
		output.append(',');
		output.append('"').append("hintText").append("\":");
		// String fields go through jsonEncode, while the integers above are written as bare
		// base-10 digits.
		jsonEncode(output, HintText);
		output.append(nl);
		output.append(',');
		output.append('"').append("scriptText").append("\":");
		jsonEncode(output, ScriptText);
		output.append(nl);
		output.append(',');
		output.append('"').append("windowID").append("\":");
		jsonEncode(output, WindowID);
		output.append(nl);
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws java.io.IOException {
		// Keys match those written by toJson one for one; renaming a key in one method alone
		// breaks the round trip for that field.
		FormID = asInt(node, "formID");
		ScriptID = asInt(node, "scriptID");
		ObjectID = asInt(node, "objectID");
		LocaleID = asInt(node, "localeID");
		Index = asInt(node, "index");
		X = asInt(node, "x");
		Y = asInt(node, "y");
		Width = asInt(node, "width");
		Height = asInt(node, "height");
		Flags = asInt(node, "flags");
		HintText = asText(node, "hintText");
		ScriptText = asText(node, "scriptText");
		WindowID = asText(node, "windowID");
	}
}
