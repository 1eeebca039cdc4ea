/*
 * Wraps a reference whose target must be a CommonQueryDefinition. TypeDefinitionReference does the
 * reading from a DOM node, the copying, both serialization paths and the reference search. This
 * class adds only names: the type name and the DOM element are both
 * "CommonQueryDefinitionReference", while getReferenceableType reports "CommonQueryDefinition".
 * getCommonQueryDefinition casts whatever getObject returns, and canReference accepts exactly the
 * non-null objects that this cast can take.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICommonQueryDefinition;
import com.norlabex.common.bpd.interfaces.ICommonQueryDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CommonQueryDefinitionReference extends TypeDefinitionReference implements
    ICommonQueryDefinitionReference {
  public CommonQueryDefinitionReference() {
  }

  public CommonQueryDefinitionReference(Node node, Converter converter) {
    super(node, converter);
  }

  public String getTypeName() {
    return "CommonQueryDefinitionReference";
  }

  public void copyFrom(Object object) {
    super.copyFrom(object);
  }

  /**
   * Builds an empty instance and lets copyFrom fill it, so the clone holds exactly the state the
   * parent class copies.
   */
  public CommonQueryDefinitionReference cloneShallow() {
    CommonQueryDefinitionReference copiedObject = new CommonQueryDefinitionReference();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
  }

  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    // Passes false for localeWritten whatever the caller gave.
    super.addElements(buffer, false);
  }

  public Node getElementNode(Document document) {
    Element element = document.createElement("CommonQueryDefinitionReference");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
  }

  public List<IReference> findReferences(ISearchCriterion criterion,
                                         IAnalyserFactory analyserFactory, String location,
                                         String objectType) {
    // Copies the parent's results into a new list, so the caller gets its own list even though
    // nothing is added here.
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }

  public final CommonQueryDefinition getCommonQueryDefinition() {
    // Throws ClassCastException if the referenced object is not a CommonQueryDefinition; a null
    // target comes back as null.
    return (CommonQueryDefinition) getObject();
  }

  public ICommonQueryDefinition getICommonQueryDefinition() {
    return (ICommonQueryDefinition) getCommonQueryDefinition();
  }

  public boolean canReference(Object object) {
    return (object instanceof CommonQueryDefinition);
  }

  public String getReferenceableType() {
    return "CommonQueryDefinition";
  }
}
