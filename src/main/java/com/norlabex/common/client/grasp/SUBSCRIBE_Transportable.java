package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * This are the items to place the server into DataPublish Mode.<P>
 */

public class SUBSCRIBE_Transportable extends com.norlabex.common.client.grasp.Transportable implements Cloneable {
   private static final long serialVersionUID = 165314368L;
	
	public String SubscriberID;	//The Subscribers ID. This is used to know what data they should be delivered<P> 
	
	public String SubscriberSessionID;	//Unique SessionID for the token history of the subscriber. This is Derived from the client	<P> 
	
	public int Subscribe;	//if equal to one the Subscriber must respond back with a DataSubscribeResponse otherwise that server doesn't hear from the client<P> 
	

	

	public static final int transport_code = 0x9A;

	public final int code() { return transport_code; }
	
	public final int getTransportCode() { return transport_code; }

	public final void setTransportCode(int code) { ; }
	
	public final String SNPCString() { return "SUBSCRIBE"; }

	public final int size()
	{
		int row_size=4;

		row_size += stringLength(SubscriberID, 0);
		row_size += stringLength(SubscriberSessionID, 0);

		return row_size;
	}

	public final void write(DataOutputStream ostream) throws IOException
	{
		write_integer(ostream, size());

		write_string(ostream, SubscriberID, 0);
		write_string(ostream, SubscriberSessionID, 0);
		write_integer(ostream, Subscribe);

	}

	public final void read(DataInputStream istream) throws IOException
	{
		begin_row(istream);
		SubscriberID = read_string(istream, "");
		SubscriberSessionID = read_string(istream, "");
		Subscribe = read_integer(istream, 0);
		end_row(istream);
	}

	public final String toString()
	{
		StringBuffer result = new StringBuffer("Code:154\n");

		return result.toString();
	}

	public Object  clone( )
        throws CloneNotSupportedException
    {
        SUBSCRIBE_Transportable  clone;	

        clone = (SUBSCRIBE_Transportable)super.clone();
        return clone;
    }


	public void toJson(Appendable output, boolean pretty)
	throws IOException
	{
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);

		output.append("\"clazz\":\"com.norlabex.common.client.grasp.SUBSCRIBE_Transportable\",");

		output.append("\"transportCode\":" + SUBSCRIBE_Transportable.transport_code);
		output.append(',');
		output.append('\"').append("subscriberID").append("\":");
		jsonEncode(output, SubscriberID);

		output.append(nl);
		output.append(',');
		output.append('\"').append("subscriberSessionID").append("\":");
		jsonEncode(output, SubscriberSessionID);

		output.append(nl);
		output.append(',');
		output.append('\"').append("subscribe").append("\":");
		output.append(Integer.toString(Subscribe, 10));

		output.append(nl);
		output.append('}').append(nl);

	}
	
	public void fromJson(JsonNode node)
	throws IOException
	{

		SubscriberID = asText(node, "subscriberID");
		SubscriberSessionID = asText(node, "subscriberSessionID");
		Subscribe = asInt(node, "subscribe");
		
	}
}
