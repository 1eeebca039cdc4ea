/*
 * Carries an int FormID, four bounded strings and a single char, and moves them as one row through
 * a binary stream and through JSON. write() emits size() and then FormID, Filename, Fieldname,
 * Time, Date and Type. read() takes them back in that same order between begin_row and end_row.
 * toJson() writes lower-camel keys after clazz and transportCode, and fromJson() reads the same
 * keys, using asChar for Type; code() and getTransportCode() report transport_code 127.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FORM_DATETIME_VALUE_Transportable extends Transportable implements Cloneable
{

	private static final long serialVersionUID = 24773088L;

	public int FormID;

	public String Filename;

	public String Fieldname;

	public String Time;

	public String Date;

	/**
	 * Type is the only char field. It is written with write_char, read with '\0' as the second
	 * argument, passed to jsonEncode for JSON and read back with asChar.
	 */
	public char Type;

	public static final int FilenameMaxLength = 31;

	public static final int FieldnameMaxLength = 31;

	public static final int TimeMaxLength = 11;

	public static final int DateMaxLength = 13;

	public static final int TypeMaxLength = 1;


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
		return "FORM_DATETIME_VALUE";
	}

	@Override
	public final int size()
	{
		// The fixed 5 covers FormID and Type, the two fields not measured below. The four strings
		// add their stringLength results, using the same bounds that write() passes for them.
		int row_size = 5;
		row_size += stringLength(Filename, FilenameMaxLength);
		row_size += stringLength(Fieldname, FieldnameMaxLength);
		row_size += stringLength(Time, TimeMaxLength);
		row_size += stringLength(Date, DateMaxLength);

		return row_size;
	}

	@Override
	public final void write(DataOutputStream ostream) throws IOException
	{
		// This sequence is the wire layout, and read() must mirror it one for one; Type is written
		// last, after all four strings.
		write_integer(ostream, size());
		write_integer(ostream, FormID);
		write_string(ostream, Filename, FilenameMaxLength);
		write_string(ostream, Fieldname, FieldnameMaxLength);
		write_string(ostream, Time, TimeMaxLength);
		write_string(ostream, Date, DateMaxLength);
		write_char(ostream, Type);

	}

	@Override
	public final void read(DataInputStream istream) throws IOException
	{
		begin_row(istream);

		// Each read matches the write at the same position. Swapping two same-typed strings, such
		// as Time and Date, would still parse but would land the values in the wrong fields.
		FormID = read_integer(istream, 0);
		Filename = read_string(istream, "");
		Fieldname = read_string(istream, "");
		Time = read_string(istream, "");
		Date = read_string(istream, "");
		Type = read_char(istream, '\0');

		end_row(istream);
	}

	@Override
	public final String toString()
	{
		StringBuffer result = new StringBuffer("Code:" + transport_code + "\n");
		result.append("\tFormID = " + FormID + "\n");
		result.append("\tFilename = " + Filename + "\n");
		result.append("\tFieldname = " + Fieldname + "\n");
		result.append("\tTime = " + Time + "\n");
		result.append("\tDate = " + Date + "\n");
		// Type is appended as a character, not as a number, so a '\0' Type leaves a NUL character
		// in the text.
		result.append("\tType = " + Type + "\n");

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


	public void setFilename(String val)
	{
		Filename = val;
	}

	public String getFilename()
	{
		return Filename;
	}


	public void setFieldname(String val)
	{
		Fieldname = val;
	}

	public String getFieldname()
	{
		return Fieldname;
	}


	public void setTime(String val)
	{
		Time = val;
	}

	public String getTime()
	{
		return Time;
	}


	public void setDate(String val)
	{
		Date = val;
	}

	public String getDate()
	{
		return Date;
	}


	public void setType(char val)
	{
		Type = val;
	}

	public char getType()
	{
		return Type;
	}


	public static final int transport_code = 127;


	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Only casts the result of super.clone(). Every field is an int, char or String, so no
		// field gets a separate copy here.
		FORM_DATETIME_VALUE_Transportable clone = (FORM_DATETIME_VALUE_Transportable) super.clone();

		return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException
	{
		final String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_DATETIME_VALUE_Transportable\",");
		// The transportCode entry and the clazz name are emitted, but fromJson() does not read
		// either back.
		output.append("\"transportCode\":" + transport_code);
		output.append(',');

		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10));
		output.append(nl);
		output.append(',');

		output.append('"').append("filename").append("\":");
		this.jsonEncode(output, Filename);
		output.append(nl);
		output.append(',');

		output.append('"').append("fieldname").append("\":");
		this.jsonEncode(output, Fieldname);
		output.append(nl);
		output.append(',');

		output.append('"').append("time").append("\":");
		this.jsonEncode(output, Time);
		output.append(nl);
		output.append(',');

		output.append('"').append("date").append("\":");
		this.jsonEncode(output, Date);
		output.append(nl);
		output.append(',');

		output.append('"').append("type").append("\":");
		// Type is the final field, so no comma follows it. A field added after it would need a
		// comma appended here first.
		this.jsonEncode(output, Type);
		output.append(nl);

		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException
	{
		FormID = asInt(node, "formID");
		Filename = asText(node, "filename");
		Fieldname = asText(node, "fieldname");
		Time = asText(node, "time");
		Date = asText(node, "date");
		Type = asChar(node, "type");

	}
}
