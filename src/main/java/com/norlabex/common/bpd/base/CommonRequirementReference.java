/*
 * Wraps a reference whose target must be a CommonRequirement. ObjectDefinitionReference does the
 * DOM reading, copying, serialization and reference search. This class adds only names: its
 * element and type name are "CommonRequirementReference", and its referenceable type is
 * "CommonRequirement". getCommonRequirement casts the target obtained from getObject, and
 * canReference accepts exactly the non-null objects that this cast can take.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICommonRequirement;
import com.norlabex.common.bpd.interfaces.ICommonRequirementReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CommonRequirementReference extends ObjectDefinitionReference implements
    ICommonRequirementReference {
  public CommonRequirementReference() {
  }

  public CommonRequirementReference(Node node, Converter converter) {
    super(node, converter);
  }

  public String getTypeName() {
    return "CommonRequirementReference";
  }

  public void copyFrom(Object object) {
    super.copyFrom(object);
  }

  /**
   * A fresh instance filled by copyFrom, so it carries only what the parent copies.
   */
  public CommonRequirementReference cloneShallow() {
    CommonRequirementReference copiedObject = new CommonRequirementReference();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
  }

  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    // localeWritten is always passed on as false.
    super.addElements(buffer, false);
  }

  public Node getElementNode(Document document) {
    Element element = document.createElement("CommonRequirementReference");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
  }

  public List<IReference> findReferences(ISearchCriterion criterion,
                                         IAnalyserFactory analyserFactory, String location,
                                         String objectType) {
    // Returns a new list holding the parent's results and nothing more.
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }

  public final CommonRequirement getCommonRequirement() {
    // Throws ClassCastException for a target of another type; a null target passes through as
    // null.
    return (CommonRequirement) getObject();
  }

  public ICommonRequirement getICommonRequirement() {
    return (ICommonRequirement) getCommonRequirement();
  }

  public boolean canReference(Object object) {
    return (object instanceof CommonRequirement);
  }

  public String getReferenceableType() {
    return "CommonRequirement";
  }
}
