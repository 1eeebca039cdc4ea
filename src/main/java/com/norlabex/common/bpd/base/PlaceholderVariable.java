/*
 * Gives a field-definition reference its own element and type name, "PlaceholderVariable", while
 * adding no fields. Parsing, copying, serialization and reference search each pass straight to
 * FieldDefinitionReference, so it reads and writes exactly what the superclass does under a
 * different element name.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPlaceholderVariable;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PlaceholderVariable extends FieldDefinitionReference implements IPlaceholderVariable {

  public PlaceholderVariable() {
  }

  public PlaceholderVariable( Node parent, Converter converter ) {
    // The superclass reads all attributes and children.
    super(parent,converter);
  }

  public String getTypeName() {
    return "PlaceholderVariable";
  }

  public void copyFrom( Object other ) {
    super.copyFrom( other );
  }

  public PlaceholderVariable cloneShallow() {
    PlaceholderVariable dest = new PlaceholderVariable();
    // The clone keeps this subclass type, and copyFrom fills in the superclass state.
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
    // Only the tag differs; the element's content comes entirely from the superclass.
    Element element = document.createElement("PlaceholderVariable");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document,element);
  }

  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _factory, String _propertyLocationPrefix, String _referencedType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll( super.findReferences( _criterion, _factory, _propertyLocationPrefix,_referencedType) );
    return _results;
  }

  public boolean equals( Object other ) { return super.equals(other); }

  public int hashCode() { return super.hashCode(); }

}
