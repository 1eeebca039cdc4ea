/*
 * Represents one field entry of an object view, built from a DOM element and written back out
 * either as text into a StringBuffer or as a new DOM element. The XML constructor reads three
 * attributes, then converts each child element through the Converter and a shared conversion cache
 * (getConverted/putConverted), assigning the result to whichever reference field matches its
 * runtime type. copyFrom and cloneShallow copy field values, so a clone shares its child reference
 * objects with the source. The static es tables record script-visible property and method names,
 * and the lookup methods fall back to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICompoundComponent;
import com.norlabex.common.bpd.interfaces.IFieldDefinitionReference;
import com.norlabex.common.bpd.interfaces.IFormHolderBind;
import com.norlabex.common.bpd.interfaces.IObjectDefinitionReference;
import com.norlabex.common.bpd.interfaces.IObjectViewDefinitionReference;
import com.norlabex.common.bpd.interfaces.IObjectViewField;
import com.norlabex.common.bpd.interfaces.IProcedureReference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
* Class for ObjectViewField.
*/
public class ObjectViewField extends ObjectViewItem implements IObjectViewField {
  
  /**
   * Read as an integer from the XML; stays 0 when the attribute is absent.
   */
  private int expansionPolicy;
  
  private String fieldType;
  
  private FieldDefinitionReference field;
  
  private ObjectDefinitionReference listObjectRef;
  
  private ProcedureReference listProcRef;
  
  private ObjectViewDefinitionReference objectView;
  
  private CompoundComponent compoundComponent;
  
  private FormHolderBind formHolderBind;
  
  /** 
  * Main constructor.
  */
  public ObjectViewField() {
  }
  
  /** 
  * Constructor from XML.
  */
  public ObjectViewField(Node node, Converter converter) {
    // The superclass reads its own attributes and children first; field initializers such as
    // showComponentLabel = true run after this call and before the lines below.
    super(node, converter);
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    attribute = attributes.getNamedItem("expansionPolicy");
    if (attribute != null) {
      // A non-numeric value makes parseInt throw NumberFormatException, which aborts construction.
      expansionPolicy = Integer.parseInt(attribute.getNodeValue());
    }
    attribute = attributes.getNamedItem("fieldType");
    if (attribute != null) {
      fieldType = attribute.getNodeValue();
    }
    attribute = attributes.getNamedItem("showComponentLabel");
    if (attribute != null) {
      // Boolean.valueOf gives true only for "true" in any letter case, so "yes" or "1" turns the
      // default true into false; an absent attribute keeps true.
      showComponentLabel = Boolean.valueOf(attribute.getNodeValue());
    }
    for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
      String nodeName = childNode.getNodeName();
      // Children whose names end in "_loc" are skipped, as are DOM nodes named with a leading '#'
      // such as #text and #comment, so whitespace between elements is ignored.
      if ((nodeName.endsWith("_loc") == false) && (nodeName.charAt(0) != '#')) {
        // A node converted earlier through the same cache is reused rather than converted again,
        // so the same child maps to one shared object.
        Object nodeObject = getConverted(childNode);
        if (nodeObject == null) {
          nodeObject = converter.elementToObject(nodeName, childNode);
          putConverted(childNode, nodeObject);
        }
        // The nested-class lookup, under the name prefixed with "ObjectViewField$", is tried only
        // when plain conversion returned null; its result is cached too.
        if ((nodeObject == null) || (nodeObject instanceof Definition == false)) {
          nodeName = "ObjectViewField$" + nodeName;
          if (nodeObject == null) {
            nodeObject = converter.elementToNestedObject(this, ObjectViewField.class, nodeName, childNode);
            putConverted(childNode, nodeObject);
          }
        }
        // Each child is assigned by its runtime type, and only the first matching branch applies;
        // a repeated child of the same type overwrites the earlier one, so the last one in
        // document order wins. Unmatched objects are dropped.
        if (nodeObject instanceof FieldDefinitionReference) {
          field = (FieldDefinitionReference) nodeObject;
        }
        else if (nodeObject instanceof ObjectDefinitionReference) {
          listObjectRef = (ObjectDefinitionReference) nodeObject;
        }
        else if (nodeObject instanceof ProcedureReference) {
          listProcRef = (ProcedureReference) nodeObject;
        }
        else if (nodeObject instanceof ObjectViewDefinitionReference) {
          objectView = (ObjectViewDefinitionReference) nodeObject;
        }
        else if (nodeObject instanceof CompoundComponent) {
          compoundComponent = (CompoundComponent) nodeObject;
        }
        else if (nodeObject instanceof FormHolderBind) {
          formHolderBind = (FormHolderBind) nodeObject;
        }
      }
    }
  }
  
  /** 
  * Returns the name of the type this object is defined from.
  */
  public String getTypeName() {
    return "ObjectViewField";
  }
  
  /** 
  * Copies the state of the given object into this one.
  */
  public void copyFrom(Object object) {
    // The cast throws ClassCastException when the argument is not an ObjectViewField; superclass
    // state is copied first.
    super.copyFrom(object);
    ObjectViewField sourceObject = (ObjectViewField) object;
    this.expansionPolicy = sourceObject.expansionPolicy;
    this.fieldType = sourceObject.fieldType;
    this.field = sourceObject.field;
    this.listObjectRef = sourceObject.listObjectRef;
    this.listProcRef = sourceObject.listProcRef;
    this.objectView = sourceObject.objectView;
    this.compoundComponent = sourceObject.compoundComponent;
    this.formHolderBind = sourceObject.formHolderBind;
    // showComponentLabel must be copied explicitly, or a clone would keep the initializer's true.
    this.showComponentLabel = sourceObject.showComponentLabel;
  }
  
  /** 
  * Returns a shallow copy of this object.
  */
  public ObjectViewField cloneShallow() {
    // The new instance starts with defaults, which copyFrom then replaces field by field.
    ObjectViewField copiedObject = new ObjectViewField();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  /** 
  * Adds the XML attributes for this object to the argument.
  */
  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
    addAttribute(buffer, "expansionPolicy", expansionPolicy);
    addAttribute(buffer, "fieldType", fieldType);
    addAttribute(buffer, "showComponentLabel", showComponentLabel);
  }
  
  /** 
  * Adds the XML elements for this object to the argument.
  */
  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    // Child elements are appended in a fixed order after the superclass elements; the XML
    // constructor dispatches by type, not position, so this order only shapes the output.
    super.addElements(buffer, false);
    addElement(buffer, field);
    addElement(buffer, listObjectRef);
    addElement(buffer, listProcRef);
    addElement(buffer, objectView);
    addElement(buffer, compoundComponent);
    addElement(buffer, formHolderBind);
  }
  
  /** 
  * Returns the DOM node of this object.
  */
  public Node getElementNode(Document document) {
    Element element = document.createElement("ObjectViewField");
    getElementContents(document, element);
    return element;
  }
  
  /** 
  * Fills the given element with the XML attributes and elements for this object.
  */
  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
    // expansionPolicy and showComponentLabel are always written, even at their defaults, while
    // fieldType is written only when it is not null.
    element.setAttribute("expansionPolicy", expansionPolicy + "");
    if (fieldType != null) {
      element.setAttribute("fieldType", fieldType + "");
    }
    if (field != null) {
      element.appendChild(field.getElementNode(document));
    }
    if (listObjectRef != null) {
      element.appendChild(listObjectRef.getElementNode(document));
    }
    if (listProcRef != null) {
      element.appendChild(listProcRef.getElementNode(document));
    }
    if (objectView != null) {
      element.appendChild(objectView.getElementNode(document));
    }
    if (compoundComponent != null) {
      element.appendChild(compoundComponent.getElementNode(document));
    }
    if (formHolderBind != null) {
      element.appendChild(formHolderBind.getElementNode(document));
    }
    element.setAttribute("showComponentLabel", showComponentLabel + "");
  }
  
  /** 
  * Returns the references in this object that match the given criterion.
  */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    // Superclass references come first, then one entry per child with the location extended by the
    // field name; for example a location "view.items" yields "view.items.field" and
    // "view.items.listObjectRef".
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    addToResults(criterion, analyserFactory, _results, field, location + ".field", objectType);
    addToResults(criterion, analyserFactory, _results, listObjectRef, location + ".listObjectRef", objectType);
    addToResults(criterion, analyserFactory, _results, listProcRef, location + ".listProcRef", objectType);
    addToResults(criterion, analyserFactory, _results, objectView, location + ".objectView", objectType);
    addToResults(criterion, analyserFactory, _results, compoundComponent, location + ".compoundComponent", objectType);
    addToResults(criterion, analyserFactory, _results, formHolderBind, location + ".formHolderBind", objectType);
    return _results;
  }
  
  /** 
  * Returns true if the argument is equal to this object.
  */
  public boolean equals(Object o) {
    // Equality and hashing are left to the superclass, so the fields declared here take no part in
    // them.
    return super.equals(o);
  }
  
  /** 
  * Hash code for this object.
  */
  public int hashCode() {
    return super.hashCode();
  }
  
  /** 
  * Gets expansionPolicy property.
  */
  public int getExpansionPolicy() {
    return this.expansionPolicy;
  }
  
  /** 
  * Sets expansionPolicy property.
  */
  public void setExpansionPolicy(int expansionPolicy) {
    this.expansionPolicy = expansionPolicy;
  }
  
  /** 
  * Gets fieldType property.
  */
  public String getFieldType() {
    return this.fieldType;
  }
  
  /** 
  * Sets fieldType property.
  */
  public void setFieldType(String fieldType) {
    this.fieldType = fieldType;
  }
  
  /** 
  * Gets field property.
  */
  public FieldDefinitionReference getField() {
    return this.field;
  }
  public IFieldDefinitionReference getIField() {
    return getField();
  }
  
  /** 
  * Sets field property.
  */
  public void setField(FieldDefinitionReference field) {
    this.field = field;
  }
  
  /** 
  * Gets listObjectRef property.
  */
  public ObjectDefinitionReference getListObjectRef() {
    return this.listObjectRef;
  }
  public IObjectDefinitionReference getIListObjectRef() {
    return getListObjectRef();
  }
  
  /** 
  * Sets listObjectRef property.
  */
  public void setListObjectRef(ObjectDefinitionReference listObjectRef) {
    this.listObjectRef = listObjectRef;
  }
  
  /** 
  * Gets listProcRef property.
  */
  public ProcedureReference getListProcRef() {
    return this.listProcRef;
  }
  public IProcedureReference getIListProcRef() {
    return getListProcRef();
  }
  
  /** 
  * Sets listProcRef property.
  */
  public void setListProcRef(ProcedureReference listProcRef) {
    this.listProcRef = listProcRef;
  }
  
  /** 
  * Gets objectView property.
  */
  public ObjectViewDefinitionReference getObjectView() {
    return this.objectView;
  }
  public IObjectViewDefinitionReference getIObjectView() {
    return getObjectView();
  }
  
  /** 
  * Sets objectView property.
  */
  public void setObjectView(ObjectViewDefinitionReference objectView) {
    this.objectView = objectView;
  }
  
  /** 
  * Gets compoundComponent property.
  */
  public CompoundComponent getCompoundComponent() {
    return this.compoundComponent;
  }
  public ICompoundComponent getICompoundComponent() {
    return getCompoundComponent();
  }
  
  /** 
  * Sets compoundComponent property.
  */
  public void setCompoundComponent(CompoundComponent compoundComponent) {
    this.compoundComponent = compoundComponent;
  }
  
  /** 
  * Gets formHolderBind property.
  */
  public FormHolderBind getFormHolderBind() {
    return this.formHolderBind;
  }
  public IFormHolderBind getIFormHolderBind() {
    return getFormHolderBind();
  }
  
  /** 
  * Sets formHolderBind property.
  */
  public void setFormHolderBind(FormHolderBind formHolderBind) {
    this.formHolderBind = formHolderBind;
  }
  
  /**  Indicates whether the control's label should be shown or not.  
  */
  private boolean showComponentLabel = true;
  
  public boolean getShowComponentLabel() {
    return showComponentLabel;
  }
  public void setShowComponentLabel(boolean showComponentLabel) {
    this.showComponentLabel = showComponentLabel;
  }
  
  /**
   * Returned by getESClassname as the class name exposed for scripting.
   */
  private static final String esClassname = "GTObjectViewField";
  
  public static String getESClassname() {
    return esClassname;
  }
  
  private static final Set esClassMethodParams = new HashSet();
  
  /**
   * Class-method lookup consults this class's set first and then the superclass.
   */
  public boolean esHasClassMethod(String name) {
    return (esClassMethodParams.contains(name) || super.esHasClassMethod(name));
  }
  
  /**
   * Filled by the static blocks below; it must be declared above them, because static initializers
   * run in textual order and an add before this line runs would hit a null set.
   */
  private static final Set esInstanceMethodParams = new HashSet();
  
  public static final String esIFlabelString = "label";
  
  /**
   * Checks names registered in this class, then asks the superclass, so inherited instance methods
   * are also reported.
   */
  public boolean esHasInstanceMethod(String name) {
    return (esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name));
  }
  
  /**
   * The hash constants hold String.hashCode of each name, computed once when the class is
   * initialized; they must stay in step with the matching string constants.
   */
  public static final int esIFlabelHash = "label".hashCode();
  
  public static final String esIFshowAsString = "showAs";
  
  public static final int esIFshowAsHash = "showAs".hashCode();
  
  public static final String esIFprocessString = "process";
  
  public static final int esIFprocessHash = "process".hashCode();
  
  public static final String esIFprocessTargetObjectString = "processTargetObject";
  
  public static final int esIFprocessTargetObjectHash = "processTargetObject".hashCode();
  
  public static final String esIFbindToString = "bindTo";
  
  public static final int esIFbindToHash = "bindTo".hashCode();
  
  public static final String esIFshowComponentLabelString = "showComponentLabel";
  
  public static final int esIFshowComponentLabelHash = "showComponentLabel".hashCode();
  
  public static final String esIMsetComponentPropertyString = "setComponentProperty";
  
  public static final int esIMsetComponentPropertyHash = "setComponentProperty".hashCode();
  static {
    // Registers the method name in the instance set so esHasInstanceMethod("setComponentProperty")
    // returns true.
    esInstanceMethodParams.add(esIMsetComponentPropertyString);
  }
  
  public static final String esIMsetLabelPropertyString = "setLabelProperty";
  
  public static final int esIMsetLabelPropertyHash = "setLabelProperty".hashCode();
  static {
    esInstanceMethodParams.add(esIMsetLabelPropertyString);
  }
  
  public static final String esIMsetShowComponentLabelString = "setShowComponentLabel";
  
  public static final int esIMsetShowComponentLabelHash = "setShowComponentLabel".hashCode();
  static {
    esInstanceMethodParams.add(esIMsetShowComponentLabelString);
  }
}
