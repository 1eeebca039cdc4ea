/*
 * A ToNode subtype that adds one integer field, probability. The field is read from the
 * "probability" attribute when the object is built from a DOM node. It is carried over by copyFrom
 * and written back by both serialisation paths. Everything else (node reference data, reference
 * search, equality) comes from ToNode.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IToNodePrediction;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ToNodePrediction extends ToNode implements IToNodePrediction {

  public ToNodePrediction() {
  }
  

  public ToNodePrediction(Node node, Converter converter) {
    super(node, converter);
    NamedNodeMap map = node.getAttributes();
    Node namedNode = null;
    namedNode = map.getNamedItem("probability");
    // The attribute is optional: without it probability stays 0. A value that is not a decimal
    // integer, such as "0.5", makes Integer.parseInt throw NumberFormatException and aborts
    // construction.
    if (namedNode != null) this.probability = Integer.parseInt(namedNode.getNodeValue());
  }
  
  public String getTypeName() { return "ToNodePrediction"; }
  
  public void copyFrom(Object object) {
    super.copyFrom(object);
    // The argument must be a ToNodePrediction, or the cast throws ClassCastException; the
    // superclass state is copied first.
    ToNodePrediction obj = (ToNodePrediction) object;
    this.probability = obj.probability;
  }
  
  public ToNodePrediction cloneShallow() {
    ToNodePrediction copiedObject = new ToNodePrediction();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
    // Appended after the inherited attributes so the superclass fields come first in the buffer.
    addAttribute(buffer, "probability", probability);
  }
  
  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    super.addElements(buffer, false);
  }
    
  public Node getElementNode(Document document) {
    Element element = document.createElement("ToNodePrediction");
    getElementContents(document, element);
    return element;
  }
  
  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
    // Always written, even when 0, as a plain decimal string; 35 becomes "35", which the DOM
    // constructor parses back to 35.
    element.setAttribute("probability", this.probability + "");
  }
  
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }
  
  public boolean equals(Object obj) { return super.equals(obj); }
  public int hashCode() { return super.hashCode(); }

  /**
   * Defaults to 0; the shown code places no range on the value.
   */
  private int probability;
  public int getProbability() { return probability; }
  public void setProbability(int value) { this.probability = value; }
}
