/*
 * Defines a platform-property message, transport code 147, with public Name and Value strings.
 * size reports zero, so write emits only that length prefix. read consumes nothing between
 * begin_row and end_row, and the JSON form carries only the class name and transport code, so Name
 * and Value reach neither form.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class DIALOGUE_PLATFORM_PROPERTIES_Transportable extends Transportable implements Cloneable
{
	
private static final long serialVersionUID = 1719606368;
/**
 * The transport code is a per-class constant, and setTransportCode ignores its argument.
 */
public final int code() { return transport_code; }
public final int getTransportCode() { return transport_code; }
public final void setTransportCode( int code ) { }
public final String SNPCString() { return "DIALOGUE_PLATFORM_PROPERTIES";}

// methods
public final int size()
{
	// No field contributes, so the row size stays zero.
	final int fixed_size = 0;
	int row_size = fixed_size;
	
	
	return row_size;
}

public final void write(DataOutputStream ostream) throws java.io.IOException
{
	write_integer(ostream,size());
	
}

public final void read(DataInputStream istream) throws java.io.IOException
{
	begin_row(istream);

	
	
	end_row(istream);
}

public final String toString() {

        StringBuffer result;
		result = new StringBuffer("Code:"+transport_code+"\n");

	return result.toString();
}

/**
 * Name and Value appear in no output, neither toString, write nor toJson.
 */
public String Name;public String Value;

public static final int transport_code = 147;

@Override
public Object clone() throws CloneNotSupportedException {
	
	DIALOGUE_PLATFORM_PROPERTIES_Transportable clone = ( DIALOGUE_PLATFORM_PROPERTIES_Transportable )super.clone();
	
	
	return clone;
}
@Override
public void toJson( Appendable output, final boolean pretty ) throws IOException {
	// pretty switches nl between a newline and an empty string, and only that, so compact output
	// is a single line ending in the closing brace.
	final String nl = pretty ? "\n" : "";
	output.append( '{' ).append( nl );
	output.append( "\"clazz\":\"" ).append( DIALOGUE_PLATFORM_PROPERTIES_Transportable.class.getName() ).append( "\"," );
	output.append( "\"transportCode\":" ).append( Integer.toString( DIALOGUE_PLATFORM_PROPERTIES_Transportable.transport_code ) );
	
	output.append( nl );
	
	
	
	
	output.append( nl );
	
	
	output.append('}').append( nl );
}
/**
 * The node is not read, so a round trip through toJson and fromJson leaves fields untouched.
 */
@Override
public void fromJson( final JsonNode node ) 
throws IOException {
	
	
	
	
	
}
}
