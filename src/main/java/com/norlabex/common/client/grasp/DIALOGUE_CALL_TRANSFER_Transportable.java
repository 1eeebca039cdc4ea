package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class DIALOGUE_CALL_TRANSFER_Transportable extends Transportable implements Cloneable {

	
	private static final long serialVersionUID = 1550123040L;
	/**
	 * A combination from the list of CALL_FLAGS and the following:
	 * CRT_MASTER - This is the master aspect of the call 
	 * CRT_MANAGED - This call has been toggled with CSTA recall if desired
	 * CRT_CONF_MEMBER - This call can be included in conferences
	 * CRT_CONF_DISCONNECT - This call has been conferenced to another
	 * CRT_CONF_TRANS - This call has been conferenced and transferred to another
	 */
	public  int Flags;
	/**
	 * This specifies where the call is to be transferred to as follows: tn="string" 
	 * where string is: [0-9#*]{1-25}@host. If no destination is given and a
	 * transfer is pending, the transfer will stay as a local transfer and the 
	 * pending transfer will become the active call. 
	 */
	public  String Destination;
	/**
	 * specifies the name of the audio file to play to the CALLER on destination of a 
	 * blind transfer being taken. If NULL name is given, no audio file is used.
	 */
	public  String TransferAudio;
    /**
     * the number of seconds to wait for the transfer_connect event - default 30 
     * seconds
     */
	public  int ConnectTimeout;
	/**
	 * specifies the maximum amount of time the external transferred to call is 
	 * allowed to take before being automatically torn down
	 */
	public  int MaxTime;
	/**
	 * The same value, 145, is also written literally in getTransportCode, so both must change
	 * together.
	 */
	static public final int transport_code = 145;
	final public int code() { return transport_code; }
	public final int getTransportCode() 		{ return(145); }
	/**
	 * The argument is ignored, so the code of this type stays 145.
	 */
	public final void setTransportCode(int code) 	{  }
	public final String SNPCString() {	return( "DIALOGUE_CALL_TRANSFER" ); }
	/**
	 * This always returns 0, so write sends a single integer, 0.
	 */
	public final int size() {
		int row_size = 0;
		return(row_size);
	}
	public final void write(DataOutputStream ostream) throws IOException {
		write_integer(ostream, size());
	}
	public final void read(DataInputStream istream) throws IOException {
		begin_row(istream);
		end_row(istream);
	}
	public final String toString() {
	  	StringBuffer result = new StringBuffer("Code:" + transport_code + "\n");
	  	return	result.toString();
	}
	/**
	 * The clone shares the two String fields with the original. String is immutable, so neither
	 * copy can alter the other's values.
	 */
	public Object clone() throws CloneNotSupportedException
    {
        DIALOGUE_CALL_TRANSFER_Transportable clone=(DIALOGUE_CALL_TRANSFER_Transportable) super.clone();
        return(clone);
    }
	/**
	 * With formatted false, newLine is empty and the output is one line:
	 * {"clazz":"com.norlabex.common.client.grasp.DIALOGUE_CALL_TRANSFER_Transportable","transportCode":145}.
	 * With formatted true, five blank lines come before the closing brace.
	 */
	public void toJson(Appendable out, boolean formatted) throws IOException {
		String newLine= formatted ? "\n" : "";
		out.append('{').append(newLine);
		out.append( "\"clazz\":\"" ).append("com.norlabex.common.client.grasp.DIALOGUE_CALL_TRANSFER_Transportable").append("\"").append( ',' );
		out.append( "\"transportCode\":" ).append( "" + transport_code + "" );
		out.append(newLine);
		out.append(newLine);
		out.append(newLine);
		out.append(newLine);
		out.append(newLine);
		out.append('}').append(newLine);
	}
	public void fromJson(JsonNode node ) throws IOException {
		
	}
}
