/*
 * Carries one FORM_TEXT_UPDATE record with transport code 176: a form number, file and field
 * names, a value text, an object number, an update type and a window id. write() sends a size()
 * prefix and then the seven fields in the order read() takes them. toJson() and fromJson() map the
 * same seven fields to JSON keys whose first letter is lowered.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FORM_TEXT_UPDATE_Transportable extends Transportable implements Cloneable {

	/**
	 * Returns the superclass clone cast to this type; no field is copied or replaced here.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		FORM_TEXT_UPDATE_Transportable clone = (FORM_TEXT_UPDATE_Transportable) super
				.clone();
		return clone;
	}


	private static final long serialVersionUID = 2029630976L;

	/**
	 * code(), getTransportCode() and transport_code all return 176 and must stay equal.
	 */
	public final int code() {
		return 176;
	}

	public final int getTransportCode() {
		return 176;
	}
	/**
	 * Ignores its argument, so the code stays 176.
	 */
	public final void setTransportCode( int code ) {
	}

	public final String SNPCString() {
		return "FORM_TEXT_UPDATE";
	}

	/**
	 * Starts from a fixed base of 12 and adds stringLength() for each of the four strings, using
	 * the same limits that write() passes to write_string(). Value uses 0 here, as it does in
	 * write().
	 */
	public final int size() {
		int row_size = 12;
		row_size += stringLength(Filename , 31);
		row_size += stringLength(Fieldname , 31);
		row_size += stringLength(Value , 0);
		row_size += stringLength(WindowID , 51);
		return row_size;
	}

	/**
	 * Wire order, which read() must follow: size prefix, FormID, Filename, Fieldname, Value,
	 * ObjectID, UpdateType, WindowID.
	 */
	public final void write( DataOutputStream ostream ) throws IOException {
		write_integer( ostream, size() );
		write_integer( ostream, FormID);
		write_string(  ostream, Filename , 31);
		write_string(  ostream, Fieldname , 31);
		write_string(  ostream, Value , 0);
		write_integer( ostream, ObjectID);
		write_integer( ostream, UpdateType);
		write_string(  ostream, WindowID , 51);
	}

	/**
	 * begin_row() and end_row() bracket the reads. ObjectID passes -1 as its default, while FormID
	 * and UpdateType pass 0.
	 */
	public final void read( DataInputStream istream ) throws IOException {
		begin_row( istream);
		FormID = read_integer(istream, 0);
		Filename = read_string(istream, "");
		Fieldname = read_string(istream, "");
		Value = read_string(istream, "");
		ObjectID = read_integer(istream, -1);
		UpdateType = read_integer(istream, 0);
		WindowID = read_string(istream, "");
		end_row(istream);
	}

	/**
	 * Debug listing: a Code:176 header line, then one tab-indented line per field in write()
	 * order.
	 */
	public final String toString() {
		StringBuffer result = new StringBuffer("Code:176\n");
		result.append("\tFormID = " + FormID + "\n");
		result.append("\tFilename = " + Filename + "\n");
		result.append("\tFieldname = " + Fieldname + "\n");
		result.append("\tValue = " + Value + "\n");
		result.append("\tObjectID = " + ObjectID + "\n");
		result.append("\tUpdateType = " + UpdateType + "\n");
		result.append("\tWindowID = " + WindowID + "\n");
		return result.toString();
	}
	// Setter code
	public void setFormID( int val ) {
		this.FormID = val;
	}
	public int getFormID( ) {
		return this.FormID;
	}

	public void setFilename( String val ) {
		this.Filename = val;
	}
	public String getFilename( ) {
		return this.Filename;
	}

	public void setFieldname( String val ) {
		this.Fieldname = val;
	}
	public String getFieldname( ) {
		return this.Fieldname;
	}

	public void setValue( String val ) {
		this.Value = val;
	}
	public String getValue( ) {
		return this.Value;
	}

	public void setObjectID( int val ) {
		this.ObjectID = val;
	}
	public int getObjectID( ) {
		return this.ObjectID;
	}

	public void setUpdateType( int val ) {
		this.UpdateType = val;
	}
	public int getUpdateType( ) {
		return this.UpdateType;
	}

	public void setWindowID( String val ) {
		this.WindowID = val;
	}
	public String getWindowID( ) {
		return this.WindowID;
	}

	// Accessible members
	public int FormID;
	public String Filename;
	public String Fieldname;
	public String Value;
	public int ObjectID;
	public int UpdateType;
	public String WindowID;

	/**
	 * Equal to the literals in size() and write(), which do not read these constants.
	 */
	public static final int FilenameMaxLength = 31;
	public static final int FieldnameMaxLength = 31;
	public static final int WindowIDMaxLength = 51;
	public static final int transport_code = 176;


	
	/**
	 * Emits clazz and transportCode, then the seven fields, each after a comma. Strings go through
	 * jsonEncode() and ints are written in base 10. A newline follows each value only when pretty
	 * is set.
	 */
	public void toJson(Appendable output, boolean pretty) throws IOException {
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_TEXT_UPDATE_Transportable\",");
		output.append("\"transportCode\":").append(""+176);
		output.append(',');
		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10 ) );
		output.append(nl);
		output.append(',');
		output.append('"').append("filename").append("\":");
		jsonEncode(output,Filename);
		output.append(nl);
		output.append(',');
		output.append('"').append("fieldname").append("\":");
		jsonEncode(output,Fieldname);
		output.append(nl);
		output.append(',');
		output.append('"').append("value").append("\":");
		jsonEncode(output,Value);
		output.append(nl);
		output.append(',');
		output.append('"').append("objectID").append("\":");
		output.append(Integer.toString(ObjectID, 10 ) );
		output.append(nl);
		output.append(',');
		output.append('"').append("updateType").append("\":");
		output.append(Integer.toString(UpdateType, 10 ) );
		output.append(nl);
		output.append(',');
		output.append('"').append("windowID").append("\":");
		jsonEncode(output,WindowID);
		output.append(nl);
		output.append('}').append(nl);
	
	}
	
	/**
	 * Reads the keys that toJson() writes and ignores clazz and transportCode. What a missing key
	 * yields depends on asInt() and asText().
	 */
	public void fromJson(JsonNode node) throws IOException {
		FormID = (asInt( node, "formID"));
		Filename = (asText( node, "filename"));
		Fieldname = (asText( node, "fieldname"));
		Value = (asText( node, "value"));
		ObjectID = (asInt( node, "objectID"));
		UpdateType = (asInt( node, "updateType"));
		WindowID = (asText( node, "windowID"));
	}
}
