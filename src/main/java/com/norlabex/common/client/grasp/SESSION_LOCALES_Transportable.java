/*
 * Carries three int values in a fixed-size row under transport code 111. size() is the constant
 * 12, which write sends ahead of Question, Whenever and Form in that order. read takes the values
 * back in the same order between begin_row and end_row, and toJson and fromJson use the lowercase
 * keys question, whenever and form.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class SESSION_LOCALES_Transportable extends Transportable implements  Cloneable {

private static final long serialVersionUID = -1331093536L;

public int Question,  Whenever,  Form;
public static final int transport_code = 111;
public final int code() {
    return transport_code;
}
public final int getTransportCode() { 
        return transport_code; 
}
/**
 * The code is fixed at 111, so the argument is ignored.
 */
public final void setTransportCode(int newCode) { 
//nothing
}

    
public final String SNPCString() {
  return "SESSION_LOCALES";
}

public final int size() {
  // Twelve is three ints at four bytes each. The value is a constant because no field has a
  // variable length, so adding a field requires raising this number to match.
  int row_size = 12;
  return row_size;
}

public final void write(DataOutputStream ostream) throws IOException {
  write_integer(ostream, size());
  write_integer(ostream, Question);
  write_integer(ostream, Whenever);
  write_integer(ostream, Form);
}

public final void read(DataInputStream istream) throws IOException {
  begin_row(istream);
Question = read_integer(istream, 0);
Whenever = read_integer(istream, 0);
Form = read_integer(istream, 0);
  end_row(istream);
}

public final String toString() {
  StringBuffer result = new StringBuffer("Code:111\n");
  result.append("\tQuestion = " + Question + "\n");
  result.append("\tWhenever = " + Whenever + "\n");
  result.append("\tForm = " + Form + "\n");
  return result.toString();
}

public void setQuestion(int val) {
  Question = val;
}
public int getQuestion() {
  return Question;
}

public void setWhenever(int val) {
  Whenever = val;
}
public int getWhenever() {
  return Whenever;
}

public void setForm(int val) {
  Form = val;
}
public int getForm() {
  return Form;
}

  public Object clone() throws CloneNotSupportedException
  {
     SESSION_LOCALES_Transportable clone = (SESSION_LOCALES_Transportable) super.clone();
     return clone;
  }
  public void toJson(Appendable output,boolean pretty) throws IOException {
    String nl = pretty? "\n" : "";
    // In the one-line form, Question 1, Whenever 2 and Form 3 give an opening brace, the clazz and
    // transportCode 111 entries, then ,"question":1,"whenever":2,"form":3 and a closing brace.
    output.append('{').append(nl);
    output.append(
    "\"clazz\":\"com.norlabex.common.client.grasp.SESSION_LOCALES_Transportable\",")
    .append("\"transportCode\":").append(Integer.toString(transport_code));
    output.append(',').append( '\"').append("question").append("\":");output.append( Integer.toString(Question, 10)).append(nl);
    output.append(',').append( '\"').append("whenever").append("\":");output.append( Integer.toString(Whenever, 10)).append(nl);
    output.append(',').append( '\"').append("form").append("\":");output.append( Integer.toString(Form, 10)).append(nl);
    output.append('}').append(nl);
  }
  public void fromJson(JsonNode node) throws IOException{
    // The keys match the three that toJson writes; the clazz and transportCode entries are not
    // read back.
    Question=asInt(node,"question");
    Whenever=asInt(node,"whenever");
    Form=asInt(node,"form");
  } 
}
