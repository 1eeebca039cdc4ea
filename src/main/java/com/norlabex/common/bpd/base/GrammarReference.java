/*
 * Specialises TypeDefinitionReference to point at a Grammar. canReference admits only Grammar
 * instances, getReferenceableType names that type, and getGrammar casts whatever the superclass
 * getObject returns. All serialisation, copy and search methods defer to the superclass without
 * adding state.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGrammar;
import com.norlabex.common.bpd.interfaces.IGrammarReference;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GrammarReference extends TypeDefinitionReference implements IGrammarReference {

  public GrammarReference() {}

  public GrammarReference(Node e, Converter conv) {
    super(e, conv);

  }

  public String getTypeName() { return "GrammarReference"; }

  public void copyFrom(Object o) {
    super.copyFrom(o);
  }

  public GrammarReference cloneShallow() {
    GrammarReference no = new GrammarReference();
    no.copyFrom( this );
    return no;
  }

  protected void addAttributes(StringBuffer s) {
    super.addAttributes(s);
  }

  protected void addElements(StringBuffer s, boolean localeWritten) {
    super.addElements(s, false);
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document d) {
    Element e = d.createElement( "GrammarReference" );
    getElementContents( d, e );
    return e;
  }

  protected void getElementContents(Document d, Element e) {
    super.getElementContents( d, e );
  }

  public java.util.List<IReference> findReferences( ISearchCriterion _crit, IAnalyserFactory _analyserFactory, String _loc, String objectType ) {
    java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
    _results.addAll( super.findReferences( _crit, _analyserFactory, _loc, objectType ) );
    return _results;
  }

  /**
   * The cast throws ClassCastException if the referenced object is not a Grammar and passes null
   * through as null. The method is final, so subclasses cannot change the lookup.
   */
  public final Grammar getGrammar() {
    return (Grammar)getObject( );
  }

  public IGrammar getIGrammar() {
    return getGrammar( );
  }

  /**
   * Subclasses of Grammar are accepted too; null gives false since instanceof never matches null.
   */
  public boolean canReference( Object o ) {
    return ( o instanceof Grammar );
  }

  public String getReferenceableType() {
    return "Grammar";
  }

}// end GrammarReference
