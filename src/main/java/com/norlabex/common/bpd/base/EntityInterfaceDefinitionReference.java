package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IEntityInterfaceDefinition;
import com.norlabex.common.bpd.interfaces.IEntityInterfaceDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A reference whose target must be an EntityInterfaceDefinition. It also carries optional
 * entityInterfaceName and verbName attributes.
 */
public class EntityInterfaceDefinitionReference extends ObjectDefinitionReference
    implements IEntityInterfaceDefinitionReference {
  /**
   * Create an empty object.
   */
  public EntityInterfaceDefinitionReference() {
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
  public EntityInterfaceDefinitionReference(Node node, Converter converter) {
    super(node, converter);
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    // Absent attributes leave the fields null. Null fields are then left out when written.
    attribute = attributes.getNamedItem("entityInterfaceName");
    if (attribute != null) {
      entityInterfaceName = attribute.getNodeValue();
    }
    attribute = attributes.getNamedItem("verbName");
    if (attribute != null) {
      verbName = attribute.getNodeValue();
    }
  }
  
  /**
   * Get the type name.
   * 
   * @return type name.
   */
  public String getTypeName() {
    return "EntityInterfaceDefinitionReference";
  }
  
  /**
   * Copy from another similar object.
   * 
   * @param object
   *          object to copy from (same type as the object the method is called on).
   */
  public void copyFrom(Object object) {
    super.copyFrom(object);
    // The cast throws ClassCastException unless the source is an
    // EntityInterfaceDefinitionReference.
    EntityInterfaceDefinitionReference sourceObject = (EntityInterfaceDefinitionReference)object;
    entityInterfaceName = sourceObject.entityInterfaceName;
    verbName = sourceObject.verbName;
  }
  
  /**
   * Clone this object.
   * 
   * @return clone of this object.
   */
  public EntityInterfaceDefinitionReference cloneShallow() {
    EntityInterfaceDefinitionReference copiedObject = new EntityInterfaceDefinitionReference();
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
    addAttribute(buffer, "entityInterfaceName", entityInterfaceName);
    addAttribute(buffer, "verbName", verbName);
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
    Element element = document.createElement("EntityInterfaceDefinitionReference");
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
    
    if (entityInterfaceName != null)
      element.setAttribute("entityInterfaceName", entityInterfaceName + "");
    if (verbName != null)
      element.setAttribute("verbName", verbName + "");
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
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    // verbName is searched as a "TypeString" value. The setter passed here lets whatever acts on
    // the result write a new verb name back into this reference. entityInterfaceName is not
    // searched, so it is never found or changed this way.
    _results.addAll(criterion.findReferences(
        analyserFactory.getAnalyser("TypeString"),
        getVerbName(),
        new ISetter() {
          // The anonymous setter holds this object, so calling it after findReferences has
          // returned still updates verbName here.
          public void set(String newValue) {
            setVerbName(newValue);
          }
        },
        location, objectType, ""));
    return _results;
  }
  
  /**
   * Get the definition this reference refers to.
   * 
   * @return definition this reference refers to (same as getObject).
   */
  public final EntityInterfaceDefinition getEntityInterfaceDefinition() {
    // The cast assumes the target passed canReference. A target of any other type throws
    // ClassCastException. A null target returns null.
    return (EntityInterfaceDefinition)getObject();
  }
  
  /**
   * Get the definition this reference refers to.
   * 
   * @return definition this reference refers to (same as getObject).
   */
  public IEntityInterfaceDefinition getIEntityInterfaceDefinition() {
    return getEntityInterfaceDefinition();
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
    return object instanceof EntityInterfaceDefinition;
  }
  
  /**
   * Get the type name for objects that can be referenced (e.g. ProjectDefinition).
   * 
   * @return type name for objects that can be referenced.
   */
  public String getReferenceableType() {
    return "EntityInterfaceDefinition";
  }
  
  /**
   * Name of the entity interface.
   */
  private String entityInterfaceName;
  
  public String getEntityInterfaceName() {
    return entityInterfaceName;
  }
  
  public void setEntityInterfaceName(String entityInterfaceName) {
    this.entityInterfaceName = entityInterfaceName;
  }
  
  /**
   * Name of the verb.
   */
  private String verbName;
  
  public String getVerbName() {
    return verbName;
  }
  
  public void setVerbName(String verbName) {
    this.verbName = verbName;
  }
}
