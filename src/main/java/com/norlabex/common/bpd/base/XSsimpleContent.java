/*
 * Models the XSsimpleContent node, which holds at most one restriction and one extension child.
 * The DOM constructor converts its children through the Converter and keeps them in two fields.
 * copyFrom and cloneShallow share those references, and addElements, getElementContents and
 * findReferences visit restriction before extension.
 */
package com.norlabex.common.bpd.base;

/**
 * An definition of DD element XSsimpleContent.
 */

public class XSsimpleContent extends com.norlabex.common.bpd.base.XSannotatedElement implements com.norlabex.common.bpd.interfaces.IXSsimpleContent 
{

  public XSsimpleContent() 
  {
  }
  
  /**
   * Children are filtered and converted as in XSsequence: '#'-named and "_loc" nodes are skipped,
   * a recorded conversion is reused, and a nested "XSsimpleContent$" lookup is tried when the
   * plain conversion gives null.
   */
  public XSsimpleContent(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) 
  {
    super(node,converter);
    for (org.w3c.dom.Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) 
    {
      String nodeName = childNode.getNodeName();
      if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
        Object nodeObject = getConverted(childNode);
        if (nodeObject == null) {
          nodeObject = converter.elementToObject(nodeName, childNode);
          putConverted(childNode, nodeObject);
        }
        if (nodeObject == null || !(nodeObject instanceof com.norlabex.common.bpd.base.Definition)) {
          nodeName = "XSsimpleContent$" + nodeName;
          if (nodeObject == null) {
            nodeObject = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.XSsimpleContent.class, nodeName, childNode);
            putConverted(childNode, nodeObject);
          }
        }
        // Each matching child overwrites its field, so with two restriction children the later one
        // is kept. Objects of other types are dropped, and both fields can be set at once.
        if (nodeObject instanceof com.norlabex.common.bpd.base.XSrestriction) {
          restriction = (com.norlabex.common.bpd.base.XSrestriction)nodeObject;
        }
        else if (nodeObject instanceof com.norlabex.common.bpd.base.XSextension) {
          extension = (com.norlabex.common.bpd.base.XSextension)nodeObject;
        }
      }
    }
  }
  
  public String getTypeName() 
  {
    return "XSsimpleContent";
  }
  
  /**
   * The cast throws ClassCastException for an argument that is not an XSsimpleContent; the two
   * children are shared with the source, not copied.
   */
  public void copyFrom(Object object) 
  {
    super.copyFrom(object);
    XSsimpleContent sourceObject = (com.norlabex.common.bpd.base.XSsimpleContent)object;
    restriction = sourceObject.restriction;
    extension = sourceObject.extension;
  }
  
  public com.norlabex.common.bpd.base.XSsimpleContent cloneShallow() 
  {
    XSsimpleContent copiedObject = new com.norlabex.common.bpd.base.XSsimpleContent();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  protected void addAttributes(StringBuffer buffer) 
  {
    super.addAttributes(buffer);
  }
  
  /**
   * localeWritten is ignored and false is passed up; addElement receives null when a child is
   * absent.
   */
  protected void addElements(StringBuffer buffer, boolean localeWritten) 
  {
    super.addElements(buffer, false);
    addElement(buffer, restriction);
    addElement(buffer, extension);
  }
  
  /**
   * Returns an org.w3c.dom.Element node representing this object
   * @param document A representative Document
   */
  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
  {
    org.w3c.dom.Element element = document.createElement("XSsimpleContent");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) 
  {
    super.getElementContents(document, element);
    // Absent children are left out, so a node with neither field set gets only the superclass
    // contents.
    if (restriction != null) 
    {
      element.appendChild(restriction.getElementNode(document));
    }
    if (extension != null) 
    {
      element.appendChild(extension.getElementNode(document));
    }
  }
  
  /**
   * Unlike XSsequence, which loops over arrays, the fields are passed to addToResults even when
   * null, with location extended by ".restriction" or ".extension".
   */
  public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType)
  {
    java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<>();
     _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
    addToResults(criterion,analyserFactory, _results, restriction, location + ".restriction", objectType);
    addToResults(criterion,analyserFactory, _results, extension, location + ".extension", objectType);
    
    return _results;
  }

  /**
   * Equality and hashing are the superclass's; restriction and extension are not compared here.
   */
  public boolean equals(Object o)
  {
    return super.equals(o);
  }
  
    public int hashCode()
  {
    return super.hashCode();
  }
  

  private com.norlabex.common.bpd.base.XSrestriction restriction;

  private com.norlabex.common.bpd.base.XSextension extension;

  public com.norlabex.common.bpd.base.XSrestriction getRestriction() {
    return restriction;
  }

  public void setRestriction(com.norlabex.common.bpd.base.XSrestriction Restriction) {
    restriction = Restriction;
  }

  /**
   * The cast passes a null restriction through as null.
   */
  public com.norlabex.common.bpd.interfaces.IXSrestriction getIRestriction() {
    return (com.norlabex.common.bpd.interfaces.IXSrestriction)getRestriction();            
  }

  public com.norlabex.common.bpd.base.XSextension getExtension() {
    return extension;
  }

  public void setExtension(com.norlabex.common.bpd.base.XSextension Extension) {
    extension = Extension;
  }

  public com.norlabex.common.bpd.interfaces.IXSextension getIExtension() {
    return (com.norlabex.common.bpd.interfaces.IXSextension)getExtension();            
  }

} // XSsimpleContent
