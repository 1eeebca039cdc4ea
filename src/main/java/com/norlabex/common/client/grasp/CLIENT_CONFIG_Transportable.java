/*
 * Carries one CLIENT_CONFIG name/value pair of strings, as a binary row or as a JSON object. write
 * emits size() as a length prefix, then Name and Value with limits 64 and 128. read takes the two
 * strings back in that order between begin_row and end_row. toJson and fromJson use the keys name
 * and value.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class CLIENT_CONFIG_Transportable extends Transportable implements java.lang.Cloneable
{
    private static final long serialVersionUID = 1409581760;

    public String Name;
    public String Value;

    /* Transport code */
    public static final int transport_code = 118;

    public final int code()
    { return transport_code; }

    public final int getTransportCode()
    { return transport_code; }

    //because its final and static anyway, setting will not work
    public final void setTransportCode(final int code)
    { ; }

    public final String SNPCString()
    { return "CLIENT_CONFIG"; }

    public final int size()
    {
        int row_size = 0;
        // The limits 64 and 128 appear only as literals here and in write, because no MaxLength
        // constants exist for this record, so both places must change together.
        row_size += stringLength(Name, 64);
        row_size += stringLength(Value, 128);

        return row_size;
    }

    public final void write(final DataOutputStream ostream)
        throws IOException
    {
        // Name must be written before Value, because read assigns the first string to Name and the
        // second to Value by position alone.
        write_integer(ostream, size());
        write_string(ostream, Name, 64);
        write_string(ostream, Value, 128);
    }

    public final void read(final DataInputStream istream)
        throws IOException
    {
        begin_row(istream);
        Name = read_string(istream, "");
        Value = read_string(istream, "");
        end_row(istream);
    }

    public final String toString()
    {
        final StringBuffer result = new StringBuffer("Code:" + Integer.toString(transport_code) + "\n");
        result.append("\tName = " + Name + "\n");
        result.append("\tValue = " + Value + "\n");
        return result.toString();
    }

    public void setName(final String val)
    { Name = val; }

    public String getName()
    { return Name; }

    public void setValue(final String val)
    { Value = val; }

    public String getValue()
    { return Value; }

    public Object clone()
        throws CloneNotSupportedException
    {

        // Casts the superclass clone result to this type, and neither field is reassigned
        // afterward.
        final CLIENT_CONFIG_Transportable clone = (CLIENT_CONFIG_Transportable)super.clone();
        return clone;
    }

    public void toJson(final java.lang.Appendable output, final boolean pretty)
        throws IOException
    {
        // With pretty false the whole object is written on one line. Commas precede the name and
        // value entries, leaving none before the closing brace.
        final String nl = pretty ? "\n" : "";
        output.append('{').append(nl);
        output.append("\"clazz\":\"com.norlabex.common.client.grasp.CLIENT_CONFIG_Transportable\",");
        output.append("\"transportCode\":" + Integer.toString(transport_code, 10));
        output.append(',');
        output.append('"').append("name").append("\":");
        jsonEncode(output, Name);
        output.append(nl);
        output.append(',');
        output.append('"').append("value").append("\":");
        jsonEncode(output, Value);
        output.append(nl);
        output.append('}').append(nl);

    }

    public void fromJson(final org.codehaus.jackson.JsonNode node)
        throws IOException
    {
        // Only name and value are read back; the clazz and transportCode entries written by toJson
        // are ignored here.
        Name = asText(node, "name");
        Value = asText(node, "value");
    }
}
