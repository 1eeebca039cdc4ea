package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFormItem;
import com.norlabex.common.bpd.interfaces.IObjectViewGraphicsComponent;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
* Class for ObjectViewGraphicsComponent.
*/
public class ObjectViewGraphicsComponent extends ObjectViewItem implements IObjectViewGraphicsComponent {
  
  private FormItem formComponent;
  
  /** 
  * Main constructor.
  */
  public ObjectViewGraphicsComponent() {
  }
  
  /** 
  * Constructor from XML.
  */
  public ObjectViewGraphicsComponent(Node node, Converter converter) {
    // Only FormItem is read from the node; this type adds no attributes of its own.
    super(node, converter);
    for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
      String nodeName = childNode.getNodeName();
      // Skips "_loc" children and DOM pseudo-nodes whose names start with '#'.
      if ((nodeName.endsWith("_loc") == false) && (nodeName.charAt(0) != '#')) {
        // Reuses a cached conversion so the same node always yields one instance.
        Object nodeObject = getConverted(childNode);
        if (nodeObject == null) {
          nodeObject = converter.elementToObject(nodeName, childNode);
          putConverted(childNode, nodeObject);
        }
        // The "ObjectViewGraphicsComponent$" prefix is used only for the nested lookup, and only
        // when the plain lookup found nothing.
        if ((nodeObject == null) || (nodeObject instanceof Definition == false)) {
          nodeName = "ObjectViewGraphicsComponent$" + nodeName;
          if (nodeObject == null) {
            nodeObject = converter.elementToNestedObject(this, ObjectViewGraphicsComponent.class, nodeName, childNode);
            putConverted(childNode, nodeObject);
          }
        }
        // Keeps only a FormItem child, the last one if repeated. Other children are converted and
        // cached but not stored.
        if (nodeObject instanceof FormItem) {
          formComponent = (FormItem) nodeObject;
        }
      }
    }
  }
  
  /** 
  * Returns the name of the type this object is defined from.
  */
  public String getTypeName() {
    return "ObjectViewGraphicsComponent";
  }
  
  /** 
  * Copies the state of the given object into this one.
  */
  public void copyFrom(Object object) {
    super.copyFrom(object);
    // Throws ClassCastException for any other type. formComponent is shared by reference.
    ObjectViewGraphicsComponent sourceObject = (ObjectViewGraphicsComponent) object;
    this.formComponent = sourceObject.formComponent;
  }
  
  /** 
  * Returns a shallow copy of this object.
  */
  public ObjectViewGraphicsComponent cloneShallow() {
    ObjectViewGraphicsComponent copiedObject = new ObjectViewGraphicsComponent();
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
    addElement(buffer, formComponent);
  }
  
  /** 
  * Returns the DOM node of this object.
  */
  public Node getElementNode(Document document) {
    Element element = document.createElement("ObjectViewGraphicsComponent");
    getElementContents(document, element);
    return element;
  }
  
  /** 
  * Fills the given element with the XML attributes and elements for this object.
  */
  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
    // A null formComponent writes no child element.
    if (formComponent != null) {
      element.appendChild(formComponent.getElementNode(document));
    }
  }
  
  /** 
  * Returns the references in this object that match the given criterion.
  */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    addToResults(criterion, analyserFactory, _results, formComponent, location + ".formComponent", objectType);
    return _results;
  }
  
  /** 
  * Returns true if the argument is equal to this object.
  */
  public boolean equals(Object o) {
    // formComponent takes no part in equals or hashCode.
    return super.equals(o);
  }
  
  /** 
  * Hash code for this object.
  */
  public int hashCode() {
    return super.hashCode();
  }
  
  /** 
  * Gets formComponent property.
  */
  public FormItem getFormComponent() {
    return this.formComponent;
  }
  public IFormItem getIFormComponent() {
    return getFormComponent();
  }
  
  /** 
  * Sets formComponent property.
  */
  public void setFormComponent(FormItem formComponent) {
    this.formComponent = formComponent;
  }
}
