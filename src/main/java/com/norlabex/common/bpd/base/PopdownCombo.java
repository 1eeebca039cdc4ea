package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IErrorBackgroundColour;
import com.norlabex.common.bpd.interfaces.IPopdownCombo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A combo with popdown query settings and a localised error background.
 */
public class PopdownCombo extends Combo implements IPopdownCombo
{
  /**
   * The minimum number of characters the user must enter in the trigger
   * field before any autocomplete popups are shown.
   */
  private int minQueryLength;

  /**
   * The maximum number of characters that can be used to search
   */
  private int maximumChars;

  /**
   * If set to true the entire data row is searched for a match.
   */
  private boolean matchContains;

  /**
   * Specifies if the value selected must be one of those in
   * the list (true) or can be anything entered (false)
   */
  private boolean forceSelection;

  /**
   * Blank constructor
   */
  public PopdownCombo()
  {
  }

  /**
   * The main constructor.
   * @param node The DOM node defining the PopdownCombo
   * @param converter The Converter that converts the DOM to an object
   */
  public PopdownCombo(Node node, Converter converter)
  {
    super(node, converter);

    // member variables as attributes
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;

    attribute = attributes.getNamedItem("minQueryLength");
    if (attribute != null)
    {
      // A missing attribute leaves the field at 0. A non-numeric value throws
      // NumberFormatException and aborts construction.
      minQueryLength = Integer.parseInt(attribute.getNodeValue());
    }

    attribute = attributes.getNamedItem("maximumChars");
    if (attribute != null)
    {
      maximumChars = Integer.parseInt(attribute.getNodeValue());
    }

    attribute = attributes.getNamedItem("matchContains");
    if (attribute != null)
    {
      // Only "true", in any letter case, gives true; any other text gives false.
      matchContains = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
    }

    attribute = attributes.getNamedItem("forceSelection");
    if (attribute != null)
    {
      forceSelection = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
    }

    // recurse locales
    for (Node child = node.getFirstChild(); child != null; 
         child = child.getNextSibling())
    {
      String name = child.getNodeName();
      // Only an object whose runtime class is exactly PopdownCombo builds its locale here, and
      // instances of subclasses skip this branch. If there are several _loc children, each one
      // replaces the previous one, so the last wins.
      if (name.endsWith("_loc") && 
          this.getClass().getName().equals
          ("com.norlabex.common.bpd.base.PopdownCombo"))
      {
        // recurse locales
        Locale locale = 
          (Locale)buildLocale(null, child, converter);
        // Passing the root as its own top pushes unset error backgrounds down to every variant
        // before the locale is stored.
        locale.populateLocale(locale);
        setLocale(locale);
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
    // Only children with the same element name as this node count as variants, for example a
    // PopdownCombo_loc inside a PopdownCombo_loc. Other children are read by the Locale
    // constructor.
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
    // The incoming topLocale argument is never read. Each level makes a new Locale, so recursion
    // depth follows how deeply same-named elements nest.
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
    return "PopdownCombo";
  }

  /** copy data from another PopdownCombo
    * @param object The object being copied
    */
  public void copyFrom(Object object)
  {
    super.copyFrom(object);
    // The superclass copy runs first. This throws ClassCastException unless the source is a
    // PopdownCombo.
    PopdownCombo sourceObject = (PopdownCombo)object;
    minQueryLength = sourceObject.minQueryLength;
    maximumChars = sourceObject.maximumChars;
    matchContains = sourceObject.matchContains;
    forceSelection = sourceObject.forceSelection;
  }

  /**
   * Create a memberwise copy of object
   * @return A memberwise copy of this PopdownCombo
   */
  public PopdownCombo cloneShallow()
  {
    PopdownCombo copiedObject = new PopdownCombo();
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
    addAttribute(sb, "minQueryLength", minQueryLength);
    addAttribute(sb, "maximumChars", maximumChars);
    addAttribute(sb, "matchContains", matchContains);
    addAttribute(sb, "forceSelection", forceSelection);
  }

  /**
   * Get XML text of object's contained objects
   * @param sb The text representation is appended to this StringBuffer
   * @param forceLocale true if the localised element has already been written
   */
  protected void addElements(StringBuffer sb, boolean forceLocale)
  {
    // Passing true stops the superclass from writing the locale. The locale is then written here,
    // after the superclass elements, unless the caller has already written it.
    super.addElements(sb, true);
    if (! forceLocale)
    {
      // write localised element if not done by super call
      addElement(sb, getLocale());
    }
  }

  /** get a DOM node representing this Node
    * @param document The document to create the node in
    * @return The new DOM Node object
    */
  public Node getElementNode(Document document)
  {
    Element element = document.createElement("PopdownCombo");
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
    // All four attributes are always written, defaults included, so reading the element back
    // through the constructor restores the same values.
    node.setAttribute("minQueryLength", this.minQueryLength + "");
    node.setAttribute("maximumChars", this.maximumChars + "");
    node.setAttribute("matchContains", this.matchContains + "");
    node.setAttribute("forceSelection", this.forceSelection + "");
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
    // This class holds no reference fields of its own, so results come only from the superclass.
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences( criterion, analyserFactory, 
                                          location, objectType));
    return _results;
  }

  /** compare two popdownCombo objects
    * @param obj The object to be compared
    * @return true if both objects have identical contents
    */
  public boolean equals(Object obj)
  {
    // Equality adds the four query fields to the superclass comparison. The hash comes only from
    // the superclass, so objects equal here still share a hash.
    if (! super.equals(obj) || ! (obj instanceof PopdownCombo))
    {
      return false;
    }
    PopdownCombo other = (PopdownCombo)obj;
    return minQueryLength == other.minQueryLength
      && maximumChars == other.maximumChars
      && matchContains == other.matchContains
      && forceSelection == other.forceSelection;
  }

  /**
   * Return the hashcode of the superclass.
   * @return hashcode
   */
  public int hashCode()
  {
    return super.hashCode();
  }


  /** Get minQueryLength
    * @return the minQueryLength
    */
  public int getMinQueryLength() { return minQueryLength; }

  /** Set minQueryLength
    * @param minQueryLength The minQueryLength
    */
  public void setMinQueryLength(int minQueryLength) 
  { this.minQueryLength = minQueryLength; }

  /** Get maximumChars
    * @return the maximumChars
    */
  public int getMaximumChars() { return maximumChars; }

  /** Set maximumChars
    * @param maximumChars The maximumChars
    */
  public void setMaximumChars(int maximumChars) 
  { this.maximumChars = maximumChars; }

  /** Get matchContains
    * @return the matchContains
    */
  public boolean getMatchContains() { return matchContains; }

  /** Set matchContains
    * @param matchContains The matchContains
    */
  public void setMatchContains(boolean matchContains) 
  { this.matchContains = matchContains; }

  /** Get forceSelection
    * @return the forceSelection
    */
  public boolean getForceSelection() { return forceSelection; }

  /** Set forceSelection
    * @param forceSelection The forceSelection
    */
  public void setForceSelection(boolean forceSelection) 
  { this.forceSelection = forceSelection; }

  // ============================ Localisation class
  /**
   * Locale data for <code>PopdownCombo</code> objects on a per-locale basis
   */
  public class Locale extends Combo.Locale implements Serializable, IPopdownCombo.ILocale
  {
    /**
     * Null means not set on this locale, and getErrorBackground then falls back to the parent.
     */
    private ErrorBackgroundColour errorBackground;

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
        if (item != null) setLocaleString(item.getNodeValue());
  
      // Recurse contained objects
      for(Node child = node.getFirstChild() ; child != null ;
          child = child.getNextSibling() )
      {
        String s = child.getNodeName();
        // Nested _loc elements are variants built by buildLocale. Names starting with '#' are
        // text, comment and similar DOM nodes. Neither kind is converted here.
        if(s.endsWith("_loc") || s.charAt(0) == '#')
        {
          // skipping locales or text
        }
        else
        {
          // The cache lives on the enclosing PopdownCombo, so a DOM node met again is converted
          // only once and every locale shares that result.
          Object convertedItem = PopdownCombo.this.getConverted(child);
          if (convertedItem == null)
          {
            convertedItem = converter.elementToObject(s, child);
            PopdownCombo.this.putConverted(child, convertedItem);
          }
          // If generic conversion gives nothing or a non-Definition, the element name gets the
          // "Locale$" prefix. A nested Locale conversion is tried only if nothing was produced
          // yet. A non-Definition result is kept as it is.
          if (convertedItem == null || (! (convertedItem instanceof Definition)))
          {
            s = "Locale$" + s;
            if (convertedItem == null)
            {
              convertedItem = 
                converter.elementToNestedObject(this, 
                                                Locale.class, 
                                                s, 
                                                child);
              PopdownCombo.this.putConverted(child, convertedItem);
            }
          }
          // Only ErrorBackgroundColour results are kept here, and a later one replaces an earlier
          // one. Marking the member as set stops populateLocale from overwriting it with the
          // parent's value.
          if(convertedItem instanceof ErrorBackgroundColour)
          { 
            errorBackground = 
            (ErrorBackgroundColour)convertedItem;
            memberSet("errorBackground", true);
          }
        }
      }
    }

    /**
     * Set variant local data from top-level locale
     * @param topLocale top level locale data
     */
    public void populateLocale(LocalisedData topLocale)
    {
      // Each variant that did not set its own error background gets its parent's effective one.
      // The recursion then treats that variant as the parent of its own variants, so a setting
      // flows down one level at a time. Example: the top sets X, variant A sets nothing, and A's
      // variant B sets nothing. A gets X, then B gets X from A.
      super.populateLocale(topLocale);
      int len = topLocale.getVariantsSize();
      if (len == 0)
      {
        return;
      }
      for (int i = 0; i < len; i++)
      {
        // top locale
        PopdownCombo.Locale tLocale = (PopdownCombo.Locale)topLocale;      
        // of current variant
        PopdownCombo.Locale vLocale = (PopdownCombo.Locale)tLocale.getVariant(i);      

        if (! vLocale.isSet("errorBackground")) 
        {
          vLocale.setErrorBackground(tLocale.getErrorBackground()); 
        }
        populateLocale(vLocale);
      }
    }

   /** create locale stubs according to the definition */
    public void createVariants(PopdownCombo.Locale fromLocale)
    {
      int len = fromLocale.getVariantsSize();
      if (len == 0)
      {
        return;
      }
      // Space for the variants is reserved before any are added. Each new stub is then given the
      // same shape as the matching source variant.
      newVariants(len);
      for (int i = 0; i < len; i++)
      {
        PopdownCombo.Locale newLocale = new PopdownCombo.Locale();
        addVariant(newLocale);
        newLocale.createVariants((PopdownCombo.Locale)fromLocale.getVariant(i));
      }
    }

    /**
     * This locale must already have the same variant tree as fromLocale, as cloneLocale arranges
     * through createVariants, because variants are matched by index. The background is read
     * through the getter, so a value the source only inherits from its parent is stored here as
     * its own. The object is shared, not duplicated.
     */
    protected void copyLocaleData(PopdownCombo.Locale fromLocale)
    {
      super.copyLocaleData(fromLocale);

      setErrorBackground(fromLocale.getErrorBackground());

      int len = fromLocale.getVariantsSize();
      for(int i = 0; i < len; i++)
      {
        PopdownCombo.Locale fromVariantLocale = 
          (PopdownCombo.Locale)fromLocale.getVariant(i);
        PopdownCombo.Locale toVariantLocale = 
          (PopdownCombo.Locale)getVariant(i);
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
        document.createElement("PopdownCombo_loc");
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
      if (errorBackground!=null)
      {
        node.appendChild(errorBackground.getElementNode(document));
      }
    }

    /**
     * Return the ith locale variant 
     * The returned type is PopdownCombo.Locale instead of LocalisedData
     *
     * @param i index of the variant
     * @return variant locale
     */
    public final PopdownCombo.Locale getPopdownComboVariant(int i)
    {
      return (PopdownCombo.Locale)getVariant(i);
    }

    /**
     * Find and return the locale variant which best matches this string
     *
     * @param str string representation of the locale
     * @return best matching Locale
     */
    public final PopdownCombo.Locale matchPopdownComboVariant(String str)
    {
      return (PopdownCombo.Locale)matchVariant(str);
    }
     /** Find and return the matching locale variant as an ILocale
     * @param str string representation of the locale
     * @return best matching Locale as an ILocale
     */
    public final IPopdownCombo.ILocale matchIPopdownComboVariant(String str)
    {
      return (IPopdownCombo.ILocale) matchPopdownComboVariant(str);
    }
     /** @return the type name */
    public String getTypeName()
    {
      return "PopdownCombo_loc";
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
      super.addElements(sb, true);
      addElement(sb, errorBackground);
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
        // Each slot gets a blank Locale tied to the same enclosing PopdownCombo.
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
      _results.addAll(super.findReferences(criterion, analyserFactory, 
                                           location, objectType));
      // The location gets a suffix, for example "form.combo" becomes "form.combo.errorBackground".
      addToResults(criterion, analyserFactory, _results, 
                  this.errorBackground, location + ".errorBackground",
                  objectType);
      return _results;
    }

    /**
     * Return the errorBackground of this locale, falling back to the
     * parent locale's value when it is not set here
     * @return errorBackground
     *
     */
    public ErrorBackgroundColour getErrorBackground()
    {
      // An unset value falls back to the parent locale, recursively up to the root. Null comes
      // back only when no locale on the chain sets one. The parent is taken to be a
      // PopdownCombo.Locale.
      return 
        (parentLocalisedData != null && errorBackground == null) ? 
         ((PopdownCombo.Locale)parentLocalisedData).getErrorBackground() : errorBackground;
    }

    /**
     * Sets the object within this LocaliseData set
     * @param errorBackground the ErrorBackgroundColour
     */
    public void setErrorBackground(ErrorBackgroundColour errorBackground)
    {
      this.errorBackground = errorBackground;
    }

    /**
     * Return the errorBackground as an IErrorBackgroundColour
     * @return errorBackground as an IErrorBackgroundColour
     */
    public IErrorBackgroundColour getIErrorBackground()
    {
      // A null background casts to null.
      return (IErrorBackgroundColour) getErrorBackground();
    }

  }

  /**
   * Return the embedded Locale for this PopdownCombo. If there is none, returns
   * NULL.
   * @return the locale
   */
  public final PopdownCombo.Locale getPopdownComboLocale()
  {
    // This throws ClassCastException if the stored locale is of another Locale type.
    return (PopdownCombo.Locale)getLocale();
  }

  /** Return the locale as an ILocale */
  public final IPopdownCombo.ILocale getIPopdownComboLocale()
  {
    return (IPopdownCombo.ILocale) getLocale();
  }

  /** 
   * Create a matching <code>Locale</code> hierarchy and copy data
   * @param fromLocale a matching <code>Locale</code> hierarchy to create copy from
   * @return a nested copy of this Locale 
   */
  public PopdownCombo.Locale cloneLocale(LocalisedData fromLocale)
  {
    // The shape must be built before data is copied, because copyLocaleData addresses target
    // variants by index.
    PopdownCombo.Locale toLocale = new PopdownCombo.Locale();
    toLocale.createVariants((PopdownCombo.Locale)fromLocale);
    toLocale.copyLocaleData((PopdownCombo.Locale)fromLocale);
    return toLocale;
  }
}
