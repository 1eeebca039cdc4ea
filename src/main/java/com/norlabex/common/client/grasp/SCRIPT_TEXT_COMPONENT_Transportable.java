/*
 * Holds one script text component record as public fields and moves it between three forms: a
 * length-prefixed binary row through write and read, a flat JSON object through toJson and
 * fromJson, and a tab-indented text dump through toString. write first emits size(), which is a
 * fixed 60 for the numeric fields plus the length computed for each string, and then sends every
 * field in one fixed order. read, bracketed by begin_row and end_row, takes the fields back in
 * exactly that order. The JSON keys written by toJson are the ones fromJson looks up, so a renamed
 * key must change in both places.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class SCRIPT_TEXT_COMPONENT_Transportable extends Transportable implements EventComponentTransportable, Cloneable {

private static final long serialVersionUID = -851585600L;

/**
 * These five ids lead the binary row. TemplateID is the only int read with -1 rather than 0 as the
 * second argument to read_integer.
 */
public int FormID,  ObjectID,  ScriptID,  LocaleID,  TemplateID;
public String Name;
public int X,  Y,  Width,  Height;
public String Foreground,  Background,  Font;
public int BorderThickness;
public String Representation;
public int Flags;
public int OldEvents;
public String Mnemonic;
public String HintText,  HelpContext;
public int Scope;
public String ScriptText;
public String CSSClassName;
public String LogicalName;
public String WindowID;
/**
 * Events is the only long field. It is written and read last, after WindowID, and toJson emits it
 * with Long.toString, so values outside the int range keep all their digits.
 */
public long Events;

/**
 * Each limit is passed to both stringLength in size() and write_string in write(), so the counted
 * length and the written field stay in step. Changing a value changes the row layout that a reader
 * must expect.
 */
public static final int NameMaxLength = 57;
public static final int ForegroundMaxLength = 57;
public static final int BackgroundMaxLength = 57;
public static final int FontMaxLength = 256;
public static final int MnemonicMaxLength = 2;
public static final int HintTextMaxLength = 81;
public static final int HelpContextMaxLength = 256;
public static final int CSSClassNameMaxLength = 57;
public static final int WindowIDMaxLength = 51;
/**
 * The same 142 is also hard-coded in the toString header, so the two must change together.
 */
public static final int transport_code = 142;
public final int code() {
    return transport_code;
}
/**
 * Returns the same constant as code().
 */
public final int getTransportCode() { 
        return transport_code; 
}
/**
 * The code is fixed for this class, so the argument is ignored and both getters keep returning
 * 142.
 */
public final void setTransportCode(int newCode) { 
//nothing
}

    
/**
 * Returns the record name, which is the class name without its _Transportable suffix.
 */
public final String SNPCString() {
  return "SCRIPT_TEXT_COMPONENT";
}

public final int size() {
  // Sixty is the fixed part: thirteen int fields at four bytes each make 52, and the long Events
  // adds eight. If every string contributes nothing, the result is 60; each string then adds
  // whatever stringLength returns for it.
  int row_size = 60;
  row_size += stringLength(Name, NameMaxLength);
  row_size += stringLength(Foreground, ForegroundMaxLength);
  row_size += stringLength(Background, BackgroundMaxLength);
  row_size += stringLength(Font, FontMaxLength);
  // Representation, like ScriptText and LogicalName below, passes 0 as its limit because no
  // MaxLength constant exists for it. write passes the same 0, which keeps size() and the written
  // bytes in step.
  row_size += stringLength(Representation, 0);
  row_size += stringLength(Mnemonic, MnemonicMaxLength);
  row_size += stringLength(HintText, HintTextMaxLength);
  row_size += stringLength(HelpContext, HelpContextMaxLength);
  row_size += stringLength(ScriptText, 0);
  row_size += stringLength(CSSClassName, CSSClassNameMaxLength);
  row_size += stringLength(LogicalName, 0);
  row_size += stringLength(WindowID, WindowIDMaxLength);
  return row_size;
}

public final void write(DataOutputStream ostream) throws IOException {
  // The row length goes out first and is computed from the current field values. The fields must
  // therefore not change between this call and the writes that follow. The length prefix itself is
  // not part of the total returned by size().
  write_integer(ostream, size());
  write_integer(ostream, FormID);
  write_integer(ostream, ObjectID);
  write_integer(ostream, ScriptID);
  write_integer(ostream, LocaleID);
  write_integer(ostream, TemplateID);
  // Each string uses the same limit here as in size(). The order of every write below must match
  // the order of the reads in read().
  write_string(ostream, Name, NameMaxLength);
  write_integer(ostream, X);
  write_integer(ostream, Y);
  write_integer(ostream, Width);
  write_integer(ostream, Height);
  write_string(ostream, Foreground, ForegroundMaxLength);
  write_string(ostream, Background, BackgroundMaxLength);
  write_string(ostream, Font, FontMaxLength);
  write_integer(ostream, BorderThickness);
  write_string(ostream, Representation, 0);
  write_integer(ostream, Flags);
  write_integer(ostream, OldEvents);
  write_string(ostream, Mnemonic, MnemonicMaxLength);
  write_string(ostream, HintText, HintTextMaxLength);
  write_string(ostream, HelpContext, HelpContextMaxLength);
  write_integer(ostream, Scope);
  write_string(ostream, ScriptText, 0);
  write_string(ostream, CSSClassName, CSSClassNameMaxLength);
  write_string(ostream, LogicalName, 0);
  write_string(ostream, WindowID, WindowIDMaxLength);
  write_long(ostream, Events);
}

public final void read(DataInputStream istream) throws IOException {
  // begin_row and end_row bracket the field reads, and this method does not read the size prefix
  // written by write directly. Reads follow the write order one for one, so a new field has to be
  // inserted at the same position in both methods.
  begin_row(istream);
FormID = read_integer(istream, 0);
ObjectID = read_integer(istream, 0);
ScriptID = read_integer(istream, 0);
LocaleID = read_integer(istream, 0);
// TemplateID is the one int read with -1 as the second argument; every other int here, and Events,
// passes 0. Each string below passes an empty string.
TemplateID = read_integer(istream, -1);
Name = read_string(istream, "");
X = read_integer(istream, 0);
Y = read_integer(istream, 0);
Width = read_integer(istream, 0);
Height = read_integer(istream, 0);
Foreground = read_string(istream, "");
Background = read_string(istream, "");
Font = read_string(istream, "");
BorderThickness = read_integer(istream, 0);
Representation = read_string(istream, "");
Flags = read_integer(istream, 0);
OldEvents = read_integer(istream, 0);
Mnemonic = read_string(istream, "");
HintText = read_string(istream, "");
HelpContext = read_string(istream, "");
Scope = read_integer(istream, 0);
ScriptText = read_string(istream, "");
CSSClassName = read_string(istream, "");
LogicalName = read_string(istream, "");
WindowID = read_string(istream, "");
Events = read_long(istream, 0);
  end_row(istream);
}

public final String toString() {
  // Builds a newline-separated dump with one tab-indented line per field, headed by the transport
  // code. A string field that is null prints as null through string concatenation.
  StringBuffer result = new StringBuffer("Code:142\n");
  result.append("\tFormID = " + FormID + "\n");
  result.append("\tObjectID = " + ObjectID + "\n");
  result.append("\tScriptID = " + ScriptID + "\n");
  result.append("\tLocaleID = " + LocaleID + "\n");
  result.append("\tTemplateID = " + TemplateID + "\n");
  result.append("\tName = " + Name + "\n");
  result.append("\tX = " + X + "\n");
  result.append("\tY = " + Y + "\n");
  result.append("\tWidth = " + Width + "\n");
  result.append("\tHeight = " + Height + "\n");
  result.append("\tForeground = " + Foreground + "\n");
  result.append("\tBackground = " + Background + "\n");
  result.append("\tFont = " + Font + "\n");
  result.append("\tBorderThickness = " + BorderThickness + "\n");
  result.append("\tRepresentation = " + Representation + "\n");
  result.append("\tFlags = " + Flags + "\n");
  result.append("\tOldEvents = " + OldEvents + "\n");
  result.append("\tMnemonic = " + Mnemonic + "\n");
  result.append("\tHintText = " + HintText + "\n");
  result.append("\tHelpContext = " + HelpContext + "\n");
  result.append("\tScope = " + Scope + "\n");
  result.append("\tScriptText = " + ScriptText + "\n");
  result.append("\tCSSClassName = " + CSSClassName + "\n");
  result.append("\tLogicalName = " + LogicalName + "\n");
  result.append("\tWindowID = " + WindowID + "\n");
  result.append("\tEvents = " + Events + "\n");
  return result.toString();
}

public void setFormID(int val) {
  FormID = val;
}
public int getFormID() {
  return FormID;
}

public void setObjectID(int val) {
  ObjectID = val;
}
public int getObjectID() {
  return ObjectID;
}

public void setScriptID(int val) {
  ScriptID = val;
}
public int getScriptID() {
  return ScriptID;
}

public void setLocaleID(int val) {
  LocaleID = val;
}
public int getLocaleID() {
  return LocaleID;
}

public void setTemplateID(int val) {
  TemplateID = val;
}
public int getTemplateID() {
  return TemplateID;
}

public void setName(String val) {
  Name = val;
}
public String getName() {
  return Name;
}

public void setX(int val) {
  X = val;
}
public int getX() {
  return X;
}

public void setY(int val) {
  Y = val;
}
public int getY() {
  return Y;
}

public void setWidth(int val) {
  Width = val;
}
public int getWidth() {
  return Width;
}

public void setHeight(int val) {
  Height = val;
}
public int getHeight() {
  return Height;
}

public void setForeground(String val) {
  Foreground = val;
}
public String getForeground() {
  return Foreground;
}

public void setBackground(String val) {
  Background = val;
}
public String getBackground() {
  return Background;
}

public void setFont(String val) {
  Font = val;
}
public String getFont() {
  return Font;
}

public void setBorderThickness(int val) {
  BorderThickness = val;
}
public int getBorderThickness() {
  return BorderThickness;
}

public void setRepresentation(String val) {
  Representation = val;
}
public String getRepresentation() {
  return Representation;
}

public void setFlags(int val) {
  Flags = val;
}
public int getFlags() {
  return Flags;
}

public void setOldEvents(int val) {
  OldEvents = val;
}
public int getOldEvents() {
  return OldEvents;
}

public void setMnemonic(String val) {
  Mnemonic = val;
}
public String getMnemonic() {
  return Mnemonic;
}

public void setHintText(String val) {
  HintText = val;
}
public String getHintText() {
  return HintText;
}

public void setHelpContext(String val) {
  HelpContext = val;
}
public String getHelpContext() {
  return HelpContext;
}

public void setScope(int val) {
  Scope = val;
}
public int getScope() {
  return Scope;
}

public void setScriptText(String val) {
  ScriptText = val;
}
public String getScriptText() {
  return ScriptText;
}

public void setCSSClassName(String val) {
  CSSClassName = val;
}
public String getCSSClassName() {
  return CSSClassName;
}

public void setLogicalName(String val) {
  LogicalName = val;
}
public String getLogicalName() {
  return LogicalName;
}

public void setWindowID(String val) {
  WindowID = val;
}
public String getWindowID() {
  return WindowID;
}

public void setEvents(long val) {
  Events = val;
}
public long getEvents() {
  return Events;
}

  /**
   * The result of super.clone is returned unchanged. Every field declared here is either a
   * primitive or a String, which cannot be modified, so the copy shares nothing mutable with the
   * original through these fields.
   */
  public Object clone() throws CloneNotSupportedException
  {
     SCRIPT_TEXT_COMPONENT_Transportable clone = (SCRIPT_TEXT_COMPONENT_Transportable) super.clone();
     return clone;
  }
  
  public void toJson(Appendable output,boolean pretty) throws IOException {
    // With pretty set, a newline follows the opening brace and each field value; otherwise the
    // whole object is written on one line.
    String nl = pretty? "\n" : "";
    output.append('{').append(nl);
    // The header names the fully qualified class and the transport code. Every field line below
    // starts with its own comma, so the last value is followed directly by the closing brace with
    // no trailing comma.
    output.append(
    "\"clazz\":\"com.norlabex.common.client.grasp.SCRIPT_TEXT_COMPONENT_Transportable\",")
    .append("\"transportCode\":").append(Integer.toString(transport_code));
    // Ints are written in decimal through Integer.toString with radix 10; a TemplateID of -1, for
    // instance, is emitted as "templateID":-1.
    output.append(',').append( '\"').append("formID").append("\":");output.append( Integer.toString(FormID, 10)).append(nl);
    output.append(',').append( '\"').append("objectID").append("\":");output.append( Integer.toString(ObjectID, 10)).append(nl);
    output.append(',').append( '\"').append("scriptID").append("\":");output.append( Integer.toString(ScriptID, 10)).append(nl);
    output.append(',').append( '\"').append("localeID").append("\":");output.append( Integer.toString(LocaleID, 10)).append(nl);
    output.append(',').append( '\"').append("templateID").append("\":");output.append( Integer.toString(TemplateID, 10)).append(nl);
    // String fields are passed to jsonEncode, whereas the numeric fields are appended directly as
    // their decimal text.
    output.append(',').append( '\"').append("name").append("\":");jsonEncode(output,Name);output.append(nl);
    output.append(',').append( '\"').append("x").append("\":");output.append( Integer.toString(X, 10)).append(nl);
    output.append(',').append( '\"').append("y").append("\":");output.append( Integer.toString(Y, 10)).append(nl);
    output.append(',').append( '\"').append("width").append("\":");output.append( Integer.toString(Width, 10)).append(nl);
    output.append(',').append( '\"').append("height").append("\":");output.append( Integer.toString(Height, 10)).append(nl);
    output.append(',').append( '\"').append("foreground").append("\":");jsonEncode(output,Foreground);output.append(nl);
    output.append(',').append( '\"').append("background").append("\":");jsonEncode(output,Background);output.append(nl);
    output.append(',').append( '\"').append("font").append("\":");jsonEncode(output,Font);output.append(nl);
    output.append(',').append( '\"').append("borderThickness").append("\":");output.append( Integer.toString(BorderThickness, 10)).append(nl);
    output.append(',').append( '\"').append("representation").append("\":");jsonEncode(output,Representation);output.append(nl);
    output.append(',').append( '\"').append("flags").append("\":");output.append( Integer.toString(Flags, 10)).append(nl);
    output.append(',').append( '\"').append("oldEvents").append("\":");output.append( Integer.toString(OldEvents, 10)).append(nl);
    output.append(',').append( '\"').append("mnemonic").append("\":");jsonEncode(output,Mnemonic);output.append(nl);
    output.append(',').append( '\"').append("hintText").append("\":");jsonEncode(output,HintText);output.append(nl);
    output.append(',').append( '\"').append("helpContext").append("\":");jsonEncode(output,HelpContext);output.append(nl);
    output.append(',').append( '\"').append("scope").append("\":");output.append( Integer.toString(Scope, 10)).append(nl);
    output.append(',').append( '\"').append("scriptText").append("\":");jsonEncode(output,ScriptText);output.append(nl);
    // The key is cSSClassName, which is the field name with only its first letter lowered.
    // fromJson reads the same spelling.
    output.append(',').append( '\"').append("cSSClassName").append("\":");jsonEncode(output,CSSClassName);output.append(nl);
    output.append(',').append( '\"').append("logicalName").append("\":");jsonEncode(output,LogicalName);output.append(nl);
    output.append(',').append( '\"').append("windowID").append("\":");jsonEncode(output,WindowID);output.append(nl);
    output.append(',').append( '\"').append("events").append("\":");output.append( Long.toString(Events, 10)).append(nl);
    output.append('}').append(nl);
  }
  public void fromJson(JsonNode node) throws IOException{
    // The keys match those written by toJson one for one. The clazz and transportCode entries that
    // toJson writes are not read back here.
    FormID=asInt(node,"formID");
    ObjectID=asInt(node,"objectID");
    ScriptID=asInt(node,"scriptID");
    LocaleID=asInt(node,"localeID");
    TemplateID=asInt(node,"templateID");
    Name=asText(node,"name");
    X=asInt(node,"x");
    Y=asInt(node,"y");
    Width=asInt(node,"width");
    Height=asInt(node,"height");
    Foreground=asText(node,"foreground");
    Background=asText(node,"background");
    Font=asText(node,"font");
    BorderThickness=asInt(node,"borderThickness");
    Representation=asText(node,"representation");
    Flags=asInt(node,"flags");
    OldEvents=asInt(node,"oldEvents");
    Mnemonic=asText(node,"mnemonic");
    HintText=asText(node,"hintText");
    HelpContext=asText(node,"helpContext");
    Scope=asInt(node,"scope");
    ScriptText=asText(node,"scriptText");
    CSSClassName=asText(node,"cSSClassName");
    LogicalName=asText(node,"logicalName");
    WindowID=asText(node,"windowID");
    // Events is read with asLong, matching the Long.toString used when writing it.
    Events=asLong(node,"events");
  } 
}
