package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Transport code 116: an HTTP status and the identifier of the next session.
 */
public class HTTP_END_Transportable extends Transportable implements Cloneable
{
	private static final long serialVersionUID = 1240098432L;

	public int HttpStatus;
	public String HttpNextSessionID;

	public static final int transport_code = 116;

	public final int code() { return transport_code; }

	public final int getTransportCode() { return transport_code; }

	/**
	 * The code is fixed for this class, so this setter ignores its argument.
	 */
	public final void setTransportCode( int code ) { }

	public final String SNPCString() { return "HTTP_END"; }

	public final int size( )
	{
		int row_size = 0;

		row_size += 4; /* basic size of an integer in Java */
		// The 256 limit here and in write must stay equal, or the length prefix will not describe
		// the row that is written.
		row_size += stringLength( HttpNextSessionID, 256 );

		return row_size;
	}

	public final void write( DataOutputStream ostream ) throws IOException
	{
		write_integer( ostream, size() );
		// Counted as 4 bytes in size; read takes it back from this same position, before the
		// session identifier.
		write_integer( ostream, HttpStatus );
		write_string( ostream, HttpNextSessionID, 256 );
	}

	public final void read( DataInputStream istream ) throws IOException
	{
		begin_row( istream );

		HttpStatus = (Integer) read_integer( istream, 0 );
		HttpNextSessionID = read_string( istream, "" );

		end_row( istream );
	}

	public final String toString()
	{
		StringBuffer result = new StringBuffer("Code:116\n");

		result.append("	HttpStatus = " + HttpStatus + "\n");
		result.append("	HttpNextSessionID = " + HttpNextSessionID + "\n");
		return result.toString( );
	}

	public void setHttpStatus( int val ) { HttpStatus = val; }
	public int getHttpStatus( ) { return HttpStatus; }
	public void setHttpNextSessionID( String val ) { HttpNextSessionID = val; }
	public String getHttpNextSessionID( ) { return HttpNextSessionID; }

	public Object clone() throws CloneNotSupportedException
	{ 
		HTTP_END_Transportable clone = (HTTP_END_Transportable) super.clone(); 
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
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.HTTP_END_Transportable\",");
		output.append("\"transportCode\":"+transport_code);
		output.append(',');
		output.append('\"').append("httpStatus").append("\":");
		// Emitted as a bare decimal JSON number, so a status of 404 appears as "httpStatus":404;
		// fromJson reads it back with asInt.
		output.append(Integer.toString(HttpStatus, 10));
		output.append(nl);
		output.append(',');
		output.append('\"').append("httpNextSessionID").append("\":");
		jsonEncode(output, HttpNextSessionID);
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
		HttpStatus = asInt(node, "httpStatus");
		// Keys must match the names written by toJson.
		HttpNextSessionID = asText(node, "httpNextSessionID");
	}

}
