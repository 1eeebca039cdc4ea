/*
 * Models a drawable graph node: a Vertice extended with icon and label strings and an
 * isLabelHolder flag. The DOM constructor reads the three values from attributes, copyFrom carries
 * them to clones made by cloneShallow, and addAttributes and getElementContents write them back.
 * Equality, hashing and reference search come unchanged from Vertice, so the three fields take no
 * part in them here.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGraphNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class GraphNode extends Vertice implements IGraphNode {

  public GraphNode() {}

  public GraphNode(Node e, Converter conv) {
    super(e, conv);
    NamedNodeMap a = e.getAttributes();
    Node n = null;

    n = a.getNamedItem("icon");
    if (n != null) {
      icon = n.getNodeValue();
    }

    n = a.getNamedItem("label");
    if (n != null) {
      label = n.getNodeValue();
    }

    // Boolean.valueOf gives true only for "true" ignoring case; any other text sets false,
    // matching the field's default when the attribute is absent.
    n = a.getNamedItem("isLabelHolder");
    if (n != null) {
      isLabelHolder = Boolean.valueOf(n.getNodeValue()).booleanValue();
    }

  }

  public String getTypeName() { return "GraphNode"; }

  public void copyFrom(Object o) {
    super.copyFrom(o);
    GraphNode od = (GraphNode)o;
    icon = od.icon;
    label = od.label;
    isLabelHolder = od.isLabelHolder;
  }

  /**
   * The copy gets the same icon and label strings and the same flag, plus whatever the superclass
   * copyFrom transfers.
   */
  public GraphNode cloneShallow() {
    GraphNode no = new GraphNode();
    no.copyFrom( this );
    return no;
  }

  protected void addAttributes(StringBuffer s) {
    super.addAttributes(s);
    addAttribute(s, "icon", icon);
    addAttribute(s, "label", label);
    addAttribute(s, "isLabelHolder", isLabelHolder);
  }

  protected void addElements(StringBuffer s, boolean localeWritten) {
    super.addElements(s, false);
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document d) {
    Element e = d.createElement( "GraphNode" );
    getElementContents( d, e );
    return e;
  }

  /**
   * icon and label are set only when non-null, but isLabelHolder is always written, so the element
   * states the flag explicitly as "true" or "false".
   */
  protected void getElementContents(Document d, Element e) {
    super.getElementContents( d, e );
    if ( icon != null )
      e.setAttribute( "icon", icon + "" );
    if ( label != null )
      e.setAttribute( "label", label + "" );
    e.setAttribute( "isLabelHolder", isLabelHolder + "" );
  }

  public java.util.List<IReference> findReferences( ISearchCriterion _crit, IAnalyserFactory _analyserFactory, String _loc, String objectType ) {
    java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
    _results.addAll( super.findReferences( _crit, _analyserFactory, _loc, objectType ) );
    return _results;
  }

  public boolean equals(Object o) {
    return super.equals(o);
  }

  public int hashCode() {
    return super.hashCode();
  }

private String icon;

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  private String label;

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

/**
 * Defaults to false and stays false when the attribute is missing or is not "true".
 */
private boolean isLabelHolder = false;

  public boolean getIsLabelHolder() {
    return this.isLabelHolder;
  }

  public void setIsLabelHolder(boolean isLabelHolder) {
    this.isLabelHolder = isLabelHolder;
  }

}// end GraphNode
