/*
 * Represents an element with no attributes or children of its own: the parsing constructor ignores
 * its node, copyFrom copies nothing, and getElementNode yields an empty "Parsed" element.
 * Serialization and reference search go to Definition unchanged.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IParsed;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Parsed extends Definition implements IParsed {

  public Parsed() {
  }

  /**
   * Nothing is read from parent, so any attributes or children on the source element are not kept.
   */
  public Parsed( Node parent, Converter converter ) {
  }

  public String getTypeName() {
    return "Parsed";
  }

  public void copyFrom( Object other ) {
  }

  public Parsed cloneShallow() {
    Parsed dest = new Parsed();
    // Because copyFrom is empty, the clone is simply a fresh instance.
    dest.copyFrom(this);
    return dest;
  }

  protected void addAttributes( StringBuffer buf ) {
    super.addAttributes(buf);
  }

  protected void addElements( StringBuffer buf, boolean isLocaleMode ) {
    super.addElements(buf,false);
  }

  public Node getElementNode(Document document) {
    Element element = document.createElement("Parsed");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element) {
  }

  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _factory, String _propertyLocationPrefix, String _referencedType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    // No references are added beyond those Definition finds.
    _results.addAll( super.findReferences( _criterion, _factory, _propertyLocationPrefix,_referencedType) );
    return _results;
  }

  public boolean equals( Object other ) { return super.equals(other); }

  public int hashCode() { return super.hashCode(); }

}
