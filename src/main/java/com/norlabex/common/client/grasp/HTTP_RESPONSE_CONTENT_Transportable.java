package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Transport code 101: raw response bytes, then a status flag character and an integer argument.
 */
public class HTTP_RESPONSE_CONTENT_Transportable extends Transportable implements Cloneable
{
	private static final long serialVersionUID = 2116457120L;

	public byte[] Content;
	public char StatusFlag;
	public int Arg;

	public static final int StatusFlagMaxLength = 1;
	public static final int transport_code = 101;

	public final int code() { return transport_code; }

	public final int getTransportCode() { return transport_code; }

	public final void setTransportCode( int code ) { }

	public final String SNPCString() { return "HTTP_RESPONSE_CONTENT"; }

	public final int size( )
	{
		int row_size = 0;

		// Content must be non-null here and in toString, or Content.length throws
		// NullPointerException. A 10-byte array gives a size of 10 + 1 + 4 = 15.
		row_size += Content.length;
		row_size += 1; /* Just for the status flag character. */
		row_size += 4; /* Just for the size of an integer in Java */

		return row_size;
	}

	public final void write( DataOutputStream ostream ) throws IOException
	{
		write_integer( ostream, size() );
		// The order bytes, flag, integer must match read and the terms added up in size.
		write_bytes( ostream, Content );
		write_char( ostream, StatusFlag );
		write_integer( ostream, Arg );
	}

	public final void read( DataInputStream istream ) throws IOException
	{
		begin_row( istream );

		Content =  read_bytes ( istream ) ;
		StatusFlag = (Character) read_char( istream, (char) 0 );
		Arg = (Integer) read_integer( istream, 0 );

		end_row( istream );
	}

	public final String toString()
	{
		StringBuffer result = new StringBuffer("Code:101\n");

		result.append("        byte_array, size:" + Content.length + "\n");
		result.append("	StatusFlag = " + StatusFlag + "\n");
		result.append("	Arg = " + Arg + "\n");
		return result.toString( );
	}

	public void setContent( byte[] val ) { Content = val; }
	public byte[] getContent( ) { return Content; }
	public void setStatusFlag( char val ) { StatusFlag = val; }
	public char getStatusFlag( ) { return StatusFlag; }
	public void setArg( int val ) { Arg = val; }
	public int getArg( ) { return Arg; }

	public Object clone() throws CloneNotSupportedException
	{ 
		// Shallow copy: the clone shares the same Content array, so changing its bytes through one
		// object changes them in the other.
		HTTP_RESPONSE_CONTENT_Transportable clone = (HTTP_RESPONSE_CONTENT_Transportable) super.clone(); 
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
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.HTTP_RESPONSE_CONTENT_Transportable\",");
		output.append("\"transportCode\":"+transport_code);
		output.append(',');
		output.append('\"').append("content").append("\":");
		// fromJson reads this back with asBytes, so the two must use the same encoding for the
		// array.
		jsonEncode(output, Content);
		output.append(nl);
		output.append(',');
		output.append('\"').append("statusFlag").append("\":");
		jsonEncode(output, StatusFlag);
		output.append(nl);
		output.append(',');
		output.append('\"').append("arg").append("\":");
		output.append(Integer.toString(Arg, 10));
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
		Content = asBytes(node, "content");
		StatusFlag = asChar(node, "statusFlag");
		Arg = asInt(node, "arg");
	}

}
