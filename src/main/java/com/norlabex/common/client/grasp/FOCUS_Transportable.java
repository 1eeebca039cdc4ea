/*
 * Names a focus target by a file name and a field name in a message with the fixed code 67, sent
 * either as binary or as JSON. write emits size() and then Filename and Fieldname, each with a
 * limit of 31, and read restores them in the same order between begin_row and end_row. toJson and
 * fromJson use the "filename" and "fieldname" keys.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FOCUS_Transportable extends Transportable implements Cloneable
{

  private static final long serialVersionUID = -764759456L;

  public final int code() { return 67; }

  public final int getTransportCode() { return 67; }
  /**
   * The argument is ignored and the code stays fixed at 67.
   */
  public final void setTransportCode(int code) { return; }

  public final String SNPCString() 
  {
    return "FOCUS";
  }

  public final int size() 
  {
    int row_size = 0;
    // Each string passes the same limit constant here as in write, so the size counted here
    // matches what write produces.
    row_size += stringLength(Filename, FilenameMaxLength);
    row_size += stringLength(Fieldname, FieldnameMaxLength);
    return row_size;
  }

  public final void write(DataOutputStream ostream) throws IOException
  {
    write_integer(ostream, size());
    write_string(ostream, Filename, FilenameMaxLength);
    write_string(ostream, Fieldname, FieldnameMaxLength);
  }
  
  public final void read(DataInputStream istream) throws IOException
  {
    begin_row(istream);
    // The order must match write, Filename first and then Fieldname; both are strings, so a swap
    // would silently exchange their values.
    Filename = read_string(istream, "");
    Fieldname = read_string(istream, "");
    end_row(istream);
  }

  public final String toString()
  {
    StringBuffer result = new StringBuffer("Code:67\n");
    result.append("\tFilename = "+ Filename + "\n");
    result.append("\tFieldname = "+ Fieldname + "\n");
    return result.toString();
  }

  public static final int FilenameMaxLength = 31;
  public String Filename;

  public static final int FieldnameMaxLength = 31;
  public String Fieldname;

  public void setFilename (String val)
  {
    this.Filename = val;
  }
  public String getFilename()
  {
    return(Filename);
  }
  public void setFieldname (String val)
  {
    this.Fieldname = val;
  }
  public String getFieldname()
  {
    return(Fieldname);
  }

   public Object clone() throws CloneNotSupportedException 
   {
       FOCUS_Transportable clone = (FOCUS_Transportable)super.clone();
       return clone;
   }

  public static final int transport_code = 67;
  
  // JSON serialization methods
  
  
  @Override
  public void toJson(final Appendable output, boolean pretty) throws IOException {
  	final String nl = pretty ? "\n" : "";
  	output.append( '{' ).append(nl);
    output.append("\"clazz\":\"com.norlabex.common.client.grasp.FOCUS_Transportable\",");
    output.append("\"transportCode\":"+transport_code);
    output.append(',');
    output.append('\"').append("filename").append("\":");
      jsonEncode(output, Filename);
    // A newline is added only when pretty is true, and the commas separate entries either way.
    output.append(nl);
    output.append(',');
    output.append('\"').append("fieldname").append("\":");
      jsonEncode(output, Fieldname);
    output.append(nl);
    output.append('}').append(nl);
  }

  @Override
  public void fromJson(JsonNode input) throws IOException
  {
      Filename = asText(input, "filename");
      // Only the two field keys are read, and the clazz and transportCode entries that toJson
      // writes are not checked.
      Fieldname = asText(input, "fieldname");
  }

}
