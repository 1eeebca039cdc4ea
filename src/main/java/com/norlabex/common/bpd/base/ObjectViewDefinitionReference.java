package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IObjectViewDefinition;
import com.norlabex.common.bpd.interfaces.IObjectViewDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
* Class for ObjectViewDefinitionReference.
*/
public class ObjectViewDefinitionReference extends TypeDefinitionReference implements IObjectViewDefinitionReference {
  
  /** 
  * Main constructor.
  */
  public ObjectViewDefinitionReference() {
  }
  
  /** 
  * Constructor from XML.
  */
  public ObjectViewDefinitionReference(Node node, Converter converter) {
    // This class has no state of its own; all reading, copying and writing is done by the
    // superclass.
    super(node, converter);
  }
  
  /** 
  * Returns the name of the type this object is defined from.
  */
  public String getTypeName() {
    return "ObjectViewDefinitionReference";
  }
  
  /** 
  * Copies the state of the given object into this one.
  */
  public void copyFrom(Object object) {
    super.copyFrom(object);
  }
  
  /** 
  * Returns a shallow copy of this object.
  */
  public ObjectViewDefinitionReference cloneShallow() {
    ObjectViewDefinitionReference copiedObject = new ObjectViewDefinitionReference();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  /** 
  * Adds the XML attributes for this object to the argument.
  */
  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
  }
  
  /** 
  * Adds the XML elements for this object to the argument.
  */
  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    super.addElements(buffer, false);
  }
  
  /** 
  * Returns the DOM node of this object.
  */
  public Node getElementNode(Document document) {
    Element element = document.createElement("ObjectViewDefinitionReference");
    getElementContents(document, element);
    return element;
  }
  
  /** 
  * Fills the given element with the XML attributes and elements for this object.
  */
  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
  }
  
  /** 
  * Returns the references in this object that match the given criterion.
  */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }
  
  public final ObjectViewDefinition getObjectViewDefinition() {
    // The cast throws ClassCastException if the referenced object is not an ObjectViewDefinition.
    // canReference is the check that keeps other types out.
    return (ObjectViewDefinition) getObject();
  }
  
  public IObjectViewDefinition getIObjectViewDefinition() {
    return getObjectViewDefinition();
  }
  
  public boolean canReference(Object object) {
    // Accepts only ObjectViewDefinition instances, matching the type name returned by
    // getReferenceableType.
    return object instanceof ObjectViewDefinition;
  }
  
  public String getReferenceableType() {
    return "ObjectViewDefinition";
  }
}
