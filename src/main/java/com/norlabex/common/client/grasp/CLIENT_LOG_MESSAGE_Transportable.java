/*
 * Carries one client log entry made of five strings and converts it between a binary row, a debug
 * string and JSON. write sends the value of size as a prefix and then the strings in one fixed
 * order, and read takes them back in that order between begin_row and end_row. size must account
 * for exactly the strings write emits. The transport code 178 is fixed, and toJson and fromJson
 * share the same lower-camel key names.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public
class CLIENT_LOG_MESSAGE_Transportable
	extends Transportable
	implements Cloneable
{
	private static final long serialVersionUID	= -2095852992;


	public String	SourceDetail;
	public String	Source;
	public String	Level;
	public String	Time;
	public String	Message;


	public final int code( )
	{
		return transport_code;
	}

	/**
	 * Must stay equal to the literal 178 in getTransportCode, toString and toJson.
	 */
	public final static int transport_code	= 178;

	public final int getTransportCode()
	{
		return 178;
	}

	/**
	 * The argument is ignored; the code stays 178.
	 */
	public final void setTransportCode(int code)
	{
		// Can not set a class'es transport code
	}

	public final String SNPCString( )
	{
		return "CLIENT_LOG_MESSAGE";
	}

	public final int size( )
	{
		// Starts at 0 because the row has no integer fields; the total is the sum of stringLength
		// over the five strings, each called with 0 as its length argument, the same value
		// write_string receives in write.
		int	row_size	= 0;

		row_size+=stringLength(SourceDetail, 0);
		row_size+=stringLength(Source, 0);
		row_size+=stringLength(Level, 0);
		row_size+=stringLength(Time, 0);
		row_size+=stringLength(Message, 0);

		return row_size;
	}

	public final void write(DataOutputStream ostream) throws IOException
	{
		// Prefix first, then the five strings in the order size and read also use; reordering them
		// in only one of these methods breaks reading.
		write_integer(ostream, size( ));
		write_string(ostream, SourceDetail, 0);
		write_string(ostream, Source, 0);
		write_string(ostream, Level, 0);
		write_string(ostream, Time, 0);
		write_string(ostream, Message, 0);
    }

	public final void read(DataInputStream istream) throws IOException
	{
		// The strings come back in write's order, each read with "" as the second read_string
		// argument.
		begin_row(istream);

		SourceDetail	= read_string(istream, "");
		Source	= read_string(istream, "");
		Level	= read_string(istream, "");
		Time	= read_string(istream, "");
		Message	= read_string(istream, "");

		end_row(istream);
    }

	public final String toString( )
	{
		StringBuffer result	= new StringBuffer("Code:178\n");

		result.append("\tSourceDetail = "+SourceDetail+"\n");
		result.append("\tSource = "+Source+"\n");
		result.append("\tLevel = "+Level+"\n");
		result.append("\tTime = "+Time+"\n");
		result.append("\tMessage = "+Message+"\n");

		return result.toString();
    }

	public void setSourceDetail(String val)
	{
		SourceDetail	= val;
	}

	public String getSourceDetail( )
	{
		return SourceDetail;
	}

	public void setSource(String val)
	{
		Source	= val;
	}

	public String getSource( )
	{
		return Source;
	}

	public void setLevel(String val)
	{
		Level	= val;
	}

	public String getLevel( )
	{
		return Level;
	}

	public void setTime(String val)
	{
		Time	= val;
	}

	public String getTime( )
	{
		return Time;
	}

	public void setMessage(String val)
	{
		Message	= val;
	}

	public String getMessage( )
	{
		return Message;
	}

    @Override
	public Object clone( ) throws CloneNotSupportedException
	{
        // A shallow copy from Object.clone; both objects hold the same immutable String instances.
        CLIENT_LOG_MESSAGE_Transportable clone	= (CLIENT_LOG_MESSAGE_Transportable)super.clone();

        return clone;
    }

	@Override
	public void toJson(final Appendable output, final boolean pretty) throws IOException {
		// With pretty false the object is one line, e.g.
		// {"clazz":"...","transportCode":178,"sourceDetail":...}; with true a newline follows the
		// opening brace, each value and the closing brace, with no indentation.
		final String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.CLIENT_LOG_MESSAGE_Transportable\",");
		output.append("\"transportCode\":178");
		output.append(',');
		output.append('"').append("sourceDetail").append("\":");
		jsonEncode(output, SourceDetail);
		output.append(nl);
		output.append(',');
		output.append('"').append("source").append("\":");
		jsonEncode(output, Source);
		output.append(nl);
		output.append(',');
		output.append('"').append("level").append("\":");
		jsonEncode(output, Level);
		output.append(nl);
		output.append(',');
		output.append('"').append("time").append("\":");
		jsonEncode(output, Time);
		output.append(nl);
		output.append(',');
		output.append('"').append("message").append("\":");
		jsonEncode(output, Message);
		output.append(nl);

		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException {
		// Only the five field keys written by toJson are read; clazz and transportCode are not
		// looked at here.
		SourceDetail = asText(node, "sourceDetail");
		Source = asText(node, "source");
		Level = asText(node, "level");
		Time = asText(node, "time");
		Message = asText(node, "message");
	}
}
