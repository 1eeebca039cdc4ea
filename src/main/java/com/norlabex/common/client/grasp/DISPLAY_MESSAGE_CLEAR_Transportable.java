/*
 * Defines the message, transport code 175, that names a display message to clear by group, object
 * and form ids plus a window id. write sends size() first, then the three integers and the window
 * string. read takes the same fields back, in the same order, between begin_row and end_row.
 * toJson writes camelCase keys that fromJson reads back, and toString lists each field on its own
 * tab-indented line.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class DISPLAY_MESSAGE_CLEAR_Transportable extends Transportable implements Cloneable
{
	
private static final long serialVersionUID = -202594336;
public final int code() { return transport_code; }
public final int getTransportCode() { return transport_code; }
public final void setTransportCode( int code ) { }
public final String SNPCString() { return "DISPLAY_MESSAGE_CLEAR";}

// methods
public final int size()
{
	// 12 is four bytes for each of the three integer fields; for example, a WindowID that
	// stringLength measures as 5 gives 12 + 5 = 17.
	final int fixed_size = 12;
	int row_size = fixed_size;
	
	// WindowID is measured with the same 51 limit that write uses, so the size prefix matches the
	// string write sends.
	int WindowID_size = stringLength(WindowID,WindowIDMaxLength);
	row_size += WindowID_size;
	
	
	
	return row_size;
}

public final void write(DataOutputStream ostream) throws java.io.IOException
{
	// The size prefix comes first, and the field order GroupID, ObjectID, FormID, WindowID must
	// match read; DISPLAY_MESSAGE_Transportable puts FormID before ObjectID, so the two layouts
	// differ.
	write_integer(ostream,size());
	write_integer(ostream,GroupID);
	write_integer(ostream,ObjectID);
	write_integer(ostream,FormID);
	write_string(ostream,WindowID,WindowIDMaxLength);
}

public final void read(DataInputStream istream) throws java.io.IOException
{
	// Reads must follow write's order exactly, or each integer lands in the wrong field.
	begin_row(istream);

	GroupID = read_integer(istream,0);
	ObjectID = read_integer(istream,0);
	FormID = read_integer(istream,0);
	WindowID = read_string(istream,"");
	
	
	end_row(istream);
}

public final String toString() {

        StringBuffer result;
		result = new StringBuffer("Code:"+transport_code+"\n");

		result.append("\tGroupID = " + GroupID + "\n");
		result.append("\tObjectID = " + ObjectID + "\n");
		result.append("\tFormID = " + FormID + "\n");
		result.append("\tWindowID = " + WindowID + "\n");
	return result.toString();
}

/**
 * WindowIDMaxLength is shared by size and write; change it in one place only through this constant
 * so both stay in step.
 */
public int GroupID;public int ObjectID;public int FormID;public String WindowID;  public static final int WindowIDMaxLength = 51;

public static final int transport_code = 175;

@Override
public Object clone() throws CloneNotSupportedException {
	
	DISPLAY_MESSAGE_CLEAR_Transportable clone = ( DISPLAY_MESSAGE_CLEAR_Transportable )super.clone();
	
	
	return clone;
}
@Override
public void toJson( Appendable output, final boolean pretty ) throws IOException {
	final String nl = pretty ? "\n" : "";
	output.append( '{' ).append( nl );
	output.append( "\"clazz\":\"" ).append( DISPLAY_MESSAGE_CLEAR_Transportable.class.getName() ).append( "\"," );
	output.append( "\"transportCode\":" ).append( Integer.toString( DISPLAY_MESSAGE_CLEAR_Transportable.transport_code ) );
	// Each field is preceded by a comma, not followed by one, so the object never ends with a
	// trailing comma; compact output looks like
	// {"clazz":"…","transportCode":175,"groupID":1,"objectID":2,"formID":3,"windowID":…}.
	output.append( ',' );
	output.append('"').append("groupID").append("\":");
	output.append( Integer.toString(GroupID, 10) );
	output.append( nl );
	output.append( ',' );
	output.append('"').append("objectID").append("\":");
	output.append( Integer.toString(ObjectID, 10) );
	output.append( nl );
	output.append( ',' );
	output.append('"').append("formID").append("\":");
	output.append( Integer.toString(FormID, 10) );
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
	// The keys here must stay identical to those toJson writes, or a round trip loses that field.
	GroupID = asInt( node, "groupID" );
	ObjectID = asInt( node, "objectID" );
	FormID = asInt( node, "formID" );
	WindowID = asText( node, "windowID" );
}
public void setGroupID( int val ) {
	this.GroupID = val;
}
public int getGroupID( ) {
	return this.GroupID;
}public void setObjectID( int val ) {
	this.ObjectID = val;
}
public int getObjectID( ) {
	return this.ObjectID;
}public void setFormID( int val ) {
	this.FormID = val;
}
public int getFormID( ) {
	return this.FormID;
}public void setWindowID( String val ) {
	this.WindowID = val;
}
public String getWindowID( ) {
	return this.WindowID;
}}
