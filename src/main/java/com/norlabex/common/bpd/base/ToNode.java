/*
 * A NavigationNodeReference subtype that adds no fields and defers every operation to
 * NavigationNodeReference. It serves as the parent of ToFork, ToJoin and ToNodePrediction, each of
 * which overrides the same methods in the same way. Only its type name and the "ToNode" tag on the
 * DOM element it builds are its own.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IToNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ToNode extends NavigationNodeReference implements IToNode {

  public ToNode() {
  }
  

  public ToNode(Node node, Converter converter) {
    super(node, converter);
  }
  
  public String getTypeName() { return "ToNode"; }
  
  public void copyFrom(Object object) {
    super.copyFrom(object);
  }
  
  /**
   * Returns a ToNode built empty and then filled by copyFrom; subclasses override this so that
   * their own clones keep their concrete type.
   */
  public ToNode cloneShallow() {
    ToNode copiedObject = new ToNode();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
  }
  
  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    // Forwards with localeWritten forced to false, which every subclass shown here also does.
    super.addElements(buffer, false);
  }
    
  public Node getElementNode(Document document) {
    // Tags the element "ToNode"; subclasses replace this method so the tag matches their own type.
    Element element = document.createElement("ToNode");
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
