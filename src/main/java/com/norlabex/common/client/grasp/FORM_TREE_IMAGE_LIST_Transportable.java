package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * A transportable bean representing FORM_TREE_IMAGE_LIST.
 */
public class FORM_TREE_IMAGE_LIST_Transportable extends Transportable implements Cloneable {
    /**
     * Changing this value makes previously serialized instances of this class incompatible with
     * the new class.
     */
    private static final long serialVersionUID = -1529518912L;

    
    /** Default blank constructor. */
    public FORM_TREE_IMAGE_LIST_Transportable() {
        super();
    }
    
    /** Constant for the transport code associated with this transportable. */
    public final static int transport_code = 134;
    
    /** Returns the transport code associated with this transportable (134). */
    public final int code() { return transport_code; }    
    
    /** Returns a reference to the transport code associated with this transportable (134). */
    public final int getTransportCode() {
        // This literal must stay equal to transport_code, and the same number is hard-coded again
        // in toJson.
        return 134;
    }
    
    /** Sets the transport code associated with this transportable (134). */
    public final void setTransportCode(@SuppressWarnings("unused") int code) {}
    
    /** Returns the SNPC String associated with this transportable (FORM_TREE_IMAGE_LIST). */
    public final String SNPCString() { return "FORM_TREE_IMAGE_LIST"; }    

    // data members
    
    /** FormID data member. */
    public int FormID;
    
    /** ObjectID data member. */
    public int ObjectID;
    
    /** ImageID data member. */
    public int ImageID;
    
    /** LocaleID data member. */
    public int LocaleID;
    
    /** ImageName data member. */
    public String ImageName;
    
    /** ImageWidth data member. */
    public String ImageWidth;
    
    /** WindowID data member. */
    public String WindowID;
    /** Maximum String length for WindowID */
    public final static int WindowIDMaxLength = 51;
    
    
    // methods
    
    
    /** Returns the number of bytes this transportable will require when it is serialized. */
    public final int size() {
        // The 16 bytes cover the four int fields at 4 bytes each: FormID, ObjectID, ImageID and
        // LocaleID. The size integer that write emits first is not counted here.
        int row_size = 16;
        row_size += stringLength(ImageName, 0);
        row_size += stringLength(ImageWidth, 0);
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
        // The row is prefixed with its own size. The field order that follows is the wire layout,
        // and read must consume the fields in exactly this order.
        write_integer(ostream, size());
        write_integer(ostream, FormID);
        write_integer(ostream, ObjectID);
        write_integer(ostream, ImageID);
        write_integer(ostream, LocaleID);
        write_string(ostream, ImageName, 0);
        write_string(ostream, ImageWidth, 0);
        write_string(ostream, WindowID, WindowIDMaxLength);
    }
    
    /** 
     * Reads data from a DataInputStream into the transportable. 
     * 
     * @param istream the DataInputStream to read the data from.
     * @throws IOException if there is a problem reading from the stream.
     */    
    public final void read(DataInputStream istream) throws IOException {
        // These reads must mirror write field for field. The second argument is the fallback value
        // passed to each reader.
        begin_row(istream);
        FormID = read_integer(istream, 0);
        ObjectID = read_integer(istream, 0);
        ImageID = read_integer(istream, 0);
        LocaleID = read_integer(istream, 0);
        ImageName = read_string(istream, "");
        ImageWidth = read_string(istream, "");
        WindowID = read_string(istream, "");
        end_row(istream);
    }
    
    /** Returns a String representation of the transportable. */
    public final String toString() {
        StringBuffer result = new StringBuffer("Code:" + transport_code + "\n");
        result.append("\tFormID = " + FormID + "\n");
        result.append("\tObjectID = " + ObjectID + "\n");
        result.append("\tImageID = " + ImageID + "\n");
        result.append("\tLocaleID = " + LocaleID + "\n");
        result.append("\tImageName = " + ImageName + "\n");
        result.append("\tImageWidth = " + ImageWidth + "\n");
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
    
    /** Sets ImageID. **/
    public void setImageID(int val) { ImageID = val; }
    
    /** Returns a reference to ImageID. **/
    public int getImageID() { return ImageID; }
    
    /** Sets LocaleID. **/
    public void setLocaleID(int val) { LocaleID = val; }
    
    /** Returns a reference to LocaleID. **/
    public int getLocaleID() { return LocaleID; }
    
    /** Sets ImageName. **/
    public void setImageName(String val) { ImageName = val; }
    
    /** Returns a reference to ImageName. **/
    public String getImageName() { return ImageName; }
    
    /** Sets ImageWidth. **/
    public void setImageWidth(String val) { ImageWidth = val; }
    
    /** Returns a reference to ImageWidth. **/
    public String getImageWidth() { return ImageWidth; }
    
    /** Sets WindowID. **/
    public void setWindowID(String val) { WindowID = val; }
    
    /** Returns a reference to WindowID. **/
    public String getWindowID() { return WindowID; }
    
    

    /** Overrides clone to ensure that Cloneable is implemented properly. */    
    public Object clone() throws CloneNotSupportedException {
        // All fields are ints or immutable Strings, so a field-by-field copy leaves the clone
        // sharing no mutable state with the original.
        FORM_TREE_IMAGE_LIST_Transportable clone = (FORM_TREE_IMAGE_LIST_Transportable) super.clone();
        return clone;
    }
    

    //------------------------------- JSON support ----------------------------------
    
    @Override
    public void toJson(Appendable output, boolean pretty) throws IOException {
        String nl = pretty ? "\n" : "";
        output.append('{').append(nl);
        // clazz and transportCode are written for the reader's benefit only; fromJson does not
        // read them back.
        output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_TREE_IMAGE_LIST_Transportable\",");
        output.append("\"transportCode\":134");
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
        output.append('"').append("imageID").append("\":");
        output.append(Integer.toString(ImageID, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("localeID").append("\":");
        output.append(Integer.toString(LocaleID, 10));
        output.append(nl);
        output.append(',');
        output.append('"').append("imageName").append("\":");
        jsonEncode(output, ImageName);
        output.append(nl);
        output.append(',');
        output.append('"').append("imageWidth").append("\":");
        jsonEncode(output, ImageWidth);
        output.append(nl);
        output.append(',');
        output.append('"').append("windowID").append("\":");
        jsonEncode(output, WindowID);
        output.append(nl);
        output.append('}').append(nl);

    }

    @Override
    public void fromJson(JsonNode node) throws IOException {
        // Keys must match those written by toJson; lookup is by name, so the order is free.
        FormID = asInt(node, "formID");
        ObjectID = asInt(node, "objectID");
        ImageID = asInt(node, "imageID");
        LocaleID = asInt(node, "localeID");
        ImageName = asText(node, "imageName");
        ImageWidth = asText(node, "imageWidth");
        WindowID = asText(node, "windowID");

    }
}
