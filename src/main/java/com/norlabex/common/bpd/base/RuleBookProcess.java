package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.RuleBookProcessInitialiser;
import com.norlabex.common.bpd.interfaces.IRuleBookProcess;
import com.norlabex.common.bpd.interfaces.IRuleBookReference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Process definition that adds one optional RuleBookReference slot to ProcessDefinition. It is
 * written both as text to a StringBuffer and as a DOM element.
 */
public class RuleBookProcess extends ProcessDefinition implements IRuleBookProcess {

  /**
   * Default constructor. Creates an empty ruleBookProcess.
   */
  public RuleBookProcess() {
    super();
  }

  /**
   * Creates a ruleBookProcess using the supplied DOM information.
   * The converter can be used for converting nested objects and references.
   */
  public RuleBookProcess(Node n, Converter c) {
    super(n, c);
    // Attributes can be found at n.getAttributes()
    for (Node m = n.getFirstChild(); m != null; m = m.getNextSibling()) {
    String tagName = m.getNodeName();
    if (!tagName.endsWith("_loc") && tagName.charAt(0) != '#') {
      // A node that was already converted reuses its cached object, so each DOM node maps to one
      // instance.
      Object o = getConverted(m);
      if (o == null) {
        o = c.elementToObject(tagName, m);
        putConverted(m, o);
      }
      if (o == null || !(o instanceof Definition)) {
        // When top-level conversion gives nothing, the prefixed name is used to look the tag up as
        // a nested type of this class.
        tagName = "RuleBookProcess$"+tagName;
        if (o == null) {
          o = c.elementToNestedObject(this, RuleBookProcess.class, tagName, m);
          putConverted(m, o);
         }
      }
      // Only a RuleBookReference child is kept. Other converted children stay cached but are not
      // stored. If several references appear, the last one wins.
      if (o instanceof RuleBookReference)
        ruleBookReference = (RuleBookReference)o;
      }
    }
  }

  public String getTypeName() {
	  return "RuleBookProcess";
  }

  /**
   * Copies the content of the supplied ruleBookProcess to this ruleBookProcess.
   */
  public void copyFrom(Object source) {
    super.copyFrom(source);
    RuleBookProcess src = (RuleBookProcess)source;
    // The reference object is shared, not copied, so a clone and its source point to the same
    // RuleBookReference.
    ruleBookReference = src.ruleBookReference;
  }

  /**
   * Returns a shallow copy of this ruleBookProcess.
   */
  @Override
  public RuleBookProcess cloneShallow() {
    RuleBookProcess n = new RuleBookProcess();
    n.copyFrom(this);
    return n;
  }
  
  /**
   * Adds ruleBookProcess attributes to a StringBuffer
   */
  protected void addAttributes(StringBuffer s) {
    super.addAttributes(s);
  }

  /**
   * Adds ruleBookProcess elements to a StringBuffer.
   */
  protected void addElements(StringBuffer s, boolean writeLocale) {
    // The writeLocale argument is ignored; base elements are always written with false.
    super.addElements(s,false);
    addElement(s, ruleBookReference);
  }

  /**
   * One initialiser instance is shared by every RuleBookProcess.
   */
  private static Initialiser initialiser = new RuleBookProcessInitialiser();

  protected void initialiseDefinition() throws InitialisationException {
    // The guard keeps a definition that is already initialised from being initialised again.
    if (!initialised) {
      super.initialiseDefinition();
      initialiser.initialise(this);
    }
  }

  /**
   * Returns a DOM Node representing this ruleBookProcess. 
   */
  public Node getElementNode(Document document) {
    Element n = document.createElement("RuleBookProcess");
    getElementContents(document, n);
    return n;
  }

  /**
   * Writes the contents of this ruleBookProcess to a DOM Element.
   */
  protected void getElementContents(Document document, Element n) {
    super.getElementContents(document, n);
    // A null reference produces no child element.
    if (ruleBookReference != null)
      n.appendChild(ruleBookReference.getElementNode(document));
  }

  /**
   * @return the child References found in this ruleBookProcess
   */
  public List<IReference> findReferences(ISearchCriterion c, IAnalyserFactory f, String prefix, String classname) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(c, f, prefix, classname));
    // The reference is reported under the path prefix + ".ruleBookReference".
    addToResults(c, f, _results, ruleBookReference, prefix + ".ruleBookReference", classname);
    return _results;
  }

  /**
   * Returns true if this ruleBookProcess is logically equal to the supplied Object.
   */
  public boolean equals(Object o) { return super.equals(o); }

  /**
   * Returns the hash code for this ruleBookProcess.
   */
  public int hashCode() { return super.hashCode(); }

  private static final String esClassname = "GTRuleBookProcess";
  public static String getESClassname() { return esClassname; }
  /**
   * Both method-name sets are empty, so these lookups always fall through to the superclass.
   */
  private static final Set esClassMethodParams = new HashSet();
  public boolean esHasClassMethod(String name) { return esClassMethodParams.contains(name) || super.esHasClassMethod(name); }
  private static final Set esInstanceMethodParams = new HashSet();
  public static final String esIFruleBookString = "ruleBook";
  public boolean esHasInstanceMethod(String name) { return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name); }

  /**
   * This is String.hashCode() of "ruleBook", computed once when the class is initialised.
   */
  public static final int esIFruleBookHash = esIFruleBookString.hashCode();

  // Slots
  private RuleBookReference ruleBookReference;

  /**
   * Getter for "ruleBookReference".
   */
  public RuleBookReference getRuleBookReference() { return ruleBookReference; }

  /**
   * Setter for "ruleBookReference".
   */
  public void setRuleBookReference(RuleBookReference p) { ruleBookReference = p; }

  /**
   * This can return null when no reference was read or set.
   */
  public IRuleBookReference getIRuleBookReference() { return getRuleBookReference(); }

}
