/*
 * Defines a dialogue-prompt message, transport code 144, that DIALOGUE_EXT_Transportable holds in
 * its Prompt, NoInput and NoMatch arrays. Its public fields are a count, prompt text, audio
 * source, form object and timeout. size returns zero, so write emits only the length prefix. read
 * consumes nothing between begin_row and end_row, and toJson, fromJson and toString carry only the
 * class name and code, so those fields reach none of them.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class DIALOGUE_PROMPT_Transportable extends Transportable implements Cloneable
{
	
private static final long serialVersionUID = -682102272;
/**
 * The code is fixed per class, and setTransportCode discards the value passed.
 */
public final int code() { return transport_code; }
public final int getTransportCode() { return transport_code; }
public final void setTransportCode( int code ) { }
public final String SNPCString() { return "DIALOGUE_PROMPT";}

// methods
public final int size()
{
	// With no field counted, the size prefix that write sends is zero.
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
 * Count and Timeout default to zero, and the strings to null, on a new instance, and nothing in
 * this class reads them.
 */
public int Count;public String PromptText;public String AudioSource;public String FormObject;public int Timeout;

public static final int transport_code = 144;

@Override
public Object clone() throws CloneNotSupportedException {
	
	DIALOGUE_PROMPT_Transportable clone = ( DIALOGUE_PROMPT_Transportable )super.clone();
	
	
	return clone;
}
@Override
public void toJson( Appendable output, final boolean pretty ) throws IOException {
	// Compact output is
	// {"clazz":"com.norlabex.common.client.grasp.DIALOGUE_PROMPT_Transportable","transportCode":144},
	// and pretty mode adds only newlines.
	final String nl = pretty ? "\n" : "";
	output.append( '{' ).append( nl );
	output.append( "\"clazz\":\"" ).append( DIALOGUE_PROMPT_Transportable.class.getName() ).append( "\"," );
	output.append( "\"transportCode\":" ).append( Integer.toString( DIALOGUE_PROMPT_Transportable.transport_code ) );
	
	output.append( nl );
	
	
	
	
	output.append( nl );
	
	
	
	
	output.append( nl );
	
	
	
	
	output.append( nl );
	
	
	
	
	output.append( nl );
	
	
	output.append('}').append( nl );
}
@Override
public void fromJson( final JsonNode node ) 
throws IOException {
	
	
	
	
	
}
}
