/*
 * Carries one named colour with Red, Green and Blue integers between binary and JSON forms. write
 * emits a size() prefix and then Name, Red, Green and Blue, and read takes them back in that order
 * between begin_row and end_row. toJson writes the same keys that fromJson reads.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class COLOUR_TABLE_Transportable
	extends Transportable
	implements Cloneable
{
	private static final long serialVersionUID = -1471634816;

	/**
	 * code(), getTransportCode() and transport_code all give 0x54, which is 84, as toString
	 * prints; setTransportCode discards its argument.
	 */
	public final int code() {return 0x54;}

	public final int getTransportCode() { return 0x54; }
	public final void setTransportCode(int ignored) {}

	public final String SNPCString() {return "COLOUR_TABLE";}

	public final int size()
	{
		// The 12 is three times 4, one for each colour integer; Name adds its own length under the
		// limit 31, the value NameMaxLength holds and write also passes.
		int row_size = 12;
		  row_size += stringLength(Name, 31);
		return row_size;
	}

	public final void write(DataOutputStream ostream)
		throws IOException
	{
		write_integer(ostream, size());
		write_string(ostream, Name, 31);
		write_integer(ostream, Red);
		write_integer(ostream, Green);
		write_integer(ostream, Blue);
	}

	public final void read(DataInputStream istream)
		throws IOException
	{
		begin_row(istream);
		Name = read_string(istream, "");
		// The integers are taken in the order write emits them, with no check on their range.
		Red = read_integer(istream, 0);
		Green = read_integer(istream, 0);
		Blue = read_integer(istream, 0);
		end_row(istream);
	}

	public final String toString()
	{
		StringBuffer result = new StringBuffer();
		result.append("Code:84\n");
		result.append("	Name = " + Name + "\n");
		result.append("	Red = " + Red + "\n");
		result.append("	Green = " + Green + "\n");
		result.append("	Blue = " + Blue + "\n");
		return result.toString();
	}

	public void setName(String val) {Name = val;}
	public String getName() {return Name;}
	public void setRed(int val) {Red = val;}
	public int getRed() {return Red;}
	public void setGreen(int val) {Green = val;}
	public int getGreen() {return Green;}
	public void setBlue(int val) {Blue = val;}
	public int getBlue() {return Blue;}

	public String Name;

	public int Red;

	public int Green;

	public int Blue;

	public static final int NameMaxLength = 31;
	public static final int transport_code = 0x54;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// A shallow copy is enough because every field is an int or an immutable String.
		COLOUR_TABLE_Transportable clone = (COLOUR_TABLE_Transportable) super.clone();
		return clone;
	}

	@Override
	public void toJson(Appendable out, boolean prettyPrint) throws IOException {
		// Compact when prettyPrint is false; otherwise each value ends in a newline, so the next
		// line starts with its comma. The colours are written as bare decimal numbers.
		final String nl = prettyPrint ? "\n" : "";
		out.append('{').append(nl);
		out.append("\"clazz\":\"com.norlabex.common.client.grasp.COLOUR_TABLE_Transportable\",");
		out.append("\"transportCode\":").append(Integer.toString(getTransportCode()));
		out.append(',');

		out.append('"').append("name").append("\":");
			jsonEncode(out, Name);
		out.append(nl);
		out.append(',');
		out.append('"').append("red").append("\":");
			out.append(Integer.toString(Red, 10));
		out.append(nl);
		out.append(',');
		out.append('"').append("green").append("\":");
			out.append(Integer.toString(Green, 10));
		out.append(nl);
		out.append(',');
		out.append('"').append("blue").append("\":");
			out.append(Integer.toString(Blue, 10));
		out.append(nl);
		out.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode obj) throws IOException {
		Name = asText(obj, "name");
		Red = asInt(obj, "red");
		Green = asInt(obj, "green");
		Blue = asInt(obj, "blue");
	}
}
