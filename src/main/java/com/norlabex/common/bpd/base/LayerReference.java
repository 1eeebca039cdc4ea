/*
 * Reference whose target is a Layer. It adds no state to Reference, writes itself as a
 * "LayerReference" element, and leaves parsing, copying, equality and search to the superclass.
 * getLayer and getILayer cast the object the superclass resolves to a Layer.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LayerReference extends Reference implements com.norlabex.common.bpd.interfaces.ILayerReference{

public LayerReference() { }
public LayerReference(Node element, Converter converter) {
  super(element, converter);
  }
  public String getTypeName() {
    return "LayerReference";
  }

  public void copyFrom(Object obj) {
    super.copyFrom(obj);
  }

  public LayerReference cloneShallow() {
    LayerReference clone = new LayerReference();
    clone.copyFrom(this);
    return clone;
  }

  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
  }

  /**
   * The localiseLocale argument is ignored, and false is always passed to the superclass.
   */
  protected void addElements(StringBuffer buffer, boolean localiseLocale) {
    super.addElements(buffer, false);
    }

  public Node getElementNode(Document doc) {
    Element element;
    element = doc.createElement("LayerReference");
    getElementContents(doc, element);
    return element;
  }

  protected void getElementContents(Document doc, Element element) {
    super.getElementContents(doc, element);
  }

  /**
   * Returns a new list holding only the superclass's results, so the caller can change it without
   * affecting the superclass's list.
   */
  public List<IReference> findReferences(ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory factory, String locationDescription, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, factory, locationDescription, objectType));
    return _results;
  }
      /**
       * Throws ClassCastException if the referenced object is not a Layer; a null object is
       * returned as null.
       */
      public final Layer getLayer() {
        return (Layer)this.getObject();
      }
      /*
      * ILayerReference 
      */
      public com.norlabex.common.bpd.interfaces.ILayer getILayer() {
        return (com.norlabex.common.bpd.interfaces.ILayer) this.getLayer();
      }
  }
