/*
 * Models a schema enumeration facet: it adds one string value to the annotated-element base, reads
 * that value from the node's "value" attribute, and writes it back to text or to a DOM Element.
 * copyFrom and cloneShallow copy the value after the base state, and reference search adds nothing
 * beyond the base class.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSenumeration;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XSenumeration
  extends XSannotatedElement
  implements IXSenumeration {
  
  // @nodebuilder Fields
  private String value;
  // @nodebuilder ContentObject
  
  /**
    * nodebuilder XSenumeration::value
    */
  public String getValue() {
    return value;
  }

  /**
    * nodebuilder XSenumeration::value
    */
  public void setValue(String value) {
    this.value = value;
  }

  public XSenumeration () {
    super();
  }
  
  public String getTypeName() {
    return "XSenumeration";
  }

  /**
    * nodebuilder XSenumeration::XSenumeration
    */
  public XSenumeration(Node node, Converter converter) {
    super(node, converter);
    NamedNodeMap nodeMap = node.getAttributes();
    Node attributeNode = null;

    // set attributes
    attributeNode = nodeMap.getNamedItem("value");
    // When the attribute is absent, value stays null.
    if (attributeNode != null) {
      this.value = attributeNode.getNodeValue();
    }
  }

  /**
   * The cast throws ClassCastException for anything that is not an XSenumeration.
   */
  public void copyFrom(Object o) {
    super.copyFrom(o);
    XSenumeration from = (XSenumeration) o;
    this.value = from.value;
  }

  public XSenumeration cloneShallow() {
    XSenumeration newObject = new XSenumeration();
    newObject.copyFrom(this);
    return newObject;
  }

  protected void addAttributes(StringBuffer s) {
    super.addAttributes(s);
    addAttribute(s, "value", this.value);
  }

  protected void addElements(StringBuffer s, boolean localeWritten) {
    // The superclass always gets false, whatever localeWritten is.
    super.addElements(s, false);
  }

  public org.w3c.dom.Node getElementNode(Document d) {
    Element n = d.createElement("XSenumeration");
    getElementContents(d, n);
    return n;
  }

  protected void getElementContents(Document d, Element n) {
    super.getElementContents(d, n);
    // A null value is left out of the element entirely, not written as an empty attribute.
    if (this.value != null) n.setAttribute("value", this.value + "");
  }

  /**
   * Has no child properties of its own, so the result is a copy of the superclass results.
   */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path, String type) {
    List<IReference> results = new ArrayList<>();
    results.addAll(super.findReferences(criterion, factory, path, type));
    return results;
  }

  // @nodebuilder generateEquals
  public boolean equals(Object object) {
    // Delegates to the superclass, so two enumerations that differ only in value are not told
    // apart by this method.
    return super.equals(object);
  }
  public int hashCode() {
    return super.hashCode();
  }
}
