package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.EnterpriseJavaBeanObjectInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.IApplicationServerReference;
import com.norlabex.common.bpd.interfaces.IEnterpriseJavaBeanObject;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A bean object with three optional EJB name attributes and at most one kept application-server
 * reference child. equals and hashCode ignore all four.
 */
public class EnterpriseJavaBeanObject extends BeanObject implements IEnterpriseJavaBeanObject {
  /**
   * Create an empty object.
   */
  public EnterpriseJavaBeanObject() {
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
  public EnterpriseJavaBeanObject(Node node, Converter converter) {
    super(node, converter);
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    attribute = attributes.getNamedItem("eJBHomeLookupName");
    if (attribute != null) {
      eJBHomeLookupName = attribute.getNodeValue();
    }
    attribute = attributes.getNamedItem("eJBHomeClassName");
    if (attribute != null) {
      eJBHomeClassName = attribute.getNodeValue();
    }
    attribute = attributes.getNamedItem("eJBObjectClassName");
    if (attribute != null) {
      eJBObjectClassName = attribute.getNodeValue();
    }
    Object nodeObject;
    String nodeName;
    for (Node child = node.getFirstChild(); child != null; child =
        child.getNextSibling()) {
      nodeName = child.getNodeName();
      // Children named with a "_loc" suffix are skipped here. So are DOM pseudo-nodes whose names
      // start with '#', such as #text and #comment.
      if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#') {
        continue;
      }
      // Each converted child is stored against its node, so a node converted earlier keeps the
      // same object instead of being converted a second time.
      nodeObject = getConverted(child);
      if (nodeObject == null) {
        nodeObject = converter.elementToObject(nodeName, child);
        putConverted(child, nodeObject);
      }
      // If generic conversion gives nothing, the name is qualified with this class and conversion
      // is tried again as a nested object. For example, a child "Foo" becomes
      // "EnterpriseJavaBeanObject$Foo". The renamed nodeName is not used after this block, so
      // renaming a non-null, non-Definition object has no effect. A null result from the retry is
      // stored too.
      if (nodeObject == null || !(nodeObject instanceof Definition)) {
        nodeName = "EnterpriseJavaBeanObject$" + nodeName;
        if (nodeObject == null) {
          nodeObject =
              converter.elementToNestedObject(this, EnterpriseJavaBeanObject.class,
                  nodeName, child);
          putConverted(child, nodeObject);
        }
      }
      // Only ApplicationServerReference children are kept. If there are several, the last one
      // wins, and children of other types are converted but not held by this object.
      if (nodeObject instanceof ApplicationServerReference)
        applicationServer = (ApplicationServerReference)nodeObject;
    }
  }
  
  /**
   * Get the type name.
   * 
   * @return type name.
   */
  public String getTypeName() {
    return "EnterpriseJavaBeanObject";
  }
  
  /**
   * Copy from another similar object.
   * 
   * @param object
   *          object to copy from (same type as the object the method is called on).
   */
  public void copyFrom(Object object) {
    super.copyFrom(object);
    EnterpriseJavaBeanObject sourceObject = (EnterpriseJavaBeanObject)object;
    // The reference is shared, not duplicated, so a clone and its source point to the same
    // ApplicationServerReference.
    applicationServer = sourceObject.applicationServer;
    eJBHomeLookupName = sourceObject.eJBHomeLookupName;
    eJBHomeClassName = sourceObject.eJBHomeClassName;
    eJBObjectClassName = sourceObject.eJBObjectClassName;
  }
  
  /**
   * Clone this object.
   * 
   * @return clone of this object.
   */
  public EnterpriseJavaBeanObject cloneShallow() {
    EnterpriseJavaBeanObject copiedObject = new EnterpriseJavaBeanObject();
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
    addAttribute(buffer, "eJBHomeLookupName", eJBHomeLookupName);
    addAttribute(buffer, "eJBHomeClassName", eJBHomeClassName);
    addAttribute(buffer, "eJBObjectClassName", eJBObjectClassName);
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
    addElement(buffer, applicationServer);
  }
  
  /**
   * One initialiser is shared by every instance.
   */
  private static Initialiser initialiser = new EnterpriseJavaBeanObjectInitialiser();
  
  /**
   * Initialises this object.
   * 
   * @throws InitialisationException
   *           Exception initialising this object and sub objects.
   */
  protected void initialiseDefinition() throws InitialisationException {
    // Once initialised is true, this returns without running the superclass step or the
    // initialiser again.
    if (initialised) {
      return;
    }
    
    // Superclass initialisation runs before this class's initialiser.
    super.initialiseDefinition();
    initialiser.initialise(this);
  }
  
  /**
   * Create a DOM Node for this object.
   * 
   * @param document
   *          Document to create Node from.
   * @return DOM Node for this object.
   */
  public Node getElementNode(Document document) {
    Element element = document.createElement("EnterpriseJavaBeanObject");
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
    
    // Null fields are left out, so nothing is written for an unset server or an unset name.
    if (applicationServer != null)
      element.appendChild(applicationServer.getElementNode(document));
    if (eJBHomeLookupName != null)
      element.setAttribute("eJBHomeLookupName", eJBHomeLookupName + "");
    if (eJBHomeClassName != null)
      element.setAttribute("eJBHomeClassName", eJBHomeClassName + "");
    if (eJBObjectClassName != null)
      element.setAttribute("eJBObjectClassName", eJBObjectClassName + "");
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
    // The location path is extended by the field name. For example, "root.bean" becomes
    // "root.bean.applicationServer".
    addToResults(criterion, analyserFactory, _results, applicationServer, location + ".applicationServer", objectType);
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
  
  private ApplicationServerReference applicationServer = null;
  
  public ApplicationServerReference getApplicationServer() {
    return applicationServer;
  }
  
  public void setApplicationServer(ApplicationServerReference applicationServer) {
    this.applicationServer = applicationServer;
  }
  
  public IApplicationServerReference getIApplicationServer() {
    return getApplicationServer();
  }
  
  /**
   * The lookup name for the EJB's home interface.
   */
  private String eJBHomeLookupName;
  
  public String getEJBHomeLookupName() {
    return eJBHomeLookupName;
  }
  
  public void setEJBHomeLookupName(String eJBHomeLookupName) {
    this.eJBHomeLookupName = eJBHomeLookupName;
  }
  
  /**
   * The Class name for the EJB's home interface.
   */
  private String eJBHomeClassName;
  
  public String getEJBHomeClassName() {
    return eJBHomeClassName;
  }
  
  public void setEJBHomeClassName(String eJBHomeClassName) {
    this.eJBHomeClassName = eJBHomeClassName;
  }
  
  /**
   * The Class name for EJB's object interface.
   */
  private String eJBObjectClassName;
  
  public String getEJBObjectClassName() {
    return eJBObjectClassName;
  }
  
  public void setEJBObjectClassName(String eJBObjectClassName) {
    this.eJBObjectClassName = eJBObjectClassName;
  }
}
