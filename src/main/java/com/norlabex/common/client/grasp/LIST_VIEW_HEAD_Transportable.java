/*
 * Holds the header of a list view (list name, view name, view ID, description and script ID) and
 * converts it to and from a binary row stream and JSON. write sends the size() prefix and then the
 * fields in a fixed order, which read must consume identically between begin_row and end_row.
 * toJson writes clazz and transportCode entries followed by one lower-camel key per field, and
 * fromJson reads only those field keys back.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class LIST_VIEW_HEAD_Transportable extends Transportable implements Cloneable {
    private static final long serialVersionUID = -1244267392L;

	
	public String	Listname;	/* Name of the list top file. */	 
	
	public String	Viewname;	/* The name of this view. */	 
	
	public int	ViewID;	/* The ID of this view. */	 
	
	public String	ViewDesc;	/* The descriptive text of this view. */	 
	
	public int	ScriptID;	/* The script allocation ID. */	 
	

	public static final int ListnameMaxLength = 31;
	public static final int ViewnameMaxLength = 31;
	public static final int ViewDescMaxLength = 129;
	/**
	 * Fixed type number, also written out as 36 in toString and in toJson.
	 */
	public static final int transport_code = 36;
	
	public final int code() {
		return transport_code ;
	}

	public final int getTransportCode() {
		return transport_code;
	}

	/**
	 * The argument is ignored, since the code is constant.
	 */
	public final void setTransportCode( int code ) {
	}
	
    public final String SNPCString() {
    	return "LIST_VIEW_HEAD" ;
    }
        
	/**
	 * The fixed part of 8 is 4 for each of the two int fields, ViewID and ScriptID. Each string
	 * adds its stringLength under the same limit that write uses for it.
	 */
	public final int size()
	{
		int row_size ;

		row_size = 8 ;
		row_size += stringLength( Listname , ListnameMaxLength ) ;
		row_size += stringLength( Viewname , ViewnameMaxLength ) ;
		row_size += stringLength( ViewDesc , ViewDescMaxLength ) ;

		return row_size ;
	}

	public final void write( DataOutputStream ostream ) throws IOException {
		write_integer( ostream , size() ) ;
		
		// Strings and ints are interleaved, so read has to match this exact sequence. Swapping
		// ViewID and ViewDesc in only one of the two methods would misalign them.
		write_string( ostream , Listname , ListnameMaxLength ) ;
		write_string( ostream , Viewname , ViewnameMaxLength ) ;

		write_integer( ostream , ViewID ) ;
		write_string( ostream , ViewDesc , ViewDescMaxLength ) ;
		write_integer( ostream , ScriptID ) ;
	}

	public final void read( DataInputStream istream ) throws IOException {
		begin_row( istream ) ;
				
		Listname = read_string( istream , "" ) ;
		Viewname = read_string( istream , "" ) ;

		ViewID = read_integer( istream , 0 ) ;
		ViewDesc = read_string( istream , "" ) ;
		ScriptID = read_integer( istream , 0 ) ;

		end_row( istream ) ;
	}
	
	public final String toString() {
		StringBuffer result = new StringBuffer( "Code:36\n" ) ;
		
		result.append( "\tListname = " 			+ Listname			+ "\n" ) ;
		result.append( "\tViewname = " 			+ Viewname			+ "\n" ) ;
		result.append( "\tViewID = " 			+ ViewID			+ "\n" ) ;
		result.append( "\tViewDesc = " 			+ ViewDesc			+ "\n" ) ;
		result.append( "\tScriptID = " 			+ ScriptID			+ "\n" ) ;

		return result.toString() ;
	}	
	
	public void setListname ( String val ) { Listname = val ; return ; }
	public String getListname () { return Listname ; }

	public void setViewname ( String val ) { Viewname = val ; return ; }
	public String getViewname () { return Viewname ; }

	public void setViewID ( int val ) { ViewID = val ; return ; }
	public int getViewID () { return ViewID ; }

	public void setViewDesc ( String val ) { ViewDesc = val ; return ; }
	public String getViewDesc () { return ViewDesc ; }

	public void setScriptID ( int val ) { ScriptID = val ; return ; }
	public int getScriptID () { return ScriptID ; }

	@Override
	public Object clone() throws CloneNotSupportedException {
	   // Sharing String references with the original is enough here, because every field is an int
	   // or an immutable String.
	   LIST_VIEW_HEAD_Transportable clone = (LIST_VIEW_HEAD_Transportable)super.clone();
	   
	   return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException
	{
		String nl = pretty ? "\n" : "" ;
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.LIST_VIEW_HEAD_Transportable\",");
		output.append("\"transportCode\":36");
		// Each field entry begins with a comma, which also closes the transportCode entry before
		// it. The keys must match the names fromJson looks up.
		output.append(',').append('"').append("listname").append("\":" );
		jsonEncode(output,Listname);
		output.append(nl);
		output.append(',').append('"').append("viewname").append("\":" );
		jsonEncode(output,Viewname);
		output.append(nl);
		output.append(',').append('"').append("viewID").append("\":" );
		output.append(Integer.toString(ViewID,10));
		output.append(nl);
		output.append(',').append('"').append("viewDesc").append("\":" );
		jsonEncode(output,ViewDesc);
		output.append(nl);
		output.append(',').append('"').append("scriptID").append("\":" );
		output.append(Integer.toString(ScriptID,10));
		output.append(nl);
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException
	{
			// Lookups are by key, so this order need not follow toJson's order.
			Listname = asText(node,"listname");
						Viewname = asText(node,"viewname");
						ViewID = asInt(node,"viewID");
						ViewDesc = asText(node,"viewDesc");
						ScriptID = asInt(node,"scriptID");
		}
}
