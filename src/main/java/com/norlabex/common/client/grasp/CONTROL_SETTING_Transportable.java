/*
 * Holds one control setting record, made of four strings and the integer FormID, and converts it
 * to and from a binary row and JSON. write emits size() first and then the fields in declaration
 * order. read takes them back in that same order between begin_row and end_row. For each string,
 * size() and write pass the same length limit. toJson and fromJson share one set of lower-camel
 * keys.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * CONTROL_SETTING Transportable Class
 *
 */
public class CONTROL_SETTING_Transportable extends Transportable implements Cloneable {
  private static final long serialVersionUID = 760590496L;

  public String Name;
  public int    FormID;
  public String Type;
  public String Value;
  public String WindowID;

  /**
   * Per-field limits passed to both stringLength and write_string; Value has no named limit and
   * uses the literal 1024 in both places.
   */
  public final static int NameMaxLength    = 57;
  public final static int TypeMaxLength    = 31;
  public final static int WindowIDMaxLength= 51;

  /**
   * Same value that code(), getTransportCode(), toString and toJson give as literals, so a change
   * to the code must be made in all of them.
   */
  public final static int transport_code      = 85;

  public final int code(){
    return 85;
  }

  public final int getTransportCode() {
    return 85;
  }

  /**
   * Ignores its argument, so the transport code of this type stays 85.
   */
  public final void setTransportCode(int code_val) {
  }

  public final String SNPCString() {
    return "CONTROL_SETTING";
  }

  public final int size() {
    // Starts at 4 for the one integer field, FormID, which write puts between Name and Type; the
    // four strings are then added with the limits write uses.
    int row_size = 4;
    row_size += stringLength(Name, NameMaxLength);
    row_size += stringLength(Type, TypeMaxLength);
    row_size += stringLength(Value, 1024);
    row_size += stringLength(WindowID, WindowIDMaxLength);
    return(row_size);
  }

  public final void write(DataOutputStream ostream) throws IOException {
    // The row size goes ahead of the fields, and the field order here must match read.
    write_integer(ostream, size());
    write_string(ostream, Name, NameMaxLength);
    write_integer(ostream, FormID);
    write_string(ostream, Type, TypeMaxLength);
    write_string(ostream, Value, 1024);
    write_string(ostream, WindowID, WindowIDMaxLength);
  }

  public final void read(DataInputStream istream) throws IOException {
    // Fields are read in the order write emits them; reordering on either side shifts every later
    // field.
    begin_row(istream);
    Name = read_string(istream,"");
    FormID = read_integer(istream, 0);
    Type = read_string(istream,"");
    Value = read_string(istream,"");
    WindowID = read_string(istream,"");
    end_row(istream);
  }

  @Override
  public final String toString() {
    StringBuffer c_result = new StringBuffer("Code:85\n");
    c_result.append("\tName = " + Name + "\n");
    c_result.append("\tFormID = " + FormID + "\n");
    c_result.append("\tType = " + Type + "\n");
    c_result.append("\tValue = " + Value + "\n");
    c_result.append("\tWindowID = " + WindowID + "\n");
    return(c_result.toString());
  }

  public void setName(String val) {
     Name = val;
  }

  public String getName() {
    return(Name);
  }

  public void setFormID(int val) {
     FormID = val;
  }

  public int getFormID() {
    return(FormID);
  }

  public void setType(String val) {
     Type = val;
  }

  public String getType() {
    return(Type);
  }

  public void setValue(String val) {
     Value = val;
  }

  public String getValue() {
    return(Value);
  }

  public void setWindowID(String val) {
     WindowID = val;
  }

  public String getWindowID() {
    return(WindowID);
  }


  public Object clone() throws CloneNotSupportedException{
    CONTROL_SETTING_Transportable obj = null;
    obj = (CONTROL_SETTING_Transportable) super.clone();
    return(obj);
  }

  public void toJson(Appendable out, boolean pretty) throws IOException {
    // With pretty false, nl is empty and the object is one line, e.g.
    // {"clazz":"…","transportCode":85,"name":…,"formID":7,…}; with pretty true each field ends in
    // a newline and its comma starts the next line.
    final String nl = (pretty?"\n":"");
    out.append('{').append(nl);


    out.append("\"clazz\":" + "\"com.norlabex.common.client.grasp.CONTROL_SETTING_Transportable\",");
    out.append("\"transportCode\":85");
    out.append(',');

    out.append('"').append("name").append("\":");
    jsonEncode(out,Name);
    out.append(nl);
    out.append(',');

    out.append('"').append("formID").append("\":");
    out.append(Integer.toString(FormID,10));
    out.append(nl);
    out.append(',');

    out.append('"').append("type").append("\":");
    jsonEncode(out,Type);
    out.append(nl);
    out.append(',');

    out.append('"').append("value").append("\":");
    jsonEncode(out,Value);
    out.append(nl);
    out.append(',');

    out.append('"').append("windowID").append("\":");
    jsonEncode(out,WindowID);
    out.append(nl);

    out.append('}').append(nl);
  }

  /**
   * Reads back the keys toJson writes; clazz and transportCode are not read, since the type fixes
   * both.
   */
  public void fromJson(JsonNode node) throws IOException {

    Name = asText(node, "name");

    FormID = asInt(node, "formID");

    Type = asText(node, "type");

    Value = asText(node, "value");

    WindowID = asText(node, "windowID");

  }

}
