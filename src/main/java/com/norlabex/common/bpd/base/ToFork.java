/*
 * A ToNode subtype that adds no fields: each override defers to ToNode, so parsing from a DOM
 * node, copying, serialising and reference search all come from the superclass chain. Only the
 * type name and the tag of the created DOM element differ. That tag, "ToFork", is what marks a
 * serialised object as this subtype.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IToFork;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ToFork extends ToNode implements IToFork {

  public ToFork() {
  }
  
  
  public ToFork(Node node, Converter converter) {
    super(node, converter);
  }
  
  public String getTypeName() { return "ToFork"; }
  
  public void copyFrom(Object object) {
    super.copyFrom(object);
  }
  
  /**
   * Creates a blank ToFork and fills it through copyFrom, so the clone keeps this concrete type
   * and does not fall back to the one built by ToNode.cloneShallow.
   */
  public ToFork cloneShallow() {
    ToFork copiedObject = new ToFork();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
  }
  
  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    // Always passes false for localeWritten, whatever value the caller supplied.
    super.addElements(buffer, false);
  }
    
  public Node getElementNode(Document document) {
    // The element is tagged with the concrete type; getElementContents then adds the superclass
    // attributes and children to it.
    Element element = document.createElement("ToFork");
    getElementContents(document, element);
    return element;
  }
  
  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
  }
  
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }
  
  public boolean equals(Object obj) { return super.equals(obj); }
  public int hashCode() { return super.hashCode(); }

}
