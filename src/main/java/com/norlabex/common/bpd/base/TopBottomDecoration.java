/*
 * A WebDecoration that adds two optional string fields, leadingMarkup and trailingMarkup. Both are
 * read from same-named attributes when the object is built from a DOM node. They are copied by
 * copyFrom and written by the buffer path and the DOM path. A field left null stays absent from
 * the DOM element, so an unset markup survives a DOM round trip as null and not as a string.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITopBottomDecoration;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class TopBottomDecoration extends WebDecoration implements ITopBottomDecoration {

  public TopBottomDecoration() {
  }
  

  public TopBottomDecoration(Node node, Converter converter) {
    super(node, converter);
    NamedNodeMap map = node.getAttributes();
    Node namedNode = null;
    namedNode = map.getNamedItem("leadingMarkup");
    // An absent attribute leaves the field null; an attribute present but empty yields the empty
    // string, which is kept distinct from null.
    if (namedNode != null) this.leadingMarkup = namedNode.getNodeValue();
    namedNode = map.getNamedItem("trailingMarkup");
    if (namedNode != null) this.trailingMarkup = namedNode.getNodeValue();
  }
  
  public String getTypeName() { return "TopBottomDecoration"; }
  
  public void copyFrom(Object object) {
    super.copyFrom(object);
    // A non-TopBottomDecoration argument makes this cast throw ClassCastException, after the
    // superclass part has already been copied.
    TopBottomDecoration obj = (TopBottomDecoration) object;
    this.leadingMarkup = obj.leadingMarkup;
    this.trailingMarkup = obj.trailingMarkup;
  }
  
  public TopBottomDecoration cloneShallow() {
    TopBottomDecoration copiedObject = new TopBottomDecoration();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
    // Values go to addAttribute even when null; how a null is rendered in the buffer depends on
    // that inherited method.
    addAttribute(buffer, "leadingMarkup", leadingMarkup);
    addAttribute(buffer, "trailingMarkup", trailingMarkup);
  }
  
  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    super.addElements(buffer, false);
  }
    
  public Node getElementNode(Document document) {
    Element element = document.createElement("TopBottomDecoration");
    getElementContents(document, element);
    return element;
  }
  
  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
    // Only non-null markup is written, so a decoration with leadingMarkup "<hr/>" and no
    // trailingMarkup yields just one attribute.
    if (this.leadingMarkup != null) element.setAttribute("leadingMarkup", this.leadingMarkup + "");
    if (this.trailingMarkup != null) element.setAttribute("trailingMarkup", this.trailingMarkup + "");
  }
  
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }
  
  public boolean equals(Object obj) { return super.equals(obj); }
  public int hashCode() { return super.hashCode(); }

  /**
   * Null means not set, which is distinct from empty markup.
   */
  private String leadingMarkup = null;
  public String getLeadingMarkup() { return leadingMarkup; }
  public void setLeadingMarkup(String value) { this.leadingMarkup = value; }
  
  private String trailingMarkup = null;
  public String getTrailingMarkup() { return trailingMarkup; }
  public void setTrailingMarkup(String value) { this.trailingMarkup = value; }
}
