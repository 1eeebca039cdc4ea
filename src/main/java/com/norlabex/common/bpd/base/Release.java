/*
 * Models a release that records a description, a creator, a creation date string, an associated
 * release ID and a list of releasable-module references, and converts it between DOM elements,
 * text, DOM trees and shallow copies. The DOM constructor reads the attributes and then walks the
 * child elements through the converter, keeping those that become ReleaseableModuleReference
 * objects. The module array is the one piece of mutable shared state: the add, remove and set
 * methods edit it in place or replace it, and copyFrom hands the same array to the copy.
 * Serialisation and findReferences each handle the superclass data first, then the modules in
 * array order.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRelease;
import com.norlabex.common.bpd.interfaces.IReleaseableModuleReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Release extends TypeDefinition
  implements IRelease
{
  private String description;
  private String creator;
  private String creationDate;
  private int associatedReleaseID;
  private ReleaseableModuleReference[] releaseableModules;
  
  public Release()
  {
  }
  
  public Release(Node element, Converter converter)
  {
    super(element, converter);
    NamedNodeMap elementAttrs = element.getAttributes();
    Node attrNode = null;
    
    attrNode = elementAttrs.getNamedItem("description");
    if (attrNode != null) {
      this.description = attrNode.getNodeValue();
    }
    attrNode = elementAttrs.getNamedItem("creator");
    if (attrNode != null) {
      this.creator = attrNode.getNodeValue();
    }
    attrNode = elementAttrs.getNamedItem("creationDate");
    if (attrNode != null) {
      this.creationDate = attrNode.getNodeValue();
    }
    attrNode = elementAttrs.getNamedItem("associatedReleaseID");
    if (attrNode != null) {
      // Integer.parseInt throws NumberFormatException for a non-numeric value; without the
      // attribute the ID stays 0.
      this.associatedReleaseID = Integer.parseInt(attrNode.getNodeValue());
    }
    Vector releaseableModulesVector = new Vector();
    

    // This zero-length array is the typed template for toArray below, so a release with no
    // matching children ends with an empty array rather than null.
    this.releaseableModules = new ReleaseableModuleReference[0];
    for (Node childNode = element.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
    {
      String typeName = childNode.getNodeName();
      // Skips children whose names end in "_loc" and DOM pseudo-nodes such as "#text" and
      // "#comment", whose names start with '#'.
      if ((!typeName.endsWith("_loc")) && (typeName.charAt(0) != '#'))
      {
        // The conversion cache is checked first so a child already converted is reused rather than
        // converted again.
        Object referencedObject = getConverted(childNode);
        if (referencedObject == null)
        {
          referencedObject = converter.elementToObject(typeName, childNode);
          putConverted(childNode, referencedObject);
        }
        // A result that is null or not a Definition is looked up under the name "Release$" plus
        // the tag; only a null result triggers the nested conversion, while a non-null
        // non-Definition result is kept as it is.
        if ((referencedObject == null) || (!(referencedObject instanceof Definition)))
        {
          typeName = "Release$" + typeName;
          if (referencedObject == null)
          {
            referencedObject = converter.elementToNestedObject(this, Release.class, typeName, childNode);
            putConverted(childNode, referencedObject);
          }
        }
        // Children of any other type are converted but dropped; the kept ones stay in document
        // order.
        if ((referencedObject instanceof ReleaseableModuleReference)) {
          releaseableModulesVector.addElement(referencedObject);
        }
      }
    }
    this.releaseableModules = ((ReleaseableModuleReference[])releaseableModulesVector.toArray(this.releaseableModules));
  }
  
  public String getTypeName()
  {
    return "Release";
  }
  
  public void copyFrom(Object source)
  {
    super.copyFrom(source);
    Release sourceObject = (Release)source;
    this.description = sourceObject.description;
    this.creator = sourceObject.creator;
    this.creationDate = sourceObject.creationDate;
    this.associatedReleaseID = sourceObject.associatedReleaseID;
    // The array reference is shared, so setReleaseableModule on either object changes both until
    // one of them replaces the array.
    this.releaseableModules = sourceObject.releaseableModules;
  }
  
  public Release cloneShallow()
  {
    Release copiedObject = new Release();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  protected void addAttributes(StringBuffer stringBuffer)
  {
    super.addAttributes(stringBuffer);
    addAttribute(stringBuffer, "description", this.description);
    addAttribute(stringBuffer, "creator", this.creator);
    addAttribute(stringBuffer, "creationDate", this.creationDate);
    addAttribute(stringBuffer, "associatedReleaseID", this.associatedReleaseID);
  }
  
  protected void addElements(StringBuffer stringBuffer, boolean localElementOnly)
  {
    super.addElements(stringBuffer, false);
    addArrayOfElements(stringBuffer, this.releaseableModules);
  }
  
  public Node getElementNode(Document doc)
  {
    Element elem = doc.createElement("Release");
    getElementContents(doc, elem);
    return elem;
  }
  
  protected void getElementContents(Document doc, Element elem)
  {
    super.getElementContents(doc, elem);
    if (this.description != null) {
      elem.setAttribute("description", this.description);
    }
    if (this.creator != null) {
      elem.setAttribute("creator", this.creator);
    }
    if (this.creationDate != null) {
      elem.setAttribute("creationDate", this.creationDate);
    }
    // The ID is written even when never set, as "0", while null string fields are left out.
    elem.setAttribute("associatedReleaseID", this.associatedReleaseID + "");
    if (this.releaseableModules != null) {
      for (int i = 0; i < this.releaseableModules.length; i++) {
        elem.appendChild(this.releaseableModules[i].getElementNode(doc));
      }
    }
  }
  
  public List<IReference> findReferences(ISearchCriterion searchInfo, IAnalyserFactory analyserFactory, String thisLocation, String searchReferenceCategory)
  {
    List<IReference> _results = new ArrayList();
    
    _results.addAll(super.findReferences(searchInfo, analyserFactory, thisLocation, searchReferenceCategory));
    // A null array counts as zero modules here.
    for (int i = 0; this.releaseableModules != null && i < this.releaseableModules.length; i++) {
      // Each module is searched under the same location suffix with no index, so results from
      // different modules share one location string.
      addToResults(searchInfo, analyserFactory, _results, this.releaseableModules[i], thisLocation + ".releaseableModules", searchReferenceCategory);
    }
    return _results;
  }
  
  public boolean equals(Object obj)
  {
    return 
      super.equals(obj);
  }
  
  public int hashCode()
  {
    return super.hashCode();
  }
  
  public String getDescription()
  {
    return this.description;
  }
  
  public void setDescription(String description)
  {
    this.description = description;
  }
  
  public String getCreator()
  {
    return this.creator;
  }
  
  public void setCreator(String creator)
  {
    this.creator = creator;
  }
  
  public String getCreationDate()
  {
    return this.creationDate;
  }
  
  public void setCreationDate(String creationDate)
  {
    this.creationDate = creationDate;
  }
  
  public int getAssociatedReleaseID()
  {
    return this.associatedReleaseID;
  }
  
  public void setAssociatedReleaseID(int associatedReleaseID)
  {
    this.associatedReleaseID = associatedReleaseID;
  }
  
  public ReleaseableModuleReference[] getReleaseableModules()
  {
    return this.releaseableModules;
  }
  
  public void setReleaseableModules(ReleaseableModuleReference[] releaseableModules)
  {
    this.releaseableModules = releaseableModules;
  }
  
  public IReleaseableModuleReference[] getIReleaseableModules()
  {
    return getReleaseableModules();
  }
  
  /**
   * Replaces the current modules with n null slots for the caller to fill; a negative n throws
   * NegativeArraySizeException.
   */
  public ReleaseableModuleReference[] newReleaseableModules(int n)
  {
    this.releaseableModules = new ReleaseableModuleReference[n];
    return this.releaseableModules;
  }
  
  public void addReleaseableModule(ReleaseableModuleReference releaseableModules)
  {
    ReleaseableModuleReference[] tmp;
    // Grows the array by one on each call, copying the old entries: with 2 modules the new array
    // has length 3 and the argument goes to index 2; a null array becomes a one-element array.
    if (this.releaseableModules == null)
    {
      tmp = new ReleaseableModuleReference[1]; } else {
      tmp = new ReleaseableModuleReference[this.releaseableModules.length + 1];
      System.arraycopy(this.releaseableModules, 0, tmp, 0, this.releaseableModules.length);
    }
    this.releaseableModules = tmp;
    this.releaseableModules[(this.releaseableModules.length - 1)] = releaseableModules;
  }
  
  public ReleaseableModuleReference getReleaseableModule(int idx)
  {
    // Throws ArrayIndexOutOfBoundsException for an idx outside the array and NullPointerException
    // if the array is null.
    return this.releaseableModules[idx];
  }
  
  public IReleaseableModuleReference getIReleaseableModule(int idx)
  {
    return getReleaseableModule(idx);
  }
  
  public void removeReleaseableModule(ReleaseableModuleReference arg)
  {
    Vector v = new Vector();
    if (this.releaseableModules != null) {
      for (int i = 0; i < this.releaseableModules.length; i++) {
        v.addElement(this.releaseableModules[i]);
      }
    }
    // Vector.remove drops only the first element that equals arg, so duplicates stay; with no
    // match the array is rebuilt unchanged, and a null array becomes an empty one.
    v.remove(arg);
    this.releaseableModules = new ReleaseableModuleReference[0];
    this.releaseableModules = (ReleaseableModuleReference[])v.toArray(this.releaseableModules);
  }
  
  public void setReleaseableModule(int idx, ReleaseableModuleReference releaseableModules)
  {
    this.releaseableModules[idx] = releaseableModules;
  }
  
  public int getNumberReleaseableModules()
  {
    return this.releaseableModules != null ? this.releaseableModules.length : 0;
  }
}
