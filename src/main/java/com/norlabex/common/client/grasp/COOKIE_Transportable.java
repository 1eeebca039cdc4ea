/*
 * Holds one cookie record as seven strings, the secure flag and expiry kept as text too, and
 * converts it to and from a binary row and JSON. write puts size() first and then the seven
 * strings in declaration order, and read takes them back in that order between begin_row and
 * end_row. toJson and fromJson share one set of lower-camel keys. Each string passes a limit of 0
 * to both stringLength and write_string.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * COOKIE Transportable Class
 *
 */
public class COOKIE_Transportable extends Transportable implements Cloneable {
  private static final long serialVersionUID = -1897427616L;

  public String Name;
  public String Value;
  public String ProcessPath;
  public String Domain;
  public String Expires;
  public String Path;
  public String Secure;

  /**
   * Matches code(), getTransportCode() and the literals in toString and toJson; setTransportCode
   * ignores its argument, so the code stays 155.
   */
  public final static int transport_code      = 155;

  public final int code(){
    return 155;
  }

  public final int getTransportCode() {
    return 155;
  }

  public final void setTransportCode(int code_val) {
  }

  public final String SNPCString() {
    return "COOKIE";
  }

  public final int size() {
    // No integer fields here, so the size starts at 0 and is only the sum of the seven string
    // lengths, each with the same limit of 0 that write passes.
    int row_size = 0;
    row_size += stringLength(Name, 0);
    row_size += stringLength(Value, 0);
    row_size += stringLength(ProcessPath, 0);
    row_size += stringLength(Domain, 0);
    row_size += stringLength(Expires, 0);
    row_size += stringLength(Path, 0);
    row_size += stringLength(Secure, 0);
    return(row_size);
  }

  public final void write(DataOutputStream ostream) throws IOException {
    // Writes the row size before the fields; the field order must stay the same as in read and
    // size.
    write_integer(ostream, size());
    write_string(ostream, Name, 0);
    write_string(ostream, Value, 0);
    write_string(ostream, ProcessPath, 0);
    write_string(ostream, Domain, 0);
    write_string(ostream, Expires, 0);
    write_string(ostream, Path, 0);
    write_string(ostream, Secure, 0);
  }

  public final void read(DataInputStream istream) throws IOException {
    // Each read fills the next field in write's order; adding a field to one method but not the
    // other misaligns all later fields.
    begin_row(istream);
    Name = read_string(istream,"");
    Value = read_string(istream,"");
    ProcessPath = read_string(istream,"");
    Domain = read_string(istream,"");
    Expires = read_string(istream,"");
    Path = read_string(istream,"");
    Secure = read_string(istream,"");
    end_row(istream);
  }

  @Override
  public final String toString() {
    // A header line with the transport code, then one tab-indented name = value line per field; a
    // null field prints as the text null through string concatenation.
    StringBuffer c_result = new StringBuffer("Code:155\n");
    c_result.append("\tName = " + Name + "\n");
    c_result.append("\tValue = " + Value + "\n");
    c_result.append("\tProcessPath = " + ProcessPath + "\n");
    c_result.append("\tDomain = " + Domain + "\n");
    c_result.append("\tExpires = " + Expires + "\n");
    c_result.append("\tPath = " + Path + "\n");
    c_result.append("\tSecure = " + Secure + "\n");
    return(c_result.toString());
  }

  public void setName(String val) {
     Name = val;
  }

  public String getName() {
    return(Name);
  }

  public void setValue(String val) {
     Value = val;
  }

  public String getValue() {
    return(Value);
  }

  public void setProcessPath(String val) {
     ProcessPath = val;
  }

  public String getProcessPath() {
    return(ProcessPath);
  }

  public void setDomain(String val) {
     Domain = val;
  }

  public String getDomain() {
    return(Domain);
  }

  public void setExpires(String val) {
     Expires = val;
  }

  public String getExpires() {
    return(Expires);
  }

  public void setPath(String val) {
     Path = val;
  }

  public String getPath() {
    return(Path);
  }

  public void setSecure(String val) {
     Secure = val;
  }

  public String getSecure() {
    return(Secure);
  }


  /**
   * Delegates to super.clone and casts the result back to this type; the String fields are
   * immutable, so no copy can change the text the other one refers to.
   */
  public Object clone() throws CloneNotSupportedException{
    COOKIE_Transportable obj = null;
    obj = (COOKIE_Transportable) super.clone();
    return(obj);
  }

  public void toJson(Appendable out, boolean pretty) throws IOException {
    // Each field's comma is appended after nl, so in pretty mode it begins the next line; the last
    // field, secure, has no trailing comma before the closing brace.
    final String nl = (pretty?"\n":"");
    out.append('{').append(nl);


    out.append("\"clazz\":" + "\"com.norlabex.common.client.grasp.COOKIE_Transportable\",");
    out.append("\"transportCode\":155");
    out.append(',');

    out.append('"').append("name").append("\":");
    jsonEncode(out,Name);
    out.append(nl);
    out.append(',');

    out.append('"').append("value").append("\":");
    jsonEncode(out,Value);
    out.append(nl);
    out.append(',');

    out.append('"').append("processPath").append("\":");
    jsonEncode(out,ProcessPath);
    out.append(nl);
    out.append(',');

    out.append('"').append("domain").append("\":");
    jsonEncode(out,Domain);
    out.append(nl);
    out.append(',');

    out.append('"').append("expires").append("\":");
    jsonEncode(out,Expires);
    out.append(nl);
    out.append(',');

    out.append('"').append("path").append("\":");
    jsonEncode(out,Path);
    out.append(nl);
    out.append(',');

    out.append('"').append("secure").append("\":");
    jsonEncode(out,Secure);
    out.append(nl);

    out.append('}').append(nl);
  }

  /**
   * Reads the same keys toJson writes, skipping clazz and transportCode; what a missing key yields
   * depends on asText.
   */
  public void fromJson(JsonNode node) throws IOException {

    Name = asText(node, "name");

    Value = asText(node, "value");

    ProcessPath = asText(node, "processPath");

    Domain = asText(node, "domain");

    Expires = asText(node, "expires");

    Path = asText(node, "path");

    Secure = asText(node, "secure");

  }

}
