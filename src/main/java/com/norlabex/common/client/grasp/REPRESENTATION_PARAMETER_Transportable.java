/*
 * Carries one representation parameter record, transport code 158, and converts it between public
 * fields, a length-prefixed binary row, a text dump and JSON. A record can hold an array of
 * records of its own type, so size(), write, read, toString, clone and toJson all recurse into
 * ArrayValues. write emits size() first, then FormID, the four strings, the array and WindowID,
 * and read must consume the same fields in that same order. The limits TypeMaxLength and
 * WindowIDMaxLength are passed to both stringLength and write_string.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

public class REPRESENTATION_PARAMETER_Transportable extends Transportable
   implements Cloneable
{
   private static final long serialVersionUID = 504281024L;

   /**
    * The value 158 is also written as a literal in toString and toJson, so changing it means
    * changing those strings too.
    */
   public final static int transport_code = 158;
   
   @Override
   public final int code() { return transport_code; }

   public final int getTransportCode() { return transport_code; }
   /**
    * Ignores its argument, so the code always stays at transport_code.
    */
   public final void setTransportCode(int code) { }

   @Override
   public final String SNPCString() {
      return "REPRESENTATION_PARAMETER";
   }
   @Override
   public final int size() {
      // Starts at 4 and adds each string's stringLength with the same limit write passes for it;
      // each nested element contributes its own full size(), so one call sizes the whole tree of
      // records.
      int row_size = 4;

      row_size += stringLength(ComponentName, 0);
      row_size += stringLength(ParameterName, 0);
      row_size += stringLength(Type, TypeMaxLength);
      row_size += stringLength(Value, 0);
      row_size += 4; // array size
         // For example, with two nested elements that have no children of their own, this adds
         // both elements' size() on top of the 4 counted for the array size.
         for ( int i=0; i<ArrayValues.length; i++) {
            row_size += ArrayValues[i].size();
         }
      row_size += stringLength(WindowID, WindowIDMaxLength);
      return row_size;
   }

   @Override
   public final void write(DataOutputStream ostream) throws IOException {
      // The prefix is computed before any field is written, so size() has to agree with what the
      // following calls emit.
      write_integer(ostream, size());
      write_integer (ostream, FormID);
      write_string (ostream, ComponentName, 0);
      write_string (ostream, ParameterName, 0);
      write_string (ostream, Type, TypeMaxLength);
      write_string (ostream, Value, 0);
         // ArrayValues is handed over directly, so it must not be null when write runs.
         write_array (ostream, ArrayValues);
      write_string (ostream, WindowID, WindowIDMaxLength);
   }

   @Override
   public final void read (DataInputStream istream) throws IOException
   {
      begin_row (istream);
      FormID = read_integer (istream, 0);
      ComponentName = read_string (istream, "");
      ParameterName = read_string (istream, "");
      Type = read_string (istream, "");
      Value = read_string (istream, "");
      //arrays
      int count = read_integer(istream, 0);
      // A negative count is rejected before anything is read or allocated; a count of zero simply
      // yields an empty array.
      if (count < 0) {
          throw new IOException("Invalid array size: " + count);
      }
      List<REPRESENTATION_PARAMETER_Transportable> values = new ArrayList<REPRESENTATION_PARAMETER_Transportable>();
      for (int i=0; i<count; i++) {
          // Each element reads its own full row, nested arrays included, from the same stream, and
          // its byte count is then added to this row's through incrementBytesReadForNested.
          REPRESENTATION_PARAMETER_Transportable element = new REPRESENTATION_PARAMETER_Transportable();
          element.read(istream);
          incrementBytesReadForNested(element);
          values.add(element);
      }
      // Replaces any previous array wholesale rather than appending to it.
      ArrayValues = values.toArray(new REPRESENTATION_PARAMETER_Transportable[values.size()]);
      WindowID = read_string (istream, "");

      end_row (istream);
   }
	
   @Override 
   public final String toString()
   {
      // Nested elements are appended through their own toString, so their lines follow the size
      // line.
      StringBuffer result = new StringBuffer("Code:158\n");
      result.append("\tFormID = " + FormID + "\n");
      result.append("\tComponentName = " + ComponentName + "\n");
      result.append("\tParameterName = " + ParameterName + "\n");
      result.append("\tType = " + Type + "\n");
      result.append("\tValue = " + Value + "\n");
      result.append("     array of REPRESENTATION_PARAMETER, size: "+ ArrayValues.length + "\n");
      for (int i=0; i<ArrayValues.length; i++) {
         result.append(ArrayValues[i].toString());
      }
      result.append("\tWindowID = " + WindowID + "\n");

      return result.toString();
   }

   public void setFormID (int val) {
      FormID = val;
   }
   public int getFormID () {
      return FormID;
   }
   public void setComponentName (String val) {
      ComponentName = val;
   }
   public String getComponentName () {
      return ComponentName;
   }
   public void setParameterName (String val) {
      ParameterName = val;
   }
   public String getParameterName () {
      return ParameterName;
   }
   public void setType (String val) {
      Type = val;
   }
   public String getType () {
      return Type;
   }
   public void setValue (String val) {
      Value = val;
   }
   public String getValue () {
      return Value;
   }
   public void setArrayValues_Transportables (REPRESENTATION_PARAMETER_Transportable[] val) {
      ArrayValues = val;
   }
   public REPRESENTATION_PARAMETER_Transportable[] getArrayValues_Transportables () {
      return ArrayValues;
   }
   public void setWindowID (String val) {
      WindowID = val;
   }
   public String getWindowID () {
      return WindowID;
   }
   //data members
   public int FormID;

   public String ComponentName;

   public String ParameterName;

   public String Type;
   /**
    * Passed to stringLength and write_string for Type; read_string is called without it.
    */
   public final static int TypeMaxLength = 2;

   public String Value;

   /**
    * Starts as an empty array so size(), write, toString and clone can loop over it on a freshly
    * built object.
    */
   public REPRESENTATION_PARAMETER_Transportable[] ArrayValues = new REPRESENTATION_PARAMETER_Transportable[0];

   public String WindowID;
   public final static int WindowIDMaxLength = 51;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, sharing the String references; only ArrayValues is
        // rebuilt, each element cloned recursively so the copy's nested records are separate
        // objects.
        REPRESENTATION_PARAMETER_Transportable clone = (REPRESENTATION_PARAMETER_Transportable)super.clone();
        // copy any data members that need "deep" cloning
                clone.ArrayValues = new REPRESENTATION_PARAMETER_Transportable[this.ArrayValues.length];
                int i = 0;
                for(REPRESENTATION_PARAMETER_Transportable x : ArrayValues) {
                    clone.ArrayValues[i++] = (REPRESENTATION_PARAMETER_Transportable)x.clone();
                }
        return clone;
    }

    @Override
    public void toJson(final Appendable output, boolean pretty) throws IOException {
        // With pretty off, nl is empty and the object is written on one line; each field after
        // transportCode is preceded by a comma, so no trailing comma is produced.
        String nl = pretty ? "\n" : "";
        output.append('{').append(nl);

        output.append("\"clazz\":\"com.norlabex.common.client.grasp.REPRESENTATION_PARAMETER_Transportable\",");
        output.append("\"transportCode\":").append("158");
        output.append(',');
        output.append('"').append("formID").append("\":");
        output.append(Integer.toString(FormID, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("componentName").append("\":");
        jsonEncode(output, ComponentName);
        output.append(nl);
        output.append(',');
        output.append('"').append("parameterName").append("\":");
        jsonEncode(output, ParameterName);
        output.append(nl);
        output.append(',');
        output.append('"').append("type").append("\":");
        jsonEncode(output, Type);
        output.append(nl);
        output.append(',');
        output.append('"').append("value").append("\":");
        jsonEncode(output, Value);
        output.append(nl);
        output.append(',');
        output.append('"').append("arrayValues_Transportables").append("\":");
        // Nested elements are encoded with the same pretty flag as this object.
        jsonEncode(output, this.ArrayValues, pretty);
        output.append(nl);
        output.append(',');
        output.append('"').append("windowID").append("\":");
        jsonEncode(output, WindowID);
        output.append(nl);

        output.append('}').append(nl);
    }

    @Override
    public void fromJson(JsonNode node) throws IOException {
        FormID = asInt(node, "formID");
        ComponentName = asText(node, "componentName");
        ParameterName = asText(node, "parameterName");
        Type = asText(node, "type");
        Value = asText(node, "value");
           {
               // asTransportables is given transport_code; the typed toArray throws
               // ArrayStoreException if any returned element is not a
               // REPRESENTATION_PARAMETER_Transportable.
               List<Transportable> transportables = asTransportables(node, "arrayValues", transport_code);
               this.ArrayValues = transportables.toArray(new REPRESENTATION_PARAMETER_Transportable[transportables.size()]);
           }
        WindowID = asText(node, "windowID");
    }


}
