/*
 * Holds one user preference row, made of a name, an integer component and a value, and moves it
 * between a length-prefixed binary stream, JSON and a text dump. write() emits size() as a leading
 * integer, then the fields in a fixed order. read() consumes them in the same order between
 * begin_row() and end_row(), so size(), write() and read() must change together. toJson() and
 * fromJson() use the same lower-camel keys.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class USER_PREFERENCE_Transportable  extends Transportable implements Cloneable {
	private static final long serialVersionUID = -86826144L;
	public String PrefName;
	public int Component;
	public String Prefvalue;
	
	/**
	 * These limits are passed both to stringLength() in size() and to write_string() in write().
	 * Changing one call without the other would make the written size prefix disagree with the
	 * bytes that follow.
	 */
	static final public int PrefNameMaxLength = 65;
	static final public int PrefvalueMaxLength = 257;
	
	static final public int transport_code  = 75;
	public final int code() {
		return transport_code;
	}

	public final int getTransportCode() {
		return transport_code;
	}

	/**
	 * The argument is ignored, and the code stays 75 for every instance.
	 */
	public final void setTransportCode(int transportCode) {} 

	public final String SNPCString() {
		return "USER_PREFERENCE";
	}

	public final int size() {
		// The 4 covers the single integer field, Component. The size integer that write() puts
		// first is not counted.
		int row_size = 4;
		row_size += stringLength(PrefName,PrefNameMaxLength);
		row_size += stringLength(Prefvalue,PrefvalueMaxLength);
		return row_size;
	}

	public final void write(DataOutputStream ostream) throws IOException {
		write_integer(ostream,size());
		write_string(ostream, PrefName, PrefNameMaxLength);
		write_integer(ostream, Component);
		write_string(ostream, Prefvalue, PrefvalueMaxLength);
	}

	public final void read(DataInputStream istream) throws IOException {
		begin_row(istream);
		PrefName = read_string(istream, "");
		Component = read_integer(istream, 0);
		Prefvalue = read_string(istream, "");
		end_row(istream);
	}

	public final String toString() {
		StringBuffer result = new StringBuffer("Code:" + transport_code + "\n");
		result.append("\tPrefName = " + PrefName + "\n");
		result.append("\tComponent = " + Component + "\n");
		result.append("\tPrefvalue = " + Prefvalue + "\n");
		return result.toString();
	}

	public void setPrefName(String val) {
		PrefName = val;
	}

	public String getPrefName() {
		return PrefName;
	}

	public void setComponent(int val) {
		Component = val;
	}

	public int getComponent() {
		return Component;
	}

	public void setPrefvalue(String val) {
		Prefvalue = val;
	}

	public String getPrefvalue() {
		return Prefvalue;
	}

	@Override
	public Object clone() throws CloneNotSupportedException 
	{
		// No field is reassigned here, so the copy shares the PrefName and Prefvalue strings with
		// the original.
		USER_PREFERENCE_Transportable clone = (USER_PREFERENCE_Transportable) super.clone();
		return clone;
	}


	public void toJson(Appendable out, boolean pretty) throws IOException {
		// With pretty false, nl is empty and the object comes out on one line, e.g.
		// {"clazz":"...","transportCode":75,"prefName":...,"component":3,"prefvalue":...}.
		String nl = pretty ? "\n" : "";
		out.append('{').append(nl);
	  	out.append("\"clazz\":\"com.norlabex.common.client.grasp.USER_PREFERENCE_Transportable\","); 
		out.append("\"transportCode\":").append(String.valueOf(transport_code));
		out.append(',');
		out.append('"').append("prefName").append("\":");
		jsonEncode(out,PrefName);
		out.append(nl);
		out.append(',');
		out.append('"').append("component").append("\":");
		out.append(Integer.toString(Component, 10));
		out.append(nl);
		out.append(',');
		out.append('"').append("prefvalue").append("\":");
		jsonEncode(out,Prefvalue);
		out.append(nl);
		out.append('}').append(nl);
	}

	public void fromJson(JsonNode node) throws IOException {
		PrefName = asText(node,"prefName");
		Component = asInt(node,"component");
		Prefvalue = asText(node,"prefvalue");
	}

}
