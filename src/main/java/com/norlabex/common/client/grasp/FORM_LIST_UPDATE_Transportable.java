/*
 * Carries one form-list update row of twelve fields under the fixed transport code 173. write
 * sends the row length from size() and then the fields in a fixed mixed order of ints and strings,
 * and read consumes them in that same order between begin_row and end_row. toJson and fromJson
 * carry the same twelve fields as lower camel case JSON keys, and toString lists them one per
 * line. The public fields are read and written directly by every method.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FORM_LIST_UPDATE_Transportable
extends Transportable
implements Cloneable
{
    private static final long serialVersionUID = -372077664L;
    public int FormID;
    public String ViewName;
    public String Value;
    public int LinePos;
    public int Multi;
    public int Selected;
    public int ClickCount;
    public int ObjectID;
    public int UpdateType;
    public int IsLast;
    public String OptionListIDs;
    public String WindowID;
    /**
     * Only ViewName and WindowID have MaxLength constants; the 1024 limit for Value and the 0
     * limit for OptionListIDs appear only as literals in size and write.
     */
    public final static int ViewNameMaxLength = 41;
    public final static int WindowIDMaxLength = 51;
    public final static int transport_code = 173;
    
    
    public final int code()
    {
        return transport_code;
    }

    
    public final int getTransportCode()
    {
        return transport_code;
    }

    /**
     * The argument is ignored, so the code stays 173 whatever is passed.
     */
    public final void setTransportCode(final int transportCode)
    {
        // this is a Transportable of a single code, do nothing.
    }

    
    @Override
    public final String SNPCString()
    {
        return "FORM_LIST_UPDATE";
    }


    public final int size()
    {
        int row_size = 0;
        
        // 32 matches the eight int fields at four bytes each (FormID, LinePos, Multi, Selected,
        // ClickCount, ObjectID, UpdateType, IsLast), so the sum must change if an int field is
        // added or removed.
        row_size += 32;
        row_size += stringLength(this.ViewName, 41);
        // These literal limits must match the ones write passes for the same fields, or the prefix
        // will disagree with the bytes written.
        row_size += stringLength(this.Value, 1024);
        row_size += stringLength(this.OptionListIDs, 0);
        row_size += stringLength(this.WindowID, 51);
        
        return row_size;
    }
    
    public final void write(DataOutputStream ostream)
    throws IOException
    {
        // ViewName and Value sit between FormID and the run of seven ints, and read must keep
        // exactly that placement.
        write_integer(ostream, this.size());
        write_integer(ostream, this.FormID);
        write_string(ostream, this.ViewName, 41);
        write_string(ostream, this.Value, 1024);
        write_integer(ostream, this.LinePos);
        write_integer(ostream, this.Multi);
        write_integer(ostream, this.Selected);
        write_integer(ostream, this.ClickCount);
        write_integer(ostream, this.ObjectID);
        write_integer(ostream, this.UpdateType);
        write_integer(ostream, this.IsLast);
        write_string(ostream, this.OptionListIDs, 0);
        write_string(ostream, this.WindowID, 51);
    }
    
    public final void read(DataInputStream istream)
    throws IOException
    {
        this.begin_row(istream);
        this.FormID = read_integer(istream, 0);
        this.ViewName = read_string(istream, "");
        this.Value = read_string(istream, "");
        this.LinePos = read_integer(istream, 0);
        this.Multi = read_integer(istream, 0);
        this.Selected = read_integer(istream, 0);
        this.ClickCount = read_integer(istream, 0);
        // ObjectID passes -1 as its second argument, while every other int read here passes 0.
        this.ObjectID = read_integer(istream, -1);
        this.UpdateType = read_integer(istream, 0);
        this.IsLast = read_integer(istream, 0);
        this.OptionListIDs = read_string(istream, "");
        this.WindowID = read_string(istream, "");
        this.end_row(istream);
    }
    
    public final String toString()
    {
        final StringBuffer result = new StringBuffer();
        // The literal 173 repeats transport_code and must change with it.
        result.append("Code:" + 173 + "\n");
        result.append("\tFormID = "+FormID + "\n");
        result.append("\tViewName = "+ViewName + "\n");
        result.append("\tValue = "+Value + "\n");
        result.append("\tLinePos = "+LinePos + "\n");
        result.append("\tMulti = "+Multi + "\n");
        result.append("\tSelected = "+Selected + "\n");
        result.append("\tClickCount = "+ClickCount + "\n");
        result.append("\tObjectID = "+ObjectID + "\n");
        result.append("\tUpdateType = "+UpdateType + "\n");
        result.append("\tIsLast = "+IsLast + "\n");
        result.append("\tOptionListIDs = "+OptionListIDs + "\n");
        result.append("\tWindowID = "+WindowID + "\n");
        return result.toString();
    }

    public void setFormID(int val) {this.FormID = val;}
    public int getFormID() {return this.FormID;}

    public void setViewName(String val) {this.ViewName = val;}
    public String getViewName() {return this.ViewName;}

    public void setValue(String val) {this.Value = val;}
    public String getValue() {return this.Value;}

    public void setLinePos(int val) {this.LinePos = val;}
    public int getLinePos() {return this.LinePos;}

    public void setMulti(int val) {this.Multi = val;}
    public int getMulti() {return this.Multi;}

    public void setSelected(int val) {this.Selected = val;}
    public int getSelected() {return this.Selected;}

    public void setClickCount(int val) {this.ClickCount = val;}
    public int getClickCount() {return this.ClickCount;}

    public void setObjectID(int val) {this.ObjectID = val;}
    public int getObjectID() {return this.ObjectID;}

    public void setUpdateType(int val) {this.UpdateType = val;}
    public int getUpdateType() {return this.UpdateType;}

    public void setIsLast(int val) {this.IsLast = val;}
    public int getIsLast() {return this.IsLast;}

    public void setOptionListIDs(String val) {this.OptionListIDs = val;}
    public String getOptionListIDs() {return this.OptionListIDs;}

    public void setWindowID(String val) {this.WindowID = val;}
    public String getWindowID() {return this.WindowID;}
    
    @Override
    public Object clone() throws CloneNotSupportedException
    {
    	// super.clone copies the eight ints by value and shares the four immutable String
    	// references.
    	FORM_LIST_UPDATE_Transportable clone = (FORM_LIST_UPDATE_Transportable)super.clone();
        return clone;
    }

    /**
     * With pretty true, each field ends in a newline; otherwise the output is one line. Each field
     * after transportCode starts with its own comma, because transportCode is written without one.
     */
    @Override
	public void toJson(final Appendable output, final boolean pretty) throws IOException {
		// nl only adds line breaks after the opening brace, after each field and after the closing
		// brace; key and value text is the same in both modes.
		final String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_LIST_UPDATE_Transportable\",");
		// In pretty mode clazz, transportCode and formID share one line, because no nl follows the
		// first two.
		output.append("\"transportCode\":" + 173);
		
		output.append(',');
		output.append('"').append("formID").append("\":");
		output.append(Integer.toString(FormID, 10));
		output.append(nl);
		
		output.append(',');
		output.append('"').append("viewName").append("\":");
		jsonEncode(output, ViewName);
		output.append(nl);
		
		output.append(',');
		output.append('"').append("value").append("\":");
		jsonEncode(output, Value);
		output.append(nl);
		
		output.append(',');
		output.append('"').append("linePos").append("\":");
		output.append(Integer.toString(LinePos, 10));
		output.append(nl);
		
		output.append(',');
		output.append('"').append("multi").append("\":");
		output.append(Integer.toString(Multi, 10));
		output.append(nl);
		
		output.append(',');
		output.append('"').append("selected").append("\":");
		output.append(Integer.toString(Selected, 10));
		output.append(nl);
		
		output.append(',');
		output.append('"').append("clickCount").append("\":");
		output.append(Integer.toString(ClickCount, 10));
		output.append(nl);
		
		output.append(',');
		output.append('"').append("objectID").append("\":");
		// ObjectID is written as it stands, so a value of -1 appears as "objectID":-1 with no
		// quoting.
		output.append(Integer.toString(ObjectID, 10));
		output.append(nl);
		
		output.append(',');
		output.append('"').append("updateType").append("\":");
		output.append(Integer.toString(UpdateType, 10));
		output.append(nl);
		
		output.append(',');
		output.append('"').append("isLast").append("\":");
		output.append(Integer.toString(IsLast, 10));
		output.append(nl);
		
		output.append(',');
		output.append('"').append("optionListIDs").append("\":");
		// OptionListIDs goes through jsonEncode like the other strings, even though size and write
		// give it a limit of 0.
		jsonEncode(output, OptionListIDs);
		output.append(nl);
		
		output.append(',');
		output.append('"').append("windowID").append("\":");
		jsonEncode(output, WindowID);
		output.append(nl);
		
		output.append('}').append(nl);

	}
  
    @Override
	public void fromJson(final JsonNode node) throws IOException {
		// Each key matches one written by toJson, and all twelve fields are overwritten; clazz and
		// transportCode are not read, because the code is the class constant.
		FormID = asInt(node, "formID");
		ViewName = asText(node, "viewName");
		Value = asText(node, "value");
		LinePos = asInt(node, "linePos");
		Multi = asInt(node, "multi");
		Selected = asInt(node, "selected");
		ClickCount = asInt(node, "clickCount");
		ObjectID = asInt(node, "objectID");
		UpdateType = asInt(node, "updateType");
		IsLast = asInt(node, "isLast");
		OptionListIDs = asText(node, "optionListIDs");
		WindowID = asText(node, "windowID");
	}
  

}
