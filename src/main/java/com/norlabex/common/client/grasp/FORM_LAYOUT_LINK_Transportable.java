/*
 * Carries one row of fourteen form-layout link fields in three encodings: a length-prefixed binary
 * row through write and read, a JSON object through toJson and fromJson, and a labelled text dump
 * through toString. Every method works directly on the public fields, which also have a getter and
 * setter each. size gives the byte count that write puts ahead of the fields, so size, write and
 * read must list the same fields with the same limits, and read must take them in write's order.
 * The row type is fixed at transport code 132.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FORM_LAYOUT_LINK_Transportable
extends Transportable
implements Cloneable
{
    private static final long serialVersionUID = -1699002240L;
    public int FormID;
    public int ScriptID;
    public int ChainID;
    public int Fixed;
    /**
     * StrutType and the other string fields below are limited to 2 characters in size and write,
     * except WindowID, which is limited to 51.
     */
    public String StrutType;
    public String Spring;
    public int StartID;
    public String StartEdge;
    public int FinishID;
    public String FinishEdge;
    public int PaneID;
    public String Owner;
    public String Shared;
    public String WindowID;
    /**
     * size and write do not read these MaxLength constants; they repeat the same numbers as
     * literals, so a changed limit must be edited in both places.
     */
    public final static int StrutTypeMaxLength = 2;
    public final static int SpringMaxLength = 2;
    public final static int StartEdgeMaxLength = 2;
    public final static int FinishEdgeMaxLength = 2;
    public final static int OwnerMaxLength = 2;
    public final static int SharedMaxLength = 2;
    public final static int WindowIDMaxLength = 51;
    /**
     * code and getTransportCode return this constant, while toString and toJson write the literal
     * 132, so a new code value must be changed in all three places.
     */
    public final static int transport_code = 132;
    
    
    public final int code()
    {
        return transport_code;
    }

    
    public final int getTransportCode()
    {
        return transport_code;
    }

    /**
     * The argument is dropped, so getTransportCode still returns 132 after any call.
     */
    public final void setTransportCode(final int transportCode)
    {
        // this is a Transportable of a single code, do nothing.
    }

    
    @Override
    public final String SNPCString()
    {
        // The fixed row name is the class name without the _Transportable suffix.
        return "FORM_LAYOUT_LINK";
    }


    /**
     * Counts only the field bytes, not the length prefix that write sends ahead of them.
     */
    public final int size()
    {
        int row_size = 0;
        
        // 28 matches the seven int fields at four bytes each (FormID, ScriptID, ChainID, Fixed,
        // StartID, FinishID, PaneID); adding or removing an int field must change this sum.
        row_size += 28;
        // Each limit here is the one write passes for the same field, which keeps the written
        // prefix in step with the bytes that follow it.
        row_size += stringLength(this.StrutType, 2);
        row_size += stringLength(this.Spring, 2);
        row_size += stringLength(this.StartEdge, 2);
        row_size += stringLength(this.FinishEdge, 2);
        row_size += stringLength(this.Owner, 2);
        row_size += stringLength(this.Shared, 2);
        row_size += stringLength(this.WindowID, 51);
        
        return row_size;
    }
    
    public final void write(DataOutputStream ostream)
    throws IOException
    {
        // The row length from size() goes out first, then the fields in the order that read takes
        // them; ints and strings are interleaved, so a reordering on only one side breaks every
        // later field.
        write_integer(ostream, this.size());
        write_integer(ostream, this.FormID);
        write_integer(ostream, this.ScriptID);
        write_integer(ostream, this.ChainID);
        write_integer(ostream, this.Fixed);
        // Each string limit here must equal the one size passes to stringLength for the same
        // field.
        write_string(ostream, this.StrutType, 2);
        write_string(ostream, this.Spring, 2);
        write_integer(ostream, this.StartID);
        write_string(ostream, this.StartEdge, 2);
        write_integer(ostream, this.FinishID);
        write_string(ostream, this.FinishEdge, 2);
        write_integer(ostream, this.PaneID);
        write_string(ostream, this.Owner, 2);
        write_string(ostream, this.Shared, 2);
        write_string(ostream, this.WindowID, 51);
    }
    
    public final void read(DataInputStream istream)
    throws IOException
    {
        // begin_row runs where write put the size prefix, and end_row closes the row after the
        // last field; the reads between them follow write's order exactly.
        this.begin_row(istream);
        this.FormID = read_integer(istream, 0);
        this.ScriptID = read_integer(istream, 0);
        this.ChainID = read_integer(istream, 0);
        this.Fixed = read_integer(istream, 0);
        this.StrutType = read_string(istream, "");
        this.Spring = read_string(istream, "");
        this.StartID = read_integer(istream, 0);
        this.StartEdge = read_string(istream, "");
        this.FinishID = read_integer(istream, 0);
        this.FinishEdge = read_string(istream, "");
        this.PaneID = read_integer(istream, 0);
        this.Owner = read_string(istream, "");
        this.Shared = read_string(istream, "");
        this.WindowID = read_string(istream, "");
        this.end_row(istream);
    }
    
    public final String toString()
    {
        // The output is a header line with the code, then one tab-indented "name = value" line per
        // field; a null string prints as null through concatenation.
        final StringBuffer result = new StringBuffer();
        result.append("Code:" + 132 + "\n");
        result.append("\tFormID = "+FormID + "\n");
        result.append("\tScriptID = "+ScriptID + "\n");
        result.append("\tChainID = "+ChainID + "\n");
        result.append("\tFixed = "+Fixed + "\n");
        result.append("\tStrutType = "+StrutType + "\n");
        result.append("\tSpring = "+Spring + "\n");
        result.append("\tStartID = "+StartID + "\n");
        result.append("\tStartEdge = "+StartEdge + "\n");
        result.append("\tFinishID = "+FinishID + "\n");
        result.append("\tFinishEdge = "+FinishEdge + "\n");
        result.append("\tPaneID = "+PaneID + "\n");
        result.append("\tOwner = "+Owner + "\n");
        result.append("\tShared = "+Shared + "\n");
        result.append("\tWindowID = "+WindowID + "\n");
        return result.toString();
    }

    public void setFormID(int val) {this.FormID = val;}
    public int getFormID() {return this.FormID;}

    public void setScriptID(int val) {this.ScriptID = val;}
    public int getScriptID() {return this.ScriptID;}

    public void setChainID(int val) {this.ChainID = val;}
    public int getChainID() {return this.ChainID;}

    public void setFixed(int val) {this.Fixed = val;}
    public int getFixed() {return this.Fixed;}

    public void setStrutType(String val) {this.StrutType = val;}
    public String getStrutType() {return this.StrutType;}

    public void setSpring(String val) {this.Spring = val;}
    public String getSpring() {return this.Spring;}

    public void setStartID(int val) {this.StartID = val;}
    public int getStartID() {return this.StartID;}

    public void setStartEdge(String val) {this.StartEdge = val;}
    public String getStartEdge() {return this.StartEdge;}

    public void setFinishID(int val) {this.FinishID = val;}
    public int getFinishID() {return this.FinishID;}

    public void setFinishEdge(String val) {this.FinishEdge = val;}
    public String getFinishEdge() {return this.FinishEdge;}

    public void setPaneID(int val) {this.PaneID = val;}
    public int getPaneID() {return this.PaneID;}

    public void setOwner(String val) {this.Owner = val;}
    public String getOwner() {return this.Owner;}

    public void setShared(String val) {this.Shared = val;}
    public String getShared() {return this.Shared;}

    public void setWindowID(String val) {this.WindowID = val;}
    public String getWindowID() {return this.WindowID;}
    
    @Override
    public Object clone() throws CloneNotSupportedException
    {
    	// super.clone copies every field; the String fields end up shared between copies, and
    	// Strings are immutable.
    	FORM_LAYOUT_LINK_Transportable clone = (FORM_LAYOUT_LINK_Transportable)super.clone();
        return clone;
    }

    /**
     * With pretty true, every field ends in a newline; otherwise the object is a single line. The
     * clazz entry ends with a comma and transportCode does not, so each later field must start
     * with its own comma. JSON keys are lower camel case and differ from the field names.
     */
    @Override
	public void toJson(final Appendable output, final boolean pretty) throws IOException {
		// nl is the only difference between pretty and compact output.
		final String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_LAYOUT_LINK_Transportable\",");
		// No newline follows clazz or transportCode, so in pretty mode both share a line with
		// formID; with FormID 7 the compact output starts
		// {"clazz":"com.norlabex.common.client.grasp.FORM_LAYOUT_LINK_Transportable","transportCode":132,"formID":7.
		output.append("\"transportCode\":" + 132);
		
		output.append(',');
		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10));
		output.append(nl);
		
		output.append(',');
		output.append('"').append("scriptID").append("\":");
		output.append(Integer.toString(ScriptID, 10));
		output.append(nl);
		
		output.append(',');
		output.append('"').append("chainID").append("\":");
		output.append(Integer.toString(ChainID, 10));
		output.append(nl);
		
		output.append(',');
		output.append('"').append("fixed").append("\":");
		output.append(Integer.toString(Fixed, 10));
		output.append(nl);
		
		output.append(',');
		output.append('"').append("strutType").append("\":");
		// String fields are passed to jsonEncode, while int fields are written as unquoted base-10
		// digits.
		jsonEncode(output, StrutType);
		output.append(nl);
		
		output.append(',');
		output.append('"').append("spring").append("\":");
		jsonEncode(output, Spring);
		output.append(nl);
		
		output.append(',');
		output.append('"').append("startID").append("\":");
		output.append(Integer.toString(StartID, 10));
		output.append(nl);
		
		output.append(',');
		output.append('"').append("startEdge").append("\":");
		jsonEncode(output, StartEdge);
		output.append(nl);
		
		output.append(',');
		output.append('"').append("finishID").append("\":");
		output.append(Integer.toString(FinishID, 10));
		output.append(nl);
		
		output.append(',');
		output.append('"').append("finishEdge").append("\":");
		jsonEncode(output, FinishEdge);
		output.append(nl);
		
		output.append(',');
		output.append('"').append("paneID").append("\":");
		output.append(Integer.toString(PaneID, 10));
		output.append(nl);
		
		output.append(',');
		output.append('"').append("owner").append("\":");
		jsonEncode(output, Owner);
		output.append(nl);
		
		output.append(',');
		output.append('"').append("shared").append("\":");
		jsonEncode(output, Shared);
		output.append(nl);
		
		output.append(',');
		output.append('"').append("windowID").append("\":");
		jsonEncode(output, WindowID);
		output.append(nl);
		
		// The closing brace also takes nl, so pretty output ends with a newline.
		output.append('}').append(nl);

	}
  
    @Override
	public void fromJson(final JsonNode node) throws IOException {
		// The keys are the same lower camel case keys that toJson writes; clazz and transportCode
		// are not read back, and all fourteen fields are reassigned.
		FormID = asInt(node, "formID");
		ScriptID = asInt(node, "scriptID");
		ChainID = asInt(node, "chainID");
		Fixed = asInt(node, "fixed");
		StrutType = asText(node, "strutType");
		Spring = asText(node, "spring");
		StartID = asInt(node, "startID");
		StartEdge = asText(node, "startEdge");
		FinishID = asInt(node, "finishID");
		FinishEdge = asText(node, "finishEdge");
		PaneID = asInt(node, "paneID");
		Owner = asText(node, "owner");
		Shared = asText(node, "shared");
		WindowID = asText(node, "windowID");
	}
  

}
