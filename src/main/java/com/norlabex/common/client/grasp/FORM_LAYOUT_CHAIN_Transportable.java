/*
 * Holds one form layout chain row (form, script, chain, level, axis and pane values) and converts
 * it to and from a length-prefixed binary row, a JSON object and a text dump. write emits size()
 * first and then the six fields. read takes the fields back in the same order between begin_row
 * and end_row, so the two field orders must stay in step. toJson and fromJson share the keys
 * formID, scriptID, chainID, level, axis and paneID.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class FORM_LAYOUT_CHAIN_Transportable extends Transportable implements Cloneable {

  private static final long serialVersionUID = 363739744L;

  public int FormID;
  public int ScriptID;
  public int ChainID;
  public int Level;
  public String Axis;
  public int PaneID;
  
  /**
   * Width limit passed to stringLength for Axis; write passes the literal 2, so the two values
   * must change together.
   */
  public static final int AxisMaxLength = 2;

  public FORM_LAYOUT_CHAIN_Transportable() {
  }

  @Override
  public final int code() {
    return 131;
  }

  public final int getTransportCode() {
    return 131;
  }

  /**
   * The code is fixed at 131, so the argument has no effect.
   */
  public final void setTransportCode(int code) {
  }

  @Override
  public final String SNPCString() {
    return "FORM_LAYOUT_CHAIN";
  }

  @Override
  public final int size() {
    // Five int fields at 4 bytes each give 20; for example, the result is 20 plus whatever
    // stringLength reports for Axis. The 4-byte prefix that write emits is not counted here.
    int row_size = 5 * 4;
    row_size += stringLength(Axis, AxisMaxLength);
    return row_size;
  }

  @Override
  public final void write(DataOutputStream ostream) throws IOException {
    write_integer(ostream, size());

    write_integer(ostream, FormID);
    write_integer(ostream, ScriptID);
    write_integer(ostream, ChainID);
    write_integer(ostream, Level);
    // Axis is written fifth, between Level and PaneID, and read at the same position.
    write_string(ostream, Axis, 2);
    write_integer(ostream, PaneID);
  }

  @Override
  public final void read(DataInputStream istream) throws IOException {
    // Reads fields in write's order: FormID, ScriptID, ChainID, Level, Axis, PaneID.
    begin_row(istream);

    FormID = read_integer(istream, 0);
    ScriptID = read_integer(istream, 0);
    ChainID = read_integer(istream, 0);
    Level = read_integer(istream, 0);
    Axis = read_string(istream, "");
    PaneID = read_integer(istream, 0);

    end_row(istream);
  }

  @Override
  public final String toString() {
    StringBuffer result = new StringBuffer("Code:131\n");
    result.append("\tFormID = " + FormID + "\n");
    result.append("\tScriptID = " + ScriptID + "\n");
    result.append("\tChainID = " + ChainID + "\n");
    result.append("\tLevel = " + Level + "\n");
    result.append("\tAxis = " + Axis + "\n");
    result.append("\tPaneID = " + PaneID + "\n");
    return result.toString();
  }


  @Override
  public Object clone() throws CloneNotSupportedException
  {
    // super.clone copies every field; five ints and an immutable String need no deeper copy.
    FORM_LAYOUT_CHAIN_Transportable clone = (FORM_LAYOUT_CHAIN_Transportable) super.clone();
	  
    return clone;
  }
  
  @Override
  public void toJson(Appendable output, boolean pretty) throws IOException {
    String nl = (pretty ? "\n" : "");
    // Each field after transportCode starts with its own comma, so with pretty false the output
    // reads {"clazz":"...","transportCode":131,"formID":7,"scriptID":...} with no trailing comma.
    output.append('{').append(nl);
    
    output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_LAYOUT_CHAIN_Transportable\",");
    output.append("\"transportCode\":" + 131);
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
    output.append('"').append("level").append("\":");
    output.append(Integer.toString(Level, 10));
    output.append(nl);

    output.append(',');
    output.append('"').append("axis").append("\":");
    jsonEncode(output, Axis);
    output.append(nl);

    output.append(',');
    output.append('"').append("paneID").append("\":");
    output.append(Integer.toString(PaneID, 10));
    output.append(nl);

    output.append('}').append(nl);
  }

  @Override
public void fromJson(JsonNode node) throws IOException {
    // clazz and transportCode are not read back; only the six data keys are.
    FormID = asInt(node, "formID");
    ScriptID = asInt(node, "scriptID");
    ChainID = asInt(node, "chainID");
    Level = asInt(node, "level");
    Axis = asText(node, "axis");
    PaneID = asInt(node, "paneID");
  }

  public void setFormID(int val) {
    FormID = val;
  }
  public int getFormID() {
    return FormID;
  }

  public void setScriptID(int val) {
    ScriptID = val;
  }
  public int getScriptID() {
    return ScriptID;
  }

  public void setChainID(int val) {
    ChainID = val;
  }
  public int getChainID() {
    return ChainID;
  }

  public void setLevel(int val) {
    Level = val;
  }
  public int getLevel() {
    return Level;
  }

  public void setAxis(String val) {
    Axis = val;
  }
  public String getAxis() {
    return Axis;
  }

  public void setPaneID(int val) {
    PaneID = val;
  }
  public int getPaneID() {
    return PaneID;
  }

  /**
   * Same value that code() and getTransportCode() return.
   */
  public static final int transport_code = 131;
}
