package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Transport code 100: content type, content length, location and a status flag.
 */
public class HTTP_RESPONSE_HEADER_Transportable extends Transportable implements Cloneable
{
	private static final long serialVersionUID = -115768192L;

	public String ContentType;
	public int ContentLength;
	public String Location;
	public char StatusFlag;

	public static final int StatusFlagMaxLength = 1;
	public static final int transport_code = 100;

	public final int code() { return transport_code; }

	public final int getTransportCode() { return transport_code; }

	public final void setTransportCode( int code ) { }

	public final String SNPCString() { return "HTTP_RESPONSE_HEADER"; }

	public final int size( )
	{
		int row_size = 0;

		// The 64 limits for ContentType and Location are repeated in write; change both places
		// together, or the size prefix no longer matches the written row.
		row_size += stringLength( ContentType, 64 );
		row_size += 4; /* Just for the size of an integer in Java */
		row_size += stringLength( Location, 64 );
		row_size += 1; /* Just for the status flag character. */

		return row_size;
	}

	public final void write( DataOutputStream ostream ) throws IOException
	{
		// The order ContentType, ContentLength, Location, StatusFlag must match read and the terms
		// added up in size.
		write_integer( ostream, size() );
		write_string( ostream, ContentType, 64 );
		write_integer( ostream, ContentLength );
		write_string( ostream, Location, 64 );
		write_char( ostream, StatusFlag );
	}

	public final void read( DataInputStream istream ) throws IOException
	{
		begin_row( istream );

		ContentType = read_string( istream, "" );
		ContentLength = (Integer) read_integer( istream, 0 );
		Location = read_string( istream, "" );
		StatusFlag = (Character) read_char( istream, (char) 0 );

		end_row( istream );
	}

	public final String toString()
	{
		StringBuffer result = new StringBuffer("Code:100\n");

		result.append("	ContentType = " + ContentType + "\n");
		result.append("	ContentLength = " + ContentLength + "\n");
		result.append("	Location = " + Location + "\n");
		result.append("	StatusFlag = " + StatusFlag + "\n");
		return result.toString( );
	}

	public void setContentType( String val ) { ContentType = val; }
	public String getContentType( ) { return ContentType; }
	public void setContentLength( int val ) { ContentLength = val; }
	public int getContentLength( ) { return ContentLength; }
	public void setLocation( String val ) { Location = val; }
	public String getLocation( ) { return Location; }
	public void setStatusFlag( char val ) { StatusFlag = val; }
	public char getStatusFlag( ) { return StatusFlag; }

	public Object clone() throws CloneNotSupportedException
	{ 
		// Shallow copy; every field is a String or a primitive, so nothing mutable is shared.
		HTTP_RESPONSE_HEADER_Transportable clone = (HTTP_RESPONSE_HEADER_Transportable) super.clone(); 
		return clone;
	}

	/**
	* Encodes this Transportable into the corresponding JSON representation.
	*
	* @param output The output destination
	* @param pretty Should reasonable-looking whitespace be included? Line
	* breaks at each field and correct indentation.
	* @throws IOException If an error occurred while writing
	*/
	public void toJson(Appendable output, boolean pretty) throws IOException{
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.HTTP_RESPONSE_HEADER_Transportable\",");
		output.append("\"transportCode\":"+transport_code);
		output.append(',');
		output.append('\"').append("contentType").append("\":");
		jsonEncode(output, ContentType);
		output.append(nl);
		output.append(',');
		output.append('\"').append("contentLength").append("\":");
		// Emitted as an unquoted decimal, e.g. "contentLength":512, and read back with asInt.
		output.append(Integer.toString(ContentLength, 10));
		output.append(nl);
		output.append(',');
		output.append('\"').append("location").append("\":");
		jsonEncode(output, Location);
		output.append(nl);
		output.append(',');
		output.append('\"').append("statusFlag").append("\":");
		// The flag is passed to jsonEncode as a char and read back with asChar.
		jsonEncode(output, StatusFlag);
		output.append(nl);
		output.append('}').append(nl);
	}

	/**
	* Loads the fields of this Transportable from a corresponding JSON representation
	* stored in a <code>JsonNode</code>. This does not perform fine-grained logical
	* checking (array size semantics, etc.). It is basically an error to call this
	* unless <code>node</code> came from the corresponding JSON representation
	* stored in an Encoder in the first place.
	*
	* @param node The node to read from
	*/
	public void fromJson(JsonNode node) throws IOException
	{
		// Keys must match the names written by toJson.
		ContentType = asText(node, "contentType");
		ContentLength = asInt(node, "contentLength");
		Location = asText(node, "location");
		StatusFlag = asChar(node, "statusFlag");
	}

}
