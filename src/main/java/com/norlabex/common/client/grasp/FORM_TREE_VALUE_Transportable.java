/*
 * Carries one FORM_TREE_VALUE row (transport code 133), keyed by FormID, ObjectID, NodeID and
 * ParentID, with text, image and flag columns. write() emits a size prefix and then the fields in
 * a fixed order, and read() takes them back in the same order between begin_row and end_row.
 * toJson() and fromJson() exchange the same fields under lower-camel keys.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Declaration of the FORM_TREE_VALUE transport class.
 */
public class FORM_TREE_VALUE_Transportable extends Transportable implements Cloneable {
	private static final long serialVersionUID = 533223072L;

	public int FormID;
	public int ObjectID;
	public int NodeID;
	public int ParentID;
	public String Value;
	public int ImageID;
	public int Flags;
	public String ObjectName;
	public String WindowID;
	/**
	 * WindowID is the only capped string. Value and ObjectName have no constant and are given a
	 * cap of 0 in size() and write().
	 */
	public final static int WindowIDMaxLength = 51;

	public final static int transport_code = 133;

	@Override
	public final int code()
	{
		return 133;
	}
	public final int getTransportCode()
	{
		return 133;
	}
	/**
	 * The code is fixed at 133, so the argument is ignored.
	 */
	public final void setTransportCode(int code) {
	}

	@Override
	public final String SNPCString()
	{
		return "FORM_TREE_VALUE";
	}
	@Override
	public final int size()
	{
		// The fixed part is the literal 24, and the three strings add stringLength with caps 0, 0
		// and 51, the same caps write() passes.
		int row_size = 24 + stringLength(Value,0) + stringLength(ObjectName,0) + stringLength(WindowID,51);
		return row_size;
	}
	@Override
	public final void write(DataOutputStream ostream) throws IOException
	{
		// The row opens with size() as a length prefix, and the fields follow in the exact order
		// read() consumes them.
		write_integer(ostream,size());
		write_integer(ostream,FormID);
		write_integer(ostream,ObjectID);
		write_integer(ostream,NodeID);
		write_integer(ostream,ParentID);
		write_string(ostream,Value,0);
		write_integer(ostream,ImageID);
		write_integer(ostream,Flags);
		write_string(ostream,ObjectName,0);
		write_string(ostream,WindowID,51);
	}

	@Override
	public final void read(DataInputStream istream) throws IOException
	{
		// The reads must keep write()'s order between begin_row and end_row. Every int falls back
		// to 0 and every string to "".
		begin_row(istream);
		FormID = read_integer(istream,0);
		ObjectID = read_integer(istream,0);
		NodeID = read_integer(istream,0);
		ParentID = read_integer(istream,0);
		Value = read_string(istream,"");
		ImageID = read_integer(istream,0);
		Flags = read_integer(istream,0);
		ObjectName = read_string(istream,"");
		WindowID = read_string(istream,"");
		end_row(istream);
	}

	@Override
	public final String toString()
	{
		// One tab-indented "name = value" line per field follows the code header; null strings
		// print as "null".
		StringBuffer result = new StringBuffer("Code:133\n");
		result.append("\tFormID"+" = "+FormID+"\n");
		result.append("\tObjectID"+" = "+ObjectID+"\n");
		result.append("\tNodeID"+" = "+NodeID+"\n");
		result.append("\tParentID"+" = "+ParentID+"\n");
		result.append("\tValue"+" = "+Value+"\n");
		result.append("\tImageID"+" = "+ImageID+"\n");
		result.append("\tFlags"+" = "+Flags+"\n");
		result.append("\tObjectName"+" = "+ObjectName+"\n");
		result.append("\tWindowID"+" = "+WindowID+"\n");
		return result.toString();
	}

	public void setFormID(int val) {
		FormID = val;
	}
	public int getFormID() {
		return FormID;
	}
	public void setObjectID(int val) {
		ObjectID = val;
	}
	public int getObjectID() {
		return ObjectID;
	}
	public void setNodeID(int val) {
		NodeID = val;
	}
	public int getNodeID() {
		return NodeID;
	}
	public void setParentID(int val) {
		ParentID = val;
	}
	public int getParentID() {
		return ParentID;
	}
	public void setValue(String val) {
		Value = val;
	}
	public String getValue() {
		return Value;
	}
	public void setImageID(int val) {
		ImageID = val;
	}
	public int getImageID() {
		return ImageID;
	}
	public void setFlags(int val) {
		Flags = val;
	}
	public int getFlags() {
		return Flags;
	}
	public void setObjectName(String val) {
		ObjectName = val;
	}
	public String getObjectName() {
		return ObjectName;
	}
	public void setWindowID(String val) {
		WindowID = val;
	}
	public String getWindowID() {
		return WindowID;
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// super.clone() copies the fields; they are all primitives or immutable Strings.
		FORM_TREE_VALUE_Transportable clone = (FORM_TREE_VALUE_Transportable)super.clone();
		return clone;
	}

	public void toJson(Appendable output, boolean pretty) throws IOException {
		// Pretty mode adds only newlines, with no indentation.
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		// clazz and transportCode come first and are not read back by fromJson().
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_TREE_VALUE_Transportable\",");
		output.append("\"transportCode\":133");
		output.append(',');
		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("objectID").append("\":");
		output.append(Integer.toString(ObjectID,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("nodeID").append("\":");
		output.append(Integer.toString(NodeID,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("parentID").append("\":");
		output.append(Integer.toString(ParentID,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("value").append("\":");
		jsonEncode(output,Value);
		output.append(nl);
		output.append(',');
		output.append('"').append("imageID").append("\":");
		output.append(Integer.toString(ImageID,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("flags").append("\":");
		output.append(Integer.toString(Flags,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("objectName").append("\":");
		jsonEncode(output,ObjectName);
		output.append(nl);
		output.append(',');
		output.append('"').append("windowID").append("\":");
		jsonEncode(output,WindowID);
		output.append(nl);
		output.append('}').append(nl);
	}

	/**
	 * Keys match those written by toJson(); renaming a key in one method requires the same change
	 * in the other.
	 */
	public void fromJson(JsonNode node) throws IOException {
		FormID = asInt(node,"formID");
		ObjectID = asInt(node,"objectID");
		NodeID = asInt(node,"nodeID");
		ParentID = asInt(node,"parentID");
		Value = asText(node,"value");
		ImageID = asInt(node,"imageID");
		Flags = asInt(node,"flags");
		ObjectName = asText(node,"objectName");
		WindowID = asText(node,"windowID");
	}

}
