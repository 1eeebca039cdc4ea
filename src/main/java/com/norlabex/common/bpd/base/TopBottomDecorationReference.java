/*
 * A WebDecorationReference restricted to TopBottomDecoration targets. canReference accepts only
 * instances of that class, and getReferenceableType reports its name. Typed getters cast the
 * object held by the superclass back to TopBottomDecoration. The rest of serialisation, copying
 * and reference search is inherited unchanged.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITopBottomDecoration;
import com.norlabex.common.bpd.interfaces.ITopBottomDecorationReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TopBottomDecorationReference extends WebDecorationReference implements ITopBottomDecorationReference {

  public TopBottomDecorationReference() {
  }
  

  public TopBottomDecorationReference(Node node, Converter converter) {
    super(node, converter);
  }
  
  public String getTypeName() { return "TopBottomDecorationReference"; }
  
  public void copyFrom(Object object) {
    super.copyFrom(object);
  }
  
  public TopBottomDecorationReference cloneShallow() {
    // Creates a blank reference and copies this one into it, so the clone keeps the
    // TopBottomDecorationReference type.
    TopBottomDecorationReference copiedObject = new TopBottomDecorationReference();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
  }
  
  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    super.addElements(buffer, false);
  }
    
  public Node getElementNode(Document document) {
    Element element = document.createElement("TopBottomDecorationReference");
    getElementContents(document, element);
    return element;
  }
  
  protected void getElementContents(Document document, Element element) {
    // Adds no attributes of its own; the referenced target is written out by the superclass.
    super.getElementContents(document, element);
  }
  
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }
  
  /**
   * Casts whatever getObject returns; if the held object is any other type the cast throws
   * ClassCastException, and a null object gives null.
   */
  public final TopBottomDecoration getTopBottomDecoration() { return (TopBottomDecoration) getObject(); }
  public ITopBottomDecoration getITopBottomDecoration() { return getTopBottomDecoration(); }
  
  /**
   * Uses instanceof, so null and any other decoration type are rejected, while subclasses of
   * TopBottomDecoration are accepted.
   */
  public boolean canReference(Object object) { return (object instanceof TopBottomDecoration); }
  public String getReferenceableType() { return "TopBottomDecoration"; }
}
