/*
 * Models a form object that carries, beyond what FormObject holds, one optional
 * ClientObjectReference and a tree of localised variants. The DOM constructor walks the element's
 * children: children whose names end in "_loc" become a Locale tree, and other elements are
 * converted through the Converter, with a per-node cache, and kept if they turn out to be a
 * ClientObjectReference. Writing back, whether to a StringBuffer or to DOM, emits the superclass
 * content first and then the reference. Cloning a locale first builds an empty tree of the same
 * shape with createVariants and then fills it with copyLocaleData, which depends on that shape
 * already being there.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IActiveXFormObject;
import com.norlabex.common.bpd.interfaces.IClientObjectReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ActiveXFormObject
  extends FormObject
  implements IActiveXFormObject
{
  /**
   * Set only from a parsed child, the setter or copyFrom; copyFrom assigns the same instance, so
   * shallow clones share one reference object.
   */
  private ClientObjectReference objectReference;
  
  public ActiveXFormObject() {}
  
  public ActiveXFormObject(org.w3c.dom.Node node, Converter converter)
  {
    super(node, converter);
    // Text and comment nodes, whose names start with '#', fall through both branches and are
    // ignored.
    for (org.w3c.dom.Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
    {
      String nodeName = childNode.getNodeName();
      
      if (nodeName.endsWith("_loc"))
      {
        // Subclasses build their own locale data
        if (getClass().getName().equals("com.norlabex.common.bpd.base.ActiveXFormObject"))
        {
          // Passing null starts a fresh tree whose root is this child; populateLocale then
          // receives the root as its own top locale.
          Locale locale = (Locale)buildLocale(null, childNode, converter);
          locale.populateLocale(locale);
          setLocale(locale);
        }
      }
      else if (nodeName.charAt(0) != '#')
      {
        // The cache returns the object already made for this DOM node, so a node shared by several
        // parents converts only once.
        Object nodeObject = getConverted(childNode);
        if (nodeObject == null) {
          nodeObject = converter.elementToObject(nodeName, childNode);
          putConverted(childNode, nodeObject);
        }
        if (nodeObject == null || !(nodeObject instanceof Definition))
        {
          nodeName = "ActiveXFormObject$" + nodeName;
          // When plain conversion gave nothing, a second attempt treats the child as a nested
          // class named after this type, e.g. "ActiveXFormObject$foo".
          if (nodeObject == null)
          {
            nodeObject = converter.elementToNestedObject(this, 
              ActiveXFormObject.class, nodeName, childNode);
            putConverted(childNode, nodeObject);
          }
        }
        // If several children convert to a ClientObjectReference, the last one in document order
        // is kept.
        if ((nodeObject instanceof ClientObjectReference)) {
          objectReference = ((ClientObjectReference)nodeObject);
        }
      }
    }
  }
  
  @Override
  public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter)
  {
    NodeList children = node.getChildNodes();
    String nodeName = node.getNodeName();
    Vector childrenV = new Vector();
    for (int i = 0; i < children.getLength(); i++) {
      Node child = children.item(i);
      if (child.getNodeName().equals(nodeName))
      {
        childrenV.addElement(child);
      }
    }
    if (childrenV.size() == 0) {
      topLocale = new Locale(node, converter);
      return topLocale;
    }
    topLocale = new Locale(node, converter);
    for (int j = 0; j < childrenV.size(); j++) {
      topLocale.addVariant(buildLocale(topLocale, 
        (Node)childrenV.elementAt(j), converter));
    }
    
    return topLocale;
  }
  
  @Override
  public String getTypeName()
  {
    return "ActiveXFormObject";
  }
  
  @Override
  public void copyFrom(Object object)
  {
    super.copyFrom(object);
    // Any object that is not an ActiveXFormObject makes this cast throw ClassCastException, after
    // the superclass has already copied its part.
    ActiveXFormObject sourceObject = (ActiveXFormObject)object;
    objectReference = sourceObject.objectReference;
  }
  
  @Override
  public ActiveXFormObject cloneShallow()
  {
    ActiveXFormObject copiedObject = new ActiveXFormObject();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  @Override
  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  }
  
  @Override
  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    // The superclass is always told that no locale was written yet, whatever the caller passed.
    super.addElements(buffer, false);
    addElement(buffer, objectReference);
  }
  
  @Override
  public Node getElementNode(Document document)
  {
    Element element = document.createElement("ActiveXFormObject");
    getElementContents(document, element);
    return element;
  }
  
  @Override
  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
    // With no reference, nothing is appended, so the element holds only the superclass content.
    if (objectReference != null) {
      element.appendChild(objectReference.getElementNode(document));
    }
  }
  
  @Override
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    // The reference is reported under the caller's location with ".objectReference" appended, e.g.
    // "page.objectReference".
    addToResults(criterion, analyserFactory, _results, objectReference, location + ".objectReference", objectType);
    
    return _results;
  }
  
  @Override
  public boolean equals(Object o)
  {
    return super.equals(o);
  }
  
  @Override
  public int hashCode()
  {
    return super.hashCode();
  }
  
  public class Locale
    extends FormObject.Locale
    implements Serializable, IActiveXFormObject.ILocale
  {
    public Locale() {}
    
    public Locale(org.w3c.dom.Node node, Converter converter)
    {
      super(node, converter);
      // A missing "locale" attribute leaves the locale string as the superclass set it.
      NamedNodeMap attributes = node.getAttributes();
      Node attribute = null;
      
      attribute = attributes.getNamedItem("locale");
      if (attribute != null) {
        setLocaleString(attribute.getNodeValue());
      }
    }
    
    @Override
    public void populateLocale(LocalisedData topLocale)
    {
      super.populateLocale(topLocale);
      int len = topLocale.getVariantsSize();
      if (len == 0) {
        return;
      }
      for (int i = 0; i < len; i++)
      {
        Locale tLocale = (Locale)topLocale;
        Locale vLocale = (Locale)tLocale.getVariant(i);
        populateLocale(vLocale);
      }
    }
    
    /**
     * Copies only the shape of the source tree: each level gets as many empty Locales as the
     * source has variants, recursively. A source with no variants leaves this one untouched.
     */
    public void createVariants(ActiveXFormObject.Locale fromLocale)
    {
      int len = fromLocale.getVariantsSize();
      if (len == 0) {
        return;
      }
      newVariants(len);
      
      for (int i = 0; i < len; i++)
      {
        Locale newLocale = new Locale();
        addVariant(newLocale);
        newLocale.createVariants((Locale)fromLocale.getVariant(i));
      }
    }
    
    /**
     * Pairs variants by index, so this tree must already have at least as many variants at each
     * level as the source, which createVariants guarantees.
     */
    protected void copyLocaleData(ActiveXFormObject.Locale fromLocale)
    {
      super.copyLocaleData(fromLocale);
      int len = fromLocale.getVariantsSize();
      for (int i = 0; i < len; i++)
      {
        Locale fromVariantLocale = (Locale)fromLocale.getVariant(i);
        Locale toVariantLocale = (Locale)getVariant(i);
        toVariantLocale.copyLocaleData(fromVariantLocale);
      }
    }
    
    @Override
    public Node getElementNode(Document document)
    {
      Element element = document.createElement("ActiveXFormObject_loc");
      getElementContents(document, element);
      return element;
    }
    
    @Override
    protected void getElementContents(Document document, Element element)
    {
      super.getElementContents(document, element);
    }
    
    public final ActiveXFormObject.Locale getActiveXFormObjectVariant(int n)
    {
      return (ActiveXFormObject.Locale)getVariant(n);
    }
    
    public final ActiveXFormObject.Locale matchActiveXFormObjectVariant(String locString)
    {
      return (ActiveXFormObject.Locale)matchVariant(locString);
    }
    
    @Override
    public final IActiveXFormObject.ILocale matchIActiveXFormObjectVariant(String locString)
    {
      return matchActiveXFormObjectVariant(locString);
    }
    
    @Override
    public String getTypeName()
    {
      return "ActiveXFormObject_loc";
    }
    
    @Override
    protected void addAttributes(StringBuffer buffer)
    {
      super.addAttributes(buffer);
    }
    
    @Override
    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
      super.addElements(buffer, false);
    }
    
    @Override
    public void allocateVariants(int n)
    {
      allocateVariantArray(n);
      for (int i = 0; i < n; i++) {
        setVariant(i, new Locale());
      }
    }
    
    @Override
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
      List<IReference> _results = new ArrayList();
      _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
      
      return _results;
    }
  }
  
  public final Locale getActiveXFormObjectLocale()
  {
    return (Locale)getLocale();
  }
  
  @Override
  public final IActiveXFormObject.ILocale getIActiveXFormObjectLocale()
  {
    return (IActiveXFormObject.ILocale)getLocale();
  }
  
  @Override
  public Locale cloneLocale(LocalisedData fromLocale)
  {
    Locale toLocale = new Locale();
    toLocale.createVariants((Locale)fromLocale);
    toLocale.copyLocaleData((Locale)fromLocale);
    return toLocale;
  }
  
  public ClientObjectReference getObjectReference()
  {
    return objectReference;
  }
  
  public void setObjectReference(ClientObjectReference objectReference)
  {
    this.objectReference = objectReference;
  }
  
  @Override
  public IClientObjectReference getIObjectReference()
  {
    return getObjectReference();
  }
}
