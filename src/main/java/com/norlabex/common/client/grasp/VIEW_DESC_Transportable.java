/*
 * Describes one field of a view: its view number and name, type, label, width, flags, file and
 * field names, locale, order, background and form. It carries that field over a length-prefixed
 * binary stream or as JSON. write() puts size() first and then the twelve fields in one fixed
 * order. read() takes them back in that same order between begin_row() and end_row(), so moving a
 * field in one method without the other shifts every later field. toJson() and fromJson() use
 * matching lower-camel keys.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class VIEW_DESC_Transportable  extends Transportable implements Cloneable {
	private static final long serialVersionUID = 591107168L;
	public int ViewNumber;
	public String ViewName;
	public int Fieldtype;
	public String FieldLabel;
	public int Width;
	public int Flags;
	public String Filename;
	public String Fieldname;
	public int LocaleID;
	public int ViewOrder;
	public String Background;
	public int FormID;
	
	/**
	 * These are per-field limits shared by size() and write(). Both must pass the same constant
	 * for a given string, otherwise the size prefix no longer matches what write_string() emits.
	 */
	static final public int ViewNameMaxLength = 31;
	static final public int FieldLabelMaxLength = 129;
	static final public int FilenameMaxLength = 31;
	static final public int FieldnameMaxLength = 31;
	static final public int BackgroundMaxLength = 57;
	
	static final public int transport_code  = 83;
	public final int code() {
		return transport_code;
	}

	public final int getTransportCode() {
		return transport_code;
	}

	/**
	 * The argument is ignored, and the code stays 83 for every instance.
	 */
	public final void setTransportCode(int transportCode) {} 

	public final String SNPCString() {
		return "VIEW_DESC";
	}

	public final int size() {
		// The 28 is the seven integer fields at 4 each: ViewNumber, Fieldtype, Width, Flags,
		// LocaleID, ViewOrder and FormID. The five strings add their own stringLength() terms
		// below, and the size integer that write() emits first is not included.
		int row_size = 28;
		row_size += stringLength(ViewName,ViewNameMaxLength);
		row_size += stringLength(FieldLabel,FieldLabelMaxLength);
		row_size += stringLength(Filename,FilenameMaxLength);
		row_size += stringLength(Fieldname,FieldnameMaxLength);
		row_size += stringLength(Background,BackgroundMaxLength);
		return row_size;
	}

	public final void write(DataOutputStream ostream) throws IOException {
		// The prefix is computed from the field values as they stand at this call. If a string
		// field changed before its write_string() below, the prefix would disagree with the row.
		write_integer(ostream,size());
		write_integer(ostream, ViewNumber);
		write_string(ostream, ViewName, ViewNameMaxLength);
		write_integer(ostream, Fieldtype);
		write_string(ostream, FieldLabel, FieldLabelMaxLength);
		write_integer(ostream, Width);
		write_integer(ostream, Flags);
		write_string(ostream, Filename, FilenameMaxLength);
		write_string(ostream, Fieldname, FieldnameMaxLength);
		write_integer(ostream, LocaleID);
		write_integer(ostream, ViewOrder);
		write_string(ostream, Background, BackgroundMaxLength);
		write_integer(ostream, FormID);
	}

	public final void read(DataInputStream istream) throws IOException {
		// The reads mirror write() exactly: integer, string, integer, string, two integers, two
		// strings, two integers, string, integer. Any change to one sequence needs the same change
		// to the other.
		begin_row(istream);
		ViewNumber = read_integer(istream, 0);
		ViewName = read_string(istream, "");
		Fieldtype = read_integer(istream, 0);
		FieldLabel = read_string(istream, "");
		Width = read_integer(istream, 0);
		Flags = read_integer(istream, 0);
		Filename = read_string(istream, "");
		Fieldname = read_string(istream, "");
		LocaleID = read_integer(istream, 0);
		ViewOrder = read_integer(istream, 0);
		Background = read_string(istream, "");
		// FormID is the only integer here read with -1 as its second argument, while every other
		// integer passes 0. Keep that argument with this field if the order changes.
		FormID = read_integer(istream, -1);
		end_row(istream);
	}

	public final String toString() {
		StringBuffer result = new StringBuffer("Code:" + transport_code + "\n");
		result.append("\tViewNumber = " + ViewNumber + "\n");
		result.append("\tViewName = " + ViewName + "\n");
		result.append("\tFieldtype = " + Fieldtype + "\n");
		result.append("\tFieldLabel = " + FieldLabel + "\n");
		result.append("\tWidth = " + Width + "\n");
		result.append("\tFlags = " + Flags + "\n");
		result.append("\tFilename = " + Filename + "\n");
		result.append("\tFieldname = " + Fieldname + "\n");
		result.append("\tLocaleID = " + LocaleID + "\n");
		result.append("\tViewOrder = " + ViewOrder + "\n");
		result.append("\tBackground = " + Background + "\n");
		result.append("\tFormID = " + FormID + "\n");
		return result.toString();
	}

	public void setViewNumber(int val) {
		ViewNumber = val;
	}

	public int getViewNumber() {
		return ViewNumber;
	}

	public void setViewName(String val) {
		ViewName = val;
	}

	public String getViewName() {
		return ViewName;
	}

	public void setFieldtype(int val) {
		Fieldtype = val;
	}

	public int getFieldtype() {
		return Fieldtype;
	}

	public void setFieldLabel(String val) {
		FieldLabel = val;
	}

	public String getFieldLabel() {
		return FieldLabel;
	}

	public void setWidth(int val) {
		Width = val;
	}

	public int getWidth() {
		return Width;
	}

	public void setFlags(int val) {
		Flags = val;
	}

	public int getFlags() {
		return Flags;
	}

	public void setFilename(String val) {
		Filename = val;
	}

	public String getFilename() {
		return Filename;
	}

	public void setFieldname(String val) {
		Fieldname = val;
	}

	public String getFieldname() {
		return Fieldname;
	}

	public void setLocaleID(int val) {
		LocaleID = val;
	}

	public int getLocaleID() {
		return LocaleID;
	}

	public void setViewOrder(int val) {
		ViewOrder = val;
	}

	public int getViewOrder() {
		return ViewOrder;
	}

	public void setBackground(String val) {
		Background = val;
	}

	public String getBackground() {
		return Background;
	}

	public void setFormID(int val) {
		FormID = val;
	}

	public int getFormID() {
		return FormID;
	}

	@Override
	public Object clone() throws CloneNotSupportedException 
	{
		// No field is reassigned here, so the copy shares all five strings with the original, and
		// the integers are plain values.
		VIEW_DESC_Transportable clone = (VIEW_DESC_Transportable) super.clone();
		return clone;
	}


	public void toJson(Appendable out, boolean pretty) throws IOException {
		// With pretty true, each value is followed by a newline, so the comma before the next key
		// starts the following line: "viewNumber":3, newline, ,"viewName":... With pretty false,
		// nl is empty and the whole object is one line.
		String nl = pretty ? "\n" : "";
		out.append('{').append(nl);
	  	out.append("\"clazz\":\"com.norlabex.common.client.grasp.VIEW_DESC_Transportable\","); 
		out.append("\"transportCode\":").append(String.valueOf(transport_code));
		out.append(',');
		out.append('"').append("viewNumber").append("\":");
		out.append(Integer.toString(ViewNumber, 10));
		out.append(nl);
		out.append(',');
		out.append('"').append("viewName").append("\":");
		jsonEncode(out,ViewName);
		out.append(nl);
		out.append(',');
		out.append('"').append("fieldtype").append("\":");
		out.append(Integer.toString(Fieldtype, 10));
		out.append(nl);
		out.append(',');
		out.append('"').append("fieldLabel").append("\":");
		jsonEncode(out,FieldLabel);
		out.append(nl);
		out.append(',');
		out.append('"').append("width").append("\":");
		out.append(Integer.toString(Width, 10));
		out.append(nl);
		out.append(',');
		out.append('"').append("flags").append("\":");
		out.append(Integer.toString(Flags, 10));
		out.append(nl);
		out.append(',');
		out.append('"').append("filename").append("\":");
		jsonEncode(out,Filename);
		out.append(nl);
		out.append(',');
		out.append('"').append("fieldname").append("\":");
		jsonEncode(out,Fieldname);
		out.append(nl);
		out.append(',');
		out.append('"').append("localeID").append("\":");
		out.append(Integer.toString(LocaleID, 10));
		out.append(nl);
		out.append(',');
		out.append('"').append("viewOrder").append("\":");
		out.append(Integer.toString(ViewOrder, 10));
		out.append(nl);
		out.append(',');
		out.append('"').append("background").append("\":");
		jsonEncode(out,Background);
		out.append(nl);
		out.append(',');
		out.append('"').append("formID").append("\":");
		out.append(Integer.toString(FormID, 10));
		out.append(nl);
		out.append('}').append(nl);
	}

	/**
	 * Each key read here matches the key written by toJson(), so a round trip restores all twelve
	 * fields.
	 */
	public void fromJson(JsonNode node) throws IOException {
		ViewNumber = asInt(node,"viewNumber");
		ViewName = asText(node,"viewName");
		Fieldtype = asInt(node,"fieldtype");
		FieldLabel = asText(node,"fieldLabel");
		Width = asInt(node,"width");
		Flags = asInt(node,"flags");
		Filename = asText(node,"filename");
		Fieldname = asText(node,"fieldname");
		LocaleID = asInt(node,"localeID");
		ViewOrder = asInt(node,"viewOrder");
		Background = asText(node,"background");
		FormID = asInt(node,"formID");
	}

}
