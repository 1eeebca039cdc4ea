/*
 * Holds a form layout group: form id, name, layout manager name, an array of group items, an array
 * of layout manager properties and a window id. It converts the group to and from binary, JSON and
 * text. Both arrays nest complete rows, so size() adds each element's own size(). write and read
 * handle the fields in one fixed order: FormID, Name, LayoutManagerName, Items, Properties,
 * WindowID. read checks each count before building its array, and clone deep-copies both arrays,
 * which in turn copies each item's properties.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

public class FORM_LAYOUT_GROUP_Transportable extends Transportable implements Cloneable {

  private static final long serialVersionUID = 1012731008L;

  public int FormID;
  public String Name;
  public String LayoutManagerName;
  /**
   * Each item carries its own property array; the constructor sets both arrays empty.
   */
  public FORM_LAYOUT_GROUP_ITEM_Transportable[] Items;
  public LAYOUT_MANAGER_PROPERTY_Transportable[] Properties;
  public String WindowID;
  
  /**
   * Limit passed to stringLength for WindowID; write passes the literal 51, so the two must stay
   * equal.
   */
  public static final int WindowIDMaxLength = 51;

  public FORM_LAYOUT_GROUP_Transportable() {
    Items = new FORM_LAYOUT_GROUP_ITEM_Transportable[0];
    Properties = new LAYOUT_MANAGER_PROPERTY_Transportable[0];
  }

  @Override
  public final int code() {
    return 164;
  }

  public final int getTransportCode() {
    return 164;
  }

  public final void setTransportCode(int code) {
  }

  @Override
  public final String SNPCString() {
    return "FORM_LAYOUT_GROUP";
  }

  @Override
  public final int size() {
    // Starts at 4 for FormID. With both arrays empty the fixed part is 4 + 4 + 4 = 12 plus the
    // three string lengths; one nested item of 30 bytes would add 30.
    int row_size = 4;
    row_size += stringLength(Name, 0);
    row_size += stringLength(LayoutManagerName, 0);
    row_size += 4; // array size
    for (int i = 0; i < Items.length; i++) {
      row_size += Items[i].size();
    }
    row_size += 4; // array size
    for (int i = 0; i < Properties.length; i++) {
      row_size += Properties[i].size();
    }
    row_size += stringLength(WindowID, WindowIDMaxLength);
    return row_size;
  }

  @Override
  public final void write(DataOutputStream ostream) throws IOException {
    // The prefix is size() and excludes itself. Because size() recurses into items and properties,
    // each nested write must produce exactly its own size() or this prefix is off.
    write_integer(ostream, size());

    write_integer(ostream, FormID);
    write_string(ostream, Name, 0);
    write_string(ostream, LayoutManagerName, 0);
    // Items are written before Properties, and read depends on that order.
    write_array(ostream, Items);
    write_array(ostream, Properties);
    write_string(ostream, WindowID, 51);
  }

  @Override
  public final void read(DataInputStream istream) throws IOException {
    begin_row(istream);

    FormID = read_integer(istream, 0);
    Name = read_string(istream, "");
    LayoutManagerName = read_string(istream, "");

    // First count, for Items; a negative value throws IOException before any item is built.
    int count = read_integer(istream, 0);
    if (count < 0) {
      throw new IOException("Invalid array size: " + count);
    }
    List<FORM_LAYOUT_GROUP_ITEM_Transportable> items = new ArrayList<FORM_LAYOUT_GROUP_ITEM_Transportable>();
    for (int i = 0; i < count; i++) {
      FORM_LAYOUT_GROUP_ITEM_Transportable item = new FORM_LAYOUT_GROUP_ITEM_Transportable();
		  item.read(istream);
		  incrementBytesReadForNested(item);
		  items.add(item);
	  }
    Items = items.toArray(new FORM_LAYOUT_GROUP_ITEM_Transportable[items.size()]);

    // Second count, for Properties; it is read only after every item row has been consumed.
    int count1 = read_integer(istream, 0);
    if (count1 < 0) {
      throw new IOException("Invalid array size: " + count1);
    }
    List<LAYOUT_MANAGER_PROPERTY_Transportable> properties = new ArrayList<LAYOUT_MANAGER_PROPERTY_Transportable>();
    for (int i = 0; i < count1; i++) {
      LAYOUT_MANAGER_PROPERTY_Transportable property = new LAYOUT_MANAGER_PROPERTY_Transportable();
		  property.read(istream);
		  incrementBytesReadForNested(property);
		  properties.add(property);
	  }
    Properties = properties.toArray(new LAYOUT_MANAGER_PROPERTY_Transportable[properties.size()]);

    WindowID = read_string(istream, "");

    // Closes the outer row only after both nested blocks and WindowID are read.
    end_row(istream); 
  }

  @Override
  public final String toString() {
    StringBuffer result = new StringBuffer("Code:164\n");
    result.append("\tFormID = " + FormID + "\n");
    result.append("\tName = " + Name + "\n");
    result.append("\tLayoutManagerName = " + LayoutManagerName + "\n");
    result.append("     array of FORM_LAYOUT_GROUP_ITEM, size: " + Items.length + "\n");
    for (int i = 0; i < Items.length; i++) {
      result.append(Items[i].toString());
    }
    result.append("     array of LAYOUT_MANAGER_PROPERTY, size: " + Properties.length + "\n");
    for (int i = 0; i < Properties.length; i++) {
      result.append(Properties[i].toString());
    }
    result.append("\tWindowID = " + WindowID + "\n");
    return result.toString();
  }


  @Override
  public Object clone() throws CloneNotSupportedException
  {
    FORM_LAYOUT_GROUP_Transportable clone = (FORM_LAYOUT_GROUP_Transportable) super.clone();
	  
    // Each item copy comes from FORM_LAYOUT_GROUP_ITEM_Transportable.clone, which also copies that
    // item's properties, so the copy shares no array at either level.
    clone.Items = new FORM_LAYOUT_GROUP_ITEM_Transportable[this.Items.length];
    int i = 0;
    for (FORM_LAYOUT_GROUP_ITEM_Transportable x: this.Items)
    {
      clone.Items[i++] = (FORM_LAYOUT_GROUP_ITEM_Transportable) x.clone();
    }
    
    // A separate counter is used because i has already run through Items.
    clone.Properties = new LAYOUT_MANAGER_PROPERTY_Transportable[this.Properties.length];
    int i1 = 0;
    for (LAYOUT_MANAGER_PROPERTY_Transportable x: this.Properties)
    {
      clone.Properties[i1++] = (LAYOUT_MANAGER_PROPERTY_Transportable) x.clone();
    }

    return clone;
  }
  
  @Override
  public void toJson(Appendable output, boolean pretty) throws IOException {
    String nl = (pretty ? "\n" : "");
    // Layout matches the other transportables: clazz, transportCode, then each field preceded by a
    // comma. Both arrays go through the jsonEncode overload that takes pretty.
    output.append('{').append(nl);

    output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_LAYOUT_GROUP_Transportable\",");
    output.append("\"transportCode\":" + 164);
    output.append(',');

    output.append('"').append("formID").append("\":");
    output.append(Integer.toString(FormID, 10));
    output.append(nl);

    output.append(',');
    output.append('"').append("name").append("\":");
    jsonEncode(output, Name);
    output.append(nl);

    output.append(',');
    output.append('"').append("layoutManagerName").append("\":");
    jsonEncode(output, LayoutManagerName);
    output.append(nl);

    output.append(',');
    output.append('"').append("items_Transportables").append("\":");
    jsonEncode(output,Items, pretty);
    output.append(nl);

    output.append(',');
    output.append('"').append("properties_Transportables").append("\":");
    jsonEncode(output,Properties, pretty);
    output.append(nl);

    output.append(',');
    output.append('"').append("windowID").append("\":");
    jsonEncode(output, WindowID);
    output.append(nl);

    output.append('}').append(nl);
  }

  @Override
public void fromJson(JsonNode node) throws IOException {
    // The scalar fields formID, name, layoutManagerName and windowID use the same keys toJson
    // writes.
    FormID = asInt(node, "formID");
    Name = asText(node, "name");
    LayoutManagerName = asText(node, "layoutManagerName");
    // Items and properties must carry their own transport codes. toArray throws
    // ArrayStoreException if either list holds another type.
    List<Transportable> transportables = asTransportables(node, "items", FORM_LAYOUT_GROUP_ITEM_Transportable.transport_code);
    Items = transportables.toArray(new FORM_LAYOUT_GROUP_ITEM_Transportable[transportables.size()]);
    List<Transportable> transportables1 = asTransportables(node, "properties", LAYOUT_MANAGER_PROPERTY_Transportable.transport_code);
    Properties = transportables1.toArray(new LAYOUT_MANAGER_PROPERTY_Transportable[transportables1.size()]);
    WindowID = asText(node, "windowID");
  }

  public void setFormID(int val) {
    FormID = val;
  }
  public int getFormID() {
    return FormID;
  }

  public void setName(String val) {
    Name = val;
  }
  public String getName() {
    return Name;
  }

  public void setLayoutManagerName(String val) {
    LayoutManagerName = val;
  }
  public String getLayoutManagerName() {
    return LayoutManagerName;
  }

  public void setItems_Transportables(FORM_LAYOUT_GROUP_ITEM_Transportable[] val) {
    Items = val;
  }
  public FORM_LAYOUT_GROUP_ITEM_Transportable[] getItems_Transportables() {
    return Items;
  }

  public void setProperties_Transportables(LAYOUT_MANAGER_PROPERTY_Transportable[] val) {
    Properties = val;
  }
  public LAYOUT_MANAGER_PROPERTY_Transportable[] getProperties_Transportables() {
    return Properties;
  }

  public void setWindowID(String val) {
    WindowID = val;
  }
  public String getWindowID() {
    return WindowID;
  }

  /**
   * Same value that code() and getTransportCode() return.
   */
  public static final int transport_code = 164;
}
