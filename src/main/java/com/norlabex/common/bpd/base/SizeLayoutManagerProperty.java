/*
 * Models a layout property with an auto flag, a size and a unit, adding these three values to what
 * LayoutManagerProperty holds. The node constructor reads them from XML attributes, and
 * addAttributes and getElementContents write them back as attributes, so each field goes both
 * through a text path and a DOM path. The unit travels as an index into UNIT_ENUMS:
 * convertEnumForUnit turns a name into that index and getStringEnumForUnit turns it back.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISizeLayoutManagerProperty;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** a property class that represents a SizeLayoutManager
  * property.
  */
public class SizeLayoutManagerProperty extends LayoutManagerProperty
  implements ISizeLayoutManagerProperty
{

  public SizeLayoutManagerProperty()
  {
    super();
  }

  /**
   * Each attribute is optional, and a missing one leaves the field at its default (isAuto true,
   * size 0, unit Integer.MAX_VALUE). Boolean.valueOf gives true only for "true" in any case, so
   * "yes" gives false. A size that is not an integer makes Integer.parseInt throw
   * NumberFormatException.
   */
  public SizeLayoutManagerProperty(Node node, Converter converter)
  {
    super(node, converter);
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    attribute = attributes.getNamedItem("isAuto");
    if (attribute != null)
      this.isAuto = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
    attribute = attributes.getNamedItem("size");
    if (attribute != null)
      this.size = Integer.parseInt(attribute.getNodeValue());
    attribute = attributes.getNamedItem("unit");
    if (attribute != null)
      this.unit = convertEnumForUnit(attribute.getNodeValue());
  }

  public String getTypeName()
  {
    return "SizeLayoutManagerProperty";
  }

  public void copyFrom(Object object)
  {
    super.copyFrom(object);
    // The cast throws ClassCastException when the source is not a SizeLayoutManagerProperty, after
    // the superclass has already copied its part.
    SizeLayoutManagerProperty sourceObject = (SizeLayoutManagerProperty) object;
    this.isAuto = sourceObject.isAuto;
    this.size = sourceObject.size;
    this.unit = sourceObject.unit;
  }

  public SizeLayoutManagerProperty cloneShallow()
  {
    SizeLayoutManagerProperty copiedObject  = new SizeLayoutManagerProperty();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
    addAttribute(buffer, "isAuto", this.isAuto);
    addAttribute(buffer, "size", this.size);
    addAttribute(buffer, "unit", getStringEnumForUnit(this.unit));
  }

  /**
   * Passes false for localeWritten to the superclass, whatever the caller gave, and adds no child
   * elements of its own.
   */
  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    super.addElements(buffer, false);
  }

  public Node getElementNode(Document document)
  {
    Element element = document.createElement("SizeLayoutManagerProperty");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
    element.setAttribute("isAuto", this.isAuto + "");
    element.setAttribute("size", this.size + "");
    element.setAttribute("unit", getStringEnumForUnit(this.unit));
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }

  public boolean equals(Object o)
  {
    return super.equals(o);
  }

  public int hashCode()
  {
    return super.hashCode();
  }


  private boolean isAuto = true;

  public boolean getIsAuto()
  {
    return this.isAuto;
  }

  public void setIsAuto(boolean isAuto)
  {
    this.isAuto = isAuto;
  }

  private int size;

  public int getSize()
  {
    return this.size;
  }

  public void setSize(int size)
  {
    this.size = size;
  }

  /**
   * Starts at Integer.MAX_VALUE, which lies outside UNIT_ENUMS. An object whose unit was never set
   * is therefore written as "px", because getStringEnumForUnit maps any out-of-range index to 0.
   */
  private int unit = Integer.MAX_VALUE;
  /** pixel
    */
  public static final int UNIT_px = 0;

  /** percentage
    */
  public static final int UNIT_percentage = 1;

  public int getUnit()
  {
    return this.unit;
  }

  public void setUnit(int unit)
  {
    this.unit = unit;
  }

  private static final String[] UNIT_ENUMS =
  { "px", "percentage" };

  /**
   * Returns the position of unitName in UNIT_ENUMS and matches case-sensitively, so "px" gives 0
   * and "percentage" gives 1. Any other name, such as "PX", gives -1.
   */
  public static int convertEnumForUnit(String unitName)
  {
    for (int i = 0; i < UNIT_ENUMS.length; i++) {
      if (unitName.equals(UNIT_ENUMS[i])) return i;
    }
    return -1;
  }

  /**
   * An index from the -1 of convertEnumForUnit, or any other value outside 0..1, falls back to 0
   * and yields "px".
   */
  public static String getStringEnumForUnit(int i)
  {
    if (i < 0 || i >= UNIT_ENUMS.length)
      i = 0;
    return UNIT_ENUMS[i];
  }

}
