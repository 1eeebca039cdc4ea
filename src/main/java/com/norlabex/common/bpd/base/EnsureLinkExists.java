package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEnsureLinkExists;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A simulated action with one optional attribute, unchangedComponentName. equals and hashCode come
 * from the superclass alone, so two objects that differ only in this name compare equal.
 */
public class EnsureLinkExists extends SimulatedAction implements IEnsureLinkExists {
  /**
   * Create an empty object.
   */
  public EnsureLinkExists() {
    super();
  }
  
  /**
   * Create an object from an element.
   * 
   * @param node
   *          XML document DOM Node.
   * @param converter
   *          converter to create objects.
   */
  public EnsureLinkExists(Node node, Converter converter) {
    super(node, converter);
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    // An absent attribute leaves the field null rather than empty. A null field is then left out
    // when written, so absence survives a round trip.
    attribute = attributes.getNamedItem("unchangedComponentName");
    if (attribute != null) {
      unchangedComponentName = attribute.getNodeValue();
    }
  }
  
  /**
   * Get the type name.
   * 
   * @return type name.
   */
  public String getTypeName() {
    return "EnsureLinkExists";
  }
  
  /**
   * Copy from another similar object.
   * 
   * @param object
   *          object to copy from (same type as the object the method is called on).
   */
  public void copyFrom(Object object) {
    super.copyFrom(object);
    // The cast throws ClassCastException unless the source is an EnsureLinkExists. The superclass
    // fields are copied first.
    EnsureLinkExists sourceObject = (EnsureLinkExists)object;
    unchangedComponentName = sourceObject.unchangedComponentName;
  }
  
  /**
   * Clone this object.
   * 
   * @return clone of this object.
   */
  public EnsureLinkExists cloneShallow() {
    EnsureLinkExists copiedObject = new EnsureLinkExists();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  /**
   * Add the attributes of this object to a StringBuffer.
   * 
   * @param buffer
   *          StringBuffer to add xml text to.
   */
  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
    addAttribute(buffer, "unchangedComponentName", unchangedComponentName);
  }
  
  /**
   * Add the elements of this object to a StringBuffer.
   * 
   * @param buffer
   *          StringBuffer to add xml text to.
   * @param localeWritten
   *          ignored; the superclass is always called with false.
   */
  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    super.addElements(buffer, false);
  }
  
  /**
   * Create a DOM Node for this object.
   * 
   * @param document
   *          Document to create Node from.
   * @return DOM Node for this object.
   */
  public Node getElementNode(Document document) {
    Element element = document.createElement("EnsureLinkExists");
    getElementContents(document, element);
    return element;
  }
  
  /**
   * Add the elements and attributes of this object to a element.
   * 
   * @param document
   *          document to add elements to objects.
   * @param element
   *          element to add to.
   */
  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
    
    // A null name is left out rather than written as text. Appending "" to a non-null String
    // yields the same characters.
    if (unchangedComponentName != null)
      element.setAttribute("unchangedComponentName", unchangedComponentName + "");
  }
  
  /**
   * Find all the references within this structure that meet a search criteria.
   * 
   * @param criterion
   *          criteria for including a reference in the results.
   * @param analyserFactory
   *          factory to provide analysers.
   * @param location
   *          description of this nodes location.
   * @param objectType
   *          description of the object type.
   * 
   * @return list of all the references that meet the search criteria.
   */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
      String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();
    // unchangedComponentName is not searched, so only references found by the superclass are
    // returned.
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }
  
  /**
   * Compare with another object.
   * 
   * @param o
   *          Object to compare with.
   * 
   * @return true if the objects are the same.
   */
  public boolean equals(Object o) {
    // unchangedComponentName takes no part in equality.
    return super.equals(o);
  }
  
  /**
   * Calculate a hashcode for this object.
   * 
   * @return hashcode.
   */
  public int hashCode() {
    return super.hashCode();
  }
  
  private String unchangedComponentName;
  
  public String getUnchangedComponentName() {
    return unchangedComponentName;
  }
  
  public void setUnchangedComponentName(String unchangedComponentName) {
    this.unchangedComponentName = unchangedComponentName;
  }
}
