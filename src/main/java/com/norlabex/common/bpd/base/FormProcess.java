/*
 * Models a form process: a process definition extended with one FormReference and a list of
 * listbox bindings. The node constructor converts each element child, reusing conversions already
 * cached, and keeps any FormReference it finds. The reference is written back through addElements
 * and getElementContents and is searched in findReferences. Initialisation runs the base step
 * first and then a shared FormProcessInitialiser. Script-facing lookups check static name sets
 * here before deferring to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.FormProcessInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;

import org.w3c.dom.Node;

public class FormProcess extends com.norlabex.common.bpd.base.ProcessDefinition implements com.norlabex.common.bpd.interfaces.IFormProcess{

/**Form*/
private com.norlabex.common.bpd.base.FormReference formReference;
/**listboxBindings*/
private java.util.List listboxBindings;

  /**Form*/
  public com.norlabex.common.bpd.base.FormReference getFormReference() { return this.formReference; }

  public com.norlabex.common.bpd.interfaces.IFormReference getIFormReference() { return (com.norlabex.common.bpd.interfaces.IFormReference)getFormReference(); }

  public void setFormReference(com.norlabex.common.bpd.base.FormReference formReference) { this.formReference = formReference; }

  /**listboxBindings*/
  public java.util.List getListboxBindings() { return this.listboxBindings; }

  public void setListboxBindings(java.util.List listboxBindings) { this.listboxBindings = listboxBindings; }

  /** Constructor */
  public FormProcess() {
    super();
  }

  /** Construct from node */
  public FormProcess(org.w3c.dom.Node n, Converter converter) {
    super(n, converter);

    // nested objects
    Node child = n.getFirstChild();
    while (child != null) {
      String childName = child.getNodeName();
      // Child names ending in "_loc" are skipped, and so are DOM names starting with '#', such as
      // #text and #comment.
      if (!childName.endsWith("_loc") && childName.charAt(0) != '#') {
        Object o = getConverted(child);

        // getConverted returns a cached result, so a node is converted only once; every new result
        // is stored with putConverted.
        if (o == null) {
          o = converter.elementToObject(childName, child);
          putConverted(child, o);
        }

        // When the plain conversion gives nothing, or something that is not a Definition, the name
        // gets a "FormProcess$" prefix. A nested-object conversion is tried only in the null case.
        if (o == null || !(o instanceof Definition)) {
          childName = "FormProcess$" + childName;
          if (o == null) {
            o = converter.elementToNestedObject(this, FormProcess.class, childName, child);
            putConverted(child, o);
          }
        }

        // If more than one FormReference child is present, the last one wins.
        if (o instanceof FormReference) {
          formReference = (FormReference)o;
        }
      }

      child = child.getNextSibling();
    }
  }

  public String getTypeName() {
    return "FormProcess";
  }

  /**
   * The reference and the list are shared with the source, not copied.
   */
  public void copyFrom(Object o) {
    super.copyFrom(o);
    FormProcess from = (FormProcess)o;

    this.formReference = from.formReference;
    this.listboxBindings = from.listboxBindings;
  }

  public FormProcess cloneShallow() {
    FormProcess cloned = new FormProcess();
    cloned.copyFrom(this);
    return cloned;
  }

  protected void addAttributes(StringBuffer out) {
    super.addAttributes(out);
  }

  protected void addElements(StringBuffer out, boolean writeLoc) {
    super.addElements(out, false);
    addElement(out, formReference);
  }  

/**
 * One initialiser instance is shared by every FormProcess.
 */
private static Initialiser initialiser = new FormProcessInitialiser();
private static final String esClassname = "GTFormProcess";

  // runs the form process initialiser once, after the base initialisation
  protected void initialiseDefinition() throws InitialisationException {
    // When the initialised flag is already true, both steps are skipped. The base initialisation
    // always runs before the form-specific one.
    if (!initialised) {
      super.initialiseDefinition();
      initialiser.initialise(this);
    }
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
    org.w3c.dom.Element e = document.createElement("FormProcess");
    getElementContents(document, e);
    return e;
  }

  protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element e) {
    super.getElementContents(document, e);
    if (formReference != null)
      e.appendChild(formReference.getElementNode(document));
  }  

  public java.util.List<IReference> findReferences(ISearchCriterion pSearchCriterion,IAnalyserFactory pAnalyserFactory,String pPath,String pOwnerTypeName) {
    java.util.List<IReference> _results= new java.util.ArrayList<IReference>();
    _results.addAll(super.findReferences(pSearchCriterion,pAnalyserFactory,pPath,pOwnerTypeName));
    addToResults(pSearchCriterion,pAnalyserFactory,_results,formReference,pPath+"."+"formReference",pOwnerTypeName);
    return _results;
  }

public boolean equals(Object object) {
  return super.equals(object);
}
public int hashCode() {
  return super.hashCode();
}

public static String getESClassname(){ return esClassname; }

private static final java.util.Set esClassMethodParams = new java.util.HashSet();

/**
 * A name is accepted when it is in the local set; otherwise the superclass decides.
 */
public boolean esHasClassMethod(String name)
{
  return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
}

private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();
public static final String esIFformHolderString = "formHolder";

public boolean esHasInstanceMethod(String name){
  return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
}

/**
 * The hash is String.hashCode of the name and is fixed when the class loads, so it equals
 * hashCode() of any equal string.
 */
public static final int esIFformHolderHash = esIFformHolderString.hashCode();
public static final String esIFformString = "form";
public static final int esIFformHash = esIFformString.hashCode();

}
