/*
 * Models a named header that holds an ordered array of HEADER_VALUE_Transportable entries,
 * identified by transport code 157. write emits a size prefix, then Name, then the array. read
 * rebuilds them in the same order, reading each nested value between begin_row and end_row. toJson
 * and fromJson map the same two fields to and from JSON, and clone copies the value array element
 * by element.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

/**
 * JSON serializable pojo class
 */
public class HEADER_Transportable extends Transportable implements Cloneable {
	private static final long serialVersionUID = -1727944288L;
	public String Name;

	public HEADER_Transportable() {
	}

	/**
	 * code() and getTransportCode() both return 157, the same as the static transport_code, so the
	 * type is identified the same way whichever accessor is used.
	 */
	public final int code() {
		return 157;
	}

	public final int getTransportCode() {
		return 157;
	}

	public final void setTransportCode(int code) {
		// transport_code is a final static constant
	}

	public final String SNPCString() {
		return "HEADER";
	}

	/**
	 * Sums the encoded Name, 4 for the element count and each value's own size(). For example, two
	 * values give stringLength(Name) + 4 + size of the first + size of the second. The integer
	 * that write puts in front is not included.
	 */
	public final int size() {
		int row_size=0;
		row_size+=stringLength(Name,0);
		row_size+=4;
		for(int i=0;i<Values.length;++i){row_size+=Values[i].size();}
		return row_size;
	}

	/**
	 * Writes the size, then Name, then the array, which is the order read expects after begin_row.
	 */
	public final void write(DataOutputStream ostream) throws IOException {
		write_integer(ostream, size());
		write_string(ostream, Name, 0);
		write_array(ostream, Values);
	}
	
	public final void read(DataInputStream istream)  throws IOException {
		this.begin_row(istream);
		this.Name=this.read_string(istream,"");
		int count = this.read_integer(istream,0);
		// A negative count is rejected before any element is built, so a corrupt stream raises
		// IOException instead of producing a partial array.
		if (count < 0) {
			throw new IOException("Invalid HEADER_VALUE array size: " + count);
		}
		List<HEADER_VALUE_Transportable> values = new ArrayList<HEADER_VALUE_Transportable>();
		// Each value is read in full and passed to incrementBytesReadForNested before the next one
		// starts. end_row runs only after all count rows, so a count of 2 reads two HEADER_VALUE
		// rows and then closes this one.
		for (int i = 0; i < count; i++) {
			HEADER_VALUE_Transportable value = new HEADER_VALUE_Transportable();
			value.read(istream);
			this.incrementBytesReadForNested(value);
			values.add(value);
		}
		this.Values = values.toArray(new HEADER_VALUE_Transportable[values.size()]);
		this.end_row(istream);
	}

	public final String toString() {
		StringBuffer result = new StringBuffer("Code:157\n");
		result.append("\tName = " + Name + "\n");
		// Relies on Values being non-null. The default empty array prints a size of 0 and no
		// entries.
		result.append("     array of HEADER_VALUE, size: " + Values.length + "\n");
		for (int i = 0; i < Values.length; i++) {
			result.append(Values[i].toString());
		}
		return result.toString();
	}

	
	@SuppressWarnings("all")
	public void setName(String val) {
		Name = val;
	}
	
	public String getName() {
		return Name;
	}

	
	@SuppressWarnings("all")
	public void setValues_Transportables(HEADER_VALUE_Transportable[] val) {
		Values = val;
	}
	
	public HEADER_VALUE_Transportable[] getValues_Transportables() {
		return Values;
	}

	/**
	 * Starts as an empty array, so size, write, toString and clone work on a new instance before
	 * setValues_Transportables is called.
	 */
	public HEADER_VALUE_Transportable[] Values = new HEADER_VALUE_Transportable[0];
	
	// uniquely identifies this type of Transportable class
	public static final int transport_code = 157;
	/**
	 * Override of inherited clone method; the nested values are cloned as well
	 *
	 * @return a copy of this transportable
	 * @throws CloneNotSupportedException not thrown
	 */
	public Object clone() throws CloneNotSupportedException {
		// super.clone would share the Values array with the original, so a fresh array is filled
		// with a clone of each element. Name stays shared, which is harmless because a String
		// cannot change.
		HEADER_Transportable clone = (HEADER_Transportable) super.clone();
		clone.Values = new HEADER_VALUE_Transportable[this.Values.length];
		int i = 0;
		for (HEADER_VALUE_Transportable x : this.Values) {
			clone.Values[i++] = (HEADER_VALUE_Transportable) x.clone();
		}
		return clone;
	}

	@Override
	public void toJson(Appendable output, boolean pretty) throws IOException {
		// pretty only adds line breaks and no indentation.
		String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.HEADER_Transportable\",");
		output.append("\"transportCode\":").append(String.valueOf(HEADER_Transportable.transport_code));
		output.append(',');
		output.append('"').append("name").append("\":");
		jsonEncode(output,Name);
		output.append(nl);
		output.append(',');
		output.append('"').append("values_Transportables").append("\":");
		jsonEncode(output,Values, pretty);
		output.append(nl);
		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException {
		// Reads the keys "name" and "values", passing HEADER_VALUE's transport code to
		// asTransportables. The resulting list becomes a typed array, and an empty list gives a
		// zero-length array.
		Name = asText(node,"name");
		List<Transportable> transportables = asTransportables(node,"values",HEADER_VALUE_Transportable.transport_code);
		Values =  transportables.toArray(new HEADER_VALUE_Transportable[transportables.size()]);
	}
}
