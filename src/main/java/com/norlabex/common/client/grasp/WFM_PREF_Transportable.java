package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Wire record for transport code 69: the string Code followed by the int CodeType, in that order
 * in write, read and toJson.
 */
public class WFM_PREF_Transportable extends Transportable implements Cloneable
{

    private static final long serialVersionUID = -595276128L;
    /**
     * Code (s+ c self.META.columnMap[name].gc_size)
     */
    public String Code;
    /**
     * CodeType (i)
     */
    public int CodeType;
    //  -----------------------------------------------
    /**
     * Max length in bytes for Code (use with caution)
     */
    public static final int CodeMaxLength = 15;
    /**
     * Transport code for WFM_PREF
     */
    public final static int transport_code = 69;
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
     * The transport code is fixed at 69, so this setter ignores tcode.
     */
    public final void setTransportCode(int tcode)
    {
    }
    /**
     * @return The name of this object as a SNPC identifier
     */
    public final String SNPCString()
    {
        return "WFM_PREF";
    }

    /**
     * @return The size for fixed size non-array types
     */
    public final int size()
    {
        // The 4 covers CodeType. Code adds stringLength with the same limit of 15 that write
        // passes, so the prefixed size matches the bytes written.
        int row_size = 4;
        row_size += stringLength(Code, CodeMaxLength);
        return row_size;
    }
    /**
     * Write the object to the stream
     * @param ostream The stream to write to
     * @exception java.io.IOException I/O Exception occurred
     */
    public final void write(DataOutputStream ostream) throws java.io.IOException
    {
        // The size value goes out before the fields, and read must consume the fields in the same
        // order after it.
        write_integer(ostream, size());
        write_string(ostream, Code, CodeMaxLength);
        write_integer(ostream, CodeType);
    }
    /**
     * Read the object from the stream
     * @param istream The stream to read from
     * @exception java.io.IOException I/O Exception occurred
     */
    public final void read(DataInputStream istream) throws java.io.IOException
    {
        begin_row(istream);
        Code = read_string(istream, "");
        CodeType = read_integer(istream, 0);
        end_row(istream);
    }
    /**
     * The toString creates the human readable dump of this record
     * @return The semantic of this record dumped into a string
     */
    public final String toString()
    {
        // The literal 69 here and in toJson repeats transport_code and must follow it.
        StringBuffer result = new StringBuffer("Code:69\n");
        result.append("\tCode = "+Code+"\n");
        result.append("\tCodeType = "+CodeType+"\n");
        return result.toString();
    }
    /**
     * Set the Code field
     * @param val field value to set
     */
    public void setCode(String val)
    {
        this.Code = val;
    }
    /**
     * @return the Code field value
     */
    public String getCode()
    {
        return Code;
    }
    /**
     * Set the CodeType field
     * @param val field value to set
     */
    public void setCodeType(int val)
    {
        this.CodeType = val;
    }
    /**
     * @return the CodeType field value
     */
    public int getCodeType()
    {
        return CodeType;
    }
    /**
     * @return the clone of the object
     */
    @Override
    public java.lang.Object clone() throws CloneNotSupportedException
    {
        WFM_PREF_Transportable clone = (WFM_PREF_Transportable) super.clone();
        return clone;
    }

    @Override
    public void toJson(Appendable output, boolean pretty) throws IOException {
        String nl = pretty ? "\n" : "";

        output.append('{').append(nl);

        // The class name is written as fixed text and must match this class.
        output.append("\"clazz\":\"com.norlabex.common.client.grasp.WFM_PREF_Transportable\",");
        output.append("\"transportCode\":69");
        output.append(',');
        output.append('"').append("code").append("\":");

        jsonEncode(output, Code);

        output.append(nl);
        output.append(',');
        output.append('"').append("codeType").append("\":");
        output.append(Integer.toString(CodeType, 10));


        output.append(nl);

        output.append('}').append(nl);
    }

    /**
     * @param node the JsonNode which has the values to assign
     */
    @Override
    public void fromJson(JsonNode node) throws IOException {

        // These keys must match the ones toJson writes, so that a round trip restores both fields.
        Code = asText(node, "code");
        CodeType = asInt(node, "codeType");
    }
}
