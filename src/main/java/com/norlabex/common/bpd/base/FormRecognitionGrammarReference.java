/*
 * A typed reference to a FormRecognitionGrammar, built on TypeDefinitionReference. Parsing,
 * serialising and searching are all passed to the superclass unchanged. getFormRecognitionGrammar
 * casts the resolved target, and canReference limits targets to FormRecognitionGrammar instances.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

public class FormRecognitionGrammarReference extends com.norlabex.common.bpd.base.TypeDefinitionReference implements com.norlabex.common.bpd.interfaces.IFormRecognitionGrammarReference{

  /** Constructor */
  public FormRecognitionGrammarReference() {
    super();
  }

  /** Construct from node */
  public FormRecognitionGrammarReference(org.w3c.dom.Node n, Converter converter) {
    super(n, converter);
  }

  public String getTypeName() {
    return "FormRecognitionGrammarReference";
  }

  public void copyFrom(Object o) {
    super.copyFrom(o);
  }

  public FormRecognitionGrammarReference cloneShallow() {
    FormRecognitionGrammarReference cloned = new FormRecognitionGrammarReference();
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
    org.w3c.dom.Element e = document.createElement("FormRecognitionGrammarReference");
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

public final com.norlabex.common.bpd.base.FormRecognitionGrammar getFormRecognitionGrammar()
{
 // A target that is not a FormRecognitionGrammar causes a ClassCastException; a null target passes
 // the cast and is returned as null.
 return  (com.norlabex.common.bpd.base.FormRecognitionGrammar) getObject();
}
public com.norlabex.common.bpd.interfaces.IFormRecognitionGrammar getIFormRecognitionGrammar()
{
 return getFormRecognitionGrammar();
}
public boolean canReference(Object object)
{
 // The result is false for null and for any other type.
 return object instanceof com.norlabex.common.bpd.base.FormRecognitionGrammar;
}
public String getReferenceableType(){ return "FormRecognitionGrammar"; }

}
