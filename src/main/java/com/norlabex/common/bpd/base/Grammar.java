/*
 * Represents a grammar as a binary resource descriptor holding three string attributes and an
 * ordered array of GrammarRule objects, and converts it between DOM elements, a StringBuffer form
 * and reference searches. The DOM constructor reads the attributes and converts each element child
 * through the Converter, keeping only the GrammarRule results; getElementContents and addElements
 * write the same data back out. The rules array may be null on an instance built with the
 * no-argument constructor. getNumberRules, addRule and removeRule treat null as no rules, while
 * getRule and setRule index the array directly.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGrammar;
import com.norlabex.common.bpd.interfaces.IGrammarRule;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Grammar extends BinaryResourceDescriptor implements IGrammar {

  public Grammar() {}

  public Grammar(Node e, Converter conv) {
    super(e, conv);
    NamedNodeMap a = e.getAttributes();
    Node n = null;

    n = a.getNamedItem("text");
    if (n != null) {
      text = n.getNodeValue();
    }

    n = a.getNamedItem("rootRuleID");
    if (n != null) {
      rootRuleID = n.getNodeValue();
    }

    n = a.getNamedItem("semanticTagContent");
    if (n != null) {
      semanticTagContent = n.getNodeValue();
    }

    Vector rulesV = new Vector();
    rules = new GrammarRule[] {};;

    // Children whose name ends in "_loc" or starts with '#' are skipped; DOM text and comment
    // nodes report names such as "#text". Every other child is converted once, reusing a cached
    // result from getConverted when one exists.
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
      String s = c.getNodeName();
      if (!s.endsWith("_loc") && s.charAt(0) != '#') {
        Object o;
        o = getConverted(c);
        if (o == null) {
          o = conv.elementToObject(s, c);
          putConverted(c, o);
        }
        // A Definition result is kept as is. Any other result, or a failed conversion, goes down
        // the nested-class path under a name prefixed with "Grammar$", so child "Foo" becomes
        // "Grammar$Foo"; that path is tried only when the first conversion returned null.
        if (o != null && o instanceof Definition) {

        } else {
          s = "Grammar" + '$' + s;
          if (o == null) {
            o = conv.elementToNestedObject(this, Grammar.class, s, c);
            putConverted(c, o);
          }
        }
        // Only GrammarRule instances are kept, in document order; other converted children are
        // dropped here.
        if (o instanceof GrammarRule) {
          rulesV.addElement(o);
        }
      }
    }
    // Passing the empty typed array makes toArray return a GrammarRule[] of exactly the collected
    // size, so a grammar with no rule children ends with an empty array, not null.
    rules = (GrammarRule[])rulesV.toArray(rules);
  }

  public String getTypeName() { return "Grammar"; }

  /**
   * Copies field references, so the copy and the source share one rules array: setRule on either
   * changes both.
   */
  public void copyFrom(Object o) {
    super.copyFrom(o);
    Grammar od = (Grammar)o;
    rules = od.rules;
    text = od.text;
    rootRuleID = od.rootRuleID;
    semanticTagContent = od.semanticTagContent;
  }

  public Grammar cloneShallow() {
    Grammar no = new Grammar();
    no.copyFrom( this );
    return no;
  }

  protected void addAttributes(StringBuffer s) {
    super.addAttributes(s);
    addAttribute(s, "text", text);
    addAttribute(s, "rootRuleID", rootRuleID);
    addAttribute(s, "semanticTagContent", semanticTagContent);
  }

  /**
   * localeWritten is not used; the superclass always gets false, and the rules follow its elements
   * in array order.
   */
  protected void addElements(StringBuffer s, boolean localeWritten) {
    super.addElements(s, false);
    addArrayOfElements(s, rules);
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document d) {
    Element e = d.createElement( "Grammar" );
    getElementContents( d, e );
    return e;
  }

  /**
   * Rule elements are appended after the superclass contents. Each of the three attributes is set
   * only when non-null, so a null field leaves no attribute rather than the text "null".
   */
  protected void getElementContents(Document d, Element e) {
    super.getElementContents( d, e );
    if ( rules != null ) {
      for ( int i=0; i<rules.length; i++ )
        e.appendChild( rules[i].getElementNode( d ) );
    }
    if ( text != null )
      e.setAttribute( "text", text + "" );
    if ( rootRuleID != null )
      e.setAttribute( "rootRuleID", rootRuleID + "" );
    if ( semanticTagContent != null )
      e.setAttribute( "semanticTagContent", semanticTagContent + "" );
  }

  /**
   * Superclass matches come first, then each rule is searched with the location suffix ".rules",
   * so with _loc "g" every rule is reported under "g.rules" whatever its index.
   */
  public java.util.List<IReference> findReferences( ISearchCriterion _crit, IAnalyserFactory _analyserFactory, String _loc, String objectType ) {
    java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
    _results.addAll( super.findReferences( _crit, _analyserFactory, _loc, objectType ) );
    if ( rules != null ) {
      for( int i = 0; i < rules.length; i++ ) {
        addToResults( _crit, _analyserFactory, _results, rules[i],  _loc + ".rules", objectType );
      }
    }
    return _results;
  }

  /**
   * Equality and hash code come from the superclass alone; rules and the string fields are not
   * compared here.
   */
  public boolean equals(Object o) {
    return super.equals(o);
  }

  public int hashCode() {
    return super.hashCode();
  }

private GrammarRule[ ] rules;

  public GrammarRule[ ] getRules() {
    return rules;
  }

  public void setRules(GrammarRule [] rules) {
    this.rules = rules;
  }

  public IGrammarRule[ ] getIRules() {
    return (IGrammarRule[ ])getRules( );
  }

  /**
   * Replaces the array with count null slots and returns it for the caller to fill, for instance
   * through setRule; getNumberRules reports count even before any slot is filled.
   */
  public GrammarRule[ ] newRules( int count) {
    rules = new GrammarRule[ count];
    return rules;
  }

  /**
   * Grows the array by one slot and copies the old contents on every call. With three rules, a new
   * length-4 array is built and the rule lands at index 3; a null array becomes a one-element
   * array.
   */
  public void addRule(GrammarRule rule) {
    GrammarRule[] newrules;
    if ( rules == null )
      newrules = new GrammarRule[1];
    else {
      newrules = new GrammarRule[ rules.length + 1];
      System.arraycopy(rules, 0, newrules, 0, rules.length);
    }
    rules = newrules;
    rules[ rules.length - 1] = rule;
  }

  /**
   * No bounds or null check: an out-of-range n throws ArrayIndexOutOfBoundsException and a null
   * array throws NullPointerException.
   */
  public GrammarRule getRule( int n) {
    return rules[n];
  }

  public IGrammarRule getIRule( int n) {
    return (IGrammarRule) getRule( n);
  }

  /**
   * Removes only the first element equal to r under equals, which here is the superclass's
   * equality. It always leaves a non-null array, empty if rules was null or r was the only rule.
   */
  public void removeRule(GrammarRule r) {
    Vector rulesV = new Vector();
    if ( rules != null )
      for ( int i = 0; i < rules.length; i++ )
        rulesV.addElement( rules[i] );
    rulesV.remove( r );
    rules = new GrammarRule[] {};;
    rules = (GrammarRule[]) rulesV.toArray( rules );
  }

  public void setRule( int n, GrammarRule r) {
    rules[n] = r;
  }

  public int getNumberRules() {
    return rules != null ? rules.length : 0;
  }// end getNumberRules( )

  private String text;

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  private String rootRuleID;

  public String getRootRuleID() {
    return rootRuleID;
  }

  public void setRootRuleID(String rootRuleID) {
    this.rootRuleID = rootRuleID;
  }

  private String semanticTagContent;

  public String getSemanticTagContent() {
    return semanticTagContent;
  }

  public void setSemanticTagContent(String semanticTagContent) {
    this.semanticTagContent = semanticTagContent;
  }

}// end Grammar
