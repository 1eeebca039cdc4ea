package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * A transportable bean representing FORM_TREE_NODE_MODIFY.
 */
public class FORM_TREE_NODE_MODIFY_Transportable extends Transportable implements Cloneable {
    /**
     * Changing this value makes previously serialized instances of this class incompatible with
     * the new class.
     */
    private static final long serialVersionUID = -4168960L;

    
    /** Default blank constructor. */
    public FORM_TREE_NODE_MODIFY_Transportable() {
        super();
    }
    
    /** Constant for the transport code associated with this transportable. */
    public final static int transport_code = 152;
    
    /** Returns the transport code associated with this transportable (152). */
    public final int code() { return transport_code; }    
    
    /** Returns a reference to the transport code associated with this transportable (152). */
    public final int getTransportCode() {
        // This literal must stay equal to transport_code, and the same number is hard-coded again
        // in toJson.
        return 152;
    }
    
    /** Sets the transport code associated with this transportable (152). */
    public final void setTransportCode(@SuppressWarnings("unused") int code) {}
    
    /** Returns the SNPC String associated with this transportable (FORM_TREE_NODE_MODIFY). */
    public final String SNPCString() { return "FORM_TREE_NODE_MODIFY"; }    

    // data members
    
    /** FormID data member. */
    public int FormID;
    
    /** ObjectID data member. */
    public int ObjectID;
    
    /** NodeID data member. */
    public int NodeID;
    
    /** ParentID data member. */
    public int ParentID;
    
    /** Value data member. */
    public String Value;
    
    /** ImageID data member. */
    public int ImageID;
    
    /** Flags data member. */
    public int Flags;
    
    /** ModificationType data member. */
    public int ModificationType;
    
    /** ObjectName data member. */
    public String ObjectName;
    
    /** WindowID data member. */
    public String WindowID;
    /** Maximum String length for WindowID */
    public final static int WindowIDMaxLength = 51;
    
    
    // methods
    
    
    /** Returns the number of bytes this transportable will require when it is serialized. */
    public final int size() {
        // The 28 bytes cover the seven int fields at 4 bytes each: FormID, ObjectID, NodeID,
        // ParentID, ImageID, Flags and ModificationType. The size integer that write emits first
        // is not counted here.
        int row_size = 28;
        row_size += stringLength(Value, 0);
        row_size += stringLength(ObjectName, 0);
        // WindowID must be measured with the same cap that write passes to write_string, or size()
        // will not match the bytes actually written.
        row_size += stringLength(WindowID, WindowIDMaxLength);
        return row_size;
    }
    
    /** 
     * Writes the transportable to the given output stream.
     * 
     * @param ostream the DataOutputStream to write the data to.
     * @throws IOException if there is a problem writing to the stream.
     */
    public final void write(DataOutputStream ostream) throws IOException {
        // The row is prefixed with its own size. The field order that follows is the wire layout:
        // Value sits between ParentID and ImageID, not with the other strings, and read must
        // consume the fields in exactly this order.
        write_integer(ostream, size());
        write_integer(ostream, FormID);
        write_integer(ostream, ObjectID);
        write_integer(ostream, NodeID);
        write_integer(ostream, ParentID);
        write_string(ostream, Value, 0);
        write_integer(ostream, ImageID);
        write_integer(ostream, Flags);
        write_integer(ostream, ModificationType);
        write_string(ostream, ObjectName, 0);
        write_string(ostream, WindowID, WindowIDMaxLength);
    }
    
    /** 
     * Reads data from a DataInputStream into the transportable. 
     * 
     * @param istream the DataInputStream to read the data from.
     * @throws IOException if there is a problem reading from the stream.
     */    
    public final void read(DataInputStream istream) throws IOException {
        // These reads must mirror write field for field, including the string Value between
        // ParentID and ImageID. The second argument is the fallback value passed to each reader.
        begin_row(istream);
        FormID = read_integer(istream, 0);
        ObjectID = read_integer(istream, 0);
        NodeID = read_integer(istream, 0);
        ParentID = read_integer(istream, 0);
        Value = read_string(istream, "");
        ImageID = read_integer(istream, 0);
        Flags = read_integer(istream, 0);
        ModificationType = read_integer(istream, 0);
        ObjectName = read_string(istream, "");
        WindowID = read_string(istream, "");
        end_row(istream);
    }
    
    /** Returns a String representation of the transportable. */
    public final String toString() {
        // Identifies the row by transport_code rather than SNPCString.
        StringBuffer result = new StringBuffer("Code:" + transport_code + "\n");
        result.append("\tFormID = " + FormID + "\n");
        result.append("\tObjectID = " + ObjectID + "\n");
        result.append("\tNodeID = " + NodeID + "\n");
        result.append("\tParentID = " + ParentID + "\n");
        result.append("\tValue = " + Value + "\n");
        result.append("\tImageID = " + ImageID + "\n");
        result.append("\tFlags = " + Flags + "\n");
        result.append("\tModificationType = " + ModificationType + "\n");
        result.append("\tObjectName = " + ObjectName + "\n");
        result.append("\tWindowID = " + WindowID + "\n");
        return result.toString();
    }
    
    
    // get and set methods
    
    /** Sets FormID. **/
    public void setFormID(int val) { FormID = val; }
    
    /** Returns a reference to FormID. **/
    public int getFormID() { return FormID; }
    
    /** Sets ObjectID. **/
    public void setObjectID(int val) { ObjectID = val; }
    
    /** Returns a reference to ObjectID. **/
    public int getObjectID() { return ObjectID; }
    
    /** Sets NodeID. **/
    public void setNodeID(int val) { NodeID = val; }
    
    /** Returns a reference to NodeID. **/
    public int getNodeID() { return NodeID; }
    
    /** Sets ParentID. **/
    public void setParentID(int val) { ParentID = val; }
    
    /** Returns a reference to ParentID. **/
    public int getParentID() { return ParentID; }
    
    /** Sets Value. **/
    public void setValue(String val) { Value = val; }
    
    /** Returns a reference to Value. **/
    public String getValue() { return Value; }
    
    /** Sets ImageID. **/
    public void setImageID(int val) { ImageID = val; }
    
    /** Returns a reference to ImageID. **/
    public int getImageID() { return ImageID; }
    
    /** Sets Flags. **/
    public void setFlags(int val) { Flags = val; }
    
    /** Returns a reference to Flags. **/
    public int getFlags() { return Flags; }
    
    /** Sets ModificationType. **/
    public void setModificationType(int val) { ModificationType = val; }
    
    /** Returns a reference to ModificationType. **/
    public int getModificationType() { return ModificationType; }
    
    /** Sets ObjectName. **/
    public void setObjectName(String val) { ObjectName = val; }
    
    /** Returns a reference to ObjectName. **/
    public String getObjectName() { return ObjectName; }
    
    /** Sets WindowID. **/
    public void setWindowID(String val) { WindowID = val; }
    
    /** Returns a reference to WindowID. **/
    public String getWindowID() { return WindowID; }
    
    

    /** Overrides clone to ensure that Cloneable is implemented properly. */    
    public Object clone() throws CloneNotSupportedException {
        // All fields are ints or immutable Strings, so a field-by-field copy leaves the clone
        // sharing no mutable state with the original.
        FORM_TREE_NODE_MODIFY_Transportable clone = (FORM_TREE_NODE_MODIFY_Transportable) super.clone();
        return clone;
    }
    

    //------------------------------- JSON support ----------------------------------
    
    @Override
    public void toJson(Appendable output, boolean pretty) throws IOException {
        String nl = pretty ? "\n" : "";
        output.append('{').append(nl);
        // clazz and transportCode are written for the reader's benefit only; fromJson does not
        // read them back.
        output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_TREE_NODE_MODIFY_Transportable\",");
        output.append("\"transportCode\":152");
        // Each comma is written before the next key, so the output never has a trailing comma. In
        // pretty mode only newlines are added, with no indentation.
        output.append(',');
        // JSON keys start lower-case (formID for FormID) and must match the names fromJson looks
        // up.
        output.append('"').append("formID").append("\":");
        output.append(Integer.toString(FormID, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("objectID").append("\":");
        output.append(Integer.toString(ObjectID, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("nodeID").append("\":");
        output.append(Integer.toString(NodeID, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("parentID").append("\":");
        output.append(Integer.toString(ParentID, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("value").append("\":");
        jsonEncode(output, Value);
        output.append(nl);
        output.append(',');
        output.append('"').append("imageID").append("\":");
        output.append(Integer.toString(ImageID, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("flags").append("\":");
        output.append(Integer.toString(Flags, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("modificationType").append("\":");
        output.append(Integer.toString(ModificationType, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("objectName").append("\":");
        jsonEncode(output, ObjectName);
        output.append(nl);
        output.append(',');
        output.append('"').append("windowID").append("\":");
        jsonEncode(output, WindowID);
        output.append(nl);
        output.append('}').append(nl);

    }

    @Override
    public void fromJson(JsonNode node) throws IOException {
        // Keys must match those written by toJson. The order here need not follow the wire order,
        // since lookup is by name.
        FormID = asInt(node, "formID");
        ObjectID = asInt(node, "objectID");
        NodeID = asInt(node, "nodeID");
        ParentID = asInt(node, "parentID");
        Value = asText(node, "value");
        ImageID = asInt(node, "imageID");
        Flags = asInt(node, "flags");
        ModificationType = asInt(node, "modificationType");
        ObjectName = asText(node, "objectName");
        WindowID = asText(node, "windowID");

    }
}
