package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Wire record for transport code 151, holding one int and five strings. write, read, size, toJson
 * and fromJson all list the fields in the same order, so they must be changed together.
 */
public class WEB_SO_MESSAGE_Transportable extends Transportable implements Cloneable
{

    /**
     * Keep this value fixed so that serialized instances of this class stay compatible.
     */
    private static final long serialVersionUID = 2058573024L;
    /**
     * FormID (i)
     */
    public int FormID;
    /**
     * ObjectName (s+ c self.META.vm.objectNameLength)
     */
    public String ObjectName;
    /**
     * MethodName (s+)
     */
    public String MethodName;
    /**
     * HasResult (c ( (1))  =='T')
     */
    public String HasResult;
    /**
     * Parameters (s+)
     */
    public String Parameters;
    /**
     * WindowID (s+ c self.META.vm.objectNameLength)
     */
    public String WindowID;
    //  -----------------------------------------------
    /**
     * Max length in bytes for ObjectName (use with caution) SO[57]
     */
    public static final int ObjectNameMaxLength = 57;
    /**
     * Max length in bytes for HasResult (use with caution) SO[2]
     */
    public static final int HasResultMaxLength = 2;
    /**
     * Max length in bytes for WindowID (use with caution) SO[51]
     */
    public static final int WindowIDMaxLength = 51;
    /**
     * Transport code for WEB_SO_MESSAGE
     */
    public final static int transport_code = 151;
    @Override
    public final int code()
    {
        return transport_code;
    }
    public final int getTransportCode()
    {
        return transport_code;
    }
    /**
     * The transport code is fixed at 151, so this setter ignores tcode.
     */
    public final void setTransportCode(int tcode)
    {
    }
    /**
     * @return The name of this object as a SNPC identifier
     */
    public final String SNPCString()
    {
        return "WEB_SO_MESSAGE";
    }

    /**
     * @return The size for fixed size non-array types
     */
    public final int size()
    {
        // Starts at 4 for the only int field, FormID. The size value that write emits ahead of the
        // row is not counted.
        int row_size = 4;
        row_size += stringLength(ObjectName, ObjectNameMaxLength);
        // MethodName and Parameters have no MaxLength constant and pass 0 instead. size and write
        // must pass the same limit for each field so that the prefixed size matches the bytes
        // written.
        row_size += stringLength(MethodName, 0);
        row_size += stringLength(HasResult, HasResultMaxLength);
        row_size += stringLength(Parameters, 0);
        row_size += stringLength(WindowID, WindowIDMaxLength);
        return row_size;
    }
    /**
     * Write the object to the stream
     * @param ostream The stream to write to
     * @exception java.io.IOException I/O Exception occurred
     */
    public final void write(DataOutputStream ostream) throws java.io.IOException
    {
        // The row opens with its own size, computed from the current field values, before any
        // field is written.
        write_integer(ostream, size());
        write_integer(ostream, FormID);
        write_string(ostream, ObjectName, ObjectNameMaxLength);
        write_string(ostream, MethodName, 0);
        write_string(ostream, HasResult, HasResultMaxLength);
        write_string(ostream, Parameters, 0);
        write_string(ostream, WindowID, WindowIDMaxLength);
    }
    /**
     * Read the object from the stream
     * @param istream The stream to read from
     * @exception java.io.IOException I/O Exception occurred
     */
    public final void read(DataInputStream istream) throws java.io.IOException
    {
        // Fields are read in exactly the order write emits them. Reordering either side shifts
        // every later field.
        begin_row(istream);
        FormID = read_integer(istream, 0);
        ObjectName = read_string(istream, "");
        MethodName = read_string(istream, "");
        HasResult = read_string(istream, "");
        Parameters = read_string(istream, "");
        WindowID = read_string(istream, "");
        end_row(istream);
    }
    /**
     * The toString creates the human readable dump of this record
     * @return The semantic of this record dumped into a string
     */
    public final String toString()
    {
        // The literal 151 repeats transport_code and has to follow it if that constant changes.
        StringBuffer result = new StringBuffer("Code:151\n");
        result.append("\tFormID = "+FormID+"\n");
        result.append("\tObjectName = "+ObjectName+"\n");
        result.append("\tMethodName = "+MethodName+"\n");
        result.append("\tHasResult = "+HasResult+"\n");
        result.append("\tParameters = "+Parameters+"\n");
        result.append("\tWindowID = "+WindowID+"\n");
        return result.toString();
    }
    /**
     * Set the FormID field
     * @param val field value to set
     */
    public void setFormID(int val)
    {
        this.FormID = val;
    }
    /**
     * @return the FormID field value
     */
    public int getFormID()
    {
        return FormID;
    }
    /**
     * Set the ObjectName field SO[57]
     * @param val field value to set
     */
    public void setObjectName(String val)
    {
        this.ObjectName = val;
    }
    /**
     * @return the ObjectName field value
     */
    public String getObjectName()
    {
        return ObjectName;
    }
    /**
     * Set the MethodName field
     * @param val field value to set
     */
    public void setMethodName(String val)
    {
        this.MethodName = val;
    }
    /**
     * @return the MethodName field value
     */
    public String getMethodName()
    {
        return MethodName;
    }
    /**
     * Set the HasResult field SO[2]
     * @param val field value to set
     */
    public void setHasResult(String val)
    {
        this.HasResult = val;
    }
    /**
     * @return the HasResult field value
     */
    public String getHasResult()
    {
        return HasResult;
    }
    /**
     * Set the Parameters field
     * @param val field value to set
     */
    public void setParameters(String val)
    {
        this.Parameters = val;
    }
    /**
     * @return the Parameters field value
     */
    public String getParameters()
    {
        return Parameters;
    }
    /**
     * Set the WindowID field SO[51]
     * @param val field value to set
     */
    public void setWindowID(String val)
    {
        this.WindowID = val;
    }
    /**
     * @return the WindowID field value
     */
    public String getWindowID()
    {
        return WindowID;
    }
    /**
     * @return the clone of the object
     */
    @Override
    public java.lang.Object clone() throws CloneNotSupportedException
    {
        // All fields are ints or immutable Strings, so the copy from super.clone needs no deeper
        // copying.
        WEB_SO_MESSAGE_Transportable clone = (WEB_SO_MESSAGE_Transportable) super.clone();
        return clone;
    }

    @Override
    public void toJson(Appendable output, boolean pretty) throws IOException {
        // When pretty is set, a newline goes before each comma and after each brace. The output is
        // valid JSON either way.
        String nl = pretty ? "\n" : "";

        output.append('{').append(nl);

        // The class name and the literal 151 are fixed text and must match this class and
        // transport_code.
        output.append("\"clazz\":\"com.norlabex.common.client.grasp.WEB_SO_MESSAGE_Transportable\",");
        output.append("\"transportCode\":151");
        output.append(',');
        output.append('"').append("formID").append("\":");
        // Ints are written unquoted in base 10, while strings go through jsonEncode.
        output.append(Integer.toString(FormID, 10));


        output.append(nl);
        output.append(',');
        output.append('"').append("objectName").append("\":");

        jsonEncode(output, ObjectName);

        output.append(nl);
        output.append(',');
        output.append('"').append("methodName").append("\":");

        jsonEncode(output, MethodName);

        output.append(nl);
        output.append(',');
        output.append('"').append("hasResult").append("\":");

        jsonEncode(output, HasResult);

        output.append(nl);
        output.append(',');
        output.append('"').append("parameters").append("\":");

        jsonEncode(output, Parameters);

        output.append(nl);
        output.append(',');
        output.append('"').append("windowID").append("\":");

        jsonEncode(output, WindowID);


        output.append(nl);

        output.append('}').append(nl);
    }

    /**
     * @param node the JsonNode which has the values to assign
     */
    @Override
    public void fromJson(JsonNode node) throws IOException {

        // These keys must stay identical to the ones toJson writes, so that a round trip restores
        // every field.
        FormID = asInt(node, "formID");
        ObjectName = asText(node, "objectName");
        MethodName = asText(node, "methodName");
        HasResult = asText(node, "hasResult");
        Parameters = asText(node, "parameters");
        WindowID = asText(node, "windowID");
    }
}
