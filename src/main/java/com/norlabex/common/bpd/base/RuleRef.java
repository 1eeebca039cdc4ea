package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRuleRef;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Referenceable with no state of its own. Parsing, copying, equality and writing are all inherited
 * unchanged.
 */
public class RuleRef extends Referenceable implements IRuleRef {

  /**
   * Default constructor. Creates an empty ruleRef.
   */
  public RuleRef() {
    super();
  }

  /**
   * Creates a ruleRef using the supplied DOM information.
   * The converter can be used for converting nested objects and references.
   */
  public RuleRef(Node n, Converter c) {
    super(n, c);
    // Attributes can be found at n.getAttributes()
  }

  public String getTypeName() {
    return "RuleRef";
  }

  /**
   * Copies the content of the supplied ruleRef to this ruleRef.
   */
  public void copyFrom(Object source) {
    // There are no own slots, so copying is entirely the superclass's copy.
    super.copyFrom(source);
  }

  /**
   * Returns a shallow copy of this ruleRef.
   */
  public RuleRef cloneShallow() {
    RuleRef n = new RuleRef();
    n.copyFrom(this);
    return n;
  }
  
  /**
   * Adds ruleRef attributes to a StringBuffer
   */
  protected void addAttributes(StringBuffer s) {
    super.addAttributes(s);
  }

  /**
   * Adds ruleRef elements to a StringBuffer.
   */
  protected void addElements(StringBuffer s, boolean writeLocale) {
    // The writeLocale argument is ignored; base elements are always written with false.
    super.addElements(s,false);
  }

  /**
   * Returns a DOM Node representing this ruleRef. 
   */
  public Node getElementNode(Document document) {
    // The element name matches getTypeName, so the written tag and the type name stay the same.
    Element n = document.createElement("RuleRef");
    getElementContents(document, n);
    return n;
  }

  /**
   * Writes the contents of this ruleRef to a DOM Element.
   */
  protected void getElementContents(Document document, Element n) {
    super.getElementContents(document, n);
  }

  /**
   * @return the child References found in this ruleRef
   */
  public List<IReference> findReferences(ISearchCriterion c, IAnalyserFactory f, String prefix, String classname) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(c, f, prefix, classname));
    // No references of its own; the result is only the superclass's references.
    return _results;
  }

  /**
   * Returns true if this ruleRef is logically equal to the supplied Object.
   */
  public boolean equals(Object o) { return super.equals(o); }

  /**
   * Returns the hash code for this ruleRef.
   */
  public int hashCode() { return super.hashCode(); }

}
