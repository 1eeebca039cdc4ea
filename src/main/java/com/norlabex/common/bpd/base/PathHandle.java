/*
 * Stores an integer x and y read from a DOM element's attributes and writes them back both as text
 * attributes and as DOM attributes. Parsing, copying and both output paths carry the same two
 * fields.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPathHandle;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PathHandle extends Definition implements IPathHandle {
  private int x;
  private int y;

  public PathHandle() {
  }

  public PathHandle( Node parent, Converter converter ) {
    // Set parent attributes
    NamedNodeMap attrs = parent.getAttributes();
    Node attr = null;
    attr = attrs.getNamedItem("x");
    // An absent attribute leaves the field at 0; a value that is not a whole number, such as
    // "1.5", makes Integer.parseInt throw NumberFormatException.
    if( attr != null ) this.x = Integer.parseInt(attr.getNodeValue());
    attr = attrs.getNamedItem("y");
    if( attr != null ) this.y = Integer.parseInt(attr.getNodeValue());
  }

  public String getTypeName() {
    return "PathHandle";
  }

  public void copyFrom( Object other ) {
    PathHandle o = (PathHandle)other;
    this.x = o.x;
    this.y = o.y;
  }

  public PathHandle cloneShallow() {
    PathHandle dest = new PathHandle();
    dest.copyFrom(this);
    return dest;
  }

  protected void addAttributes( StringBuffer buf ) {
    super.addAttributes(buf);
    // In the text form, x and y follow the inherited attributes, x first.
    super.addAttribute(buf,"x",x);
    super.addAttribute(buf,"y",y);
  }

  protected void addElements( StringBuffer buf, boolean isLocaleMode ) {
    super.addElements(buf,false);
  }

  public Node getElementNode(Document document) {
    Element element = document.createElement("PathHandle");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element) {
    // Both attributes are always written, so a handle parsed from an element without x comes back
    // with x="0".
    element.setAttribute("x",x+"");
    element.setAttribute("y",y+"");
  }

  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _factory, String _propertyLocationPrefix, String _referencedType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll( super.findReferences( _criterion, _factory, _propertyLocationPrefix,_referencedType) );
    return _results;
  }

  public boolean equals( Object other ) { return super.equals(other); }

  public int hashCode() { return super.hashCode(); }

  public int getX() {
    return x;
  }

  public void setX( int value ) {
    x = value;
  }

  public int getY() {
    return y;
  }

  public void setY( int value ) {
    y = value;
  }

}
