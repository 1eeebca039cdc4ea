/*
 * Defines the message, transport code 182, that carries an HTML fragment for a div, addressed by
 * form id, div id and window id. write sends size() and then FormID followed by the three strings,
 * and read restores them in that same order. toJson and fromJson use matching camelCase keys, and
 * toString prints each field on its own tab-indented line.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class DIV_FORM_Transportable extends Transportable implements Cloneable
{
	
private static final long serialVersionUID = -1756886336;
public final int code() { return transport_code; }
public final int getTransportCode() { return transport_code; }
public final void setTransportCode( int code ) { }
public final String SNPCString() { return "DIV_FORM";}

// methods
public final int size()
{
	// 4 is the single integer FormID; for example, strings that stringLength measures as 100, 6
	// and 4 give 4 + 100 + 6 + 4 = 114.
	final int fixed_size = 4;
	int row_size = fixed_size;
	
	// DivFormHTML is measured with limit 0, while DivID and WindowID below use their 51-character
	// constants; write passes the same limits, so the prefix agrees with what is sent.
	int DivFormHTML_size = stringLength(DivFormHTML,0);
	row_size += DivFormHTML_size;
	
	int DivID_size = stringLength(DivID,DivIDMaxLength);
	row_size += DivID_size;
	
	int WindowID_size = stringLength(WindowID,WindowIDMaxLength);
	row_size += WindowID_size;
	
	
	return row_size;
}

public final void write(DataOutputStream ostream) throws java.io.IOException
{
	// The order is size, FormID, DivFormHTML, DivID, WindowID, and read depends on it.
	write_integer(ostream,size());
	write_integer(ostream,FormID);
	write_string(ostream,DivFormHTML,0);
	write_string(ostream,DivID,DivIDMaxLength);
	write_string(ostream,WindowID,WindowIDMaxLength);
}

public final void read(DataInputStream istream) throws java.io.IOException
{
	// The reads mirror write's order; swapping any two string reads would silently put text into
	// the wrong field.
	begin_row(istream);

	FormID = read_integer(istream,0);
	DivFormHTML = read_string(istream,"");
	DivID = read_string(istream,"");
	WindowID = read_string(istream,"");
	
	
	end_row(istream);
}

public final String toString() {

        StringBuffer result;
		result = new StringBuffer("Code:"+transport_code+"\n");

		result.append("\tFormID = " + FormID + "\n");
		result.append("\tDivFormHTML = " + DivFormHTML + "\n");
		result.append("\tDivID = " + DivID + "\n");
		result.append("\tWindowID = " + WindowID + "\n");
	return result.toString();
}

/**
 * DivIDMaxLength and WindowIDMaxLength are both 51 and are used by size and write alike.
 */
public int FormID;public String DivFormHTML;public String DivID;public String WindowID;  public static final int DivIDMaxLength = 51;public static final int WindowIDMaxLength = 51;

public static final int transport_code = 182;

@Override
public Object clone() throws CloneNotSupportedException {
	
	DIV_FORM_Transportable clone = ( DIV_FORM_Transportable )super.clone();
	
	
	return clone;
}
@Override
public void toJson( Appendable output, final boolean pretty ) throws IOException {
	final String nl = pretty ? "\n" : "";
	output.append( '{' ).append( nl );
	output.append( "\"clazz\":\"" ).append( DIV_FORM_Transportable.class.getName() ).append( "\"," );
	output.append( "\"transportCode\":" ).append( Integer.toString( DIV_FORM_Transportable.transport_code ) );
	// Each field is written as a leading comma, a quoted key, the value and nl, so the object
	// closes cleanly with no trailing comma.
	output.append( ',' );
	output.append('"').append("formID").append("\":");
	output.append( Integer.toString(FormID, 10) );
	output.append( nl );
	output.append( ',' );
	output.append('"').append("divFormHTML").append("\":");
	jsonEncode( output, DivFormHTML );
	output.append( nl );
	output.append( ',' );
	output.append('"').append("divID").append("\":");
	jsonEncode( output, DivID );
	output.append( nl );
	output.append( ',' );
	output.append('"').append("windowID").append("\":");
	jsonEncode( output, WindowID );
	output.append( nl );
	output.append('}').append( nl );
}
@Override
public void fromJson( final JsonNode node ) 
throws IOException {
	// These keys must match the ones toJson writes, for example divFormHTML, or a round trip drops
	// that field.
	FormID = asInt( node, "formID" );
	DivFormHTML = asText( node, "divFormHTML" );
	DivID = asText( node, "divID" );
	WindowID = asText( node, "windowID" );
}
public void setFormID( int val ) {
	this.FormID = val;
}
public int getFormID( ) {
	return this.FormID;
}public void setDivFormHTML( String val ) {
	this.DivFormHTML = val;
}
public String getDivFormHTML( ) {
	return this.DivFormHTML;
}public void setDivID( String val ) {
	this.DivID = val;
}
public String getDivID( ) {
	return this.DivID;
}public void setWindowID( String val ) {
	this.WindowID = val;
}
public String getWindowID( ) {
	return this.WindowID;
}}
