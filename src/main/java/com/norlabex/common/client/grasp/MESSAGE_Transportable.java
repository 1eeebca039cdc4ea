/*
 * Carries a single text message through a binary row stream, JSON and a readable dump. The row
 * length from size() is written ahead of the string, and read takes the string back between
 * begin_row and end_row.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class MESSAGE_Transportable extends Transportable implements Cloneable {
    private static final long serialVersionUID = -905300736L;

	
	public String	Message;	/* The text message. */	 
	

	public static final int MessageMaxLength = 256;
	public static final int transport_code = 40;
	
	public final int code() {
		return transport_code ;
	}

	public final int getTransportCode() {
		return transport_code;
	}

	/**
	 * The argument is ignored, and the code stays 40.
	 */
	public final void setTransportCode( int code ) {
	}
	
    public final String SNPCString() {
    	return "MESSAGE" ;
    }
        
	public final int size()
	{
		int row_size ;

		// There are no int fields, so the fixed part is 0 and the length is only the message's
		// stringLength under MessageMaxLength. write uses the same limit.
		row_size = 0 ;
		row_size += stringLength( Message , MessageMaxLength ) ;

		return row_size ;
	}

	public final void write( DataOutputStream ostream ) throws IOException {
		write_integer( ostream , size() ) ;
		
		write_string( ostream , Message , MessageMaxLength ) ;
	}

	public final void read( DataInputStream istream ) throws IOException {
		begin_row( istream ) ;
				
		Message = read_string( istream , "" ) ;

		end_row( istream ) ;
	}
	
	public final String toString() {
		StringBuffer result = new StringBuffer( "Code:40\n" ) ;
		
		result.append( "\tMessage = " 			+ Message			+ "\n" ) ;

		return result.toString() ;
	}	
	
	public void setMessage ( String val ) { Message = val ; return ; }
	public String getMessage () { return Message ; }

	@Override
	public Object clone() throws CloneNotSupportedException {
	   // The copy shares the immutable Message string, so reassigning Message on either object
	   // leaves the other unchanged.
	   MESSAGE_Transportable clone = (MESSAGE_Transportable)super.clone();
	   
	   return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException
	{
		String nl = pretty ? "\n" : "" ;
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.MESSAGE_Transportable\",");
		output.append("\"transportCode\":40");
		// The leading comma closes the transportCode entry. The key message is the one fromJson
		// reads.
		output.append(',').append('"').append("message").append("\":" );
		jsonEncode(output,Message);
		output.append(nl);
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException
	{
			Message = asText(node,"message");
		}
}
