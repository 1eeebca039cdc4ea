/*
 * A reference to an object definition, with no fields beyond those of ObjectDefinitionReference,
 * to which every operation is delegated. It differs from its superclass only in type name and in
 * the "ToObject" tag given to the element it builds, so the object type is kept when it is written
 * to XML and read back.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IToObject;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ToObject extends ObjectDefinitionReference implements IToObject {

  public ToObject() {
  }
  

  public ToObject(Node node, Converter converter) {
    super(node, converter);
  }
  
  public String getTypeName() { return "ToObject"; }
  
  public void copyFrom(Object object) {
    super.copyFrom(object);
  }
  
  /**
   * Builds an empty ToObject and copies this one into it, so the clone is a ToObject rather than a
   * plain ObjectDefinitionReference.
   */
  public ToObject cloneShallow() {
    ToObject copiedObject = new ToObject();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
  }
  
  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    // Forwards with localeWritten forced to false, as the sibling classes do.
    super.addElements(buffer, false);
  }
    
  public Node getElementNode(Document document) {
    Element element = document.createElement("ToObject");
    getElementContents(document, element);
    return element;
  }
  
  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
  }
  
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    // Wraps the superclass results in a new ArrayList, giving the caller a list it owns.
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }
  
  public boolean equals(Object obj) { return super.equals(obj); }
  public int hashCode() { return super.hashCode(); }

}
