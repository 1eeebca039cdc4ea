package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRuleLib;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Referenceable entry of a rule library descriptor. Its only own state is the "classsname"
 * attribute.
 */
public class RuleLib extends Referenceable implements IRuleLib {

  /**
   * Default constructor. Creates an empty lib.
   */
  public RuleLib() {
    super();
  }

  /**
   * Creates a lib using the supplied DOM information.
   * The converter can be used for converting nested objects and references.
   */
  public RuleLib(Node n, Converter c) {
    super(n, c);
    // Attributes can be found at n.getAttributes()
    NamedNodeMap map = n.getAttributes(); Node attribute = null;
    // The attribute name must match the spelling used when writing, or values will not survive a
    // round trip. If the attribute is missing, classsname stays null.
    if ((attribute = map.getNamedItem("classsname")) != null)
      classsname = attribute.getNodeValue();
  }

  public String getTypeName() {
    return "RuleLib";
  }

  /**
   * Copies the content of the supplied lib to this lib.
   */
  public void copyFrom(Object source) {
    super.copyFrom(source);
    RuleLib src = (RuleLib)source;
    // Only the reference to the String is copied.
    classsname = src.classsname;
  }

  /**
   * Returns a shallow copy of this lib.
   */
  public RuleLib cloneShallow() {
    RuleLib n = new RuleLib();
    n.copyFrom(this);
    return n;
  }
  
  /**
   * Adds lib attributes to a StringBuffer
   */
  protected void addAttributes(StringBuffer s) {
    super.addAttributes(s);
    // Writes the same "classsname" attribute name that the constructor reads.
    addAttribute(s, "classsname", classsname);
  }

  /**
   * Adds lib elements to a StringBuffer.
   */
  protected void addElements(StringBuffer s, boolean writeLocale) {
    super.addElements(s,false);
  }

  /**
   * Returns a DOM Node representing this lib. 
   */
  public Node getElementNode(Document document) {
    Element n = document.createElement("RuleLib");
    getElementContents(document, n);
    return n;
  }

  /**
   * Writes the contents of this lib to a DOM Element.
   */
  protected void getElementContents(Document document, Element n) {
    super.getElementContents(document, n);
    // A null classsname writes no attribute, so reading it back gives null again.
    if (classsname != null)
      n.setAttribute("classsname", classsname + "");
  }

  /**
   * @return the child References found in this lib
   */
  public List<IReference> findReferences(ISearchCriterion c, IAnalyserFactory f, String prefix, String classname) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(c, f, prefix, classname));
    // No references of its own; the result is only the superclass's references.
    return _results;
  }

  /**
   * Returns true if this lib is logically equal to the supplied Object.
   */
  public boolean equals(Object o) { return super.equals(o); }

  /**
   * Returns the hash code for this lib.
   */
  public int hashCode() { return super.hashCode(); }

  // Slots
  private String classsname;

  /**
   * Getter for "classsname".
   */
  public String getClasssname() { return classsname; }

  /**
   * Setter for "classsname".
   */
  public void setClasssname(String p) { classsname = p; }

}
