/*
 * Carries one form list value record between peers in three encodings: a length-prefixed binary
 * row through size, write and read, JSON text through toJson and fromJson, and a readable dump
 * through toString. The binary path depends on size, write and read agreeing field by field. write
 * emits size() first and then every field in one fixed order, and read must consume them in that
 * same order. The number 50 tags the type in every encoding and is repeated as a literal in each
 * place, alongside the transport_code constant.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FORM_LIST_VALUE_Transportable extends Transportable 
implements Cloneable {

	private static final long serialVersionUID = -57884096L;

	public int FormID;
	public String ViewName;
	public String Value;
	public int LinePos;
	public int Multi;
	public int Selected;
	public int ClickCount;
	public int ObjectID;
	public String OptionListIDs;
	public String WindowID;

	/**
	 * These limits are passed to stringLength in size and to write_string in write. read takes no
	 * limits, so changing one affects only the size and write paths.
	 */
	public static final int ViewNameMaxLength = 41;
	public static final int WindowIDMaxLength = 51;

    /**
     * The same number appears as a literal in code(), getTransportCode(), toString and toJson. A
     * change here must be made in all of them.
     */
    public final static int transport_code = 50;
	public final int code() {
		return 50;
	}

	public final int getTransportCode() {
		return 50;
	}

	/**
	 * Does nothing; the transport code of this class is fixed.
	 * 
	 * @param code the int code
	 */
	public final void setTransportCode(int code) {
		// empty
	}
	public final String SNPCString() {return "FORM_LIST_VALUE";}
	
	public final int size() {
		// This counts the six int fields FormID, LinePos, Multi, Selected, ClickCount and ObjectID
		// at four bytes each, 24 in all. The leading size integer that write emits is not part of
		// this sum.
		int row_size = 6 * 4;
		row_size+=stringLength(ViewName,ViewNameMaxLength);
		// Value uses the literal 1024 and OptionListIDs uses 0 as limits, since neither has a
		// named constant. write passes the same numbers, and the two places must stay equal.
		row_size+=stringLength(Value,1024);
		row_size+=stringLength(OptionListIDs,0);
		row_size+=stringLength(WindowID,WindowIDMaxLength);
		return row_size;
	}

	public final void write(DataOutputStream ostream) throws IOException {
		// The row length goes out before any field and is recomputed from the current field values
		// on each call.
		write_integer(ostream, size());
		write_integer(ostream, FormID);
		write_string(ostream, ViewName, ViewNameMaxLength);
		write_string(ostream, Value, 1024);
		write_integer(ostream, LinePos);
		write_integer(ostream, Multi);
		write_integer(ostream, Selected);
		write_integer(ostream, ClickCount);
		write_integer(ostream, ObjectID);
		write_string(ostream, OptionListIDs, 0);
		write_string(ostream, WindowID, WindowIDMaxLength);
	}

	public final void read(DataInputStream istream) throws IOException {
		// No explicit read of the size prefix appears here. begin_row and end_row bracket the
		// field reads, which follow write's order exactly.
		begin_row(istream);
		FormID = read_integer(istream, 0);
		ViewName = read_string(istream, "");
		Value = read_string(istream, "");
		LinePos = read_integer(istream, 0);
		Multi = read_integer(istream, 0);
		Selected = read_integer(istream, 0);
		ClickCount = read_integer(istream, 0);
		// ObjectID alone gets -1 as its second argument, while the other int fields get 0.
		ObjectID = read_integer(istream, -1);
		OptionListIDs = read_string(istream, "");
		WindowID = read_string(istream, "");
		end_row(istream);
	}

	public final String toString() {
		StringBuffer result = new StringBuffer("Code:50\n");
		result.append("	FormID = " + FormID + "\n");
		result.append("	ViewName = " + ViewName + "\n");
		result.append("	Value = " + Value + "\n");
		result.append("	LinePos = " + LinePos + "\n");
		result.append("	Multi = " + Multi + "\n");
		result.append("	Selected = " + Selected + "\n");
		result.append("	ClickCount = " + ClickCount + "\n");
		result.append("	ObjectID = " + ObjectID + "\n");
		result.append("	OptionListIDs = " + OptionListIDs + "\n");
		result.append("	WindowID = " + WindowID + "\n");
		return result.toString();
	}

	public FORM_LIST_VALUE_Transportable() {}

	public  void setFormID(int val) {
		FormID = val;
	}

	public  int getFormID() {
		return FormID;
	}

	public  void setViewName(String val) {
		ViewName = val;
	}

	public  String getViewName() {
		return ViewName;
	}

	public  void setValue(String val) {
		Value = val;
	}

	public  String getValue() {
		return Value;
	}

	public  void setLinePos(int val) {
		LinePos = val;
	}

	public  int getLinePos() {
		return LinePos;
	}

	public  void setMulti(int val) {
		Multi = val;
	}

	public  int getMulti() {
		return Multi;
	}

	public  void setSelected(int val) {
		Selected = val;
	}

	public  int getSelected() {
		return Selected;
	}

	public  void setClickCount(int val) {
		ClickCount = val;
	}

	public  int getClickCount() {
		return ClickCount;
	}

	public  void setObjectID(int val) {
		ObjectID = val;
	}

	public  int getObjectID() {
		return ObjectID;
	}

	public  void setOptionListIDs(String val) {
		OptionListIDs = val;
	}

	public  String getOptionListIDs() {
		return OptionListIDs;
	}

	public  void setWindowID(String val) {
		WindowID = val;
	}

	public  String getWindowID() {
		return WindowID;
	}

	public Object clone() throws CloneNotSupportedException {
		// super.clone copies each field. The int fields are values and the String fields are
		// immutable, so the copy and the original share nothing that either can change.
		FORM_LIST_VALUE_Transportable clone = (FORM_LIST_VALUE_Transportable) super.clone();
		return clone;
	}

	/**
	 * Converts this object to JSON.
	 *
	 * @param output the appendable to write to
	 * @param pretty if true, inserts new lines after key-value pairs
	 * @throws IOException if something goes wrong
	 */
	public void toJson(Appendable output, boolean pretty) throws IOException {
		final String nl = (pretty ? "\n" : "");

		output.append('{').append(nl);
		// The class name and transport code go out first. Each later pair begins with its own
		// comma, so no comma follows transportCode here.
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_LIST_VALUE_Transportable\",");
		output.append("\"transportCode\":50");
		output.append(',').append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10)).append(nl);

		output.append(',').append('"').append("viewName").append("\":");
		jsonEncode(output, ViewName);
		output.append(nl);

		output.append(',').append('"').append("value").append("\":");
		jsonEncode(output, Value);
		output.append(nl);

		output.append(',').append('"').append("linePos").append("\":");
		output.append(Integer.toString(LinePos, 10)).append(nl);

		output.append(',').append('"').append("multi").append("\":");
		output.append(Integer.toString(Multi, 10)).append(nl);

		output.append(',').append('"').append("selected").append("\":");
		output.append(Integer.toString(Selected, 10)).append(nl);

		output.append(',').append('"').append("clickCount").append("\":");
		output.append(Integer.toString(ClickCount, 10)).append(nl);

		output.append(',').append('"').append("objectID").append("\":");
		output.append(Integer.toString(ObjectID, 10)).append(nl);

		output.append(',').append('"').append("optionListIDs").append("\":");
		jsonEncode(output, OptionListIDs);
		output.append(nl);

		output.append(',').append('"').append("windowID").append("\":");
		jsonEncode(output, WindowID);
		output.append(nl);

		output.append('}').append(nl);
	}


	/**
	 * Sets the class members based on a supplied JSON node.
	 *
	 * @param node the node to read from
	 * @throws IOException if something goes wrong
	 */
	public void fromJson(JsonNode node) throws IOException {
		// This reads the same lowerCamel keys that toJson writes, so key names must change in both
		// methods together. clazz and transportCode are not read back.
		this.FormID = asInt(node, "formID");
		this.ViewName = asText(node, "viewName");
		this.Value = asText(node, "value");
		this.LinePos = asInt(node, "linePos");
		this.Multi = asInt(node, "multi");
		this.Selected = asInt(node, "selected");
		this.ClickCount = asInt(node, "clickCount");
		this.ObjectID = asInt(node, "objectID");
		this.OptionListIDs = asText(node, "optionListIDs");
		this.WindowID = asText(node, "windowID");
	}

}
