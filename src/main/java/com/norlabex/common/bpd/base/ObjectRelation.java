package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFromObject;
import com.norlabex.common.bpd.interfaces.IObjectRelation;
import com.norlabex.common.bpd.interfaces.IToObject;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
* Class for ObjectRelation.
*/
public class ObjectRelation extends Referenceable implements IObjectRelation {
  
  private FromObject fromObject;
  
  private ToObject toObject;
  
  private int x;
  
  private int y;
  
  /** 
  * Main constructor.
  */
  public ObjectRelation() {
  }
  
  /** 
  * Constructor from XML.
  */
  public ObjectRelation(Node node, Converter converter) {
    // The superclass reads its own part of the node first; this constructor only adds the x and y
    // attributes and the endpoint children.
    super(node, converter);
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    // A missing x or y attribute leaves the value at 0. A value that is not an integer makes
    // Integer.parseInt throw NumberFormatException.
    attribute = attributes.getNamedItem("x");
    if (attribute != null) {
      x = Integer.parseInt(attribute.getNodeValue());
    }
    attribute = attributes.getNamedItem("y");
    if (attribute != null) {
      y = Integer.parseInt(attribute.getNodeValue());
    }
    for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
      String nodeName = childNode.getNodeName();
      // Skips localized "_loc" children and DOM pseudo-nodes such as "#text" and "#comment", whose
      // names start with '#'.
      if ((nodeName.endsWith("_loc") == false) && (nodeName.charAt(0) != '#')) {
        // Reuses the object already converted for this node, so the same node always maps to one
        // instance.
        Object nodeObject = getConverted(childNode);
        if (nodeObject == null) {
          nodeObject = converter.elementToObject(nodeName, childNode);
          putConverted(childNode, nodeObject);
        }
        // The "ObjectRelation$" prefix, e.g. "ObjectRelation$FromObject", is used only for the
        // nested lookup, and only when the plain lookup gave nothing.
        if ((nodeObject == null) || (nodeObject instanceof Definition == false)) {
          nodeName = "ObjectRelation$" + nodeName;
          if (nodeObject == null) {
            nodeObject = converter.elementToNestedObject(this, ObjectRelation.class, nodeName, childNode);
            putConverted(childNode, nodeObject);
          }
        }
        // Only FromObject and ToObject children are kept. If one repeats, the last wins; any other
        // child is converted and cached but dropped.
        if (nodeObject instanceof FromObject) {
          fromObject = (FromObject) nodeObject;
        }
        else if (nodeObject instanceof ToObject) {
          toObject = (ToObject) nodeObject;
        }
      }
    }
  }
  
  /** 
  * Returns the name of the type this object is defined from.
  */
  public String getTypeName() {
    return "ObjectRelation";
  }
  
  /** 
  * Copies the state of the given object into this one.
  */
  public void copyFrom(Object object) {
    super.copyFrom(object);
    // Throws ClassCastException unless the argument is an ObjectRelation. The endpoints are shared
    // by reference, not copied.
    ObjectRelation sourceObject = (ObjectRelation) object;
    this.fromObject = sourceObject.fromObject;
    this.toObject = sourceObject.toObject;
    this.x = sourceObject.x;
    this.y = sourceObject.y;
  }
  
  /** 
  * Returns a shallow copy of this object.
  */
  public ObjectRelation cloneShallow() {
    ObjectRelation copiedObject = new ObjectRelation();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  /** 
  * Adds the XML attributes for this object to the argument.
  */
  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
    addAttribute(buffer, "x", x);
    addAttribute(buffer, "y", y);
  }
  
  /** 
  * Adds the XML elements for this object to the argument.
  */
  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    super.addElements(buffer, false);
    addElement(buffer, fromObject);
    addElement(buffer, toObject);
  }
  
  /** 
  * Returns the DOM node of this object.
  */
  public Node getElementNode(Document document) {
    Element element = document.createElement("ObjectRelation");
    getElementContents(document, element);
    return element;
  }
  
  /** 
  * Fills the given element with the XML attributes and elements for this object.
  */
  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
    // Null endpoints are left out, but x and y are always written, even when 0.
    if (fromObject != null) {
      element.appendChild(fromObject.getElementNode(document));
    }
    if (toObject != null) {
      element.appendChild(toObject.getElementNode(document));
    }
    element.setAttribute("x", x + "");
    element.setAttribute("y", y + "");
  }
  
  /** 
  * Returns the references in this object that match the given criterion.
  */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    // The superclass matches come first, then each endpoint with its path, e.g. "rel" becomes
    // "rel.fromObject".
    addToResults(criterion, analyserFactory, _results, fromObject, location + ".fromObject", objectType);
    addToResults(criterion, analyserFactory, _results, toObject, location + ".toObject", objectType);
    return _results;
  }
  
  /** 
  * Returns true if the argument is equal to this object.
  */
  public boolean equals(Object o) {
    // Only the superclass state counts here; x, y and the endpoints take no part in equals or
    // hashCode.
    return super.equals(o);
  }
  
  /** 
  * Hash code for this object.
  */
  public int hashCode() {
    return super.hashCode();
  }
  
  public FromObject getFromObject() {
    return fromObject;
  }
  
  public void setFromObject(FromObject fromObject) {
    this.fromObject = fromObject;
  }
  
  public IFromObject getIFromObject() {
    return getFromObject();
  }
  
  public ToObject getToObject() {
    return toObject;
  }
  
  public void setToObject(ToObject toObject) {
    this.toObject = toObject;
  }
  
  public IToObject getIToObject() {
    return getToObject();
  }
  
  /** 
  * Gets x property.
  */
  public int getX() {
    return this.x;
  }
  
  /** 
  * Sets x property.
  */
  public void setX(int x) {
    this.x = x;
  }
  
  /** 
  * Gets y property.
  */
  public int getY() {
    return this.y;
  }
  
  /** 
  * Sets y property.
  */
  public void setY(int y) {
    this.y = y;
  }
}
