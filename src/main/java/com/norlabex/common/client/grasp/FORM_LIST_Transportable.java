/*
 * Carries one form-list row, an int FormID and a String Title, under the fixed transport code 42.
 * write sends the row length from size() and then the two fields, and read takes them back in the
 * same order between begin_row and end_row. toJson and fromJson exchange the same two fields under
 * the keys formID and title.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FORM_LIST_Transportable
extends Transportable
implements Cloneable
{
    private static final long serialVersionUID = -735817408L;
    public int FormID;
    public String Title;
    public final static int TitleMaxLength = 57;
    public final static int transport_code = 42;
    
    
    public final int code()
    {
        return transport_code;
    }

    
    public final int getTransportCode()
    {
        return transport_code;
    }

    public final void setTransportCode(final int transportCode)
    {
        // this is a Transportable of a single code, do nothing.
    }

    
    @Override
    public final String SNPCString()
    {
        return "FORM_LIST";
    }


    public final int size()
    {
        int row_size = 0;
        
        // 4 covers the single int FormID, and stringLength adds Title under a limit of 57, equal
        // to TitleMaxLength.
        row_size += 4;
        row_size += stringLength(this.Title, 57);
        
        return row_size;
    }
    
    public final void write(DataOutputStream ostream)
    throws IOException
    {
        // FormID must stay ahead of Title here and in read, or each side would read the other's
        // bytes.
        write_integer(ostream, this.size());
        write_integer(ostream, this.FormID);
        write_string(ostream, this.Title, 57);
    }
    
    public final void read(DataInputStream istream)
    throws IOException
    {
        this.begin_row(istream);
        this.FormID = read_integer(istream, 0);
        this.Title = read_string(istream, "");
        this.end_row(istream);
    }
    
    public final String toString()
    {
        final StringBuffer result = new StringBuffer();
        // The literal 42 repeats transport_code and must change with it.
        result.append("Code:" + 42 + "\n");
        result.append("\tFormID = "+FormID + "\n");
        result.append("\tTitle = "+Title + "\n");
        return result.toString();
    }

    public void setFormID(int val) {this.FormID = val;}
    public int getFormID() {return this.FormID;}

    public void setTitle(String val) {this.Title = val;}
    public String getTitle() {return this.Title;}
    
    @Override
    public Object clone() throws CloneNotSupportedException
    {
    	// super.clone copies FormID by value and shares the immutable Title string.
    	FORM_LIST_Transportable clone = (FORM_LIST_Transportable)super.clone();
        return clone;
    }

    @Override
	public void toJson(final Appendable output, final boolean pretty) throws IOException {
		final String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_LIST_Transportable\",");
		// With FormID 7 and pretty false, the output begins
		// {"clazz":"com.norlabex.common.client.grasp.FORM_LIST_Transportable","transportCode":42,"formID":7,"title":
		// and continues with the encoded Title and a closing brace.
		output.append("\"transportCode\":" + 42);
		
		output.append(',');
		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10));
		output.append(nl);
		
		output.append(',');
		output.append('"').append("title").append("\":");
		jsonEncode(output, Title);
		output.append(nl);
		
		output.append('}').append(nl);

	}
  
    @Override
	public void fromJson(final JsonNode node) throws IOException {
		// The keys match those written by toJson; clazz and transportCode are ignored.
		FormID = asInt(node, "formID");
		Title = asText(node, "title");
	}
  

}
