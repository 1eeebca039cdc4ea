/*
 * Describes a resource by a type kind and three integers (unit_cost, activityCount, workTime), and
 * converts these between Java fields and XML. The DOM constructor reads each attribute only if it
 * is present and otherwise leaves the field at its default. addAttributes writes the fields as
 * text, and getElementContents writes them onto a "SimResource" element that getElementNode
 * creates. The type is kept as an index into TYPE_ENUMS, mapped by convertEnumForType and
 * getStringEnumForType. equals and hashCode come from Definition, so none of these fields affect
 * them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISimResource;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <p>
 * Description: SimResource class
 * </p>
 * 
 * This class is responsible for converting java objects to xml (and vice versa)
 */

public class SimResource 
	extends Definition
	implements ISimResource
{

	public SimResource(){}

  /**
   * constructor (DOM element)
   *
   * @param node Node
   * @param converter Converter
   */
  public SimResource(Node node, Converter converter){
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    attribute = attributes.getNamedItem("type"); if (attribute != null){ 
        // An unrecognised name stores -1. It is later written back as "AGENT", because
        // getStringEnumForType clamps bad indexes to 0.
        type = convertEnumForType(attribute.getNodeValue());
    }
    attribute = attributes.getNamedItem("unit_cost");
    if (attribute != null){ 
        // Each numeric attribute goes through Integer.parseInt, so text like "12.5" or "" throws
        // NumberFormatException and aborts the whole constructor.
        unit_cost = Integer.parseInt(attribute.getNodeValue());
    }
    attribute = attributes.getNamedItem("activityCount");
    if (attribute != null){ 
        activityCount = Integer.parseInt(attribute.getNodeValue());
    }
    attribute = attributes.getNamedItem("workTime");
    if (attribute != null){ 
        workTime = Integer.parseInt(attribute.getNodeValue());
    }
  }

  @Override
  public String getTypeName(){
    return "SimResource";
  }

  public void copyFrom(Object object){
    // Throws ClassCastException if object is not a SimResource. It copies exactly the four fields
    // declared here.
    SimResource sourceObject = (SimResource) object;
    type = sourceObject.type;
    unit_cost = sourceObject.unit_cost;
    activityCount = sourceObject.activityCount;
    workTime = sourceObject.workTime;
  }

  public SimResource cloneShallow(){
    SimResource copiedObject = new SimResource();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  @Override
  protected void addAttributes(StringBuffer buffer){
    super.addAttributes(buffer);
    // type goes out as its name ("AGENT" or "OTHER"), and the other three as integers.
    addAttribute(buffer, "type", getStringEnumForType(type));
    addAttribute(buffer, "unit_cost", unit_cost);
    addAttribute(buffer, "activityCount", activityCount);
    addAttribute(buffer, "workTime", workTime);
  }

  @Override
  protected void addElements(StringBuffer buffer, boolean localeWritten){
    // localeWritten is ignored and false is always passed on.
    super.addElements(buffer,false);
  }

  public Node getElementNode(Document document){
    Element element = document.createElement("SimResource");
    getElementContents(document,element);
    return (Node)element;
  }

  protected void getElementContents(Document document, Element element){
    // Every attribute is always set, so unset integers appear as "0".
    element.setAttribute("type", getStringEnumForType(type));
    element.setAttribute("unit_cost", unit_cost + "");
    element.setAttribute("activityCount", activityCount + "");
    element.setAttribute("workTime", workTime + "");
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
   * type
   */
  private int type = 0;

  /**
   * type
   */
  @Override
  public int getType(){
    return type;
  }

  /**
   * type
   */
  public void setType(int type){
    this.type = type;
  }

  /**
   * type
   */
  public static final int TYPE_AGENT = 0;
  public static final int TYPE_OTHER = 1;

  /**
   * unit_cost
   */
  private int unit_cost ;

  /**
   * unit_cost
   */
  @Override
  public int getUnit_cost(){
    return unit_cost;
  }

  /**
   * unit_cost
   */
  public void setUnit_cost(int unit_cost){
    this.unit_cost = unit_cost;
  }

  /**
   * activityCount
   */
  private int activityCount ;

  /**
   * activityCount
   */
  @Override
  public int getActivityCount(){
    return activityCount;
  }

  /**
   * activityCount
   */
  public void setActivityCount(int activityCount){
    this.activityCount = activityCount;
  }

  /**
   * workTime
   */
  private int workTime ;

  /**
   * workTime
   */
  @Override
  public int getWorkTime(){
    return workTime;
  }

  /**
   * workTime
   */
  public void setWorkTime(int workTime){
    this.workTime = workTime;
  }

  /**
   * Array positions must match TYPE_AGENT and TYPE_OTHER: index 0 is "AGENT" and index 1 is
   * "OTHER". Reordering this array changes what the stored integers mean.
   */
  private static final String[] TYPE_ENUMS = new String[] {
    "AGENT", "OTHER", };

  public static int convertEnumForType(String str){
    for (int i = 0; i < TYPE_ENUMS.length; i++){
      // Exact, case-sensitive comparison, so "agent" gives -1. A null str throws
      // NullPointerException.
      if (str.equals(TYPE_ENUMS[i])){ 
        return i;
      }
    }
    /* no match */
    return -1;
  }

  public static String getStringEnumForType(int i) {
    // Out-of-range indexes, for example -1 from a failed conversion, are replaced by 0.
    if (i < 0 || i >= TYPE_ENUMS.length) {
      i = 0;
    }
    return TYPE_ENUMS[i];
  }


}
