/*
 * Holds one script list entry, transport code 2, with a number, name, code and version, and
 * converts it between public fields, a length-prefixed binary row, a text dump and JSON. write
 * emits size() and then ScriptNo, ScriptName, ScriptCode and ScriptVersion, and read consumes them
 * in that same order, so both must change together. There are no nested records, so clone stays
 * shallow.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class SCRIPTLISTDESC_Transportable extends Transportable
   implements Cloneable
{
   private static final long serialVersionUID = 169483328L;

   /**
    * The value 2 is also written as a literal in toString and toJson, so changing it means
    * changing those strings too.
    */
   public final static int transport_code = 2;
   
   @Override
   public final int code() { return transport_code; }

   public final int getTransportCode() { return transport_code; }
   /**
    * Ignores its argument, so the code always stays at transport_code.
    */
   public final void setTransportCode(int code) { }

   @Override
   public final String SNPCString() {
      return "SCRIPTLISTDESC";
   }
   @Override
   public final int size() {
      // Starts at 4 and adds the stringLength of each of the three strings, each with the same
      // limit write uses for it.
      int row_size = 4;

      row_size += stringLength(ScriptName, ScriptNameMaxLength);
      row_size += stringLength(ScriptCode, ScriptCodeMaxLength);
      row_size += stringLength(ScriptVersion, ScriptVersionMaxLength);
      return row_size;
   }

   @Override
   public final void write(DataOutputStream ostream) throws IOException {
      write_integer(ostream, size());
      // ScriptNo comes first in the row, and read takes it first too.
      write_integer (ostream, ScriptNo);
      write_string (ostream, ScriptName, ScriptNameMaxLength);
      write_string (ostream, ScriptCode, ScriptCodeMaxLength);
      write_string (ostream, ScriptVersion, ScriptVersionMaxLength);
   }

   @Override
   public final void read (DataInputStream istream) throws IOException
   {
      // Reads follow write's order one to one; moving a field in only one of the two would shift
      // every later field.
      begin_row (istream);
      ScriptNo = read_integer (istream, 0);
      ScriptName = read_string (istream, "");
      ScriptCode = read_string (istream, "");
      ScriptVersion = read_string (istream, "");

      end_row (istream);
   }
	
   @Override 
   public final String toString()
   {
      StringBuffer result = new StringBuffer("Code:2\n");
      result.append("\tScriptNo = " + ScriptNo + "\n");
      result.append("\tScriptName = " + ScriptName + "\n");
      result.append("\tScriptCode = " + ScriptCode + "\n");
      result.append("\tScriptVersion = " + ScriptVersion + "\n");

      return result.toString();
   }

   public void setScriptNo (int val) {
      ScriptNo = val;
   }
   public int getScriptNo () {
      return ScriptNo;
   }
   public void setScriptName (String val) {
      ScriptName = val;
   }
   public String getScriptName () {
      return ScriptName;
   }
   public void setScriptCode (String val) {
      ScriptCode = val;
   }
   public String getScriptCode () {
      return ScriptCode;
   }
   public void setScriptVersion (String val) {
      ScriptVersion = val;
   }
   public String getScriptVersion () {
      return ScriptVersion;
   }
   //data members
   public int ScriptNo;

   public String ScriptName;
   /**
    * These three limits, 81, 33 and 11, have the same values as the name, code and version limits
    * in SCRIPTHEADER_Transportable.
    */
   public final static int ScriptNameMaxLength = 81;

   public String ScriptCode;
   public final static int ScriptCodeMaxLength = 33;

   public String ScriptVersion;
   public final static int ScriptVersionMaxLength = 11;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Every field is an int or an immutable String, so the shallow copy from super.clone is
        // the whole clone.
        SCRIPTLISTDESC_Transportable clone = (SCRIPTLISTDESC_Transportable)super.clone();

        return clone;
    }

    @Override
    public void toJson(final Appendable output, boolean pretty) throws IOException {
        // With pretty off, nl is empty and the object is written on one line; each field after
        // transportCode is preceded by a comma.
        String nl = pretty ? "\n" : "";
        output.append('{').append(nl);

        output.append("\"clazz\":\"com.norlabex.common.client.grasp.SCRIPTLISTDESC_Transportable\",");
        output.append("\"transportCode\":").append("2");
        output.append(',');
        output.append('"').append("scriptNo").append("\":");
        // ScriptNo is written as a bare base-10 number rather than through jsonEncode, so it
        // appears unquoted.
        output.append(Integer.toString(ScriptNo, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("scriptName").append("\":");
        jsonEncode(output, ScriptName);
        output.append(nl);
        output.append(',');
        output.append('"').append("scriptCode").append("\":");
        jsonEncode(output, ScriptCode);
        output.append(nl);
        output.append(',');
        output.append('"').append("scriptVersion").append("\":");
        jsonEncode(output, ScriptVersion);
        output.append(nl);

        output.append('}').append(nl);
    }

    @Override
    public void fromJson(JsonNode node) throws IOException {
        // The keys read here match the keys toJson writes, so toJson output can be read back into
        // an instance.
        ScriptNo = asInt(node, "scriptNo");
        ScriptName = asText(node, "scriptName");
        ScriptCode = asText(node, "scriptCode");
        ScriptVersion = asText(node, "scriptVersion");
    }


}
