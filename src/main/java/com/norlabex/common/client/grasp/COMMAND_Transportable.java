/*
 * Carries one command record between binary and JSON forms: an ID, two integer arguments, two text
 * arguments and a WindowID. write emits a size() prefix, then the three integers, then the three
 * strings, and read takes them back in exactly that order between begin_row and end_row. A field
 * moved in one of size(), write or read must move in all three. toJson and fromJson use the same
 * lower-camel keys for every field.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class COMMAND_Transportable
	extends Transportable
	implements Cloneable
{
	private static final long serialVersionUID = 1186383296;

	/**
	 * code(), getTransportCode() and transport_code all give 0x0e, which is 14, the number
	 * toString prints; setTransportCode discards its argument.
	 */
	public final int code() {return 0x0e;}

	public final int getTransportCode() { return 0x0e; }
	public final void setTransportCode(int ignored) {}

	public final String SNPCString() {return "COMMAND";}

	public final int size()
	{
		// The 12 is three times 4, for CommandID, CommandArg and CommandArg2; each string then
		// adds its own length under its limit.
		int row_size = 12;
		// The limits 257, 257 and 51 are also passed by write and held by the MaxLength constants,
		// so a changed limit has to change in all three places.
		row_size += stringLength(CommandCharArg, 257);
		row_size += stringLength(CommandCharArg2, 257);
		row_size += stringLength(WindowID, 51);
		return row_size;
	}

	public final void write(DataOutputStream ostream)
		throws IOException
	{
		write_integer(ostream, size());
		write_integer(ostream, CommandID);
		write_integer(ostream, CommandArg);
		write_integer(ostream, CommandArg2);
		write_string(ostream, CommandCharArg, 257);
		write_string(ostream, CommandCharArg2, 257);
		write_string(ostream, WindowID, 51);
	}

	public final void read(DataInputStream istream)
		throws IOException
	{
		begin_row(istream);
		// The integers come before the strings here as in write; swapping any two reads would pair
		// the wrong values with their fields.
		CommandID = read_integer(istream, 0);
		CommandArg = read_integer(istream, 0);
		CommandArg2 = read_integer(istream, 0);
		CommandCharArg = read_string(istream, "");
		CommandCharArg2 = read_string(istream, "");
		WindowID = read_string(istream, "");
		end_row(istream);
	}

	public final String toString()
	{
		StringBuffer result = new StringBuffer();
		result.append("Code:14\n");
		result.append("	CommandID = " + CommandID + "\n");
		result.append("	CommandArg = " + CommandArg + "\n");
		result.append("	CommandArg2 = " + CommandArg2 + "\n");
		result.append("	CommandCharArg = " + CommandCharArg + "\n");
		result.append("	CommandCharArg2 = " + CommandCharArg2 + "\n");
		result.append("	WindowID = " + WindowID + "\n");
		return result.toString();
	}

	public void setCommandID(int val) {CommandID = val;}
	public int getCommandID() {return CommandID;}
	public void setCommandArg(int val) {CommandArg = val;}
	public int getCommandArg() {return CommandArg;}
	public void setCommandArg2(int val) {CommandArg2 = val;}
	public int getCommandArg2() {return CommandArg2;}
	public void setCommandCharArg(String val) {CommandCharArg = val;}
	public String getCommandCharArg() {return CommandCharArg;}
	public void setCommandCharArg2(String val) {CommandCharArg2 = val;}
	public String getCommandCharArg2() {return CommandCharArg2;}
	public void setWindowID(String val) {WindowID = val;}
	public String getWindowID() {return WindowID;}

	public int CommandID;

	public int CommandArg;

	public int CommandArg2;

	public String CommandCharArg;

	public String CommandCharArg2;

	public String WindowID;

	public static final int CommandCharArgMaxLength = 257;
	public static final int CommandCharArg2MaxLength = 257;
	public static final int WindowIDMaxLength = 51;
	public static final int transport_code = 0x0e;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// A shallow copy is enough because every field is an int or an immutable String.
		COMMAND_Transportable clone = (COMMAND_Transportable) super.clone();
		return clone;
	}

	@Override
	public void toJson(Appendable out, boolean prettyPrint) throws IOException {
		// Same layout as the other records: compact without prettyPrint, otherwise each value ends
		// in a newline so the next line starts with its comma; integers are bare decimals and
		// strings go through jsonEncode.
		final String nl = prettyPrint ? "\n" : "";
		out.append('{').append(nl);
		out.append("\"clazz\":\"com.norlabex.common.client.grasp.COMMAND_Transportable\",");
		out.append("\"transportCode\":").append(Integer.toString(getTransportCode()));
		out.append(',');

		out.append('"').append("commandID").append("\":");
			out.append(Integer.toString(CommandID, 10));
		out.append(nl);
		out.append(',');
		out.append('"').append("commandArg").append("\":");
			out.append(Integer.toString(CommandArg, 10));
		out.append(nl);
		out.append(',');
		out.append('"').append("commandArg2").append("\":");
			out.append(Integer.toString(CommandArg2, 10));
		out.append(nl);
		out.append(',');
		out.append('"').append("commandCharArg").append("\":");
			jsonEncode(out, CommandCharArg);
		out.append(nl);
		out.append(',');
		out.append('"').append("commandCharArg2").append("\":");
			jsonEncode(out, CommandCharArg2);
		out.append(nl);
		out.append(',');
		out.append('"').append("windowID").append("\":");
			jsonEncode(out, WindowID);
		out.append(nl);
		out.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode obj) throws IOException {
		// Only the field keys are read here; the clazz and transportCode entries that toJson
		// writes are not used by this method.
		CommandID = asInt(obj, "commandID");
		CommandArg = asInt(obj, "commandArg");
		CommandArg2 = asInt(obj, "commandArg2");
		CommandCharArg = asText(obj, "commandCharArg");
		CommandCharArg2 = asText(obj, "commandCharArg2");
		WindowID = asText(obj, "windowID");
	}
}
