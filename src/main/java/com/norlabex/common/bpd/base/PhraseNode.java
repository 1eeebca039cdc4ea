/*
 * Extends a grammar-diagram node with a phrase string and an integer width and height, all read
 * from attributes of a DOM element. Parsing, copying and both output forms each run the superclass
 * step first and then handle these three fields.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPhraseNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PhraseNode extends GrammarDiagramNode implements IPhraseNode {
  private String phrase;
  private int width;
  private int height;

  public PhraseNode() {
  }

  public PhraseNode( Node parent, Converter converter ) {
    super(parent,converter);
    // Set parent attributes
    NamedNodeMap attrs = parent.getAttributes();
    Node attr = null;
    attr = attrs.getNamedItem("phrase");
    // A missing phrase stays null.
    if( attr != null ) this.phrase = attr.getNodeValue();
    attr = attrs.getNamedItem("width");
    // A missing width or height leaves 0; a non-integer value makes Integer.parseInt throw
    // NumberFormatException.
    if( attr != null ) this.width = Integer.parseInt(attr.getNodeValue());
    attr = attrs.getNamedItem("height");
    if( attr != null ) this.height = Integer.parseInt(attr.getNodeValue());
  }

  public String getTypeName() {
    return "PhraseNode";
  }

  public void copyFrom( Object other ) {
    // Superclass state is copied first, then the three fields; the phrase string is shared, and
    // since strings are immutable neither instance can change the other through it.
    super.copyFrom( other );
    PhraseNode o = (PhraseNode)other;
    this.phrase = o.phrase;
    this.width = o.width;
    this.height = o.height;
  }

  public PhraseNode cloneShallow() {
    PhraseNode dest = new PhraseNode();
    dest.copyFrom(this);
    return dest;
  }

  protected void addAttributes( StringBuffer buf ) {
    super.addAttributes(buf);
    // These are written after the inherited attributes, in the order phrase, width, height.
    super.addAttribute(buf,"phrase",phrase);
    super.addAttribute(buf,"width",width);
    super.addAttribute(buf,"height",height);
  }

  protected void addElements( StringBuffer buf, boolean isLocaleMode ) {
    super.addElements(buf,false);
  }

  public Node getElementNode(Document document) {
    Element element = document.createElement("PhraseNode");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document,element);
    // phrase is left out when null, but width and height are always written, so an element without
    // them comes back with width="0" and height="0".
    if( phrase != null ) element.setAttribute("phrase",phrase+"");
    element.setAttribute("width",width+"");
    element.setAttribute("height",height+"");
  }

  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _factory, String _propertyLocationPrefix, String _referencedType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll( super.findReferences( _criterion, _factory, _propertyLocationPrefix,_referencedType) );
    // None of the three fields refers to another definition, so only the superclass results are
    // returned.
    return _results;
  }

  public boolean equals( Object other ) { return super.equals(other); }

  public int hashCode() { return super.hashCode(); }

  public String getPhrase() {
    return phrase;
  }

  public void setPhrase( String value ) {
    phrase = value;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth( int value ) {
    width = value;
  }

  public int getHeight() {
    return height;
  }

  public void setHeight( int value ) {
    height = value;
  }

}
