/*
 * Holds one posted event, under transport code 161: its EventName, an array of
 * EVENT_PARAMETER_Transportable, FormID, ObjectID and WindowID. write sends the byte count from
 * size(), the name, the parameter array through write_array, then the two ints and WindowID. read
 * mirrors that order and rebuilds the array from a count followed by that many nested parameter
 * rows. clone copies each parameter, so the copy shares no parameter objects with the original.
 * toJson and fromJson map the same fields to JSON.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

public  class EVENT_POST_Transportable extends Transportable implements Cloneable {
private static final long serialVersionUID = -1388977632L;

	final public int code ()
	{
		return transport_code;
	}

	final public int getTransportCode ()
	{
		return transport_code;
	}

	final public void setTransportCode (int code)
	{
		;
	}

	final public  String SNPCString () { return "EVENT_POST"; }
	final public int size ()
	{
		// The 8 covers FormID and ObjectID; the 4 added below is for the parameter count, followed
		// by each parameter's own size().
		int
			row_size = 8;
		row_size += stringLength (EventName, 0);
		
		row_size += 4;
		// Parameters must not be null here, in toString or in clone, since all of them read its
		// length; the field starts as an empty array.
		for (int i = 0; i < Parameters.length; ++i)
			row_size += Parameters [i].size ();
		row_size += stringLength (WindowID, WindowIDMaxLength);
		return row_size;
	}

	final public void write (DataOutputStream ostream ) throws IOException
	{
		write_integer (ostream, size ());
		write_string (ostream, EventName, 0);
		write_array (ostream, Parameters);
		write_integer (ostream, FormID);
		write_integer (ostream, ObjectID);
		write_string (ostream, WindowID, WindowIDMaxLength);
	}

	final public void read (DataInputStream istream ) throws IOException
	{
		begin_row (istream);
		EventName = read_string (istream, "");
		// A negative count is rejected with an IOException before any parameter is built; a count
		// of 0 leaves Parameters as an empty array.
		int count = read_integer(istream, 0);
		if (count < 0)
			throw new IOException ("Invalid parameter count: " + count);
		List<EVENT_PARAMETER_Transportable> parameters = new ArrayList<EVENT_PARAMETER_Transportable>();
       for (int i = 0; i < count; ++i) {
			  // Each parameter reads its own begin_row/end_row framing, and is then passed to
			  // incrementBytesReadForNested before the next one is read.
			  EVENT_PARAMETER_Transportable parameter = new EVENT_PARAMETER_Transportable ();
			  parameter.read (istream);
			  incrementBytesReadForNested(parameter);
			  parameters.add (parameter);
	   }
		Parameters = parameters.toArray(new EVENT_PARAMETER_Transportable[parameters.size()]);
		// The ints and WindowID follow the array in the stream, so they are read only after every
		// parameter.
		FormID = read_integer (istream, 0);
		ObjectID = read_integer (istream, 0);
		WindowID = read_string (istream, "");
		end_row (istream);
	}

public String EventName;
public EVENT_PARAMETER_Transportable Parameters [] = new EVENT_PARAMETER_Transportable[0];
public int FormID;
public int ObjectID;
public String WindowID;
	public static final int WindowIDMaxLength = 51;


	final public  String toString ()
	{
		StringBuffer
			result = new StringBuffer ("Code:");
		result.append ("161");
		result.append ("\n");
		result.append ("\tEventName = " + EventName + "\n");
		result.append ("     array of EVENT_PARAMETER, size: " + Parameters.length + "\n");
		for (int i = 0; i < Parameters.length; ++i)
			result.append (Parameters [i].toString ());
		result.append ("\tFormID = " + FormID + "\n");
		result.append ("\tObjectID = " + ObjectID + "\n");
		result.append ("\tWindowID = " + WindowID + "\n");
		return result.toString ();
	}


	public  void setEventName(String val){EventName = val;}
    public  String getEventName(){return EventName;}
	public  void setParameters_Transportables(EVENT_PARAMETER_Transportable[] val){Parameters = val;}
    public  EVENT_PARAMETER_Transportable[] getParameters_Transportables(){return Parameters;}
	public  void setFormID(int val){FormID = val;}
    public  int getFormID(){return FormID;}
	public  void setObjectID(int val){ObjectID = val;}
    public  int getObjectID(){return ObjectID;}
	public  void setWindowID(String val){WindowID = val;}
    public  String getWindowID(){return WindowID;}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		EVENT_POST_Transportable clone = (EVENT_POST_Transportable)super.clone();
		// Builds a fresh array of cloned parameters, so changing a parameter on the copy leaves
		// the original's untouched; super.clone alone would share the array.
		clone.Parameters = new EVENT_PARAMETER_Transportable[Parameters.length]; 
		int i = 0; 
		for ( EVENT_PARAMETER_Transportable x : Parameters)
		{
			clone.Parameters[i++] = (EVENT_PARAMETER_Transportable )x.clone(); 
		}
	
		return clone;
	}
	public static final int transport_code = 161;
	@Override
	public void toJson( Appendable output,
			boolean prettyPrint) throws IOException {
		String nl = prettyPrint?"\n":"";
		output.append('{').append(nl);		output.append("\"clazz\":\"com.norlabex.common.client.grasp.EVENT_POST_Transportable\",");
		output.append("\"transportCode\":"+transport_code);
		output.append(',');
		output.append("\"").append("eventName").append("\":");		
		jsonEncode(output, EventName);
		output.append(nl);
		output.append(',');
		output.append("\"").append("parameters_Transportables").append("\":");		
		// The array overload of jsonEncode also receives prettyPrint.
		jsonEncode(output, Parameters, prettyPrint);
		output.append(nl);
		output.append(',');
		output.append("\"").append("formID").append("\":");		
		output.append(Integer.toString(FormID,10));
		output.append(nl);
		output.append(',');
		output.append("\"").append("objectID").append("\":");		
		output.append(Integer.toString(ObjectID,10));
		output.append(nl);
		output.append(',');
		output.append("\"").append("windowID").append("\":");		
		jsonEncode(output, WindowID);
		output.append(nl);
		output.append('}').append(nl);			
	}
	@Override
	public void fromJson( JsonNode node) throws IOException {
		EventName = asText(node, "eventName");
		// asTransportables is given the parameter transport code 160 and returns a list, which is
		// then copied into a typed array.
		List<Transportable> transportables = asTransportables(node, "parameters", EVENT_PARAMETER_Transportable.transport_code);
		Parameters = transportables.toArray(new EVENT_PARAMETER_Transportable[transportables.size()]);
		FormID = asInt(node, "formID");
		ObjectID = asInt(node, "objectID");
		WindowID = asText(node, "windowID");
	}
}
