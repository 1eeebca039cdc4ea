/*
 * Carries a user name, a database name, a database user and a password as four bounded strings,
 * with the same binary row, JSON and text forms as the other transportables. size() has no fixed
 * part and sums only the four string lengths. write sends that total and then the strings in
 * declaration order, and read takes them back in the same order between begin_row and end_row.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class SECURITY_DETAILS_Transportable extends Transportable implements Cloneable {

private static final long serialVersionUID = -256309472L;

public String user_name,  db_name,  db_user,  db_password;

/**
 * All four strings share a limit of 21, which is passed to both stringLength and write_string.
 */
public static final int user_nameMaxLength = 21;
public static final int db_nameMaxLength = 21;
public static final int db_userMaxLength = 21;
public static final int db_passwordMaxLength = 21;
public static final int transport_code = 73;
public final int code() {
    return transport_code;
}
public final int getTransportCode() { 
        return transport_code; 
}
/**
 * The transport code is fixed at 73, so the argument is ignored.
 */
public final void setTransportCode(int newCode) { 
//nothing
}

    
public final String SNPCString() {
  return "SECURITY_DETAILS";
}

public final int size() {
  // The count starts at zero because this record has no numeric fields; if all four strings add
  // nothing, the row size is 0.
  int row_size = 0;
  row_size += stringLength(user_name,user_nameMaxLength);
  row_size += stringLength(db_name,db_nameMaxLength);
  row_size += stringLength(db_user,db_userMaxLength);
  row_size += stringLength(db_password,db_passwordMaxLength);
  return row_size;
}

public final void write(DataOutputStream ostream) throws IOException {
  // The length prefix comes first, followed by the strings in the same order that read() expects.
  write_integer(ostream, size());
  write_string(ostream,user_name,user_nameMaxLength);
  write_string(ostream,db_name,db_nameMaxLength);
  write_string(ostream,db_user,db_userMaxLength);
  write_string(ostream,db_password,db_passwordMaxLength);
}

public final void read(DataInputStream istream) throws IOException {
  begin_row(istream);
user_name = read_string(istream, "");
db_name = read_string(istream, "");
db_user = read_string(istream, "");
db_password = read_string(istream, "");
  end_row(istream);
}

public final String toString() {
  StringBuffer result = new StringBuffer("Code:73\n");
  result.append("\tuser_name = " + user_name + "\n");
  result.append("\tdb_name = " + db_name + "\n");
  result.append("\tdb_user = " + db_user + "\n");
  // the password is masked so it does not end up in logs
  result.append("\tdb_password = " + (db_password == null ? null : "****") + "\n");
  return result.toString();
}

public void setuser_name(String val) {
  user_name = val;
}
public String getuser_name() {
  return user_name;
}

public void setdb_name(String val) {
  db_name = val;
}
public String getdb_name() {
  return db_name;
}

public void setdb_user(String val) {
  db_user = val;
}
public String getdb_user() {
  return db_user;
}

public void setdb_password(String val) {
  db_password = val;
}
public String getdb_password() {
  return db_password;
}

  public Object clone() throws CloneNotSupportedException
  {
     SECURITY_DETAILS_Transportable clone = (SECURITY_DETAILS_Transportable) super.clone();
     return clone;
  }
  public void toJson(Appendable output,boolean pretty) throws IOException {
    String nl = pretty? "\n" : "";
    output.append('{').append(nl);
    output.append(
    "\"clazz\":\"com.norlabex.common.client.grasp.SECURITY_DETAILS_Transportable\",")
    .append("\"transportCode\":").append(Integer.toString(transport_code));
    output.append(',').append( '\"').append("user_name").append("\":");jsonEncode(output,user_name);output.append(nl);
    output.append(',').append( '\"').append("db_name").append("\":");jsonEncode(output,db_name);output.append(nl);
    output.append(',').append( '\"').append("db_user").append("\":");jsonEncode(output,db_user);output.append(nl);
    output.append(',').append( '\"').append("db_password").append("\":");jsonEncode(output,db_password);output.append(nl);
    output.append('}').append(nl);
  }
  public void fromJson(JsonNode node) throws IOException{
    // The keys are the snake_case field names, exactly as toJson writes them.
    user_name=asText(node,"user_name");
    db_name=asText(node,"db_name");
    db_user=asText(node,"db_user");
    db_password=asText(node,"db_password");
  } 

}
