package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRuleBook;
import com.norlabex.common.bpd.interfaces.IRuleBookReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reference whose target must be a RuleBook. It adds no state of its own, so parsing, copying and
 * writing are all inherited.
 */
public class RuleBookReference extends TypeDefinitionReference implements IRuleBookReference {

  /**
   * Default constructor. Creates an empty ruleBookReference.
   */
  public RuleBookReference() {
    super();
  }

  /**
   * Creates a ruleBookReference using the supplied DOM information.
   * The converter can be used for converting nested objects and references.
   */
  public RuleBookReference(Node n, Converter c) {
    super(n, c);
    // Attributes can be found at n.getAttributes()
  }

  public String getTypeName() {
    return "RuleBookReference";
  }

  /**
   * Copies the content of the supplied ruleBookReference to this ruleBookReference.
   */
  public void copyFrom(Object source) {
    super.copyFrom(source);
  }

  /**
   * Returns a shallow copy of this ruleBookReference.
   */
  @Override
  public RuleBookReference cloneShallow() {
    RuleBookReference n = new RuleBookReference();
    n.copyFrom(this);
    return n;
  }
  
  /**
   * Adds ruleBookReference attributes to a StringBuffer
   */
  protected void addAttributes(StringBuffer s) {
    super.addAttributes(s);
  }

  /**
   * Adds ruleBookReference elements to a StringBuffer.
   */
  protected void addElements(StringBuffer s, boolean writeLocale) {
    // The writeLocale argument is ignored; base elements are always written with false.
    super.addElements(s,false);
  }

  /**
   * Returns a DOM Node representing this ruleBookReference. 
   */
  public Node getElementNode(Document document) {
    Element n = document.createElement("RuleBookReference");
    getElementContents(document, n);
    return n;
  }

  /**
   * Writes the contents of this ruleBookReference to a DOM Element.
   */
  protected void getElementContents(Document document, Element n) {
    super.getElementContents(document, n);
  }

  /**
   * @return the child References found in this ruleBookReference
   */
  public List<IReference> findReferences(ISearchCriterion c, IAnalyserFactory f, String prefix, String classname) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(c, f, prefix, classname));
    return _results;
  }

  /**
   * The cast throws ClassCastException if the referenced object is not a RuleBook. canReference is
   * meant to keep other types out.
   */
  public final RuleBook getRuleBook() { return (RuleBook)getObject(); }


	public IRuleBook getIRuleBook() { return getRuleBook(); }

	@Override
	public boolean canReference(Object o) {
		// Returns false for null, because instanceof is false for null.
		return (o instanceof RuleBook);
	}

  /**
   * This type name matches the class accepted by canReference.
   */
  public String getReferenceableType() { return "RuleBook"; }

}
