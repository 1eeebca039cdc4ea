/*
 * Holds one event parameter under transport code 160: an int Type plus Name and Value strings.
 * EVENT_POST_Transportable carries an array of these and reads each one with read. write sends the
 * byte count from size(), then Type, Name and Value, and read takes them back in that order
 * between begin_row and end_row. The JSON form uses the keys type, name and value alongside clazz
 * and transportCode.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public  class EVENT_PARAMETER_Transportable extends Transportable implements Cloneable {
private static final long serialVersionUID = 673764352L;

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

	final public  String SNPCString () { return "EVENT_PARAMETER"; }
	final public int size ()
	{
		// Adds 4 bytes for Type, then the two strings, which are measured with 0 as their max
		// length instead of a named limit.
		int
			row_size = 4;
		row_size += stringLength (Name, 0);
		row_size += stringLength (Value, 0);
		return row_size;
	}

	final public void write (DataOutputStream ostream ) throws IOException
	{
		write_integer (ostream, size ());
		// Type goes before the strings, matching the first read_integer in read.
		write_integer (ostream, Type);
		write_string (ostream, Name, 0);
		write_string (ostream, Value, 0);
	}

	final public void read (DataInputStream istream ) throws IOException
	{
		begin_row (istream);
		Type = read_integer (istream, 0);
		Name = read_string (istream, "");
		Value = read_string (istream, "");
		end_row (istream);
	}

public int Type;
public String Name;
public String Value;


	final public  String toString ()
	{
		StringBuffer
			result = new StringBuffer ("Code:");
		result.append ("160");
		result.append ("\n");
		result.append ("\tType = " + Type + "\n");
		result.append ("\tName = " + Name + "\n");
		result.append ("\tValue = " + Value + "\n");
		return result.toString ();
	}


	public  void setType(int val){Type = val;}
    public  int getType(){return Type;}
	public  void setName(String val){Name = val;}
    public  String getName(){return Name;}
	public  void setValue(String val){Value = val;}
    public  String getValue(){return Value;}
	@Override
	public Object clone() throws CloneNotSupportedException {
	    // A shallow copy is enough: Type is a primitive and the Strings are immutable.
	    EVENT_PARAMETER_Transportable clone = (EVENT_PARAMETER_Transportable)super.clone();
		return clone;
	}
	public static final int transport_code = 160;
	@Override
	public void toJson( Appendable output,
			boolean prettyPrint) throws IOException {
		String nl = prettyPrint?"\n":"";
		output.append('{').append(nl);		output.append("\"clazz\":\"com.norlabex.common.client.grasp.EVENT_PARAMETER_Transportable\",");
		output.append("\"transportCode\":"+transport_code);
		output.append(',');
		output.append("\"").append("type").append("\":");		
		output.append(Integer.toString(Type,10));
		output.append(nl);
		output.append(',');
		output.append("\"").append("name").append("\":");		
		jsonEncode(output, Name);
		output.append(nl);
		output.append(',');
		output.append("\"").append("value").append("\":");		
		jsonEncode(output, Value);
		output.append(nl);
		output.append('}').append(nl);			
	}
	@Override
	public void fromJson( JsonNode node) throws IOException {
		// Type is read as a number, since toJson writes it unquoted in base 10.
		Type = asInt(node, "type");
		Name = asText(node, "name");
		Value = asText(node, "value");
	}
}
