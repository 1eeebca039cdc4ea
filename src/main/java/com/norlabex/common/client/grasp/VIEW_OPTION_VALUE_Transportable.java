/*
 * Holds one string option value, an element of an option list's array, and carries it as a
 * length-prefixed binary row or as a JSON object keyed "value".
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class VIEW_OPTION_VALUE_Transportable  extends Transportable implements Cloneable {
	private static final long serialVersionUID = 136372320L;
	public String Value;
	
	
	static final public int transport_code  = 179;
	public final int code() {
		return transport_code;
	}

	public final int getTransportCode() {
		return transport_code;
	}

	public final void setTransportCode(int transportCode) {} 

	public final String SNPCString() {
		return "VIEW_OPTION_VALUE";
	}

	public final int size() {
		// With no integer fields, the size is just the string's stringLength() with limit 0, the
		// same limit write() passes. The leading size integer is not counted.
		int row_size = 0;
		row_size += stringLength(Value,0);
		return row_size;
	}

	public final void write(DataOutputStream ostream) throws IOException {
		write_integer(ostream,size());
		write_string(ostream, Value, 0);
	}

	public final void read(DataInputStream istream) throws IOException {
		begin_row(istream);
		// read() takes only this one string between begin_row() and end_row(), matching the single
		// write_string() in write().
		Value = read_string(istream, "");
		end_row(istream);
	}

	public final String toString() {
		StringBuffer result = new StringBuffer("Code:" + transport_code + "\n");
		result.append("\tValue = " + Value + "\n");
		return result.toString();
	}

	public void setValue(String val) {
		Value = val;
	}

	public String getValue() {
		return Value;
	}

	@Override
	public Object clone() throws CloneNotSupportedException 
	{
		// No field is reassigned here, so the copy shares the Value string with the original. The
		// option list's clone() calls this for each element.
		VIEW_OPTION_VALUE_Transportable clone = (VIEW_OPTION_VALUE_Transportable) super.clone();
		return clone;
	}


	public void toJson(Appendable out, boolean pretty) throws IOException {
		String nl = pretty ? "\n" : "";
		out.append('{').append(nl);
	  	out.append("\"clazz\":\"com.norlabex.common.client.grasp.VIEW_OPTION_VALUE_Transportable\","); 
		out.append("\"transportCode\":").append(String.valueOf(transport_code));
		out.append(',');
		out.append('"').append("value").append("\":");
		jsonEncode(out,Value);
		out.append(nl);
		out.append('}').append(nl);
	}

	public void fromJson(JsonNode node) throws IOException {
		Value = asText(node,"value");
	}

}
