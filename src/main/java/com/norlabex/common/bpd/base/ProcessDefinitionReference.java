/*
 * Points at a ProcessDefinition through the ObjectDefinitionReference base, which receives the
 * element for parsing and does the copying and content writing. This class adds the element and
 * type names, the type check and a typed getter. findReferences also lets a search criterion see
 * and rewrite the reference's name.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IProcessDefinition;
import com.norlabex.common.bpd.interfaces.IProcessDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ProcessDefinitionReference extends ObjectDefinitionReference implements IProcessDefinitionReference {

  public ProcessDefinitionReference() {
    super();
  }

  public ProcessDefinitionReference(Node elementNode, Converter converter) {
    super(elementNode, converter);
  }

  public String getTypeName() {
    return "ProcessDefinitionReference";
  }

  public void copyFrom(Object src) {
    super.copyFrom(src);
  }

  public ProcessDefinitionReference cloneShallow() {
    ProcessDefinitionReference newObject = new ProcessDefinitionReference();
    newObject.copyFrom(this);
    return newObject;
  }

  protected void addAttributes(StringBuffer attrStr) {
    super.addAttributes(attrStr);
  }

  protected void addElements(StringBuffer eltStr, boolean localeWritten) {
    // The superclass always receives false for localeWritten, whatever the caller passed.
    super.addElements(eltStr, false);
  }

  public Node getElementNode(Document doc) {
    Element newNode = doc.createElement("ProcessDefinitionReference");
    getElementContents(doc, newNode);
    return newNode;
  }

  protected void getElementContents(Document doc, Element elt) {
    super.getElementContents(doc, elt);
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();

    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

    // The name is searched as a DotPathString, and the setter writes any replacement straight back
    // through setName, so a criterion that updates matches renames this reference in place.
    _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("DotPathString"), this.getName(), new ISetter() {
        public void set(String _value) {
          ProcessDefinitionReference.this.setName(_value);
        }
  }, location, objectType, ""));

    return _results;
  }

  /**
   * Casts whatever getObject returns; an object of another type throws ClassCastException, while
   * null passes through as null.
   */
  public final ProcessDefinition getProcessDefinition() {
    return (ProcessDefinition)getObject();
  }

  public IProcessDefinition getIProcessDefinition() {
    return getProcessDefinition();
  }

  /**
   * Accepts only ProcessDefinition instances and their subclasses; null gives false.
   */
  public boolean canReference(Object o) {
    return o instanceof ProcessDefinition;
  }

  public String getReferenceableType() {
    return "ProcessDefinition";
  }

}
