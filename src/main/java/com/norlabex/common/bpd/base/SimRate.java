/*
 * Holds a rate kind and an integer value, and converts them between Java fields and XML. The DOM
 * constructor reads the "rate" and "value" attributes. addAttributes writes them back as text
 * through the inherited addAttribute, and getElementNode builds a new "SimRate" DOM element from
 * them. The rate is kept as an index into RATE_ENUMS, and convertEnumForRate and
 * getStringEnumForRate map between names and indexes in each direction. equals and hashCode defer
 * to Definition, so rate and value play no part in them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISimRate;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <p>
 * Description: SimRate class
 * </p>
 * 
 * This class is responsible for converting java objects to xml (and vice versa)
 */

public class SimRate 
	extends Definition
	implements ISimRate
{

	public SimRate(){}

  /**
   * constructor (DOM element)
   *
   * @param node Node
   * @param converter Converter
   */
  public SimRate(Node node, Converter converter){
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    attribute = attributes.getNamedItem("rate"); if (attribute != null){ 
        // An unknown name makes convertEnumForRate return -1, and that value is stored as is. When
        // -1 is written out, getStringEnumForRate turns it into "fixed": for example, "linear"
        // becomes -1 and is written back as "fixed".
        rate = convertEnumForRate(attribute.getNodeValue());
    }
    attribute = attributes.getNamedItem("value");
    if (attribute != null){ 
        // If the attribute is missing, value keeps its default of 0. Non-numeric text such as
        // "1.5" makes Integer.parseInt throw NumberFormatException, so the constructor fails.
        value = Integer.parseInt(attribute.getNodeValue());
    }
  }

  @Override
  public String getTypeName(){
    return "SimRate";
  }

  public void copyFrom(Object object){
    // The cast throws ClassCastException for anything but a SimRate. Only the two fields of this
    // class are copied, not state held by Definition.
    SimRate sourceObject = (SimRate) object;
    rate = sourceObject.rate;
    value = sourceObject.value;
  }

  public SimRate cloneShallow(){
    SimRate copiedObject = new SimRate();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  @Override
  protected void addAttributes(StringBuffer buffer){
    super.addAttributes(buffer);
    // rate is written by name, not by index.
    addAttribute(buffer, "rate", getStringEnumForRate(rate));
    addAttribute(buffer, "value", value);
  }

  @Override
  protected void addElements(StringBuffer buffer, boolean localeWritten){
    // Passes false for localeWritten whatever the caller supplied.
    super.addElements(buffer,false);
  }

  public Node getElementNode(Document document){
    Element element = document.createElement("SimRate");
    getElementContents(document,element);
    return (Node)element;
  }

  protected void getElementContents(Document document, Element element){
    element.setAttribute("rate", getStringEnumForRate(rate));
    element.setAttribute("value", value + "");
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
   * rate
   */
  private int rate = 0;

  /**
   * rate
   */
  @Override
  public int getRate(){
    return rate;
  }

  /**
   * rate
   */
  public void setRate(int rate){
    this.rate = rate;
  }

  /**
   * rate
   */
  public static final int RATE_fixed = 0;
  public static final int RATE_poisson = 1;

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

  private static final String[] RATE_ENUMS = new String[] {
    "fixed", "poisson", };

  public static int convertEnumForRate(String str){
    for (int i = 0; i < RATE_ENUMS.length; i++){
      // The match is case-sensitive, so "Fixed" returns -1. A null str throws NullPointerException
      // on the first pass.
      if (str.equals(RATE_ENUMS[i])){ 
        return i;
      }
    }
    /* no match */
    return -1;
  }

  public static String getStringEnumForRate(int i) {
    // Any index outside the array, such as -1 or 2, falls back to 0, so output always carries a
    // known name.
    if (i < 0 || i >= RATE_ENUMS.length) {
      i = 0;
    }
    return RATE_ENUMS[i];
  }


}
