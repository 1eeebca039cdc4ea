/*
 * Carries an option list: an identifier, a prompt text, a form number and an array of nested
 * option values. size() adds each element's own size() to the list's fields, and write() hands the
 * array to write_array(). read() rebuilds the array from an integer count followed by that many
 * nested rows, all inside this row's begin_row() and end_row() pair. clone() copies the array and
 * every element, so the copy's values can be edited without touching the original.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

public class VIEW_OPTION_LIST_Transportable  extends Transportable implements Cloneable {
	private static final long serialVersionUID = -1926369664L;
	public int OptionListID;
	public String PleaseSelectText;
	public int FormID;
	/**
	 * This starts as an empty array, not null. size(), toString() and clone() read its length and
	 * index it directly, so it must not be set to null.
	 */
	public VIEW_OPTION_VALUE_Transportable[] Values = new VIEW_OPTION_VALUE_Transportable[0];
	
	static final public int transport_code  = 180;
	public final int code() {
		return transport_code;
	}

	public final int getTransportCode() {
		return transport_code;
	}

	public final void setTransportCode(int transportCode) {} 

	public final String SNPCString() {
		return "VIEW_OPTION_LIST";
	}

	public final int size() {
		// The 8 covers OptionListID and FormID, and the extra 4 below matches the element count
		// that read() takes before the values. With two values whose size() is 5 and 7, the total
		// is 8 plus the prompt's stringLength plus 4 plus 12.
		int row_size = 8;
		row_size += stringLength(PleaseSelectText,0);
		row_size += 4;
		for(int i=0;i<Values.length;i++) {
			row_size += Values[i].size();
		}
		return row_size;
	}

	public final void write(DataOutputStream ostream) throws IOException {
		write_integer(ostream,size());
		write_integer(ostream, OptionListID);
		// The 0 limit here must stay equal to the one in size(), or the prefix and the written
		// bytes drift apart.
		write_string(ostream, PleaseSelectText, 0);
		write_integer(ostream, FormID);
		write_array(ostream, Values);
	}

	public final void read(DataInputStream istream) throws IOException {
		begin_row(istream);
		OptionListID = read_integer(istream, 0);
		PleaseSelectText = read_string(istream, "");
		FormID = read_integer(istream, 0);
		int count = read_integer(istream,0);
		// A negative count fails the whole read before anything is allocated. A count of zero
		// yields an empty array, not null.
		if (count < 0) {
			throw new IOException("Invalid VIEW_OPTION_VALUE count: " + count);
		}
		List<VIEW_OPTION_VALUE_Transportable> values = new ArrayList<VIEW_OPTION_VALUE_Transportable>();
		for(int i=0;i<count;i++) {
			VIEW_OPTION_VALUE_Transportable value = new VIEW_OPTION_VALUE_Transportable();
			// Each value reads its own row from the same stream, so the nested rows must follow
			// the count back to back, before this row's end_row().
			value.read(istream);
			this.incrementBytesReadForNested(value);
			values.add(value);
		}
		// The decoded values replace Values wholesale, and any array set earlier is dropped, not
		// merged.
		Values = values.toArray(new VIEW_OPTION_VALUE_Transportable[values.size()]);
		end_row(istream);
	}

	public final String toString() {
		StringBuffer result = new StringBuffer("Code:" + transport_code + "\n");
		result.append("\tOptionListID = " + OptionListID + "\n");
		result.append("\tPleaseSelectText = " + PleaseSelectText + "\n");
		result.append("\tFormID = " + FormID + "\n");
		result.append("     array of VIEW_OPTION_VALUE, size: " + Values.length + "\n");
		for(int i=0;i<Values.length;i++) {
			result.append(Values[i].toString());
		}
		return result.toString();
	}

	public void setOptionListID(int val) {
		OptionListID = val;
	}

	public int getOptionListID() {
		return OptionListID;
	}

	public void setPleaseSelectText(String val) {
		PleaseSelectText = val;
	}

	public String getPleaseSelectText() {
		return PleaseSelectText;
	}

	public void setFormID(int val) {
		FormID = val;
	}

	public int getFormID() {
		return FormID;
	}

	public void setValues_Transportables(VIEW_OPTION_VALUE_Transportable[] val) {
		Values = val;
	}

	public VIEW_OPTION_VALUE_Transportable[] getValues_Transportables() {
		return Values;
	}

	@Override
	public Object clone() throws CloneNotSupportedException 
	{
		VIEW_OPTION_LIST_Transportable clone = (VIEW_OPTION_LIST_Transportable) super.clone();
	    // A fresh array plus a clone of each element means changing clone.Values[i] or its Value
	    // leaves this object's elements unchanged. A null element would throw here.
	    clone.Values = new VIEW_OPTION_VALUE_Transportable[Values.length];
		{
			int i=0;
	    	for(VIEW_OPTION_VALUE_Transportable x : Values) {
	            clone.Values[i++]=(VIEW_OPTION_VALUE_Transportable)x.clone();
	        }
	    }
		return clone;
	}


	public void toJson(Appendable out, boolean pretty) throws IOException {
		String nl = pretty ? "\n" : "";
		out.append('{').append(nl);
	  	out.append("\"clazz\":\"com.norlabex.common.client.grasp.VIEW_OPTION_LIST_Transportable\","); 
		out.append("\"transportCode\":").append(String.valueOf(transport_code));
		out.append(',');
		out.append('"').append("optionListID").append("\":");
		out.append(Integer.toString(OptionListID, 10));
		out.append(nl);
		out.append(',');
		out.append('"').append("pleaseSelectText").append("\":");
		jsonEncode(out,PleaseSelectText);
		out.append(nl);
		out.append(',');
		out.append('"').append("formID").append("\":");
		out.append(Integer.toString(FormID, 10));
		out.append(nl);
		out.append(',');
		out.append('"').append("values_Transportables").append("\":");
		jsonEncode(out,Values,pretty);
		out.append(nl);
		out.append('}').append(nl);
	}

	public void fromJson(JsonNode node) throws IOException {
		OptionListID = asInt(node,"optionListID");
		PleaseSelectText = asText(node,"pleaseSelectText");
		FormID = asInt(node,"formID");
		// The nested type's transport code, 179, is passed to asTransportables, and the returned
		// list is copied into a typed array.
		List<Transportable> transportables = asTransportables(node,"values", VIEW_OPTION_VALUE_Transportable.transport_code);
		Values = transportables.toArray(new VIEW_OPTION_VALUE_Transportable[transportables.size()]);
	}

}
