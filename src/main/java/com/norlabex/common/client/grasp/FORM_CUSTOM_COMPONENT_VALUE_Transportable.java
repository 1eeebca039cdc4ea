/*
 * Holds two int identifiers and three strings and moves them as one row through a binary stream
 * and through JSON. write() puts size() first, then FormID, ObjectID, Value, Properties and
 * WindowID. read() takes the same fields in the same order between begin_row and end_row, so
 * write(), read() and size() must stay aligned. toJson() writes the fields under lower-camel keys
 * after clazz and transportCode entries, and fromJson() reads those same keys back; code() and
 * getTransportCode() both report transport_code 167.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FORM_CUSTOM_COMPONENT_VALUE_Transportable extends Transportable implements Cloneable
{

	private static final long serialVersionUID = -880527648L;

	public int FormID;

	public int ObjectID;

	public String Value;

	public String Properties;

	public String WindowID;

	/**
	 * Bound passed for WindowID in both size() and write(), so the counted string and the written
	 * string use the same limit; Value and Properties pass 0 in that position instead.
	 */
	public static final int WindowIDMaxLength = 51;


	@Override
	public final int code()
	{
		return transport_code;
	}

	public final int getTransportCode()
	{
		return transport_code;
	}

	public final void setTransportCode(int code)
	{

	}

	@Override
	public final String SNPCString()
	{
		return "FORM_CUSTOM_COMPONENT_VALUE";
	}

	@Override
	public final int size()
	{
		// The fixed 8 matches the two int fields at four bytes each, and each string then adds its
		// stringLength result. The length int that write() puts first is not part of this sum.
		int row_size = 8;
		row_size += stringLength(Value, 0);
		row_size += stringLength(Properties, 0);
		row_size += stringLength(WindowID, WindowIDMaxLength);

		return row_size;
	}

	@Override
	public final void write(DataOutputStream ostream) throws IOException
	{
		// The order below is the wire layout and read() consumes fields in exactly this sequence,
		// so adding or moving a field means changing write(), read() and size() together.
		write_integer(ostream, size());
		write_integer(ostream, FormID);
		write_integer(ostream, ObjectID);
		write_string(ostream, Value, 0);
		write_string(ostream, Properties, 0);
		write_string(ostream, WindowID, WindowIDMaxLength);

	}

	@Override
	public final void read(DataInputStream istream) throws IOException
	{
		begin_row(istream);

		FormID = read_integer(istream, 0);
		ObjectID = read_integer(istream, 0);
		Value = read_string(istream, "");
		Properties = read_string(istream, "");
		WindowID = read_string(istream, "");

		end_row(istream);
	}

	@Override
	public final String toString()
	{
		// A null string field prints as the word null here, because string concatenation turns
		// null into that text.
		StringBuffer result = new StringBuffer("Code:" + transport_code + "\n");
		result.append("\tFormID = " + FormID + "\n");
		result.append("\tObjectID = " + ObjectID + "\n");
		result.append("\tValue = " + Value + "\n");
		result.append("\tProperties = " + Properties + "\n");
		result.append("\tWindowID = " + WindowID + "\n");

		return result.toString();
	}

	public void setFormID(int val)
	{
		FormID = val;
	}

	public int getFormID()
	{
		return FormID;
	}


	public void setObjectID(int val)
	{
		ObjectID = val;
	}

	public int getObjectID()
	{
		return ObjectID;
	}


	public void setValue(String val)
	{
		Value = val;
	}

	public String getValue()
	{
		return Value;
	}


	public void setProperties(String val)
	{
		Properties = val;
	}

	public String getProperties()
	{
		return Properties;
	}


	public void setWindowID(String val)
	{
		WindowID = val;
	}

	public String getWindowID()
	{
		return WindowID;
	}


	public static final int transport_code = 167;


	@Override
	public Object clone() throws CloneNotSupportedException
	{
		FORM_CUSTOM_COMPONENT_VALUE_Transportable clone = (FORM_CUSTOM_COMPONENT_VALUE_Transportable) super.clone();

		return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException
	{
		final String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		// The clazz and transportCode entries are written out, but fromJson() reads neither of
		// them back.
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_CUSTOM_COMPONENT_VALUE_Transportable\",");
		output.append("\"transportCode\":" + transport_code);
		output.append(',');

		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10));
		// The newline is appended before the comma, so in pretty mode each comma begins the
		// following line.
		output.append(nl);
		output.append(',');

		output.append('"').append("objectID").append("\":");
		output.append(Integer.toString(ObjectID, 10));
		output.append(nl);
		output.append(',');

		output.append('"').append("value").append("\":");
		this.jsonEncode(output, Value);
		output.append(nl);
		output.append(',');

		output.append('"').append("properties").append("\":");
		this.jsonEncode(output, Properties);
		output.append(nl);
		output.append(',');

		output.append('"').append("windowID").append("\":");
		this.jsonEncode(output, WindowID);
		output.append(nl);

		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException
	{
		// The keys must match those toJson() writes; renaming a key on one side without the other
		// leaves that field unread.
		FormID = asInt(node, "formID");
		ObjectID = asInt(node, "objectID");
		Value = asText(node, "value");
		Properties = asText(node, "properties");
		WindowID = asText(node, "windowID");

	}
}
