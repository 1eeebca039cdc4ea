/*
 * Defines the message, transport code 174, that places a text Value in a window, addressed by
 * group, form and object ids and a window id. write sends size() and then the fields, and read
 * takes them back in the same order. toJson and fromJson use matching camelCase keys, and toString
 * prints each field on its own tab-indented line.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class DISPLAY_MESSAGE_Transportable extends Transportable implements Cloneable
{
	
private static final long serialVersionUID = 1860147648;
public final int code() { return transport_code; }
public final int getTransportCode() { return transport_code; }
public final void setTransportCode( int code ) { }
public final String SNPCString() { return "DISPLAY_MESSAGE";}

// methods
public final int size()
{
	// 12 covers the three integer fields at four bytes each; two strings then add their lengths,
	// so a Value of length 10 and a WindowID of length 4 give 12 + 10 + 4 = 26.
	final int fixed_size = 12;
	int row_size = fixed_size;
	
	// Value is measured with 0 as its limit where WindowID passes 51, and write passes the same 0,
	// so the two calls must keep the same argument.
	int Value_size = stringLength(Value,0);
	row_size += Value_size;
	
	int WindowID_size = stringLength(WindowID,WindowIDMaxLength);
	row_size += WindowID_size;
	
	
	
	return row_size;
}

public final void write(DataOutputStream ostream) throws java.io.IOException
{
	// Here the integer order is GroupID, FormID, ObjectID, unlike
	// DISPLAY_MESSAGE_CLEAR_Transportable, which sends ObjectID before FormID; read below must
	// keep this order.
	write_integer(ostream,size());
	write_integer(ostream,GroupID);
	write_integer(ostream,FormID);
	write_integer(ostream,ObjectID);
	write_string(ostream,Value,0);
	write_string(ostream,WindowID,WindowIDMaxLength);
}

public final void read(DataInputStream istream) throws java.io.IOException
{
	// Five reads follow, mirroring write: three integers, then Value, then WindowID.
	begin_row(istream);

	GroupID = read_integer(istream,0);
	FormID = read_integer(istream,0);
	ObjectID = read_integer(istream,0);
	Value = read_string(istream,"");
	WindowID = read_string(istream,"");
	
	
	end_row(istream);
}

public final String toString() {

        StringBuffer result;
		result = new StringBuffer("Code:"+transport_code+"\n");

		result.append("\tGroupID = " + GroupID + "\n");
		result.append("\tFormID = " + FormID + "\n");
		result.append("\tObjectID = " + ObjectID + "\n");
		result.append("\tValue = " + Value + "\n");
		result.append("\tWindowID = " + WindowID + "\n");
	return result.toString();
}

/**
 * Only WindowID has a declared maximum length; Value has none.
 */
public int GroupID;public int FormID;public int ObjectID;public String Value;public String WindowID;  public static final int WindowIDMaxLength = 51;

public static final int transport_code = 174;

@Override
public Object clone() throws CloneNotSupportedException {
	
	DISPLAY_MESSAGE_Transportable clone = ( DISPLAY_MESSAGE_Transportable )super.clone();
	
	
	return clone;
}
@Override
public void toJson( Appendable output, final boolean pretty ) throws IOException {
	final String nl = pretty ? "\n" : "";
	output.append( '{' ).append( nl );
	output.append( "\"clazz\":\"" ).append( DISPLAY_MESSAGE_Transportable.class.getName() ).append( "\"," );
	output.append( "\"transportCode\":" ).append( Integer.toString( DISPLAY_MESSAGE_Transportable.transport_code ) );
	// Fields are emitted in the same order as the binary layout, each preceded by a comma and
	// followed by nl, so no trailing comma is produced.
	output.append( ',' );
	output.append('"').append("groupID").append("\":");
	output.append( Integer.toString(GroupID, 10) );
	output.append( nl );
	output.append( ',' );
	output.append('"').append("formID").append("\":");
	output.append( Integer.toString(FormID, 10) );
	output.append( nl );
	output.append( ',' );
	output.append('"').append("objectID").append("\":");
	output.append( Integer.toString(ObjectID, 10) );
	output.append( nl );
	output.append( ',' );
	// Value and WindowID go through jsonEncode, while the integers are written as plain base-10
	// digits.
	output.append('"').append("value").append("\":");
	jsonEncode( output, Value );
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
	// Each key matches one written in toJson; renaming a key on either side alone breaks the round
	// trip for that field.
	GroupID = asInt( node, "groupID" );
	FormID = asInt( node, "formID" );
	ObjectID = asInt( node, "objectID" );
	Value = asText( node, "value" );
	WindowID = asText( node, "windowID" );
}
public void setGroupID( int val ) {
	this.GroupID = val;
}
public int getGroupID( ) {
	return this.GroupID;
}public void setFormID( int val ) {
	this.FormID = val;
}
public int getFormID( ) {
	return this.FormID;
}public void setObjectID( int val ) {
	this.ObjectID = val;
}
public int getObjectID( ) {
	return this.ObjectID;
}public void setValue( String val ) {
	this.Value = val;
}
public String getValue( ) {
	return this.Value;
}public void setWindowID( String val ) {
	this.WindowID = val;
}
public String getWindowID( ) {
	return this.WindowID;
}}
