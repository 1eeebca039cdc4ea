/*
 * Models a grammar diagram as a BaseProcess that adds no state of its own. Every conversion, copy
 * and search method therefore defers to the superclass, and the class only contributes the type
 * name and the "GrammarDiagram" element name. It is the child type that the GrammarRule DOM
 * constructor stores as its diagram.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGrammarDiagram;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GrammarDiagram extends BaseProcess implements IGrammarDiagram {

  public GrammarDiagram() {}

  public GrammarDiagram(Node e, Converter conv) {
    super(e, conv);

  }

  public String getTypeName() { return "GrammarDiagram"; }

  public void copyFrom(Object o) {
    super.copyFrom(o);
  }

  /**
   * Builds an empty instance and lets copyFrom fill it, so the copy holds exactly what the
   * superclass copyFrom transfers.
   */
  public GrammarDiagram cloneShallow() {
    GrammarDiagram no = new GrammarDiagram();
    no.copyFrom( this );
    return no;
  }

  protected void addAttributes(StringBuffer s) {
    super.addAttributes(s);
  }

  /**
   * Parameter localeWritten is ignored, and the superclass always gets false.
   */
  protected void addElements(StringBuffer s, boolean localeWritten) {
    super.addElements(s, false);
  }

  /**
   * Creates the element named "GrammarDiagram" and has getElementContents, which adds nothing
   * beyond the superclass, fill it.
   */
  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document d) {
    Element e = d.createElement( "GrammarDiagram" );
    getElementContents( d, e );
    return e;
  }

  protected void getElementContents(Document d, Element e) {
    super.getElementContents( d, e );
  }

  /**
   * Returns a new list holding the superclass matches, so callers may add to or remove from it
   * without changing the list the superclass returned.
   */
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

}// end GrammarDiagram
