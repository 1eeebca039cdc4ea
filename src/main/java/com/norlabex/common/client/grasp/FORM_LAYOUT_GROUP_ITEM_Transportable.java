/*
 * Holds a named group item with a variable-length array of layout manager properties, and converts
 * it to and from a length-prefixed binary row, JSON and text. size() adds the Name length, a
 * 4-byte count and each nested property's own size(). write emits that total, then the name, then
 * the array. read rebuilds the array one nested row at a time, and clone copies each property so a
 * clone shares none of them.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

public class FORM_LAYOUT_GROUP_ITEM_Transportable extends Transportable implements Cloneable {

  private static final long serialVersionUID = 1182214336L;

  public String Name;
  /**
   * Set to an empty array in the constructor; size, toString and clone iterate it without a null
   * check.
   */
  public LAYOUT_MANAGER_PROPERTY_Transportable[] Properties;

  public FORM_LAYOUT_GROUP_ITEM_Transportable() {
    Properties = new LAYOUT_MANAGER_PROPERTY_Transportable[0];
  }

  @Override
  public final int code() {
    return 166;
  }

  public final int getTransportCode() {
    return 166;
  }

  public final void setTransportCode(int code) {
  }

  @Override
  public final String SNPCString() {
    return "FORM_LAYOUT_GROUP_ITEM";
  }

  @Override
  public final int size() {
    // There are no fixed-width fields, so the total starts at 0. For example, two properties of 10
    // bytes each give the Name length plus 4 plus 20.
    int row_size = 0;
    row_size += stringLength(Name, 0);
    row_size += 4; // array size
    for (int i = 0; i < Properties.length; i++) {
      row_size += Properties[i].size();
    }
    return row_size;
  }

  @Override
  public final void write(DataOutputStream ostream) throws IOException {
    write_integer(ostream, size());

    write_string(ostream, Name, 0);
    write_array(ostream, Properties);
  }

  @Override
  public final void read(DataInputStream istream) throws IOException {
    begin_row(istream);

    Name = read_string(istream, "");

    // A negative count stops the read with IOException; zero leaves Properties as an empty array.
    int count = read_integer(istream, 0);
    if (count < 0) {
      throw new IOException("Invalid array size: " + count);
    }
    List<LAYOUT_MANAGER_PROPERTY_Transportable> properties = new ArrayList<LAYOUT_MANAGER_PROPERTY_Transportable>();
    // Each property reads its own nested row from the same stream and is passed to
    // incrementBytesReadForNested before the next one starts.
    for (int i = 0; i < count; i++) {
      LAYOUT_MANAGER_PROPERTY_Transportable property = new LAYOUT_MANAGER_PROPERTY_Transportable();
		  property.read(istream);
		  incrementBytesReadForNested(property);
		  properties.add(property);
	  }
    Properties = properties.toArray(new LAYOUT_MANAGER_PROPERTY_Transportable[properties.size()]);

    end_row(istream);
  }

  @Override
  public final String toString() {
    StringBuffer result = new StringBuffer("Code:166\n");
    result.append("\tName = " + Name + "\n");
    // Each nested property's dump follows directly after this count line.
    result.append("     array of LAYOUT_MANAGER_PROPERTY, size: " + Properties.length + "\n");
    for (int i = 0; i < Properties.length; i++) {
      result.append(Properties[i].toString());
    }
    return result.toString();
  }

  @Override
  public Object clone() throws CloneNotSupportedException
  {
    FORM_LAYOUT_GROUP_ITEM_Transportable clone = (FORM_LAYOUT_GROUP_ITEM_Transportable) super.clone();
    
    // A fresh array of cloned properties, so changes to a clone's properties do not reach the
    // original; Name is an immutable String and stays shared.
    clone.Properties = new LAYOUT_MANAGER_PROPERTY_Transportable[this.Properties.length];
    int i = 0;
    for (LAYOUT_MANAGER_PROPERTY_Transportable x: this.Properties)
    {
      clone.Properties[i++] = (LAYOUT_MANAGER_PROPERTY_Transportable) x.clone();
    }
  
    return clone;
  }
  
  @Override
  public void toJson(Appendable output, boolean pretty) throws IOException {
    String nl = (pretty ? "\n" : "");
    output.append('{').append(nl);

    output.append("\"clazz\":\"com.norlabex.common.client.grasp.FORM_LAYOUT_GROUP_ITEM_Transportable\",");
    output.append("\"transportCode\":" + 166);
    output.append(',');

    output.append('"').append("name").append("\":");
    jsonEncode(output, Name);
    output.append(nl);

    output.append(',');
    output.append('"').append("properties_Transportables").append("\":");
    // Uses the jsonEncode overload that takes pretty, so nested objects follow the same formatting
    // choice.
    jsonEncode(output,Properties, pretty);
    output.append(nl);

    output.append('}').append(nl);
  }

  @Override
public void fromJson(JsonNode node) throws IOException {
    Name = asText(node, "name");
    // Reads the "properties" key, passing the property transport code to asTransportables, and
    // copies the resulting list into a new array in list order.
    List<Transportable> transportables = asTransportables(node, "properties", LAYOUT_MANAGER_PROPERTY_Transportable.transport_code);
    Properties = transportables.toArray(new LAYOUT_MANAGER_PROPERTY_Transportable[transportables.size()]);
  }

  public void setName(String val) {
    Name = val;
  }
  public String getName() {
    return Name;
  }

  public void setProperties_Transportables(LAYOUT_MANAGER_PROPERTY_Transportable[] val) {
    Properties = val;
  }
  public LAYOUT_MANAGER_PROPERTY_Transportable[] getProperties_Transportables() {
    return Properties;
  }

  /**
   * Passed by FORM_LAYOUT_GROUP_Transportable.fromJson to asTransportables when it reads its
   * items.
   */
  public static final int transport_code = 166;
}
