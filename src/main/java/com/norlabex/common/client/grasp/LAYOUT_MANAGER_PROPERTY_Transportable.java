/*
 * Holds one name/value pair for a layout manager and converts it between fields, a binary stream
 * and JSON. size() is the sum of the two string lengths. write() sends that value as a prefix and
 * then Name and Value, and read() reads them back in the same order between begin_row and end_row.
 * toString(), toJson() and fromJson() follow the same two-field order.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class LAYOUT_MANAGER_PROPERTY_Transportable extends Transportable implements Cloneable {

    private static final long serialVersionUID = -1050010976L;
    public String Name;
    public String Value;

    @Override
    public final int code() {
        // transport_code is 165. The code accessors read the constant, but toJson() writes the
        // literal 165, so both must be updated together.
        return LAYOUT_MANAGER_PROPERTY_Transportable.transport_code;
    }

    public final int getTransportCode() {
        return LAYOUT_MANAGER_PROPERTY_Transportable.transport_code;
    }
    
    /**
     * The transport code is fixed; this setter ignores its argument.
     */
    public final void setTransportCode(int code) {}
    
    @Override
    public final String SNPCString() { return "LAYOUT_MANAGER_PROPERTY";}

    @Override
    public final int size() {
        // The count starts at 0 because there are no fixed-size fields, so the result comes only
        // from the two strings.
        int row_size = 0;
        // add column size for row_size
        row_size += stringLength(Name, 0);
        // Both strings use a limit of 0, which is the same value write() passes to write_string.
        row_size += stringLength(Value, 0);
        return row_size;
    }

    @Override
    public final void write(DataOutputStream ostream) throws IOException {
        // The prefix comes before the fields and is not counted in the value size() returns.
        write_integer(ostream, size());
        write_string(ostream, Name, 0);
        write_string(ostream, Value, 0);
    }

    @Override
    public final void read(DataInputStream istream) throws IOException {
        begin_row(istream);
        // Name has to be read before Value, because write() emits them in that order.
        this.Name = read_string(istream, "");
        this.Value = read_string(istream, "");
        end_row(istream);
    }

    @Override
    public final String toString() {
        StringBuffer result = new StringBuffer();
        result.append("Code:" + LAYOUT_MANAGER_PROPERTY_Transportable.transport_code + "\n");
        
        result.append("\tName = " + this.Name + "\n");
        
        result.append("\tValue = " + this.Value + "\n");

        return result.toString();
    }
    
    public void setName(String val)
    {
        this.Name = val;
    }
    
    public String getName()
    {
        return this.Name;
    }    
    
    public void setValue(String val)
    {
        this.Value = val;
    }
    
    public String getValue()
    {
        return this.Value;
    }    

    public static final int transport_code = 165;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone() is sufficient, since both fields are immutable Strings.
        LAYOUT_MANAGER_PROPERTY_Transportable clone = (LAYOUT_MANAGER_PROPERTY_Transportable)super.clone();
        return clone;
    }

    @Override
    public void toJson(Appendable output, boolean pretty) throws IOException {
        // The nl value is empty unless pretty is true.
        String nl = (pretty == true ? "\n" : "");
        output.append('{').append(nl);
        // Each field after transportCode starts with a comma, so the object never ends with a
        // trailing comma.
        output.append("\"clazz\":\"com.norlabex.common.client.grasp.LAYOUT_MANAGER_PROPERTY_Transportable\",");
        output.append("\"transportCode\":165");
        // class java.lang.String
        output.append(',');
        output.append('"').append("name").append("\":");
        jsonEncode(output, this.Name);
        output.append(nl);
        // class java.lang.String
        output.append(',');
        output.append('"').append("value").append("\":");
        jsonEncode(output, this.Value);
        output.append(nl);
        output.append('}').append(nl);
    }
    
    @Override
    public void fromJson(JsonNode node) throws IOException {
        // class java.lang.String
        this.Name = asText(node, "name");
        // class java.lang.String
        this.Value = asText(node, "value");
    }
}
