/*
 * Carries one client event record, four integers and three strings, and converts it between a
 * binary row, a debug string and JSON. write emits a size prefix and then the fields in a fixed
 * order, and read consumes them in that same order between begin_row and end_row, so size, write
 * and read must change together. The transport code 128 is a constant that cannot be set. toJson
 * and fromJson use the same lower-camel keys, so output of one can be fed back through the other.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public
class CLIENT_EVENT_Transportable
	extends Transportable
	implements Cloneable
{
	private static final long serialVersionUID	= -2037968896;


	/**
	 * The serializers below read and write these public fields directly; the setters and getters
	 * are plain alternatives that add no checks.
	 */
	public int	EventType;
	public int	ParentID;
	public int	ObjectID;
	public int	SubObjectID;
	public String	Param1;
	public String	Param2;
	public String	WindowID;

	/**
	 * Passed as the length argument to both stringLength in size and write_string in write, so the
	 * counted length and the written string use the same bound; read does not pass it.
	 */
	public static final int WindowIDMaxLength	= 51;

	public final int code( )
	{
		return transport_code;
	}

	/**
	 * code() returns this constant, while getTransportCode, toString and toJson spell out 128
	 * literally, so all of them must be kept equal.
	 */
	public final static int transport_code	= 128;

	public final int getTransportCode()
	{
		return 128;
	}

	/**
	 * The argument is ignored, so the code stays 128 whatever is passed.
	 */
	public final void setTransportCode(int code)
	{
		// Can not set a class'es transport code
	}

	public final String SNPCString( )
	{
		return "CLIENT_EVENT";
	}

	public final int size( )
	{
		// The fixed 16 is four per integer field for EventType, ParentID, ObjectID and
		// SubObjectID; each string then adds what stringLength reports for it. Nothing is added
		// here for the size integer that write emits first.
		int	row_size	= 16;

		row_size+=stringLength(Param1, 0);
		row_size+=stringLength(Param2, 0);
		row_size+=stringLength(WindowID, WindowIDMaxLength);

		return row_size;
	}

	public final void write(DataOutputStream ostream) throws IOException
	{
		// The row length goes ahead of the fields; the field order after it must match read and
		// size exactly, or a reader will take one field's bytes for another's.
		write_integer(ostream, size( ));
		write_integer(ostream, EventType);
		write_integer(ostream, ParentID);
		write_integer(ostream, ObjectID);
		write_integer(ostream, SubObjectID);
		write_string(ostream, Param1, 0);
		write_string(ostream, Param2, 0);
		write_string(ostream, WindowID, WindowIDMaxLength);
    }

	public final void read(DataInputStream istream) throws IOException
	{
		// begin_row and end_row bracket all the field reads, and the fields come back in exactly
		// the order write emitted them.
		begin_row(istream);

		EventType	= read_integer(istream, 0);
		ParentID	= read_integer(istream, 0);
		ObjectID	= read_integer(istream, 0);
		SubObjectID	= read_integer(istream, 0);
		Param1	= read_string(istream, "");
		Param2	= read_string(istream, "");
		WindowID	= read_string(istream, "");

		end_row(istream);
    }

	public final String toString( )
	{
		StringBuffer result	= new StringBuffer("Code:128\n");

		result.append("\tEventType = "+EventType+"\n");
		result.append("\tParentID = "+ParentID+"\n");
		result.append("\tObjectID = "+ObjectID+"\n");
		result.append("\tSubObjectID = "+SubObjectID+"\n");
		result.append("\tParam1 = "+Param1+"\n");
		result.append("\tParam2 = "+Param2+"\n");
		result.append("\tWindowID = "+WindowID+"\n");

		return result.toString();
    }

	public void setEventType(int val)
	{
		EventType	= val;
	}

	public int getEventType( )
	{
		return EventType;
	}

	public void setParentID(int val)
	{
		ParentID	= val;
	}

	public int getParentID( )
	{
		return ParentID;
	}

	public void setObjectID(int val)
	{
		ObjectID	= val;
	}

	public int getObjectID( )
	{
		return ObjectID;
	}

	public void setSubObjectID(int val)
	{
		SubObjectID	= val;
	}

	public int getSubObjectID( )
	{
		return SubObjectID;
	}

	public void setParam1(String val)
	{
		Param1	= val;
	}

	public String getParam1( )
	{
		return Param1;
	}

	public void setParam2(String val)
	{
		Param2	= val;
	}

	public String getParam2( )
	{
		return Param2;
	}

	public void setWindowID(String val)
	{
		WindowID	= val;
	}

	public String getWindowID( )
	{
		return WindowID;
	}

    @Override
	public Object clone( ) throws CloneNotSupportedException
	{
        // Object.clone makes a shallow field copy; the copy shares the same String objects, and
        // String is immutable.
        CLIENT_EVENT_Transportable clone	= (CLIENT_EVENT_Transportable)super.clone();

        return clone;
    }

	@Override
	public void toJson(final Appendable output, final boolean pretty) throws IOException {
		// pretty only adds a newline after the opening brace, after each value and after the
		// closing brace, with no indentation. With pretty false the object is one line, e.g.
		// {"clazz":"...","transportCode":128,"eventType":5,...}.
		final String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.CLIENT_EVENT_Transportable\",");
		output.append("\"transportCode\":128");
		output.append(',');
		output.append('"').append("eventType").append("\":");
		output.append(Integer.toString(EventType,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("parentID").append("\":");
		output.append(Integer.toString(ParentID,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("objectID").append("\":");
		output.append(Integer.toString(ObjectID,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("subObjectID").append("\":");
		output.append(Integer.toString(SubObjectID,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("param1").append("\":");
		// Strings go through jsonEncode, while the integers above are written as bare base-10
		// digits.
		jsonEncode(output, Param1);
		output.append(nl);
		output.append(',');
		output.append('"').append("param2").append("\":");
		jsonEncode(output, Param2);
		output.append(nl);
		output.append(',');
		output.append('"').append("windowID").append("\":");
		jsonEncode(output, WindowID);
		output.append(nl);

		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException {
		// Reads back the keys toJson writes; the clazz and transportCode entries are not looked at
		// here.
		EventType = asInt(node, "eventType");
		ParentID = asInt(node, "parentID");
		ObjectID = asInt(node, "objectID");
		SubObjectID = asInt(node, "subObjectID");
		Param1 = asText(node, "param1");
		Param2 = asText(node, "param2");
		WindowID = asText(node, "windowID");
	}
}
