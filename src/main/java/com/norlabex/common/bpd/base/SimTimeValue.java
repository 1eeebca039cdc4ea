/*
 * Holds a duration as an integer value plus a unit (seconds, minutes, hours or days), and converts
 * it between Java fields and XML. The DOM constructor parses "value" as an integer and maps
 * "units" to an index into UNITS_ENUMS. Output goes either through addAttributes or onto a
 * "SimTimeValue" element from getElementNode, and in both cases the unit index is turned back into
 * its name. No conversion between units is done: 90 minutes stays value 90 with units 1. equals
 * and hashCode defer to Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISimTimeValue;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <p>
 * Description: SimTimeValue class
 * </p>
 * 
 * This class is responsible for converting java objects to xml (and vice versa)
 */

public class SimTimeValue 
	extends Definition
	implements ISimTimeValue
{

	public SimTimeValue(){}

  /**
   * constructor (DOM element)
   *
   * @param node Node
   * @param converter Converter
   */
  public SimTimeValue(Node node, Converter converter){
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    attribute = attributes.getNamedItem("value"); if (attribute != null){ 
        // Text that is not an integer makes Integer.parseInt throw NumberFormatException. A
        // missing attribute leaves value at 0.
        value = Integer.parseInt(attribute.getNodeValue());
    }
    attribute = attributes.getNamedItem("units");
    if (attribute != null){ 
        // An unknown unit name such as "weeks" stores -1. That is written back as "seconds".
        units = convertEnumForUnits(attribute.getNodeValue());
    }
  }

  @Override
  public String getTypeName(){
    return "SimTimeValue";
  }

  public void copyFrom(Object object){
    // Throws ClassCastException unless object is a SimTimeValue. Both fields are copied by value.
    SimTimeValue sourceObject = (SimTimeValue) object;
    value = sourceObject.value;
    units = sourceObject.units;
  }

  public SimTimeValue cloneShallow(){
    SimTimeValue copiedObject = new SimTimeValue();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  @Override
  protected void addAttributes(StringBuffer buffer){
    super.addAttributes(buffer);
    addAttribute(buffer, "value", value);
    addAttribute(buffer, "units", getStringEnumForUnits(units));
  }

  @Override
  protected void addElements(StringBuffer buffer, boolean localeWritten){
    // Always passes false for localeWritten.
    super.addElements(buffer,false);
  }

  public Node getElementNode(Document document){
    Element element = document.createElement("SimTimeValue");
    getElementContents(document,element);
    return (Node)element;
  }

  protected void getElementContents(Document document, Element element){
    element.setAttribute("value", value + "");
    // units goes out by name, for example 2 becomes "hours".
    element.setAttribute("units", getStringEnumForUnits(units));
  }

  @Override
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType){
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll( super.findReferences(criterion, analyserFactory, location, objectType) );
  
    return _results;
  }
  
  @Override
  public boolean equals(Object o){
    return super.equals(o);
  }

  @Override
  public int hashCode(){
    return super.hashCode();
  }

  /**
   * value
   */
  private int value ;

  /**
   * value
   */
  @Override
  public int getValue(){
    return value;
  }

  /**
   * value
   */
  public void setValue(int value){
    this.value = value;
  }

  /**
   * units
   */
  private int units = 0;

  /**
   * units
   */
  @Override
  public int getUnits(){
    return units;
  }

  /**
   * units
   */
  public void setUnits(int units){
    this.units = units;
  }

  /**
   * units
   */
  public static final int UNITS_seconds = 0;
  public static final int UNITS_minutes = 1;
  public static final int UNITS_hours = 2;
  public static final int UNITS_days = 3;

  /**
   * Order must agree with the UNITS_ constants: seconds=0, minutes=1, hours=2, days=3.
   */
  private static final String[] UNITS_ENUMS = new String[] {
    "seconds", "minutes", "hours", "days", };

  public static int convertEnumForUnits(String str){
    for (int i = 0; i < UNITS_ENUMS.length; i++){
      // Case-sensitive, so "Hours" does not match and -1 is returned. A null str throws
      // NullPointerException.
      if (str.equals(UNITS_ENUMS[i])){ 
        return i;
      }
    }
    /* no match */
    return -1;
  }

  public static String getStringEnumForUnits(int i) {
    // Clamps any index outside 0..3 to 0, so an invalid unit is written as "seconds".
    if (i < 0 || i >= UNITS_ENUMS.length) {
      i = 0;
    }
    return UNITS_ENUMS[i];
  }


}
