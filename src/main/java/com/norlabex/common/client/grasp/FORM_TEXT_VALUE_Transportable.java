/*
 * Carries one form text control's value (form ID, filename, field name, value, object ID, window
 * ID) in two wire formats. The binary format is produced by write(), which prefixes the row with
 * size(), and read back by read() in the same field order. The JSON format is produced by toJson()
 * and read back by fromJson() using matching lowercase keys. The transport code 49 is fixed and
 * repeated in code(), toString() and the JSON output.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

//
//Form Text Control Value
//

public class FORM_TEXT_VALUE_Transportable extends Transportable implements Cloneable {
	
	private static final long serialVersionUID = 2004857888L;

    //
    //ID of the Form
    //
	public int FormID;

    //
    //Name of the Form
    //
	public String Filename;

    //
    //Control name
    //
	public String Fieldname;

    //
    //Contains the data value for the control
    //
	public String Value;

    //
    //Actual control object id (if available)
    //
	public int ObjectID;

    //
    //Client part WindowID
    //
	public String WindowID;

	/**
	 * These limits are passed to both stringLength in size() and write_string in write(), so the
	 * declared row size and the written bytes use the same bound.
	 */
	public final static int FilenameMaxLength = 31;
	public final static int FieldnameMaxLength = 31;
	public final static int WindowIDMaxLength = 51;
	/**
	 * The literal 49 also appears in toString() and toJson(), so changing it here means changing
	 * it there too.
	 */
	public final static int transport_code = 49;
	
	public final int code(){
		return transport_code;
	}
		
	public final int getTransportCode(){
		return transport_code;
	}

	/**
	 * The argument is ignored, so getTransportCode() always returns 49 whatever a caller sets.
	 */
	public final void setTransportCode(int code){
		// do nothing since transport code is constant
	}
	
	public final String SNPCString(){
		return "FORM_TEXT_VALUE";
	}

	public final int size(){
		// The starting 8 covers the two int fields, FormID and ObjectID, which are the only
		// non-string fields after the size prefix; a new numeric field must be added here as well
		// as in write().
		int row_size = 8;
		row_size += stringLength(Filename, FilenameMaxLength);
		row_size += stringLength(Fieldname, FieldnameMaxLength);
		// Value is the only string passed 0 instead of a max-length constant, and write() does the
		// same, so the two calls must stay in step.
		row_size += stringLength(Value, 0);
		row_size += stringLength(WindowID, WindowIDMaxLength);
		return row_size;
	}
	
	public final void write(DataOutputStream ostream) throws IOException {
        // The size prefix comes first, and the field order after it must match read() exactly,
        // since read() takes values by position rather than by name.
        write_integer(ostream, size());
		write_integer(ostream, FormID);
		write_string(ostream, Filename, FilenameMaxLength);
		write_string(ostream, Fieldname, FieldnameMaxLength);
		write_string(ostream, Value, 0);
		write_integer(ostream, ObjectID);
		write_string(ostream, WindowID, WindowIDMaxLength);
	}
	
	public final void read(DataInputStream istream) throws IOException{
		// begin_row and end_row enclose the field reads, so an added field must be read between
		// them, in write() order.
		begin_row(istream);
		FormID = read_integer(istream, 0);
		Filename = read_string(istream, "");
		Fieldname = read_string(istream, "");
		Value = read_string(istream, "");
		// ObjectID falls back to -1 while FormID falls back to 0, so the two IDs have different
		// defaults.
		ObjectID = read_integer(istream, -1);
		WindowID = read_string(istream, "");
		end_row(istream);
	}
	
	public final String toString(){
		StringBuffer result = new StringBuffer("Code:49\n");
		result.append("\tFormID = " + FormID + "\n");
		result.append("\tFilename = " + Filename + "\n");
		result.append("\tFieldname = " + Fieldname + "\n");
		result.append("\tValue = " + Value + "\n");
		result.append("\tObjectID = " + ObjectID + "\n");
		result.append("\tWindowID = " + WindowID + "\n");
		return result.toString();
	}
	
    //
    //ID of the Form
    //
	public void setFormID(int val){
	  FormID = val;
	}
	
	public int getFormID(){
	  return FormID;
	}
	
    //
    //Name of the Form
    //
	public void setFilename(String val){
	  Filename = val;
	}
	
	public String getFilename(){
	  return Filename;
	}
	
    //
    //Control name
    //
	public void setFieldname(String val){
	  Fieldname = val;
	}
	
	public String getFieldname(){
	  return Fieldname;
	}
	
    //
    //Contains the data value for the control
    //
	public void setValue(String val){
	  Value = val;
	}
	
	public String getValue(){
	  return Value;
	}
	
    //
    //Actual control object id (if available)
    //
	public void setObjectID(int val){
	  ObjectID = val;
	}
	
	public int getObjectID(){
	  return ObjectID;
	}
	
    //
    //Client part WindowID
    //
	public void setWindowID(String val){
	  WindowID = val;
	}
	
	public String getWindowID(){
	  return WindowID;
	}



	  public Object clone() throws CloneNotSupportedException
	  {
	    // Object.clone copies every field, and the String fields are immutable, so the copy needs
	    // no further work.
	    FORM_TEXT_VALUE_Transportable clone = (FORM_TEXT_VALUE_Transportable) super.clone();
	    return clone;
	  }
	  @Override
      public void toJson(Appendable output, boolean pretty) throws IOException {

         // When pretty is false, nl is empty and the object is written on one line.
         String nl = pretty ? "\n" : "";

         output.append( '{' ).append(nl);

         output.append( "\"clazz\":\"com.norlabex.common.client.grasp.FORM_TEXT_VALUE_Transportable\""  ).append(',');
         // The clazz and transportCode entries end with their own comma, so each later field
         // writes its comma before its key, and the last field is followed directly by the closing
         // brace.
         output.append( "\"transportCode\":49" ).append(',');
        output.append('"').append("formID").append("\":");
        output.append(Integer.toString(FormID, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("filename").append("\":");
        jsonEncode(output,Filename);
        output.append(nl);
        output.append(',');
        output.append('"').append("fieldname").append("\":");
        jsonEncode(output,Fieldname);
        output.append(nl);
        output.append(',');
        output.append('"').append("value").append("\":");
        jsonEncode(output,Value);
        output.append(nl);
        output.append(',');
        output.append('"').append("objectID").append("\":");
        output.append(Integer.toString(ObjectID, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("windowID").append("\":");
        jsonEncode(output,WindowID);
        output.append(nl);
        output.append('}').append(nl);
      }

      @Override
      public void fromJson( JsonNode node ) throws IOException {

         // The keys must match those written by toJson(), which start lowercase even where the
         // field names do not.
         this.FormID = asInt( node, "formID" );
         this.Filename = asText( node, "filename" );
         this.Fieldname = asText( node, "fieldname" );
         this.Value = asText( node, "value" );
         this.ObjectID = asInt( node, "objectID" );
         this.WindowID = asText( node, "windowID" );
      }
}
