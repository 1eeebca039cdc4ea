/*
 * Holds one layout-manager record made of a name and a definition string, and converts it between
 * fields, a binary stream and JSON. size() adds up the two string lengths. write() sends that
 * total as a prefix and then Name and Definition, and read() reads them back in that order between
 * begin_row and end_row. toString(), toJson() and fromJson() use the same field order, so a new
 * field would have to be added to all of them.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public class LAYOUT_MANAGER_Transportable extends Transportable implements Cloneable {

    private static final long serialVersionUID = -1219494304L;
    public String Name;
    public String Definition;

    @Override
    public final int code() {
        // transport_code is 163. toJson() writes the same number as a literal, so the constant and
        // that literal must be kept equal.
        return LAYOUT_MANAGER_Transportable.transport_code;
    }

    public final int getTransportCode() {
        return LAYOUT_MANAGER_Transportable.transport_code;
    }
    
    /**
     * The transport code is fixed; this setter ignores its argument.
     */
    public final void setTransportCode(int code) {}
    
    @Override
    public final String SNPCString() { return "LAYOUT_MANAGER";}

    @Override
    public final int size() {
        // There are no fixed-size fields, so the size is just the two string lengths, each
        // computed with a limit of 0.
        int row_size = 0;
        // add column size for row_size
        row_size += stringLength(Name, 0);
        row_size += stringLength(Definition, 0);
        return row_size;
    }

    @Override
    public final void write(DataOutputStream ostream) throws IOException {
        // The length prefix comes first and is not counted in its own value.
        write_integer(ostream, size());
        write_string(ostream, Name, 0);
        write_string(ostream, Definition, 0);
    }

    @Override
    public final void read(DataInputStream istream) throws IOException {
        begin_row(istream);
        // Definition is read after Name, following the order that write() uses.
        this.Name = read_string(istream, "");
        this.Definition = read_string(istream, "");
        end_row(istream);
    }

    @Override
    public final String toString() {
        StringBuffer result = new StringBuffer();
        result.append("Code:" + LAYOUT_MANAGER_Transportable.transport_code + "\n");
        
        result.append("\tName = " + this.Name + "\n");
        
        result.append("\tDefinition = " + this.Definition + "\n");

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
    
    public void setDefinition(String val)
    {
        this.Definition = val;
    }
    
    public String getDefinition()
    {
        return this.Definition;
    }    

    public static final int transport_code = 163;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // A shallow copy is enough here, since both fields are immutable Strings.
        LAYOUT_MANAGER_Transportable clone = (LAYOUT_MANAGER_Transportable)super.clone();
        return clone;
    }

    @Override
    public void toJson(Appendable output, boolean pretty) throws IOException {
        String nl = (pretty == true ? "\n" : "");
        output.append('{').append(nl);
        // After clazz and transportCode, each field starts with its own comma, so no trailing
        // comma is produced.
        output.append("\"clazz\":\"com.norlabex.common.client.grasp.LAYOUT_MANAGER_Transportable\",");
        output.append("\"transportCode\":163");
        // class java.lang.String
        output.append(',');
        output.append('"').append("name").append("\":");
        jsonEncode(output, this.Name);
        output.append(nl);
        // class java.lang.String
        output.append(',');
        output.append('"').append("definition").append("\":");
        jsonEncode(output, this.Definition);
        output.append(nl);
        output.append('}').append(nl);
    }
    
    @Override
    public void fromJson(JsonNode node) throws IOException {
        // class java.lang.String
        this.Name = asText(node, "name");
        // class java.lang.String
        this.Definition = asText(node, "definition");
    }
}
