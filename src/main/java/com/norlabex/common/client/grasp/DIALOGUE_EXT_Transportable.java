/*
 * Defines the dialogue-extension message, transport code 143, whose public fields hold prompt
 * arrays, input settings, source strings and arrays of call-transfer, recording and
 * platform-property messages. The binary form from write is only the length prefix that size
 * returns, which is zero. read consumes nothing between begin_row and end_row. The JSON form holds
 * just the class name and transport code, and fromJson assigns no field, so the public fields
 * reach neither form.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class DIALOGUE_EXT_Transportable extends Transportable implements Cloneable
{
	
private static final long serialVersionUID = 1380639712;
/**
 * code() and getTransportCode() both return the static constant, and setTransportCode discards its
 * argument, so every instance reports 143.
 */
public final int code() { return transport_code; }
public final int getTransportCode() { return transport_code; }
public final void setTransportCode( int code ) { }
public final String SNPCString() { return "DIALOGUE_EXT";}

// methods
public final int size()
{
	// No field is counted, so the fixed part and the total are both zero.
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
 * Each array field starts as a zero-length array rather than null, so code that loops over a new
 * instance's arrays does no iterations.
 */
public DIALOGUE_PROMPT_Transportable Prompt[] = new DIALOGUE_PROMPT_Transportable[0];public DIALOGUE_PROMPT_Transportable NoInput[] = new DIALOGUE_PROMPT_Transportable[0];public DIALOGUE_PROMPT_Transportable NoMatch[] = new DIALOGUE_PROMPT_Transportable[0];public int Flags;public int InputType;public String AudioSource;public String GrammarSource;public String DtmfString;public String LookAheadFetchProcedure;public DIALOGUE_CALL_TRANSFER_Transportable CallTransferProperties[] = new DIALOGUE_CALL_TRANSFER_Transportable[0];public DIALOGUE_RECORDING_PROPTS_Transportable RecordingPropts[] = new DIALOGUE_RECORDING_PROPTS_Transportable[0];public DIALOGUE_PLATFORM_PROPERTIES_Transportable PlatformProperties[] = new DIALOGUE_PLATFORM_PROPERTIES_Transportable[0];

public static final int transport_code = 143;

@Override
public Object clone() throws CloneNotSupportedException {
	
	// Nothing is copied here beyond what super.clone does, so this method gives the array fields
	// no copy of their own.
	DIALOGUE_EXT_Transportable clone = ( DIALOGUE_EXT_Transportable )super.clone();
	
	
	return clone;
}
@Override
public void toJson( Appendable output, final boolean pretty ) throws IOException {
	// pretty only adds newline characters, not indentation; compact output is
	// {"clazz":"com.norlabex.common.client.grasp.DIALOGUE_EXT_Transportable","transportCode":143},
	// and the later nl appends only add line breaks.
	final String nl = pretty ? "\n" : "";
	output.append( '{' ).append( nl );
	output.append( "\"clazz\":\"" ).append( DIALOGUE_EXT_Transportable.class.getName() ).append( "\"," );
	output.append( "\"transportCode\":" ).append( Integer.toString( DIALOGUE_EXT_Transportable.transport_code ) );
	
	output.append( nl );
	
	
	
	
	output.append( nl );
	
	
	
	
	output.append( nl );
	
	
	
	
	output.append( nl );
	
	
	
	
	output.append( nl );
	
	
	
	
	output.append( nl );
	
	
	
	
	output.append( nl );
	
	
	
	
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
