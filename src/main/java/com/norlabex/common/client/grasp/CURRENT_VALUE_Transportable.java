/*
 * Carries a value for one named field of one named file as three strings, and converts it to and
 * from a binary row and JSON. write emits size() and then Filename, Fieldname and Value, and read
 * takes them in the same order between begin_row and end_row. toJson and fromJson share the keys
 * filename, fieldname and value.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * CURRENT_VALUE Transportable Class
 *
 */
public class CURRENT_VALUE_Transportable extends Transportable implements Cloneable {
  private static final long serialVersionUID = 901131776L;

  public String Filename;
  public String Fieldname;
  public String Value;

  /**
   * Limits for the two name fields; Value uses the literal 2000 in both size and write.
   */
  public final static int FilenameMaxLength   = 33;
  public final static int FieldnameMaxLength  = 33;

  public final static int transport_code      = 112;

  public final int code(){
    return 112;
  }

  public final int getTransportCode() {
    return 112;
  }

  public final void setTransportCode(int code_val) {
  }

  public final String SNPCString() {
    return "CURRENT_VALUE";
  }

  public final int size() {
    // Starts at 0 because there is no integer field, and each string uses the same limit that
    // write passes for it.
    int row_size = 0;
    row_size += stringLength(Filename, FilenameMaxLength);
    row_size += stringLength(Fieldname, FieldnameMaxLength);
    row_size += stringLength(Value, 2000);
    return(row_size);
  }

  public final void write(DataOutputStream ostream) throws IOException {
    // The size leads the row and the three strings follow in the order read expects.
    write_integer(ostream, size());
    write_string(ostream, Filename, FilenameMaxLength);
    write_string(ostream, Fieldname, FieldnameMaxLength);
    write_string(ostream, Value, 2000);
  }

  public final void read(DataInputStream istream) throws IOException {
    begin_row(istream);
    Filename = read_string(istream,"");
    Fieldname = read_string(istream,"");
    Value = read_string(istream,"");
    end_row(istream);
  }

  @Override
  public final String toString() {
    StringBuffer c_result = new StringBuffer("Code:112\n");
    c_result.append("\tFilename = " + Filename + "\n");
    c_result.append("\tFieldname = " + Fieldname + "\n");
    c_result.append("\tValue = " + Value + "\n");
    return(c_result.toString());
  }

  public void setFilename(String val) {
     Filename = val;
  }

  public String getFilename() {
    return(Filename);
  }

  public void setFieldname(String val) {
     Fieldname = val;
  }

  public String getFieldname() {
    return(Fieldname);
  }

  public void setValue(String val) {
     Value = val;
  }

  public String getValue() {
    return(Value);
  }


  public Object clone() throws CloneNotSupportedException{
    CURRENT_VALUE_Transportable obj = null;
    obj = (CURRENT_VALUE_Transportable) super.clone();
    return(obj);
  }

  public void toJson(Appendable out, boolean pretty) throws IOException {
    // With pretty false the whole object is one line:
    // {"clazz":"…","transportCode":112,"filename":…,"fieldname":…,"value":…}.
    final String nl = (pretty?"\n":"");
    out.append('{').append(nl);


    out.append("\"clazz\":" + "\"com.norlabex.common.client.grasp.CURRENT_VALUE_Transportable\",");
    out.append("\"transportCode\":112");
    out.append(',');

    out.append('"').append("filename").append("\":");
    jsonEncode(out,Filename);
    out.append(nl);
    out.append(',');

    out.append('"').append("fieldname").append("\":");
    jsonEncode(out,Fieldname);
    out.append(nl);
    out.append(',');

    out.append('"').append("value").append("\":");
    jsonEncode(out,Value);
    out.append(nl);

    out.append('}').append(nl);
  }

  /**
   * Keys mirror toJson; clazz and transportCode are not read back.
   */
  public void fromJson(JsonNode node) throws IOException {

    Filename = asText(node, "filename");

    Fieldname = asText(node, "fieldname");

    Value = asText(node, "value");

  }

}
