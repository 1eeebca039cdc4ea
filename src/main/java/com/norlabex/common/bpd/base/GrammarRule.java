/*
 * Models one grammar rule: a Referenceable with a scope attribute and at most one GrammarDiagram
 * child. The DOM constructor reads scope and converts each element child, keeping a GrammarDiagram
 * result as the diagram. Serialisation writes the diagram after the superclass content, and
 * reference search descends into it under the ".diagram" location. Grammar collects these rules
 * into its rules array.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGrammarDiagram;
import com.norlabex.common.bpd.interfaces.IGrammarRule;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class GrammarRule extends Referenceable implements IGrammarRule {

  public GrammarRule() {}

  public GrammarRule(Node e, Converter conv) {
    super(e, conv);
    NamedNodeMap a = e.getAttributes();
    Node n = null;

    n = a.getNamedItem("scope");
    if (n != null) {
      scope = n.getNodeValue();
    }

    // Same child walk as in Grammar: "_loc" and '#'-prefixed nodes are skipped and cached
    // conversions are reused. Non-Definition results fall back to the nested name prefixed with
    // "GrammarRule$" when the first conversion returned null.
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
      String s = c.getNodeName();
      if (!s.endsWith("_loc") && s.charAt(0) != '#') {
        Object o;
        o = getConverted(c);
        if (o == null) {
          o = conv.elementToObject(s, c);
          putConverted(c, o);
        }
        if (o != null && o instanceof Definition) {

        } else {
          s = "GrammarRule" + '$' + s;
          if (o == null) {
            o = conv.elementToNestedObject(this, GrammarRule.class, s, c);
            putConverted(c, o);
          }
        }
        // Each GrammarDiagram child overwrites the field, so with several diagram children the
        // last one in document order is kept; other results are dropped.
        if (o instanceof GrammarDiagram)
          diagram = (GrammarDiagram)o;
      }
    }

  }

  public String getTypeName() { return "GrammarRule"; }

  /**
   * The diagram is shared by reference with the source, so edits made to it through either rule
   * show in both.
   */
  public void copyFrom(Object o) {
    super.copyFrom(o);
    GrammarRule od = (GrammarRule)o;
    diagram = od.diagram;
    scope = od.scope;
  }

  public GrammarRule cloneShallow() {
    GrammarRule no = new GrammarRule();
    no.copyFrom( this );
    return no;
  }

  protected void addAttributes(StringBuffer s) {
    super.addAttributes(s);
    addAttribute(s, "scope", scope);
  }

  /**
   * localeWritten is unused; the diagram element follows the superclass elements.
   */
  protected void addElements(StringBuffer s, boolean localeWritten) {
    super.addElements(s, false);
    addElement(s, diagram);
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document d) {
    Element e = d.createElement( "GrammarRule" );
    getElementContents( d, e );
    return e;
  }

  protected void getElementContents(Document d, Element e) {
    super.getElementContents( d, e );
    if ( diagram != null )
      e.appendChild( diagram.getElementNode( d ) );
    if ( scope != null )
      e.setAttribute( "scope", scope + "" );
  }

  /**
   * The diagram is passed to addToResults even when null, with _loc extended by ".diagram", giving
   * for example "g.rules.diagram" for a rule found under "g.rules".
   */
  public java.util.List<IReference> findReferences( ISearchCriterion _crit, IAnalyserFactory _analyserFactory, String _loc, String objectType ) {
    java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
    _results.addAll( super.findReferences( _crit, _analyserFactory, _loc, objectType ) );
    addToResults( _crit, _analyserFactory, _results, diagram,  _loc + ".diagram", objectType );
    return _results;
  }

  public boolean equals(Object o) {
    return super.equals(o);
  }

  public int hashCode() {
    return super.hashCode();
  }

private GrammarDiagram diagram;

  public GrammarDiagram getDiagram() {
    return diagram;
  }

  public void setDiagram(GrammarDiagram diagram) {
    this.diagram = diagram;
  }

  /**
   * Returns null when the rule has no diagram.
   */
  public IGrammarDiagram getIDiagram() {
    return (IGrammarDiagram) getDiagram( );
  }

  private String scope;

  public String getScope() {
    return scope;
  }

  public void setScope(String scope) {
    this.scope = scope;
  }

}// end GrammarRule
