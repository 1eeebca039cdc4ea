/*
 * Models a release manifest holding a tag, one product definition reference and a list of import
 * declarations, and converts it between a DOM element, text, DOM trees and shallow copies. The DOM
 * constructor reads the tag attribute, then walks the child elements through the converter and its
 * cache, sorting each result into the product reference or the declaration list. Output keeps the
 * same shape: the tag as an attribute, then the product reference, then the declarations in array
 * order, and findReferences visits them in that order after the superclass results.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IImportDeclaration;
import com.norlabex.common.bpd.interfaces.IProductDefinitionReference;
import com.norlabex.common.bpd.interfaces.IReleaseManifest;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ReleaseManifest extends Definition
  implements IReleaseManifest
{
  private ProductDefinitionReference productName;
  private String tag;
  private ImportDeclaration[] objectDefinitions;
  
  public ReleaseManifest()
  {
  }
  
  public ReleaseManifest(Node element, Converter converter)
  {
    NamedNodeMap elementAttrs = element.getAttributes();
    Node attrNode = null;
    
    attrNode = elementAttrs.getNamedItem("tag");
    if (attrNode != null) {
      this.tag = attrNode.getNodeValue();
    }
    Vector objectDefinitionsVector = new Vector();
    

    this.objectDefinitions = new ImportDeclaration[0];
    for (Node childNode = element.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
    {
      String typeName = childNode.getNodeName();
      // Names ending in "_loc" and DOM pseudo-nodes such as "#text", named with a leading '#', are
      // skipped.
      if ((!typeName.endsWith("_loc")) && (typeName.charAt(0) != '#'))
      {
        Object referencedObject = getConverted(childNode);
        if (referencedObject == null)
        {
          referencedObject = converter.elementToObject(typeName, childNode);
          putConverted(childNode, referencedObject);
        }
        // When the plain tag name gives no Definition, the name is prefixed with
        // "ReleaseManifest$" and, if nothing was produced at all, the converter is asked for an
        // object nested in this class.
        if ((referencedObject == null) || (!(referencedObject instanceof Definition)))
        {
          typeName = "ReleaseManifest$" + typeName;
          if (referencedObject == null)
          {
            referencedObject = converter.elementToNestedObject(this, ReleaseManifest.class, typeName, childNode);
            putConverted(childNode, referencedObject);
          }
        }
        // Only one product reference is kept: if several children convert to
        // ProductDefinitionReference, the last one in document order wins. Results of other types
        // are dropped.
        if ((referencedObject instanceof ProductDefinitionReference)) {
          this.productName = ((ProductDefinitionReference)referencedObject);
        } else if ((referencedObject instanceof ImportDeclaration)) {
          objectDefinitionsVector.addElement(referencedObject);
        }
      }
    }
    this.objectDefinitions = ((ImportDeclaration[])objectDefinitionsVector.toArray(this.objectDefinitions));
  }
  
  public String getTypeName()
  {
    return "ReleaseManifest";
  }
  
  public void copyFrom(Object source)
  {
    // The productName object and the declarations array are shared with the source, not
    // duplicated; a source that is not a ReleaseManifest throws ClassCastException.
    ReleaseManifest sourceObject = (ReleaseManifest)source;
    this.productName = sourceObject.productName;
    this.tag = sourceObject.tag;
    this.objectDefinitions = sourceObject.objectDefinitions;
  }
  
  public ReleaseManifest cloneShallow()
  {
    ReleaseManifest copiedObject = new ReleaseManifest();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  protected void addAttributes(StringBuffer stringBuffer)
  {
    super.addAttributes(stringBuffer);
    addAttribute(stringBuffer, "tag", this.tag);
  }
  
  protected void addElements(StringBuffer stringBuffer, boolean localElementOnly)
  {
    super.addElements(stringBuffer, false);
    addElement(stringBuffer, this.productName);
    addArrayOfElements(stringBuffer, this.objectDefinitions);
  }
  
  public Node getElementNode(Document doc)
  {
    Element elem = doc.createElement("ReleaseManifest");
    getElementContents(doc, elem);
    return elem;
  }
  
  protected void getElementContents(Document doc, Element elem)
  {
    // Each child element is built by the referenced object's own getElementNode and appended, the
    // product reference first so it comes before the declarations.
    if (this.productName != null) {
      elem.appendChild(this.productName.getElementNode(doc));
    }
    if (this.tag != null) {
      elem.setAttribute("tag", this.tag + "");
    }
    if (this.objectDefinitions != null) {
      for (int i = 0; i < this.objectDefinitions.length; i++) {
        elem.appendChild(this.objectDefinitions[i].getElementNode(doc));
      }
    }
  }
  
  public List<IReference> findReferences(ISearchCriterion searchInfo, IAnalyserFactory analyserFactory, String thisLocation, String searchReferenceCategory)
  {
    List<IReference> _results = new ArrayList();
    
    _results.addAll(super.findReferences(searchInfo, analyserFactory, thisLocation, searchReferenceCategory));
    // The product reference is searched under ".productName" and every declaration under the
    // single suffix ".objectDefinitions", with no index.
    addToResults(searchInfo, analyserFactory, _results, this.productName, thisLocation + ".productName", searchReferenceCategory);
    // A null array counts as empty here.
    for (int i = 0; this.objectDefinitions != null && i < this.objectDefinitions.length; i++) {
      addToResults(searchInfo, analyserFactory, _results, this.objectDefinitions[i], thisLocation + ".objectDefinitions", searchReferenceCategory);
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
  
  public ProductDefinitionReference getProductName()
  {
    return this.productName;
  }
  
  public void setProductName(ProductDefinitionReference productName)
  {
    this.productName = productName;
  }
  
  public IProductDefinitionReference getIProductName()
  {
    return getProductName();
  }
  
  public String getTag()
  {
    return this.tag;
  }
  
  public void setTag(String tag)
  {
    this.tag = tag;
  }
  
  public ImportDeclaration[] getObjectDefinitions()
  {
    return this.objectDefinitions;
  }
  
  public void setObjectDefinitions(ImportDeclaration[] objectDefinitions)
  {
    this.objectDefinitions = objectDefinitions;
  }
  
  public IImportDeclaration[] getIObjectDefinitions()
  {
    return getObjectDefinitions();
  }
  
  /**
   * Replaces the declarations with n null slots; a negative n throws NegativeArraySizeException.
   */
  public ImportDeclaration[] newObjectDefinitions(int n)
  {
    this.objectDefinitions = new ImportDeclaration[n];
    return this.objectDefinitions;
  }
  
  public void addObjectDefinition(ImportDeclaration objectDefinitions)
  {
    ImportDeclaration[] tmp;
    // Appends by copying into an array one longer: 3 declarations give a length-4 array with the
    // new one at index 3; a null array becomes a one-element array.
    if (this.objectDefinitions == null)
    {
      tmp = new ImportDeclaration[1]; } else {
      tmp = new ImportDeclaration[this.objectDefinitions.length + 1];
      System.arraycopy(this.objectDefinitions, 0, tmp, 0, this.objectDefinitions.length);
    }
    this.objectDefinitions = tmp;
    this.objectDefinitions[(this.objectDefinitions.length - 1)] = objectDefinitions;
  }
  
  public ImportDeclaration getObjectDefinition(int idx)
  {
    // No bounds or null check: an idx outside 0 to length minus 1 throws
    // ArrayIndexOutOfBoundsException.
    return this.objectDefinitions[idx];
  }
  
  public IImportDeclaration getIObjectDefinition(int idx)
  {
    return getObjectDefinition(idx);
  }
  
  public void removeObjectDefinition(ImportDeclaration arg)
  {
    Vector v = new Vector();
    if (this.objectDefinitions != null) {
      for (int i = 0; i < this.objectDefinitions.length; i++) {
        v.addElement(this.objectDefinitions[i]);
      }
    }
    // Only the first declaration equal to arg is removed; with no match the contents stay the
    // same, though the field then holds a new array instance.
    v.remove(arg);
    this.objectDefinitions = new ImportDeclaration[0];
    this.objectDefinitions = (ImportDeclaration[])v.toArray(this.objectDefinitions);
  }
  
  public void setObjectDefinition(int idx, ImportDeclaration objectDefinitions)
  {
    this.objectDefinitions[idx] = objectDefinitions;
  }
  
  public int getNumberObjectDefinitions()
  {
    return this.objectDefinitions != null ? this.objectDefinitions.length : 0;
  }
}
