/*
 * Holds one string attribute, value, read from a DOM element and written back as text or as a DOM
 * attribute; everything else is inherited from Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPattern;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Pattern extends Definition implements IPattern {
  private String value;

  public Pattern() {
  }

  public Pattern( Node parent, Converter converter ) {
    // Set parent attributes
    NamedNodeMap attrs = parent.getAttributes();
    Node attr = null;
    attr = attrs.getNamedItem("value");
    // An absent attribute leaves value null.
    if( attr != null ) this.value = attr.getNodeValue();
  }

  public String getTypeName() {
    return "Pattern";
  }

  public void copyFrom( Object other ) {
    Pattern o = (Pattern)other;
    // Copies the string reference; strings are immutable, so neither instance can change the other
    // through it.
    this.value = o.value;
  }

  public Pattern cloneShallow() {
    Pattern dest = new Pattern();
    dest.copyFrom(this);
    return dest;
  }

  protected void addAttributes( StringBuffer buf ) {
    super.addAttributes(buf);
    // Inherited attributes are written first, then value.
    super.addAttribute(buf,"value",value);
  }

  protected void addElements( StringBuffer buf, boolean isLocaleMode ) {
    super.addElements(buf,false);
  }

  public Node getElementNode(Document document) {
    Element element = document.createElement("Pattern");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element) {
    // When value is null no attribute is written, so an element parsed without one produces none
    // on output.
    if( value != null ) element.setAttribute("value",value+"");
  }

  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _factory, String _propertyLocationPrefix, String _referencedType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll( super.findReferences( _criterion, _factory, _propertyLocationPrefix,_referencedType) );
    return _results;
  }

  public boolean equals( Object other ) { return super.equals(other); }

  public int hashCode() { return super.hashCode(); }

  public String getValue() {
    return value;
  }

  public void setValue( String value ) {
    this.value = value;
  }

}
