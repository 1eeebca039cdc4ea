/*
 * Holds one script header record, transport code 4, and converts it between public fields, a
 * length-prefixed binary row, a text dump and JSON. write emits size() and then ScriptName,
 * ScriptCode, ScriptID, ScriptVersion, Brief and BriefColour; read takes them back in exactly that
 * order between begin_row and end_row, so the two must change together. Each string has a matching
 * MaxLength constant that size() and write both hand to the helpers.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class SCRIPTHEADER_Transportable extends Transportable
   implements Cloneable
{
   private static final long serialVersionUID = 338966656L;

   /**
    * The value 4 is also written as a literal in toString and toJson, so changing it means
    * changing those strings too.
    */
   public final static int transport_code = 4;
   
   @Override
   public final int code() { return transport_code; }

   public final int getTransportCode() { return transport_code; }
   /**
    * Ignores its argument, so the code always stays at transport_code.
    */
   public final void setTransportCode(int code) { }

   @Override
   public final String SNPCString() {
      return "SCRIPTHEADER";
   }
   @Override
   public final int size() {
      // Starts at 4 and adds the stringLength of each of the five strings, each with the same
      // limit write uses for it.
      int row_size = 4;

      row_size += stringLength(ScriptName, ScriptNameMaxLength);
      row_size += stringLength(ScriptCode, ScriptCodeMaxLength);
      row_size += stringLength(ScriptVersion, ScriptVersionMaxLength);
      row_size += stringLength(Brief, BriefMaxLength);
      row_size += stringLength(BriefColour, BriefColourMaxLength);
      return row_size;
   }

   @Override
   public final void write(DataOutputStream ostream) throws IOException {
      // The prefix comes from size() before any field is written.
      write_integer(ostream, size());
      write_string (ostream, ScriptName, ScriptNameMaxLength);
      write_string (ostream, ScriptCode, ScriptCodeMaxLength);
      // ScriptID sits between ScriptCode and ScriptVersion in the row, not at the front, and read
      // takes it from the same position.
      write_integer (ostream, ScriptID);
      write_string (ostream, ScriptVersion, ScriptVersionMaxLength);
      write_string (ostream, Brief, BriefMaxLength);
      write_string (ostream, BriefColour, BriefColourMaxLength);
   }

   @Override
   public final void read (DataInputStream istream) throws IOException
   {
      // Reads follow write's order one to one; moving a field in only one of the two would shift
      // every later field.
      begin_row (istream);
      ScriptName = read_string (istream, "");
      ScriptCode = read_string (istream, "");
      ScriptID = read_integer (istream, 0);
      ScriptVersion = read_string (istream, "");
      Brief = read_string (istream, "");
      BriefColour = read_string (istream, "");

      end_row (istream);
   }
	
   @Override 
   public final String toString()
   {
      StringBuffer result = new StringBuffer("Code:4\n");
      result.append("\tScriptName = " + ScriptName + "\n");
      result.append("\tScriptCode = " + ScriptCode + "\n");
      result.append("\tScriptID = " + ScriptID + "\n");
      result.append("\tScriptVersion = " + ScriptVersion + "\n");
      result.append("\tBrief = " + Brief + "\n");
      result.append("\tBriefColour = " + BriefColour + "\n");

      return result.toString();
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
   public void setScriptID (int val) {
      ScriptID = val;
   }
   public int getScriptID () {
      return ScriptID;
   }
   public void setScriptVersion (String val) {
      ScriptVersion = val;
   }
   public String getScriptVersion () {
      return ScriptVersion;
   }
   public void setBrief (String val) {
      Brief = val;
   }
   public String getBrief () {
      return Brief;
   }
   public void setBriefColour (String val) {
      BriefColour = val;
   }
   public String getBriefColour () {
      return BriefColour;
   }
   //data members
   public String ScriptName;
   /**
    * Limits like this one go to stringLength and write_string only; read_string is called without
    * them.
    */
   public final static int ScriptNameMaxLength = 81;

   public String ScriptCode;
   public final static int ScriptCodeMaxLength = 33;

   public int ScriptID;

   public String ScriptVersion;
   public final static int ScriptVersionMaxLength = 11;

   public String Brief;
   /**
    * Brief has the largest limit in this record, 513.
    */
   public final static int BriefMaxLength = 513;

   public String BriefColour;
   public final static int BriefColourMaxLength = 33;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The field-by-field copy from super.clone is the whole clone: every field is an int or an
        // immutable String, so nothing needs rebuilding.
        SCRIPTHEADER_Transportable clone = (SCRIPTHEADER_Transportable)super.clone();

        return clone;
    }

    @Override
    public void toJson(final Appendable output, boolean pretty) throws IOException {
        // With pretty off, nl is empty and the object is written on one line; each field after
        // transportCode is preceded by a comma, so no trailing comma is produced.
        String nl = pretty ? "\n" : "";
        output.append('{').append(nl);

        output.append("\"clazz\":\"com.norlabex.common.client.grasp.SCRIPTHEADER_Transportable\",");
        output.append("\"transportCode\":").append("4");
        output.append(',');
        output.append('"').append("scriptName").append("\":");
        jsonEncode(output, ScriptName);
        output.append(nl);
        output.append(',');
        output.append('"').append("scriptCode").append("\":");
        jsonEncode(output, ScriptCode);
        output.append(nl);
        output.append(',');
        output.append('"').append("scriptID").append("\":");
        // ScriptID is written as a bare base-10 number rather than through jsonEncode, so it
        // appears unquoted.
        output.append(Integer.toString(ScriptID, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("scriptVersion").append("\":");
        jsonEncode(output, ScriptVersion);
        output.append(nl);
        output.append(',');
        output.append('"').append("brief").append("\":");
        jsonEncode(output, Brief);
        output.append(nl);
        output.append(',');
        output.append('"').append("briefColour").append("\":");
        jsonEncode(output, BriefColour);
        output.append(nl);

        output.append('}').append(nl);
    }

    @Override
    public void fromJson(JsonNode node) throws IOException {
        // The keys read here match the keys toJson writes, so toJson output can be read back into
        // an instance.
        ScriptName = asText(node, "scriptName");
        ScriptCode = asText(node, "scriptCode");
        ScriptID = asInt(node, "scriptID");
        ScriptVersion = asText(node, "scriptVersion");
        Brief = asText(node, "brief");
        BriefColour = asText(node, "briefColour");
    }


}
