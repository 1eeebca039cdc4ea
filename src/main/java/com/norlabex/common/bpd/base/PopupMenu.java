package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFormItemReference;
import com.norlabex.common.bpd.interfaces.IPopupMenu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A popup menu attached to a context component of the form.
 */
public class PopupMenu extends Menu implements IPopupMenu
{
  /** Reference to the form component the menu belongs to. */
  private FormItemReference contextComponent;
  
  /**
   * Blank constructor
   */
  public PopupMenu()
  {
  }
  
  /**
   * The main constructor. 
   * @param node The DOM node defining the PopupMenu
   * @param converter The converter that converts the node to an object
   */
  public PopupMenu(Node node, Converter converter)
  {
    super(node, converter);
    
    for (Node child = node.getFirstChild(); child != null; 
         child = child.getNextSibling())
    {
      String name = child.getNodeName();
      if (name.endsWith("_loc"))
      {
        // Only an object whose runtime class is exactly PopupMenu builds its locale here, and
        // instances of subclasses skip it. If there are several _loc children, the last one wins.
        if (this.getClass().getName().equals
            ("com.norlabex.common.bpd.base.PopupMenu"))
          {
        // recurse locales
        Locale locale = 
          (Locale)buildLocale(null, child, converter);
        // Passing the root as its own top runs the superclass inheritance for every variant before
        // the locale is stored.
        locale.populateLocale(locale);
        setLocale(locale);        
          }
      }
      else if ( name.charAt(0) != '#')
      {
        // Converted results are cached per DOM node, so the same node is turned into an object
        // only once.
        Object convertedItem = getConverted(child);
        if (convertedItem == null)
        {
          convertedItem = converter.elementToObject(name, child);
          putConverted(child,convertedItem);
        }
        // A null or non-Definition result leads to a nested conversion under the "PopupMenu$"
        // prefix. That conversion is attempted only when nothing was produced, and a
        // non-Definition result is kept as it is.
        if (convertedItem == null || (! (convertedItem instanceof Definition)))
        {
          name = "PopupMenu$" + name;
          if (convertedItem == null)
          {
            convertedItem = 
              converter.elementToNestedObject(this, PopupMenu.class, 
                                              name, child);
            putConverted(child,convertedItem);
          }
        }
        // Only a FormItemReference is kept as the context component, and a later one replaces an
        // earlier one. Other converted children are not stored here.
        if ( convertedItem instanceof FormItemReference )
        {
          contextComponent = (FormItemReference) convertedItem;
        }
      }
    }
  }

  /**
   * recursively build nested Locales by first-child-next-sibling method
   * @param node new DOM node to created Locale from
   * @return new Locale
   */
  public LocalisedData buildLocale(LocalisedData topLocale, 
                                   Node node, Converter converter)
  {
    // Only same-named children count as variants, for example a PopupMenu_loc inside a
    // PopupMenu_loc.
    NodeList children = node.getChildNodes();
    String name = node.getNodeName();
    Vector childrenV = new Vector();
    Node child;
    // get list of Node children that have the same name as the parent
    for(int i=0; i<children.getLength(); i++)
    {
      child = children.item(i);
      if (child.getNodeName().equals(name))
      {
        childrenV.addElement(child);
      }
    }
    // if no nested values recurse to build and return at leaf node
    if (childrenV.size() == 0)
    {
      topLocale = new Locale(node, converter);
      return topLocale;
    }    
    // build parent Locale object and one branch at a time return
    topLocale = new Locale(node, converter);
    // The incoming topLocale is never read, and recursion depth follows how deeply same-named
    // elements nest.
    for(int j=0; j<childrenV.size(); j++)
    {
      topLocale.addVariant
        (buildLocale(topLocale, (Node)childrenV.elementAt(j), converter));
    }    
    return topLocale;
  }
    
  /** @return the type name */
  public String getTypeName()
  {
    return "PopupMenu";
  }
  
  /** copy data from another PopupMenu
   * @param object The object being copied
   */
  public void copyFrom(Object object)
  {
    super.copyFrom(object);
    PopupMenu sourceObject = (PopupMenu)object;
    // The reference is shared with the source, not duplicated.
    this.contextComponent = sourceObject.contextComponent;
  }
  
  /**
   * Create a memberwise copy of object
   * @return A memberwise copy of this PopupMenu
   */
  public PopupMenu cloneShallow()
  {
    PopupMenu copiedObject = new PopupMenu();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  /**
   * Add attributes to the Stringbuffer
   * @param sb Add attributes and elements to this StringBuffer
   */
  protected void addAttributes(StringBuffer sb)
  {
    super.addAttributes(sb);
  }
  
  /**
   * Get XML text of object's contained objects
   * @param sb The text representation is appended to this StringBuffer
   * @param forceLocale true if the localised element has already been written
   */
  protected void addElements(StringBuffer sb, boolean forceLocale)
  {
    // The caller's flag is ignored. Passing false leaves the locale to the superclass, and the
    // context component is written after the superclass elements.
    super.addElements(sb, false);
    addElement(sb, contextComponent);
  }
  
  /** get a DOM node representing this Node
   * @param document The document to create the node in
   * @return The new DOM Node object
   */
  public Node getElementNode(Document document)
  {
    Element element = document.createElement("PopupMenu");
    getElementContents(document, element);
    return element;
  }
  
  /**
   * Get contents of the DOM node representing this node
   * @param document The document to create the content in
   * @param node The DOM node to build content in
   */
  protected void getElementContents(Document document, Element node)
  {
    super.getElementContents(document, node);
        // A missing context component adds no child element.
        if (contextComponent != null)
         {
            node.appendChild(contextComponent.getElementNode(document));
         }
  }
  
  /**
   * Find references to instances of some object
   * @param criterion The search criterion (e.g. "IfItemReference")
   * @param analyserFactory A factory to create analysers
   * @param location String representing location of this node, including its parents and siblings
   * @return a List of all Reference objects found that match the criterion.
   */
  public List<IReference> findReferences(ISearchCriterion criterion,
                                        IAnalyserFactory analyserFactory,
                                        String location, String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences( criterion, analyserFactory, 
                                          location, objectType));
    // The location gets a suffix, for example "menu" becomes "menu.contextComponent".
    addToResults(criterion, analyserFactory, _results, 
                 this.contextComponent, location + ".contextComponent",
                                          objectType);
    return _results;
  }
  
  /** compare two popupMenu objects
   * @param obj The object to be compared
   * @return true if both objects have identical contents
   */
  public boolean equals(Object obj)
  {
    // Equality needs the superclass contents and the name the contextComponent refers to to match.
    if (!super.equals(obj) || !(obj instanceof PopupMenu))
    {
      return false;
    }
    FormItemReference other = ((PopupMenu)obj).contextComponent;
    return contextComponent == null ? other == null 
                                    : other != null && Objects.equals(contextComponent.getName(), other.getName());
  }
  
  /**
   * Return the hashcode of the superclass.
   * @return hashcode
   */
  public int hashCode()
  {
    return super.hashCode();
  }
  
  /**
   * return the contextComponent
   * @return contextComponent
   */
  public FormItemReference getContextComponent()
  {
    return contextComponent;
  }
  
  /**
   * set the contextComponent
   * @param contextComponent The contextComponent
   */
  public void setContextComponent(FormItemReference contextComponent)
  {
    this.contextComponent = contextComponent;
  }

  /**
   * return the contextComponent as an IFormItemReference
   * @return contextComponent as an IFormItemReference
   */
  public IFormItemReference getIContextComponent()
  {
    // A null reference casts to null.
    return (IFormItemReference) getContextComponent();
  }

  // ============================ Localisation class

  /**
   * Locale data for <code>PopupMenu</code> object on a per-locale basis
   */
  public class Locale extends Menu.Locale implements Serializable,
                                                     IPopupMenu.ILocale
  {
    /**
     * Create a blank Locale
     */
    public Locale()
    {
      super();
    }

    /**
     * Create and populate a <code>Locale</code> object from an XML node
     * @param node The DOM node defining the Locale
     * @param converter The Converter that converts the DOM to an object
     */
    public Locale(Node node, Converter converter)
    {
      super(node, converter);
      NamedNodeMap map = node.getAttributes();
      Node item = null;
  
        item = map.getNamedItem("locale");
        // The children of the locale element are left to the superclass constructor.
        if (item != null) setLocaleString(item.getNodeValue());
    }

    /**
     * Set variant local data from top-level locale
     * @param topLocale top level locale data
     */
    public void populateLocale(LocalisedData topLocale)
    {
      super.populateLocale(topLocale);
      int len = topLocale.getVariantsSize();
      if (len == 0)
      {
        return;
      }
      for (int i = 0; i < len; i++)
      {
        // top locale
        PopupMenu.Locale tLocale = (PopupMenu.Locale)topLocale;      
        // of current variant
        PopupMenu.Locale vLocale = (PopupMenu.Locale)tLocale.getVariant(i);      
        // This class adds no localised fields of its own. The walk only recurses so that the
        // superclass inheritance runs at each level, with each variant as the new top.
        populateLocale(vLocale);
      }
    }

   /** create locale stubs according to the definition */
    public void createVariants(PopupMenu.Locale fromLocale)
    {
      int len = fromLocale.getVariantsSize();
      if (len == 0)
      {
        return;
      }
      // Space is reserved before variants are added. Each stub then mirrors the shape of the
      // matching source variant.
      newVariants(len);
      for (int i = 0; i < len; i++)
      {
        PopupMenu.Locale newLocale = new PopupMenu.Locale();
        addVariant(newLocale);
        newLocale.createVariants((PopupMenu.Locale)fromLocale.getVariant(i));
      }
    }

    /**
     * This locale must already mirror the variant tree of fromLocale, as cloneLocale arranges,
     * because variants are matched by index.
     */
    protected void copyLocaleData(PopupMenu.Locale fromLocale)
    {
      super.copyLocaleData(fromLocale);

      int len = fromLocale.getVariantsSize();
      for(int i = 0; i < len; i++)
      {
        PopupMenu.Locale fromVariantLocale = 
          (PopupMenu.Locale)fromLocale.getVariant(i);
        PopupMenu.Locale toVariantLocale = 
          (PopupMenu.Locale)getVariant(i);
        toVariantLocale.copyLocaleData(fromVariantLocale);
      }
    }

    /** get a DOM node representing this Node
      * @param document The document to create the node in
      * @return The new DOM Node object
      */
    public Node getElementNode(Document document)
    {
      Element element = 
        document.createElement("PopupMenu_loc");
      getElementContents(document, element);
      return element;
    }

    /**
     * Get contents of the DOM node representing this node
     * @param document The document to create the content in
     * @param node The DOM node to build content in
     */
    protected void getElementContents(Document document, Element node)
    {
      super.getElementContents(document, node);
    }

    /**
     * Return the ith locale variant 
     * The returned type is PopupMenu.Locale instead of LocalisedData
     *
     * @param i index of the variant
     * @return variant locale
     */
    public final PopupMenu.Locale getPopupMenuVariant(int i)
    {
      return (PopupMenu.Locale)getVariant(i);
    }

    /**
     * Find and return the locale variant which best matches this string
     *
     * @param str string representation of the locale
     * @return best matching Locale
     */
    public final PopupMenu.Locale matchPopupMenuVariant(String str)
    {
      return (PopupMenu.Locale)matchVariant(str);
    }
    /** Find and return the matching locale variant as an ILocale
     * @param str string representation of the locale
     * @return best matching Locale as an ILocale
     */
    public final IPopupMenu.ILocale matchIPopupMenuVariant(String str)
    {
      return (IPopupMenu.ILocale) matchPopupMenuVariant(str);
    }
    /** @return the type name */
    public String getTypeName()
    {
      return "PopupMenu_loc";
    }

    /**
     * Add attributes to the StringBuffer
     * @param sb Add Locale attributes to this StringBuffer
     */
    protected void addAttributes(StringBuffer sb)
    {
      super.addAttributes(sb);
    }

    /**
     * Get XML text of object's contained objects
     * @param sb The text representation is appended to this StringBuffer
     * @param forceLocale true if the localised element has already been written
     */
    protected void addElements(StringBuffer sb, boolean forceLocale)
    {
      super.addElements(sb, false);
    }

    /**
     * Set a static array of locale variants uniformly
     * @param size number of variants
     */
    public void allocateVariants(int size)
    {
      allocateVariantArray(size);
      for (int i = 0; i < size; ++i)
      {
        // Each slot gets a blank Locale tied to the same enclosing PopupMenu.
        setVariant(i, new Locale());
      }
    }

    /**
     * Find references to instances of some object
     * @param criterion Object containing search criterion
     * @param analyserFactory A factory to create analysers
     * @param location String representing location of this node, including its parents and siblings
     * @return a List of all Reference objects found that match the criterion.
     */
    public List<IReference> findReferences(ISearchCriterion criterion,
                                          IAnalyserFactory analyserFactory,
                                          String location, String objectType)
    {
      List<IReference> _results = new ArrayList<IReference>();
      // This locale holds no references of its own, so results come only from the superclass.
      _results.addAll(super.findReferences(criterion, analyserFactory, 
                                           location, objectType));
      return _results;
    }


  }

  /**
   * Return the embedded Locale for this PopupMenu. If there is none, returns
   * NULL.
   * @return the locale
   */
  public final PopupMenu.Locale getPopupMenuLocale()
  {
    // This throws ClassCastException if the stored locale is of another Locale type.
    return (PopupMenu.Locale)getLocale();
  }

  /** Return the locale as an ILocale */
  public final IPopupMenu.ILocale getIPopupMenuLocale()
  {
    return (IPopupMenu.ILocale) getLocale();
  }

  /** 
   * Create a matching <code>Locale</code> hierarchy and copy data
   * @param fromLocale a matching <code>Locale</code> hierarchy to create copy from
   * @return a nested copy of this Locale 
   */
  public PopupMenu.Locale cloneLocale(LocalisedData fromLocale)
  {
    // The shape is built first and the data second, because copyLocaleData addresses the target
    // variants by index.
    PopupMenu.Locale toLocale = new PopupMenu.Locale();
    toLocale.createVariants((PopupMenu.Locale)fromLocale);
    toLocale.copyLocaleData((PopupMenu.Locale)fromLocale);
    return toLocale;
  }

}
