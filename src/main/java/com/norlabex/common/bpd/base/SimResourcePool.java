/*
 * Describes a pool of resources by a name and three integers (count, hourlyCost, overheadCost),
 * and converts these between Java fields and XML. The DOM constructor copies whichever attributes
 * are present. addAttributes writes them through the inherited addAttribute, and getElementNode
 * builds a "SimResourcePool" element through getElementContents. Unlike the enum-based siblings,
 * there is no name-to-index mapping here: resourceName is kept as plain text. equals and hashCode
 * come from Definition, so these fields do not take part in them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISimResourcePool;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <p>
 * Description: SimResourcePool class
 * </p>
 * 
 * This class is responsible for converting java objects to xml (and vice versa)
 */

public class SimResourcePool 
	extends Definition
	implements ISimResourcePool
{

	public SimResourcePool(){}

  /**
   * constructor (DOM element)
   *
   * @param node Node
   * @param converter Converter
   */
  public SimResourcePool(Node node, Converter converter){
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    attribute = attributes.getNamedItem("resourceName"); if (attribute != null){ 
        // The text is stored unchanged, with no check against other definitions. A missing
        // attribute leaves resourceName null.
        resourceName = attribute.getNodeValue();
    }
    attribute = attributes.getNamedItem("count");
    if (attribute != null){ 
        // Integer.parseInt throws NumberFormatException on non-integer text. The same applies to
        // hourlyCost and overheadCost below.
        count = Integer.parseInt(attribute.getNodeValue());
    }
    attribute = attributes.getNamedItem("hourlyCost");
    if (attribute != null){ 
        hourlyCost = Integer.parseInt(attribute.getNodeValue());
    }
    attribute = attributes.getNamedItem("overheadCost");
    if (attribute != null){ 
        overheadCost = Integer.parseInt(attribute.getNodeValue());
    }
  }

  @Override
  public String getTypeName(){
    return "SimResourcePool";
  }

  public void copyFrom(Object object){
    // A non-SimResourcePool argument throws ClassCastException. resourceName shares the same
    // String reference, and the three integers are copied by value.
    SimResourcePool sourceObject = (SimResourcePool) object;
    resourceName = sourceObject.resourceName;
    count = sourceObject.count;
    hourlyCost = sourceObject.hourlyCost;
    overheadCost = sourceObject.overheadCost;
  }

  public SimResourcePool cloneShallow(){
    SimResourcePool copiedObject = new SimResourcePool();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  @Override
  protected void addAttributes(StringBuffer buffer){
    super.addAttributes(buffer);
    // resourceName may be null here, for example after the no-argument constructor. What happens
    // then depends on addAttribute in Definition.
    addAttribute(buffer, "resourceName", resourceName);
    addAttribute(buffer, "count", count);
    addAttribute(buffer, "hourlyCost", hourlyCost);
    addAttribute(buffer, "overheadCost", overheadCost);
  }

  @Override
  protected void addElements(StringBuffer buffer, boolean localeWritten){
    super.addElements(buffer,false);
  }

  public Node getElementNode(Document document){
    Element element = document.createElement("SimResourcePool");
    getElementContents(document,element);
    return (Node)element;
  }

  protected void getElementContents(Document document, Element element){
    // A null name is left out of the element entirely instead of being written as text.
    if (resourceName != null){
    element.setAttribute("resourceName", resourceName + "");
    }
    // The integers are written unconditionally, so a pool read from XML without "count" is written
    // back with count="0".
    element.setAttribute("count", count + "");
    element.setAttribute("hourlyCost", hourlyCost + "");
    element.setAttribute("overheadCost", overheadCost + "");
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
   * resourceName
   */
  private String resourceName ;

  /**
   * resourceName
   */
  @Override
  public String getResourceName(){
    return resourceName;
  }

  /**
   * resourceName
   */
  public void setResourceName(String resourceName){
    this.resourceName = resourceName;
  }

  /**
   * count
   */
  private int count ;

  /**
   * count
   */
  @Override
  public int getCount(){
    return count;
  }

  /**
   * count
   */
  public void setCount(int count){
    this.count = count;
  }

  /**
   * hourlyCost
   */
  private int hourlyCost ;

  /**
   * hourlyCost
   */
  @Override
  public int getHourlyCost(){
    return hourlyCost;
  }

  /**
   * hourlyCost
   */
  public void setHourlyCost(int hourlyCost){
    this.hourlyCost = hourlyCost;
  }

  /**
   * overheadCost
   */
  private int overheadCost ;

  /**
   * overheadCost
   */
  @Override
  public int getOverheadCost(){
    return overheadCost;
  }

  /**
   * overheadCost
   */
  public void setOverheadCost(int overheadCost){
    this.overheadCost = overheadCost;
  }

}
