/*
 * Abstract base for grammar diagram nodes: a NavigationNode carrying an optional flag and two
 * string attributes, semantic tag content and repeat. The DOM constructor reads these from
 * attributes, copyFrom carries them across, and addAttributes and getElementContents write them
 * back. A value therefore survives the round trip between the DOM form and the object. Reference
 * search and equality add nothing beyond NavigationNode.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGrammarDiagramNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class GrammarDiagramNode extends NavigationNode implements IGrammarDiagramNode {

  public GrammarDiagramNode() {}

  public GrammarDiagramNode(Node e, Converter conv) {
    super(e, conv);
    NamedNodeMap a = e.getAttributes();
    Node n = null;

    // Boolean.valueOf yields true only for "true" in any letter case. Any other value, such as
    // "yes" or "1", makes optional false, the same as a missing attribute.
    n = a.getNamedItem("optional");
    if (n != null) {
      optional = Boolean.valueOf(n.getNodeValue()).booleanValue();
    }

    n = a.getNamedItem("semanticTagContent");
    if (n != null) {
      semanticTagContent = n.getNodeValue();
    }

    // repeat is kept as raw text and is not parsed or checked here.
    n = a.getNamedItem("repeat");
    if (n != null) {
      repeat = n.getNodeValue();
    }

  }

  public String getTypeName() { return "GrammarDiagramNode"; }

  public void copyFrom(Object o) {
    super.copyFrom(o);
    GrammarDiagramNode od = (GrammarDiagramNode)o;
    optional = od.optional;
    semanticTagContent = od.semanticTagContent;
    repeat = od.repeat;
  }

  protected void addAttributes(StringBuffer s) {
    super.addAttributes(s);
    addAttribute(s, "optional", optional);
    addAttribute(s, "semanticTagContent", semanticTagContent);
    addAttribute(s, "repeat", repeat);
  }

  protected void addElements(StringBuffer s, boolean localeWritten) {
    super.addElements(s, false);
  }

  /**
   * Since the class is abstract this runs on a subclass instance, yet the element is named
   * "GrammarDiagramNode" unless that subclass overrides this method.
   */
  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document d) {
    Element e = d.createElement( "GrammarDiagramNode" );
    getElementContents( d, e );
    return e;
  }

  /**
   * optional is always written, as "true" or "false", while the two string attributes are written
   * only when non-null.
   */
  protected void getElementContents(Document d, Element e) {
    super.getElementContents( d, e );
    e.setAttribute( "optional", optional + "" );
    if ( semanticTagContent!= null )
      e.setAttribute( "semanticTagContent", semanticTagContent + "" );
    if ( repeat!= null )
      e.setAttribute( "repeat", repeat + "" );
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

private boolean optional;

  public boolean getOptional() {
    return optional;
  }

  public void setOptional(boolean optional) {
    this.optional = optional;
  }

  private String semanticTagContent;

  public String getSemanticTagContent() {
    return semanticTagContent;
  }

  public void setSemanticTagContent(String semanticTagContent) {
    this.semanticTagContent = semanticTagContent;
  }

  private String repeat;

  public String getRepeat() {
    return repeat;
  }

  public void setRepeat(String repeat) {
    this.repeat = repeat;
  }

}// end GrammarDiagramNode
