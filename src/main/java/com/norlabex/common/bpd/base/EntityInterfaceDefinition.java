package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEntityInterfaceDefinition;
import com.norlabex.common.bpd.interfaces.IInstanceVerbSignatures;
import com.norlabex.common.bpd.interfaces.IStaticVerbSignatures;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An interface definition that holds an optional set of instance verbs and an optional set of
 * static verbs. equals and hashCode ignore both.
 */
public class EntityInterfaceDefinition extends InterfaceDefinition implements IEntityInterfaceDefinition {
  /**
   * Create an empty object.
   */
  public EntityInterfaceDefinition() {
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
  public EntityInterfaceDefinition(Node node, Converter converter) {
    super(node, converter);
    Object nodeObject;
    String nodeName;
    for (Node child = node.getFirstChild(); child != null; child =
        child.getNextSibling()) {
      nodeName = child.getNodeName();
      // Children named with a "_loc" suffix and DOM pseudo-nodes whose names start with '#' are
      // skipped.
      if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#') {
        continue;
      }
      // A node converted earlier is reused from the stored conversions. A new conversion is stored
      // so the same node yields one object.
      nodeObject = getConverted(child);
      if (nodeObject == null) {
        nodeObject = converter.elementToObject(nodeName, child);
        putConverted(child, nodeObject);
      }
      // If generic conversion gives nothing, the name is qualified with this class and conversion
      // is retried as a nested object. For example, "Foo" becomes "EntityInterfaceDefinition$Foo".
      if (nodeObject == null || !(nodeObject instanceof Definition)) {
        nodeName = "EntityInterfaceDefinition$" + nodeName;
        if (nodeObject == null) {
          nodeObject =
              converter.elementToNestedObject(this, EntityInterfaceDefinition.class,
                  nodeName, child);
          putConverted(child, nodeObject);
        }
      }
      // Children are matched by type, not by position. A repeated kind keeps the last one, and
      // children of other types are not held here.
      if (nodeObject instanceof InstanceVerbSignatures)
        instanceVerbs = (InstanceVerbSignatures)nodeObject;
      else if (nodeObject instanceof StaticVerbSignatures)
        staticVerbs = (StaticVerbSignatures)nodeObject;
    }
  }
  
  /**
   * Get the type name.
   * 
   * @return type name.
   */
  public String getTypeName() {
    return "EntityInterfaceDefinition";
  }
  
  /**
   * Copy from another similar object.
   * 
   * @param object
   *          object to copy from (same type as the object the method is called on).
   */
  public void copyFrom(Object object) {
    super.copyFrom(object);
    EntityInterfaceDefinition sourceObject = (EntityInterfaceDefinition)object;
    // Both verb sets are shared with the source, not duplicated.
    instanceVerbs = sourceObject.instanceVerbs;
    staticVerbs = sourceObject.staticVerbs;
  }
  
  /**
   * Clone this object.
   * 
   * @return clone of this object.
   */
  public EntityInterfaceDefinition cloneShallow() {
    EntityInterfaceDefinition copiedObject = new EntityInterfaceDefinition();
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
    // Instance verbs are written before static verbs. Reading matches by type, so either order is
    // read back the same way.
    addElement(buffer, instanceVerbs);
    addElement(buffer, staticVerbs);
  }
  
  /**
   * Create a DOM Node for this object.
   * 
   * @param document
   *          Document to create Node from.
   * @return DOM Node for this object.
   */
  public Node getElementNode(Document document) {
    Element element = document.createElement("EntityInterfaceDefinition");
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
    
    if (instanceVerbs != null)
      element.appendChild(instanceVerbs.getElementNode(document));
    if (staticVerbs != null)
      element.appendChild(staticVerbs.getElementNode(document));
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
    // Each set is searched under its own path. For example, "root.iface" becomes
    // "root.iface.instanceVerbs" and "root.iface.staticVerbs".
    addToResults(criterion, analyserFactory, _results, instanceVerbs, location + ".instanceVerbs", objectType);
    addToResults(criterion, analyserFactory, _results, staticVerbs, location + ".staticVerbs", objectType);
    return _results;
  }
  
  /**
   * Compare with another object.
   * 
   * @param o
   *          Object to compare with.
   * 
   * @return true if the objects are the same.
   */
  public boolean equals(Object o) {
    return super.equals(o);
  }
  
  /**
   * Calculate a hashcode for this object.
   * 
   * @return hashcode.
   */
  public int hashCode() {
    return super.hashCode();
  }
  
  /**
   * Instance verbs of this entity interface.
   */
  private InstanceVerbSignatures instanceVerbs;
  
  public InstanceVerbSignatures getInstanceVerbs() {
    return instanceVerbs;
  }
  
  public void setInstanceVerbs(InstanceVerbSignatures instanceVerbs) {
    this.instanceVerbs = instanceVerbs;
  }
  
  public IInstanceVerbSignatures getIInstanceVerbs() {
    return getInstanceVerbs();
  }
  
  /**
   * Static verbs in this entity interface.
   */
  private StaticVerbSignatures staticVerbs;
  
  public StaticVerbSignatures getStaticVerbs() {
    return staticVerbs;
  }
  
  public void setStaticVerbs(StaticVerbSignatures staticVerbs) {
    this.staticVerbs = staticVerbs;
  }
  
  public IStaticVerbSignatures getIStaticVerbs() {
    return getStaticVerbs();
  }
}
