/*
 * Holds a result type read from an XML element: an optional comment attribute and at most one
 * FieldDefinition child, kept as the example value. The Node constructor fills both fields. The
 * object can then be written back as text through addAttributes and addElements, or as a DOM
 * element through getElementNode, and it can be searched through findReferences. copyFrom and
 * cloneShallow share the same comment string and FieldDefinition reference instead of copying the
 * child.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IResultType;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ResultType extends Definition implements IResultType {
 //Constructors
  public ResultType() {
  }

  public ResultType(
         org.w3c.dom.Node n,
         Converter c) {
    NamedNodeMap attrs = n.getAttributes();
    Node node = null;
    node = attrs.getNamedItem("comment");
    if(node != null) {
      comment = node.getNodeValue();
    }

    for(Node childNode = n.getFirstChild(); childNode != null; 
      childNode = childNode.getNextSibling()) {
      String childName = childNode.getNodeName();
      // Skips children whose names end in _loc, and DOM text and comment nodes, whose names begin
      // with '#'.
      if(childName.endsWith("_loc") || childName.charAt(0) == '#') {
        continue;
      }
      // Uses an object already recorded for this child node if there is one; only when none is
      // found does it ask the Converter, and it then records the result with putConverted.
      Object object = getConverted(childNode);
      if(object == null) {
        object = c.elementToObject(childName, childNode);
        putConverted(childNode, object);
      }
      // A null or non-Definition result is handled as a nested element named with the ResultType$
      // prefix, so a child Foo becomes ResultType$Foo. The nested conversion runs only when the
      // first attempt gave null.
      if(object == null || !(object instanceof Definition)) {
        childName = "ResultType$" + childName;
        if(object == null) {
          object = c.elementToNestedObject(this, ResultType.class, 
            childName, childNode);
          putConverted(childNode, object);
        }
      }
      // Only a FieldDefinition is kept. If several appear, the last one wins, and any other child
      // object is dropped.
      if(object instanceof FieldDefinition) {
        exampleValue = (FieldDefinition)object;
      }
    }
  }

 //Type name
  public String getTypeName() {
    return "ResultType";
  }

 //Copying
  public void copyFrom(Object o) {
    ResultType from = (ResultType)o;
    comment = from.comment;
    exampleValue = from.exampleValue;
  }

  public ResultType cloneShallow() {
    ResultType c = new ResultType();
    c.copyFrom(this);
    return c;
  }

 //Writing
  protected void addAttributes(
                 java.lang.StringBuffer b) {
    super.addAttributes(b);
    addAttribute(b, "comment", comment);
  }

  protected void addElements(
                 java.lang.StringBuffer b,
                 boolean localeWritten) {
    // Always passes false to the base, whatever localeWritten says.
    super.addElements(b, false);
    addElement(b, exampleValue);
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document d) {
    org.w3c.dom.Element e = d.createElement("ResultType");
    getElementContents(d, e);
    return e;
  }

  /**
   * Builds the DOM form: it sets the comment attribute only when it is non-null, then appends the
   * example value's own element as the single child.
   */
  protected void getElementContents(org.w3c.dom.Document d, org.w3c.dom.Element e) {
    if(comment != null) {
      e.setAttribute("comment", comment + "");
    }
    if(exampleValue != null) {
      e.appendChild(exampleValue.getElementNode(d));
    }
  }

 //Search
  public java.util.List<IReference> findReferences(
                                      ISearchCriterion criterion, 
                                      IAnalyserFactory factory, 
                                      java.lang.String location, 
                                      java.lang.String objectType) {
    // Collects the base's references first, then those from the example value, tagged with the
    // location plus .exampleValue; a location of root gives root.exampleValue.
    java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, factory, location, objectType));
    addToResults(criterion, factory, _results, exampleValue, 
      location + ".exampleValue", objectType);
    return _results;
  }

  public boolean equals(java.lang.Object o) {
    return super.equals(o);
  }

  public int hashCode() {
    return super.hashCode();
  }

 //Attributes
  private  String comment;

  public String getComment() {
    return comment;
  }

  public void setComment(String v) {
    comment = v;
  }

 //Elements
  private  FieldDefinition exampleValue;

  public FieldDefinition getExampleValue() {
    return exampleValue;
  }

  public void setExampleValue(FieldDefinition v) {
    exampleValue = v;
  }

  public  com.norlabex.common.bpd.interfaces.IFieldDefinition getIExampleValue() {
    return getExampleValue();
  }
}
