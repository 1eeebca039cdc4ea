package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IRuleRefNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * IconNode that also carries a uri attribute.
 */
public class RuleRefNode extends IconNode implements IRuleRefNode {

  /**
   * Default constructor. Creates an empty ruleRefNode.
   */
  public RuleRefNode() {
    super();
  }

  /**
   * Creates a ruleRefNode using the supplied DOM information.
   * The converter can be used for converting nested objects and references.
   */
  public RuleRefNode(Node n, Converter c) {
    super(n, c);
    // Attributes can be found at n.getAttributes()
    NamedNodeMap map = n.getAttributes(); Node attribute = null;
    // If "uri" is missing, uri stays null. A present but empty attribute gives "".
    if ((attribute = map.getNamedItem("uri")) != null)
      uri = attribute.getNodeValue();
  }

  public String getTypeName() {
    return "RuleRefNode";
  }

  /**
   * Copies the content of the supplied ruleRefNode to this ruleRefNode.
   */
  public void copyFrom(Object source) {
    super.copyFrom(source);
    RuleRefNode src = (RuleRefNode)source;
    // Copies the uri String reference along with the inherited IconNode state.
    uri = src.uri;
  }

  /**
   * Returns a shallow copy of this ruleRefNode.
   */
  public RuleRefNode cloneShallow() {
    RuleRefNode n = new RuleRefNode();
    n.copyFrom(this);
    return n;
  }
  
  /**
   * Adds ruleRefNode attributes to a StringBuffer
   */
  protected void addAttributes(StringBuffer s) {
    super.addAttributes(s);
    addAttribute(s, "uri", uri);
  }

  /**
   * Adds ruleRefNode elements to a StringBuffer.
   */
  protected void addElements(StringBuffer s, boolean writeLocale) {
    super.addElements(s,false);
  }

  /**
   * Returns a DOM Node representing this ruleRefNode. 
   */
  public Node getElementNode(Document document) {
    Element n = document.createElement("RuleRefNode");
    getElementContents(document, n);
    return n;
  }

  /**
   * Writes the contents of this ruleRefNode to a DOM Element.
   */
  protected void getElementContents(Document document, Element n) {
    super.getElementContents(document, n);
    // A null uri writes no attribute, so reading it back gives null again.
    if (uri != null)
      n.setAttribute("uri", uri + "");
  }

  /**
   * @return the child References found in this ruleRefNode
   */
  public List<IReference> findReferences(ISearchCriterion c, IAnalyserFactory f, String prefix, String classname) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(c, f, prefix, classname));
    // The uri is checked by the "GrammarURIString" analyser. The ISetter lets the search write a
    // replacement value back through setUri, which changes this node in place.
    _results.addAll(c.findReferences(f.getAnalyser("GrammarURIString"), getUri(), new ISetter(){ public void set(String s){ setUri(s); }; }, prefix, classname, ""));
    return _results;
  }

  /**
   * Returns true if this ruleRefNode is logically equal to the supplied Object.
   */
  public boolean equals(Object o) { return super.equals(o); }

  /**
   * Returns the hash code for this ruleRefNode.
   */
  public int hashCode() { return super.hashCode(); }

  // Slots
  private String uri;

  /**
   * Getter for "uri".
   */
  public String getUri() { return uri; }

  /**
   * Setter for "uri".
   */
  public void setUri(String p) { uri = p; }

}
