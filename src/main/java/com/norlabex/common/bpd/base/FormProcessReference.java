/*
 * A typed reference to a FormProcess. Parsing, serialising and searching are all passed straight
 * to ObjectDefinitionReference, and no state is added here. getFormProcess casts the resolved
 * target, and canReference accepts only FormProcess instances.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

public class FormProcessReference extends com.norlabex.common.bpd.base.ObjectDefinitionReference implements com.norlabex.common.bpd.interfaces.IFormProcessReference{

  /** Constructor */
  public FormProcessReference() {
    super();
  }

  /** Construct from node */
  public FormProcessReference(org.w3c.dom.Node n, Converter converter) {
    super(n, converter);
  }

  public String getTypeName() {
    return "FormProcessReference";
  }

  public void copyFrom(Object o) {
    super.copyFrom(o);
  }

  public FormProcessReference cloneShallow() {
    FormProcessReference cloned = new FormProcessReference();
    cloned.copyFrom(this);
    return cloned;
  }

  protected void addAttributes(StringBuffer out) {
    super.addAttributes(out);
  }

  protected void addElements(StringBuffer out, boolean writeLoc) {
    // The superclass is always called with writeLoc false, whatever the caller passed in.
    super.addElements(out, false);
  }  

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
    org.w3c.dom.Element e = document.createElement("FormProcessReference");
    getElementContents(document, e);
    return e;
  }

  protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element e) {
    super.getElementContents(document, e);
  }  

  public java.util.List<IReference> findReferences(ISearchCriterion pSearchCriterion,IAnalyserFactory pAnalyserFactory,String pPath,String pOwnerTypeName)
  {
    java.util.List<IReference> _results= new java.util.ArrayList<IReference>();
    _results.addAll(super.findReferences(pSearchCriterion,pAnalyserFactory,pPath,pOwnerTypeName));
    return _results;
  }

public final com.norlabex.common.bpd.base.FormProcess getFormProcess()
{
 // A target that is not a FormProcess causes a ClassCastException; a null target is returned as
 // null.
 return  (com.norlabex.common.bpd.base.FormProcess) getObject();
}
public com.norlabex.common.bpd.interfaces.IFormProcess getIFormProcess()
{
 return getFormProcess();
}
public boolean canReference(Object object)
{
 // The result is false for null and for any object that is not a FormProcess or one of its
 // subclasses.
 return object instanceof com.norlabex.common.bpd.base.FormProcess;
}
public String getReferenceableType(){ return "FormProcess"; }

}
