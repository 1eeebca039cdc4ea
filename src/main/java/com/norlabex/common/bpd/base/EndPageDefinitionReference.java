package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEndPageDefinition;
import com.norlabex.common.bpd.interfaces.IEndPageDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A reference whose target must be an EndPageDefinition. It adds no fields of its own, so its
 * reading, writing, copying and reference search all come from TypeDefinitionReference.
 */
public class EndPageDefinitionReference extends TypeDefinitionReference implements IEndPageDefinitionReference {
  /**
   * Create an empty object.
   */
  public EndPageDefinitionReference() {
    super();
  }
  
  /**
   * Create an object from an element.
   * 
   * @param node
   *          XML document DOM Node.
   * @param converter
   *          converter to create objects.
   */
  public EndPageDefinitionReference(Node node, Converter converter) {
    super(node, converter);
  }
  
  /**
   * Get the type name.
   * 
   * @return type name.
   */
  public String getTypeName() {
    return "EndPageDefinitionReference";
  }
  
  /**
   * Copy from another similar object.
   * 
   * @param object
   *          object to copy from (same type as the object the method is called on).
   */
  public void copyFrom(Object object) {
    super.copyFrom(object);
  }
  
  /**
   * Clone this object.
   * 
   * @return clone of this object.
   */
  public EndPageDefinitionReference cloneShallow() {
    EndPageDefinitionReference copiedObject = new EndPageDefinitionReference();
    // Only what copyFrom assigns is carried over. Objects held by fields are shared with the
    // original, not duplicated.
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  /**
   * Add the attributes of this object to a StringBuffer.
   * 
   * @param buffer
   *          StringBuffer to add xml text to.
   */
  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
  }
  
  /**
   * Add the elements of this object to a StringBuffer.
   * 
   * @param buffer
   *          StringBuffer to add xml text to.
   * @param localeWritten
   *          ignored; the superclass is always called with false.
   */
  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    super.addElements(buffer, false);
  }
  
  /**
   * Create a DOM Node for this object.
   * 
   * @param document
   *          Document to create Node from.
   * @return DOM Node for this object.
   */
  public Node getElementNode(Document document) {
    // The element name equals getTypeName. The converter is given the element name when reading,
    // so renaming one side alone changes how a written element is read back.
    Element element = document.createElement("EndPageDefinitionReference");
    getElementContents(document, element);
    return element;
  }
  
  /**
   * Add the elements and attributes of this object to a element.
   * 
   * @param document
   *          document to add elements to objects.
   * @param element
   *          element to add to.
   */
  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
  }
  
  /**
   * Find all the references within this structure that meet a search criteria.
   * 
   * @param criterion
   *          criteria for including a reference in the results.
   * @param analyserFactory
   *          factory to provide analysers.
   * @param location
   *          description of this nodes location.
   * @param objectType
   *          description of the object type.
   * 
   * @return list of all the references that meet the search criteria.
   */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
      String location, String objectType) {
    // A new list is built on each call, so callers may change the result without touching anything
    // the superclass holds.
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }
  
  /**
   * Get the definition this reference refers to.
   * 
   * @return definition this reference refers to (same as getObject).
   */
  public final EndPageDefinition getEndPageDefinition() {
    // The cast assumes the target passed canReference. A target of any other type throws
    // ClassCastException here. A null target returns null.
    return (EndPageDefinition)getObject();
  }
  
  /**
   * Get the definition this reference refers to.
   * 
   * @return definition this reference refers to (same as getObject).
   */
  public IEndPageDefinition getIEndPageDefinition() {
    return getEndPageDefinition();
  }
  
  /**
   * Check if this reference can be set to an object of a given type.
   * 
   * @param object
   *          object to be set.
   * 
   * @return true if the reference can be set to the given object type.
   */
  public boolean canReference(Object object) {
    // instanceof is false for null, so a null object is never accepted.
    return object instanceof EndPageDefinition;
  }
  
  /**
   * Get the type name for objects that can be referenced (e.g. ProjectDefinition).
   * 
   * @return type name for objects that can be referenced.
   */
  public String getReferenceableType() {
    return "EndPageDefinition";
  }
  
}
