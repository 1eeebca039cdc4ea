/*
 * Models a form recognition grammar: a Grammar extended with one FormReference. The node
 * constructor converts each element child, reusing conversions already cached and falling back to
 * a nested-object conversion, and keeps any FormReference it finds. The reference is then written
 * into both the StringBuffer and the DOM output and is included when searching for references.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import org.w3c.dom.Node;

public class FormRecognitionGrammar extends com.norlabex.common.bpd.base.Grammar implements com.norlabex.common.bpd.interfaces.IFormRecognitionGrammar{

/**Form*/
private com.norlabex.common.bpd.base.FormReference form;

  /**Form*/
  public com.norlabex.common.bpd.base.FormReference getForm() { return this.form; }

  public com.norlabex.common.bpd.interfaces.IFormReference getIForm() { return (com.norlabex.common.bpd.interfaces.IFormReference)getForm(); }

  public void setForm(com.norlabex.common.bpd.base.FormReference form) { this.form = form; }

  /** Constructor */
  public FormRecognitionGrammar() {
    super();
  }

  /** Construct from node */
  public FormRecognitionGrammar(org.w3c.dom.Node n, Converter converter) {
    super(n, converter);

    // nested objects
    Node child = n.getFirstChild();
    while (child != null) {
      String childName = child.getNodeName();
      // Child names ending in "_loc" are skipped, and so are DOM names starting with '#', such as
      // #text.
      if (!childName.endsWith("_loc") && childName.charAt(0) != '#') {
        Object o = getConverted(child);

        // The cache keeps a node from being converted twice; each new result is stored for reuse.
        if (o == null) {
          o = converter.elementToObject(childName, child);
          putConverted(child, o);
        }

        // A null or non-Definition result leads to a "FormRecognitionGrammar$"-prefixed name, and
        // the nested-object conversion is tried only when the result is null.
        if (o == null || !(o instanceof Definition)) {
          childName = "FormRecognitionGrammar$" + childName;
          if (o == null) {
            o = converter.elementToNestedObject(this, FormRecognitionGrammar.class, childName, child);
            putConverted(child, o);
          }
        }

        // If several FormReference children are present, the last one is kept.
        if (o instanceof FormReference) {
          form = (FormReference)o;
        }
      }

      child = child.getNextSibling();
    }
  }

  public String getTypeName() {
    return "FormRecognitionGrammar";
  }

  public void copyFrom(Object o) {
    super.copyFrom(o);
    FormRecognitionGrammar from = (FormRecognitionGrammar)o;

    // The reference is shared with the source, not copied.
    this.form = from.form;
  }

  public FormRecognitionGrammar cloneShallow() {
    FormRecognitionGrammar cloned = new FormRecognitionGrammar();
    cloned.copyFrom(this);
    return cloned;
  }

  protected void addAttributes(StringBuffer out) {
    super.addAttributes(out);
  }

  protected void addElements(StringBuffer out, boolean writeLoc) {
    super.addElements(out, false);
    addElement(out, form);
  }  

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
    org.w3c.dom.Element e = document.createElement("FormRecognitionGrammar");
    getElementContents(document, e);
    return e;
  }

  protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element e) {
    super.getElementContents(document, e);
    if (form != null)
      e.appendChild(form.getElementNode(document));
  }  

  public java.util.List<IReference> findReferences(ISearchCriterion pSearchCriterion,IAnalyserFactory pAnalyserFactory,String pPath,String pOwnerTypeName)
  {
    java.util.List<IReference> _results= new java.util.ArrayList<IReference>();
    _results.addAll(super.findReferences(pSearchCriterion,pAnalyserFactory,pPath,pOwnerTypeName));
    // The search path for the reference is the given path with ".form" appended.
    addToResults(pSearchCriterion,pAnalyserFactory,_results,form,pPath+"."+"form",pOwnerTypeName);
    return _results;
  }

public boolean equals(Object object) {
  return super.equals(object);
}
public int hashCode() {
  return super.hashCode();
}
}
