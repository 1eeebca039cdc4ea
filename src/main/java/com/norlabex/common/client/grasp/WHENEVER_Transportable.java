package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Wire record for transport code 26: three strings, then four ints, then Accel last. write, read,
 * size and toJson must keep this order in step.
 */
public class WHENEVER_Transportable extends Transportable implements Cloneable
{

    private static final long serialVersionUID = -2091684032L;
    /**
     * WheneverProcedure (s+ c self.META.columnMap[name].gc_size)
     */
    public String WheneverProcedure;
    /**
     * Description (s+ c self.META.columnMap[name].gc_size)
     */
    public String Description;
    /**
     * Icon (s+ c self.META.columnMap[name].gc_size)
     */
    public String Icon;
    /**
     * Order (i)
     */
    public int Order;
    /**
     * Flags (i)
     */
    public int Flags;
    /**
     * ObjectID (i)
     */
    public int ObjectID;
    /**
     * LocaleID (i)
     */
    public int LocaleID;
    /**
     * Accel (s+ c self.META.columnMap[name].gc_size)
     */
    public String Accel;
    //  -----------------------------------------------
    /**
     * Max length in bytes for WheneverProcedure (use with caution)
     */
    public static final int WheneverProcedureMaxLength = 31;
    /**
     * Max length in bytes for Description (use with caution)
     */
    public static final int DescriptionMaxLength = 81;
    /**
     * Max length in bytes for Icon (use with caution)
     */
    public static final int IconMaxLength = 81;
    /**
     * Max length in bytes for Accel (use with caution)
     */
    public static final int AccelMaxLength = 6;
    /**
     * Transport code for WHENEVER
     */
    public final static int transport_code = 26;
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
     * The transport code is fixed at 26, so this setter ignores tcode.
     */
    public final void setTransportCode(int tcode)
    {
    }
    /**
     * @return The name of this object as a SNPC identifier
     */
    public final String SNPCString()
    {
        return "WHENEVER";
    }

    /**
     * @return The size for fixed size non-array types
     */
    public final int size()
    {
        // One 4 for each int field: Order, Flags, ObjectID and LocaleID make 16 bytes before any
        // string length is added. Adding or removing an int field must change this sum.
        int row_size = 4 + 4 + 4 + 4;
        // Each string uses the same MaxLength constant that write passes for it, so the prefixed
        // size matches the bytes written.
        row_size += stringLength(WheneverProcedure, WheneverProcedureMaxLength);
        row_size += stringLength(Description, DescriptionMaxLength);
        row_size += stringLength(Icon, IconMaxLength);
        row_size += stringLength(Accel, AccelMaxLength);
        return row_size;
    }
    /**
     * Write the object to the stream
     * @param ostream The stream to write to
     * @exception java.io.IOException I/O Exception occurred
     */
    public final void write(DataOutputStream ostream) throws java.io.IOException
    {
        // The size value is written before any field and covers only the fields that follow it.
        write_integer(ostream, size());
        write_string(ostream, WheneverProcedure, WheneverProcedureMaxLength);
        write_string(ostream, Description, DescriptionMaxLength);
        write_string(ostream, Icon, IconMaxLength);
        // The four ints sit between Icon and Accel on the wire. read takes them at the same
        // position and in the same order.
        write_integer(ostream, Order);
        write_integer(ostream, Flags);
        write_integer(ostream, ObjectID);
        write_integer(ostream, LocaleID);
        write_string(ostream, Accel, AccelMaxLength);
    }
    /**
     * Read the object from the stream
     * @param istream The stream to read from
     * @exception java.io.IOException I/O Exception occurred
     */
    public final void read(DataInputStream istream) throws java.io.IOException
    {
        // Mirrors the order in write exactly. Swapping any two ints would silently exchange their
        // values, since every int field has the same width.
        begin_row(istream);
        WheneverProcedure = read_string(istream, "");
        Description = read_string(istream, "");
        Icon = read_string(istream, "");
        Order = read_integer(istream, 0);
        Flags = read_integer(istream, 0);
        ObjectID = read_integer(istream, 0);
        LocaleID = read_integer(istream, 0);
        Accel = read_string(istream, "");
        end_row(istream);
    }
    /**
     * The toString creates the human readable dump of this record
     * @return The semantic of this record dumped into a string
     */
    public final String toString()
    {
        // The literal 26 here and in toJson repeats transport_code and must follow it.
        StringBuffer result = new StringBuffer("Code:26\n");
        result.append("\tWheneverProcedure = "+WheneverProcedure+"\n");
        result.append("\tDescription = "+Description+"\n");
        result.append("\tIcon = "+Icon+"\n");
        result.append("\tOrder = "+Order+"\n");
        result.append("\tFlags = "+Flags+"\n");
        result.append("\tObjectID = "+ObjectID+"\n");
        result.append("\tLocaleID = "+LocaleID+"\n");
        result.append("\tAccel = "+Accel+"\n");
        return result.toString();
    }
    /**
     * Set the WheneverProcedure field
     * @param val field value to set
     */
    public void setWheneverProcedure(String val)
    {
        this.WheneverProcedure = val;
    }
    /**
     * @return the WheneverProcedure field value
     */
    public String getWheneverProcedure()
    {
        return WheneverProcedure;
    }
    /**
     * Set the Description field
     * @param val field value to set
     */
    public void setDescription(String val)
    {
        this.Description = val;
    }
    /**
     * @return the Description field value
     */
    public String getDescription()
    {
        return Description;
    }
    /**
     * Set the Icon field
     * @param val field value to set
     */
    public void setIcon(String val)
    {
        this.Icon = val;
    }
    /**
     * @return the Icon field value
     */
    public String getIcon()
    {
        return Icon;
    }
    /**
     * Set the Order field
     * @param val field value to set
     */
    public void setOrder(int val)
    {
        this.Order = val;
    }
    /**
     * @return the Order field value
     */
    public int getOrder()
    {
        return Order;
    }
    /**
     * Set the Flags field
     * @param val field value to set
     */
    public void setFlags(int val)
    {
        this.Flags = val;
    }
    /**
     * @return the Flags field value
     */
    public int getFlags()
    {
        return Flags;
    }
    /**
     * Set the ObjectID field
     * @param val field value to set
     */
    public void setObjectID(int val)
    {
        this.ObjectID = val;
    }
    /**
     * @return the ObjectID field value
     */
    public int getObjectID()
    {
        return ObjectID;
    }
    /**
     * Set the LocaleID field
     * @param val field value to set
     */
    public void setLocaleID(int val)
    {
        this.LocaleID = val;
    }
    /**
     * @return the LocaleID field value
     */
    public int getLocaleID()
    {
        return LocaleID;
    }
    /**
     * Set the Accel field
     * @param val field value to set
     */
    public void setAccel(String val)
    {
        this.Accel = val;
    }
    /**
     * @return the Accel field value
     */
    public String getAccel()
    {
        return Accel;
    }
    /**
     * @return the clone of the object
     */
    @Override
    public java.lang.Object clone() throws CloneNotSupportedException
    {
        // All fields are ints or immutable Strings, so the copy from super.clone needs no deeper
        // copying.
        WHENEVER_Transportable clone = (WHENEVER_Transportable) super.clone();
        return clone;
    }

    @Override
    public void toJson(Appendable output, boolean pretty) throws IOException {
        // When pretty is set, a newline goes before each comma and after each brace. The output is
        // valid JSON either way.
        String nl = pretty ? "\n" : "";

        output.append('{').append(nl);

        // The class name is written as fixed text and must match this class.
        output.append("\"clazz\":\"com.norlabex.common.client.grasp.WHENEVER_Transportable\",");
        output.append("\"transportCode\":26");
        output.append(',');
        output.append('"').append("wheneverProcedure").append("\":");

        jsonEncode(output, WheneverProcedure);

        output.append(nl);
        output.append(',');
        output.append('"').append("description").append("\":");

        jsonEncode(output, Description);

        output.append(nl);
        output.append(',');
        output.append('"').append("icon").append("\":");

        jsonEncode(output, Icon);

        output.append(nl);
        output.append(',');
        output.append('"').append("order").append("\":");
        // Ints are written unquoted in base 10, while strings go through jsonEncode.
        output.append(Integer.toString(Order, 10));

        output.append(nl);
        output.append(',');
        output.append('"').append("flags").append("\":");
        output.append(Integer.toString(Flags, 10));

        output.append(nl);
        output.append(',');
        output.append('"').append("objectID").append("\":");
        output.append(Integer.toString(ObjectID, 10));

        output.append(nl);
        output.append(',');
        output.append('"').append("localeID").append("\":");
        output.append(Integer.toString(LocaleID, 10));

        output.append(nl);
        output.append(',');
        output.append('"').append("accel").append("\":");

        jsonEncode(output, Accel);


        output.append(nl);

        output.append('}').append(nl);
    }

    /**
     * @param node the JsonNode which has the values to assign
     */
    @Override
    public void fromJson(JsonNode node) throws IOException {

        // These keys must match the ones toJson writes, so that a round trip restores all eight
        // fields.
        WheneverProcedure = asText(node, "wheneverProcedure");
        Description = asText(node, "description");
        Icon = asText(node, "icon");
        Order = asInt(node, "order");
        Flags = asInt(node, "flags");
        ObjectID = asInt(node, "objectID");
        LocaleID = asInt(node, "localeID");
        Accel = asText(node, "accel");
    }
}
