/*
 * Holds one string value inside a header row, identified by transport code 156. write emits a size
 * prefix and then the string. read consumes the row between begin_row and end_row, passing an
 * empty string as the default to read_string. toJson writes the value under the key "value", and
 * clone is a plain field copy.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * JSON serializable pojo class
 */
public class HEADER_VALUE_Transportable extends Transportable implements Cloneable {
	private static final long serialVersionUID = 334797696L;
	public String Value;

	public HEADER_VALUE_Transportable() {
	}

	/**
	 * Both code accessors return 156, the same as transport_code.
	 */
	public final int code() {
		return 156;
	}

	public final int getTransportCode() {
		return 156;
	}

	public final void setTransportCode(int code) {
		// transport_code is a final static constant
	}

	public final String SNPCString() {
		return "HEADER_VALUE";
	}

	/**
	 * The size is only the encoded length of Value. The integer prefix that write adds is not
	 * counted, and the parent header adds this figure per element.
	 */
	public final int size() {
		int row_size=0;
		row_size+=stringLength(Value,0);
		return row_size;
	}

	/**
	 * Writes the prefix first and then the string, the order read relies on between begin_row and
	 * end_row.
	 */
	public final void write(DataOutputStream ostream) throws IOException {
		write_integer(ostream, size());
		write_string(ostream, Value, 0);
	}
	
	public final void read(DataInputStream istream)  throws IOException {
		this.begin_row(istream);
		this.Value=this.read_string(istream,"");
		this.end_row(istream);
	}

	public final String toString() {
		StringBuffer result = new StringBuffer("Code:156\n");
		result.append("\tValue = " + Value + "\n");
		return result.toString();
	}

	
	@SuppressWarnings("all")
	public void setValue(String val) {
		Value = val;
	}
	
	public String getValue() {
		return Value;
	}
	
	// uniquely identifies this type of Transportable class
	public static final int transport_code = 156;
	/**
	 * Override of inherited clone method in order to allow shallow copy of this transportable
	 *
	 * @return a complete shallow copy of this transportable
	 * @throws CloneNotSupportedException not thrown
	 */
	public Object clone() throws CloneNotSupportedException {
		// The only field is an immutable String, so super.clone already gives an independent copy.
		HEADER_VALUE_Transportable clone = (HEADER_VALUE_Transportable) super.clone();
		return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException {
		// pretty only inserts line breaks around the single field.
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.HEADER_VALUE_Transportable\",");
		output.append("\"transportCode\":").append(String.valueOf(HEADER_VALUE_Transportable.transport_code));
		output.append(',');
		output.append('"').append("value").append("\":");
		jsonEncode(output,Value);
		output.append(nl);
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException {
		// Reads the same "value" key that toJson writes.
		Value = asText(node,"value");
	}
}
