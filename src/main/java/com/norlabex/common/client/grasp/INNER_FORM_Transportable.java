/*
 * Holds one inner-form record and converts it between Java fields, a binary stream and JSON. The
 * record has three form identifiers, a holder name, an HTML string, a tab index, a nested array of
 * FORM_HEAD records and a window ID. write() sends a length prefix from size() and then the
 * fields, and read() takes them back in exactly that order, so size(), write(), read(), toJson()
 * and fromJson() must all list the fields in the same sequence. clone() gives the copy its own
 * nested FORM_HEAD records instead of sharing them.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

public class INNER_FORM_Transportable extends Transportable implements Cloneable {

    private static final long serialVersionUID = -173652288L;
    public int ParentFormID;
    public int ChildFormID;
    public int FormHolderID;
    public String FormHolderName;
    
    public String InnerFormHTML;
    
    /**
     * code() and getTransportCode() both return transport_code, and toJson() writes the literal
     * 150 rather than reading the constant, so a change to the code must be made in both places.
     */
    @Override
    public final int code() { return INNER_FORM_Transportable.transport_code; }

    public final int getTransportCode() { return INNER_FORM_Transportable.transport_code; }
    
    /**
     * The transport code is fixed; this setter ignores its argument.
     */
    public final void setTransportCode(int code) {}
    
    @Override
    public final String SNPCString() { return "INNER_FORM";}
    
    /**
     * TabIndex is declared among the methods, but every encoding places it after InnerFormHTML and
     * before the FormHead array.
     */
    public int TabIndex;

    @Override
    public final int size() {
        // The 16 counts the four fixed integer fields that write() emits after the prefix:
        // ParentFormID, ChildFormID, FormHolderID and TabIndex.
        int row_size = 16;
        // add column size for row_size
        row_size += stringLength(FormHolderName, 0);
        row_size += stringLength(InnerFormHTML, 0);
        // These 4 cover the FormHead element count that write_array puts ahead of the nested
        // records and that read() takes back with read_integer.
        row_size += 4;
        //nested array: FormHead array_size
        for (int i = 0; i < this.FormHead.length; i++) {
            // Each nested FORM_HEAD record adds the result of its own size() method.
            row_size += this.FormHead[i].size();
        }
        // The 51 equals WindowIDMaxLength and the limit passed to write_string in write(), so all
        // three must change together.
        row_size += stringLength(WindowID, 51);
        // For example, with an empty FormHead the result is 20 plus the three string lengths; two
        // nested records whose sizes are 10 each would add 20 more.
        return row_size;
    }

    @Override
    public final void write(DataOutputStream ostream) throws IOException {
        // The size prefix does not count itself and comes before every field.
        write_integer(ostream, size());
        write_integer(ostream, ParentFormID);
        write_integer(ostream, ChildFormID);
        write_integer(ostream, FormHolderID);
        write_string(ostream, FormHolderName, 0);
        write_string(ostream, InnerFormHTML, 0);
        write_integer(ostream, TabIndex);
        //nested array: FormHead
        write_array(ostream, FormHead);
        write_string(ostream, WindowID, 51);
    }

    @Override
    public final void read(DataInputStream istream) throws IOException {
        // begin_row opens the row before the first field, and end_row closes it after WindowID,
        // the last field that write() emits.
        begin_row(istream);
        this.ParentFormID = read_integer(istream, 0);
        this.ChildFormID = read_integer(istream, 0);
        this.FormHolderID = read_integer(istream, 0);
        this.FormHolderName = read_string(istream, "");
        
        this.InnerFormHTML = read_string(istream, "");
        
        this.TabIndex = read_integer(istream, 0);
        //nested array: FormHead
        int FormHead_arraySize = read_integer(istream, 0);
        // A negative count such as -1 is rejected before any nested record is built, while a count
        // of 0 produces an empty array.
        if (FormHead_arraySize < 0) {
            throw new IOException("Invalid FormHead array size: " + FormHead_arraySize);
        }
        List<FORM_HEAD_Transportable> formHeadList = new ArrayList<FORM_HEAD_Transportable>();
        for (int i = 0; i < FormHead_arraySize; i++) {
            FORM_HEAD_Transportable formHead = new FORM_HEAD_Transportable();
            // The bytes consumed by the nested record are added to this record's own count, so the
            // whole row is accounted for when end_row runs.
            formHead.read(istream);            this.incrementBytesReadForNested(formHead);
            formHeadList.add(formHead);
        }
        // The list is turned into a typed array so that FormHead keeps its declared element type.
        this.FormHead = formHeadList.toArray(new FORM_HEAD_Transportable[formHeadList.size()]);
        this.WindowID = read_string(istream, "");
        end_row(istream);
    }

    @Override
    public final String toString() {
        StringBuffer result = new StringBuffer();
        result.append("Code:" + INNER_FORM_Transportable.transport_code + "\n");
        
        result.append("\tParentFormID = " + this.ParentFormID + "\n");
        
        result.append("\tChildFormID = " + this.ChildFormID + "\n");
        
        result.append("\tFormHolderID = " + this.FormHolderID + "\n");
        
        result.append("\tFormHolderName = " + this.FormHolderName + "\n");
        
        result.append("\tInnerFormHTML = " + this.InnerFormHTML + "\n");
        
        result.append("\tTabIndex = " + this.TabIndex + "\n");

        //nested array: FormHead
        result.append("     array of FORM_HEAD, size: " + this.FormHead.length + "\n");
        // The nested records are appended using their own toString() output, one after another.
        for (int i = 0; i < FormHead.length; i++) {
            result.append(FormHead[i].toString());
        }

        result.append("\tWindowID = " + this.WindowID + "\n");

        return result.toString();
    }
    
    public void setParentFormID(int val)
    {
        this.ParentFormID = val;
    }
    
    public int getParentFormID()
    {
        return this.ParentFormID;
    } 
    
    public void setChildFormID(int val)
    {
        this.ChildFormID = val;
    }
    
    public int getChildFormID()
    {
        return this.ChildFormID;
    } 
    
    public void setFormHolderID(int val)
    {
        this.FormHolderID = val;
    }
    
    public int getFormHolderID()
    {
        return this.FormHolderID;
    } 
    
    public void setFormHolderName(String val)
    {
        this.FormHolderName = val;
    }
    
    public String getFormHolderName()
    {
        return this.FormHolderName;
    } 
    
    public void setInnerFormHTML(String val)
    {
        this.InnerFormHTML = val;
    }
    
    public String getInnerFormHTML()
    {
        return this.InnerFormHTML;
    } 
    
    public void setTabIndex(int val)
    {
        this.TabIndex = val;
    }
    
    public int getTabIndex()
    {
        return this.TabIndex;
    } 
    
    //nested array: FormHead
    public void setFormHead_Transportables(FORM_HEAD_Transportable[] val)
    {
        // The array reference itself is stored, so later changes to its elements by the caller
        // also change this record; the same applies to the array the getter returns.
        this.FormHead = val;
    }
    
    public FORM_HEAD_Transportable[] getFormHead_Transportables()
    {
        return this.FormHead;
    } 
    
    public void setWindowID(String val)
    {
        this.WindowID = val;
    }
    
    public String getWindowID()
    {
        return this.WindowID;
    }   
    
    /**
     * FormHead starts as an empty array. size(), toString() and clone() all read its length, so it
     * must not be set to null.
     */
    public FORM_HEAD_Transportable[] FormHead = new FORM_HEAD_Transportable[0];
    public String WindowID;

    public static final int WindowIDMaxLength = 51;

    public static final int transport_code = 150;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone() copies the fields shallowly, which is enough for the ints and immutable
        // Strings. The FormHead array is replaced with a new one below.
        INNER_FORM_Transportable clone = (INNER_FORM_Transportable)super.clone();
        //clone nested array: FormHead <FORM_HEAD_Transportable []>
        clone.FormHead = new FORM_HEAD_Transportable [this.FormHead.length];
        int i = 0;
        for(FORM_HEAD_Transportable x : this.FormHead){
            // Each element is cloned one by one, so changing a nested record on the copy leaves
            // the original untouched.
            clone.FormHead[i++] = (FORM_HEAD_Transportable)x.clone();
        }
        return clone;
    }

    @Override
    public void toJson(Appendable output, boolean pretty) throws IOException {
        // When pretty is false no newlines are written, and the object comes out on a single line.
        String nl = (pretty == true ? "\n" : "");
        output.append('{').append(nl);
        // clazz and transportCode are written first. Every later field starts with its own comma,
        // so the object never has a trailing comma before the closing brace.
        output.append("\"clazz\":\"com.norlabex.common.client.grasp.INNER_FORM_Transportable\",");
        output.append("\"transportCode\":150");
        // PrimitiveInt
        output.append(',');
        output.append('"').append("parentFormID").append("\":");
        output.append(java.lang.Integer.toString(this.ParentFormID, 10));
        output.append(nl);
        // PrimitiveInt
        output.append(',');
        output.append('"').append("childFormID").append("\":");
        output.append(java.lang.Integer.toString(this.ChildFormID, 10));
        output.append(nl);
        // PrimitiveInt
        output.append(',');
        output.append('"').append("formHolderID").append("\":");
        output.append(java.lang.Integer.toString(this.FormHolderID, 10));
        output.append(nl);
        // class java.lang.String
        output.append(',');
        output.append('"').append("formHolderName").append("\":");
        jsonEncode(output, this.FormHolderName);
        output.append(nl);
        // class java.lang.String
        output.append(',');
        output.append('"').append("innerFormHTML").append("\":");
        jsonEncode(output, this.InnerFormHTML);
        output.append(nl);
        // PrimitiveInt
        output.append(',');
        output.append('"').append("tabIndex").append("\":");
        output.append(java.lang.Integer.toString(this.TabIndex, 10));
        output.append(nl);
        // class com.norlabex.common.client.grasp.FORM_HEAD_Transportable[]
        output.append(',');
        output.append('"').append("formHead_Transportables").append("\":");
        // The nested array is encoded with the same pretty flag, so nested records follow the
        // outer layout.
        jsonEncode(output, this.FormHead, pretty);
        output.append(nl);
        // class java.lang.String
        output.append(',');
        output.append('"').append("windowID").append("\":");
        jsonEncode(output, this.WindowID);
        output.append(nl);
        output.append('}').append(nl);
    }
    
    @Override
    public void fromJson(JsonNode node) throws IOException {
        // PrimitiveInt
        this.ParentFormID = asInt(node, "parentFormID");
        // PrimitiveInt
        this.ChildFormID = asInt(node, "childFormID");
        // PrimitiveInt
        this.FormHolderID = asInt(node, "formHolderID");
        // class java.lang.String
        this.FormHolderName = asText(node, "formHolderName");
        // class java.lang.String
        this.InnerFormHTML = asText(node, "innerFormHTML");
        // PrimitiveInt
        this.TabIndex = asInt(node, "tabIndex");
        // class com.norlabex.common.client.grasp.FORM_HEAD_Transportable[]
        final List<Transportable> transportables = asTransportables(node, "formHead", FORM_HEAD_Transportable.transport_code);
        // toArray with a typed array throws ArrayStoreException if any parsed element is not a
        // FORM_HEAD_Transportable.
        this.FormHead = transportables.toArray(new FORM_HEAD_Transportable[transportables.size()]);
        // class java.lang.String
        this.WindowID = asText(node, "windowID");
    }
}
