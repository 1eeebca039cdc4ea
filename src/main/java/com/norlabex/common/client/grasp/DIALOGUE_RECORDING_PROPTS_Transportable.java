/*
 * Defines a recording-properties message, transport code 146, that DIALOGUE_EXT_Transportable
 * holds in its RecordingPropts array. Its public fields are flags, a save location, a DTMF
 * terminator, final silence and maximum length. size returns zero, so write emits only the length
 * prefix. read consumes nothing between begin_row and end_row, and the JSON output holds only the
 * class name and transport code, so the fields reach no form.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class DIALOGUE_RECORDING_PROPTS_Transportable extends Transportable implements Cloneable
{
	
private static final long serialVersionUID = -512618944;
/**
 * Each code accessor returns the static constant, and setTransportCode has an empty body.
 */
public final int code() { return transport_code; }
public final int getTransportCode() { return transport_code; }
public final void setTransportCode( int code ) { }
public final String SNPCString() { return "DIALOGUE_RECORDING_PROPTS";}

// methods
public final int size()
{
	// The total stays zero because no field adds a length.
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
 * Flags, FinalSilence and MaxLength are zero, and the strings null, until a caller assigns them,
 * since read and fromJson set nothing.
 */
public int Flags;public String SaveLocation;public String DtmfTerminator;public int FinalSilence;public int MaxLength;

public static final int transport_code = 146;

@Override
public Object clone() throws CloneNotSupportedException {
	
	DIALOGUE_RECORDING_PROPTS_Transportable clone = ( DIALOGUE_RECORDING_PROPTS_Transportable )super.clone();
	
	
	return clone;
}
@Override
public void toJson( Appendable output, final boolean pretty ) throws IOException {
	// nl is empty in compact mode, so all the output lands on one line; pretty mode breaks lines
	// but does not indent.
	final String nl = pretty ? "\n" : "";
	output.append( '{' ).append( nl );
	output.append( "\"clazz\":\"" ).append( DIALOGUE_RECORDING_PROPTS_Transportable.class.getName() ).append( "\"," );
	output.append( "\"transportCode\":" ).append( Integer.toString( DIALOGUE_RECORDING_PROPTS_Transportable.transport_code ) );
	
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
