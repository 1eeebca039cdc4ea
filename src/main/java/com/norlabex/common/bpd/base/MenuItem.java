package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IMenuItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base class for the <code>MenuItem</code> class.
 **/
public class MenuItem extends FormComponent implements IMenuItem
{
  
  public MenuItem()
  {
  }
  
  
  public MenuItem(Node node, Converter converter)
  {
    super(node, converter);
    
    // deal with data contained in Node
    NamedNodeMap attrs = node.getAttributes();
    Node n = null;
    
    // Absent attributes keep the field defaults: isSeparator false, enabled true, cascading false.
    // Any value other than "true", in any letter case, reads as false. Unlike locale members,
    // these flags are not marked with memberSet.
    n = attrs.getNamedItem("isSeparator");
    if (n != null)
    {
      isSeparator = Boolean.valueOf(n.getNodeValue()).booleanValue();
    }
    
    n = attrs.getNamedItem("enabled");
    if (n != null)
    {
      enabled = Boolean.valueOf(n.getNodeValue()).booleanValue();
    }
    
    n = attrs.getNamedItem("cascading");
    if (n != null)
    {
      cascading = Boolean.valueOf(n.getNodeValue()).booleanValue();
    }
    
    // get contained elements:
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
    {
      // Only a "_loc" child is read as the locale tree, and only when the runtime class is exactly
      // MenuItem; a subclass instance builds nothing here. If several exist, the last setLocale
      // wins.
      String name = child.getNodeName();
      // ---- process locale tree ----
      if ((name.endsWith("_loc")) && getClass().getName().equals(MenuItem.class.getName()))
      {
        // (keep a pointer to the locale tree for use at the root level)
        MenuItem.Locale root = (MenuItem.Locale)buildLocale(null, child, converter);
        root.populateLocale(root);
        setLocale(root);
      } 
    }
  }
  
  
  /**
   * Step through the locale tree, building up a tree of <code>Locale</code> objects.
   **/
  public LocalisedData buildLocale(LocalisedData top, Node fromNode, Converter converter)
  {
    NodeList deeps = fromNode.getChildNodes();
    String name = fromNode.getNodeName();
    Vector moreF = new Vector();
    for (int i = 0;  i < deeps.getLength();  i++)
    {
      Node thisNode = deeps.item(i);
      // Only direct children named like fromNode become variants. For example, a MenuItem_loc with
      // two MenuItem_loc children gives a Locale with two variants, each built recursively.
      if (thisNode.getNodeName().equals(name))
      {
        moreF.addElement(thisNode);
      }
    }
    if (moreF.size() == 0)
    {
      top = new MenuItem.Locale(fromNode, converter);
    } else
    {
      top = new MenuItem.Locale(fromNode, converter);
      for (int i = 0; i < moreF.size(); i++)
      {
        top.addVariant(buildLocale(top, (Node)(moreF.elementAt(i)), converter));
      }
    }
    return top;
  }
  
  
  public String getTypeName()
  {
    return "MenuItem";
  }
  
  
  public void copyFrom(Object other)
  {
    super.copyFrom(other);
    
    // other must be a MenuItem or this cast throws ClassCastException; the superclass state is
    // copied first, then the three flags.
    MenuItem o = (MenuItem)other;
    
    isSeparator = o.isSeparator;
    enabled = o.enabled;
    cascading = o.cascading;
    
  }
  
  
  /**
   * Create a shallow clone of this object.
   **/
  public MenuItem cloneShallow()
  {
    MenuItem clone = new MenuItem();
    clone.copyFrom(this);
    return clone;
  }
  
  
  protected void addAttributes(StringBuffer buff)
  {
    super.addAttributes(buff);
    
    // All three flags are always written, defaults included, so a reader never falls back to the
    // field initialisers.
    addAttribute(buff, "isSeparator", isSeparator);
    addAttribute(buff, "enabled", enabled);
    addAttribute(buff, "cascading", cascading);
  }
  
  
  protected void addElements(StringBuffer buff, boolean writeLocale)
  {
    super.addElements(buff, true);
    
    // add contained element
    if (! writeLocale)
    {
      addElement(buff, getLocale());
    }
  }
  
  
  public Node getElementNode(Document owner)
  {
    Element el = owner.createElement("MenuItem"); 
    getElementContents(owner, el);
    return el;
  }
  
  
  protected void getElementContents(Document owner, Element el)
  {
    super.getElementContents(owner, el);
    // Written as the text "true" or "false", which the constructor reads back with
    // Boolean.valueOf.
    el.setAttribute("isSeparator", this.isSeparator + "");
    el.setAttribute("enabled", this.enabled + "");
    el.setAttribute("cascading", this.cascading + "");
  }
  
  
  /**
   * Find and return references to any members of a particular reference class.
   * (Used for searching functionality)
   * @param criterion The class to be used as the search criterion.
   * @param analyserFactory The factory for the analysers
   * @param location The location of this object within the system.
   * @param objectType The object type passed on to the references.
   * @return List of <code>IReference</code> objects.
   **/
  public List<IReference> findReferences(final ISearchCriterion criterion, IAnalyserFactory analyserFactory, final String location, final String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

    return _results;
  }
  
  
  public boolean equals(Object other)
  {
    return super.equals(other);
  }
  
  public int hashCode()
  {
    return super.hashCode();
  }
  
  /**
   * Inner class providing definition of locale-specific aspects.
   **/
  public class Locale extends FormComponent.Locale 
        implements Serializable, IMenuItem.ILocale
  {
  
  public Locale()
  {
    super();
  }
  
  
  public Locale(Node n, Converter converter)
  {
    super(n, converter);
    
    NamedNodeMap attrs = n.getAttributes();
    Node node = null;
    
    node = attrs.getNamedItem("locale");
    if (node != null)
    {
      setLocaleString(node.getNodeValue());
    }
    node = attrs.getNamedItem("imageSource");
    if (node != null)
    {
      imageSource = node.getNodeValue();
      // Marking the member set keeps populateLocale from replacing it with the parent's value;
      // absent attributes stay unset and inherit.
      memberSet("imageSource", true);
    }
    node = attrs.getNamedItem("label");
    if (node != null)
    {
      label = node.getNodeValue();
      memberSet("label", true);
    }
    
  }
  /**
   * After the tree of locales has been constructed, the not-set members of the
   * lower-level locales are set with the values from their parent locale,
   * recursing down the tree.
   **/
  public void populateLocale(LocalisedData parent)
  {
    super.populateLocale(parent);
    int vars = parent.getVariantsSize();
    if (vars == 0)
    {
      return; // no variants
    }
    for (int i = 0;  i < vars;  i++)
    {
      // strongly type
      MenuItem.Locale topsParent = (MenuItem.Locale)parent;
      MenuItem.Locale topsVariant = (MenuItem.Locale)topsParent.getVariant(i);
      // Only members not marked set by memberSet take the parent's value. The parent was filled on
      // the level above, so a root label reaches every depth.
      if (! topsVariant.isSet("imageSource")) topsVariant.setImageSource(topsParent.getImageSource());
      if (! topsVariant.isSet("label")) topsVariant.setLabel(topsParent.getLabel());
      // Recursion passes the variant as the next parent; every variant must be a MenuItem.Locale
      // or the casts throw ClassCastException.
      populateLocale(topsVariant);
    }
  }
  /**
   * Construct a mirror of the structure of the variant locales.
   **/
  public void createVariants(MenuItem.Locale other)
  {
    int vars = other.getVariantsSize();
    if (vars == 0)
    {
      return; // no variants
    }
    // construct the variants array
    newVariants(vars);
    for (int i = 0;  i < vars;  i++)
    {
      // construct the new variant
      MenuItem.Locale newLocale = new Locale();
      // Each new variant receives its own children before the next sibling is made, giving the
      // same shape at every depth; with no variants nothing is allocated.
      addVariant(newLocale);
      // recurse down to lower variants
      MenuItem.Locale oldVariant = (MenuItem.Locale)other.getVariant(i);
      newLocale.createVariants(oldVariant);
    }
  }
  /**
   * Copy the data from the source locale hierarchy to the target locale hierarchy.
   * This method <strong>assumes that the target array has already been correctly
   * sized, both at the top-level and for any variants</strong> - this is done
   * (recursively) by <code>createVariants()</code>. 
   **/
  protected void copyLocaleData(MenuItem.Locale src)
  {
    super.copyLocaleData(src);
    // base class has been done
    
    
    setImageSource(src.getImageSource());
    setLabel(src.getLabel());
    
    // copy variant locale data
    int vars = src.getVariantsSize();
    for (int i = 0;  i < vars;  i++)
    {
      MenuItem.Locale copyFrom = (MenuItem.Locale)src.getVariant(i);
      // Assumes the target already has a variant at index i, built by createVariants.
      MenuItem.Locale copyTo = (MenuItem.Locale)getVariant(i);
      copyTo.copyLocaleData(copyFrom);
    }
  }
  public Node getElementNode(Document owner)
  {
    Element el = owner.createElement("MenuItem_loc"); 
    getElementContents(owner, el);
    return el;
  }
  
  
  protected void getElementContents(Document owner, Element el)
  {
    super.getElementContents(owner, el);
    // A null member is left out. Reading the element back then leaves it unset, so it inherits
    // from its parent locale.
    if (imageSource != null) el.setAttribute("imageSource", imageSource+"");
    if (label != null) el.setAttribute("label", label+"");
  }
  
  
    /**
     * Type specific method (<code>getMenuItemVariant</code>) to obtain members of the
     * locale variants array ... is more convenient than having to cast the return value
     * back to the correct type at the application level.
     * 
     * @param index Which variant to obtain.
     * @return Locale variant at the index specified.
     */
    public final MenuItem.Locale getMenuItemVariant(int index)
    {
      return (MenuItem.Locale)getVariant(index);
    }
    
    
    /**
     * Type specific method (<code>matchMenuItemVariant</code>) to obtain a locale matching the string
     * provided.
     * 
     * @param locale Locale string to match ("en-GB" for example).
     * @return The best match between the string and the locales in the locale tree.
     */
    public final MenuItem.Locale matchMenuItemVariant(String locale)
    {
      return (MenuItem.Locale)matchVariant(locale);
    }
    
    
    /**
     * Interface equivalent of <code>matchMenuItemVariant</code>.
     */
    public final IMenuItem.ILocale matchIMenuItemVariant(String locale)
    {
      return matchMenuItemVariant(locale);
    }
    
    
  public String getTypeName()
  {
    return "MenuItem_loc";
  }
  
  
  protected void addAttributes(StringBuffer buff)
  {
    super.addAttributes(buff);
    addAttribute(buff, "imageSource", imageSource);
    addAttribute(buff, "label", label);
  }
  
  
  protected void addElements(StringBuffer buff, boolean writeLocale)
  {
    super.addElements(buff, true);
    
    // no locale for locale
  }
  
  // Construct this many variants for this locale (must be contained).
  public void allocateVariants(int n)
  {
    // construct the variants array
    allocateVariantArray(n);
    // Each of the n slots gets a new, empty MenuItem.Locale with no member marked set.
    for (int i = 0;  i < n;  i++)
    {
      // construct the new variant
      setVariant(i, new MenuItem.Locale());
    }
  }
    
    /**
     * Find and return references to any members of a particular reference class.
     * (Used for searching functionality)
     * @param criterion The class to be used as the search criterion.
     * @param analyserFactory The factory for the analysers
     * @param location The location of this object within the system.
     * @param objectType The object type passed on to the references.
     * @return List of <code>IReference</code> objects.
     *
     */
    public List<IReference> findReferences(final ISearchCriterion criterion, IAnalyserFactory analyserFactory, final String location, final String objectType)
    {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

      // The ISetter lets a search result rewrite the value in place. It writes this locale's own
      // field, even when the value that was read came from a parent, so after a replacement the
      // variant no longer inherits.
      _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeString"), getImageSource(), new ISetter() {public void set(String newValue) {setImageSource(newValue);}}, location, objectType, ""));
      _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeLabel"), getLabel(), new ISetter() {public void set(String newValue) {setLabel(newValue);}}, location, objectType, ""));

      return _results;
    }
    
      // -- member: imageSource --
      
      // Internal member.
      private String imageSource;
      
      // Falls back to the parent locale when not set here.
      public String getImageSource()
      {
          // Walks up the parent chain until it finds a non-null value or reaches the root; a null
          // at the root returns null.
          if ((parentLocalisedData != null) && (imageSource == null))
            return((MenuItem.Locale)parentLocalisedData).getImageSource();
        else
          return imageSource;
      }
        
      public void setImageSource(String value) {imageSource = value;}
      
      
      // -- member: label --
      
      // Internal member.
      private String label;
      
      // Falls back to the parent locale when not set here.
      public String getLabel()
      {
          if ((parentLocalisedData != null) && (label == null))
            return((MenuItem.Locale)parentLocalisedData).getLabel();
        else
          return label;
      }
        
      public void setLabel(String value) {label = value;}
      
  }
  
  
  public final MenuItem.Locale getMenuItemLocale()
  {
    return (MenuItem.Locale)(getLocale());
  }
  /**
   * Interface version of <code>getMenuItemLocale()</code>.
   **/
  public final IMenuItem.ILocale getIMenuItemLocale()
  {
    return (IMenuItem.ILocale)getLocale();
  }
  
  
  /**
   * Clone this locale object.
   * param fromLocale The locale object to clone.
   * return The cloned locale object
   **/
  public MenuItem.Locale cloneLocale(LocalisedData fromLocale)
  {
    // createVariants must run before copyLocaleData, which indexes target variants by position.
    // Locale is an inner class, so the copy is bound to this MenuItem.
    Locale toLocale = new Locale();
    // construct exactly the same locales as in the original tree (just empty)
    toLocale.createVariants((MenuItem.Locale)fromLocale);
    // now copy the data from the original tree to the new one
    toLocale.copyLocaleData((MenuItem.Locale)fromLocale);
    // now return
    return toLocale;
  }
  

  // --member isSeparator--
  
  // Attribute Default bit
  public static final int ISSEPARATOR_BIT = 1 << 1; //  (1 << 1)
  
  // Internal Member.
  private boolean isSeparator = false;
  
  /**
   * ISSEPARATOR_BIT, ENABLED_BIT and CASCADING_BIT are 2, 4 and 8, which do not overlap, so they
   * can be combined: 2 | 8 = 10.
   */
  public boolean getIsSeparator(){ return isSeparator;}
  
  public void setIsSeparator(boolean v){this.isSeparator = v;}
    
  // --member enabled--
  
  // Attribute Default bit
  public static final int ENABLED_BIT = 1 << 2; //  (1 << 2)
  
  // Internal Member.
  private boolean enabled = true;
  
  public boolean getEnabled(){ return enabled;}
  
  public void setEnabled(boolean v){this.enabled = v;}
    
  // --member cascading--
  
  // Attribute Default bit
  public static final int CASCADING_BIT = 1 << 3; //  (1 << 3)
  
  // Internal Member.
  private boolean cascading = false;
  
  public boolean getCascading(){ return cascading;}
  
  public void setCascading(boolean v){this.cascading = v;}
    
  private static final String esClassname = "GTMenuItem" ;
    
    public static String getESClassname()
    {
        return esClassname;
    }
    
    private static final Set esClassMethodParams = new HashSet();
    
    /**
     * esClassMethodParams receives no entries in this class, so this always defers to the
     * superclass.
     */
    public boolean esHasClassMethod(String methodname)
    {
        if (esClassMethodParams.contains(methodname))
            return true;
        else
            return super.esHasClassMethod(methodname);
    }
    
    private static final Set esInstanceMethodParams = new HashSet();
    
    /**
    * Name of the instance method: setIsSeparator
    **/
    public static final String esIMsetIsSeparatorString = "setIsSeparator" ;
    
    /**
     * Only names added in the static block below are answered here; anything else is asked of the
     * superclass.
     */
    public boolean esHasInstanceMethod(String methodname)
    {
        if (esInstanceMethodParams.contains(methodname))
            return true;
        else
            return super.esHasInstanceMethod(methodname);
    }
    
    /**
    * The hashcode value for the method String
    **/
    public static final int esIMsetIsSeparatorHash = esIMsetIsSeparatorString.hashCode() ;
    
    /**
    * Name of the instance method: setIsEnabled
    **/
    public static final String esIMsetIsEnabledString = "setIsEnabled" ;
    
    /**
    * The hashcode value for the method String
    **/
    public static final int esIMsetIsEnabledHash = esIMsetIsEnabledString.hashCode() ;
    
    /**
    * Name of the instance method: setImageSource
    **/
    public static final String esIMsetImageSourceString = "setImageSource" ;
    
    /**
    * The hashcode value for the method String
    **/
    public static final int esIMsetImageSourceHash = esIMsetImageSourceString.hashCode() ;
    
    /**
    * Name of the instance method: getImageSource
    **/
    public static final String esIMgetImageSourceString = "getImageSource" ;
    
    /**
    * The hashcode value for the method String
    **/
    public static final int esIMgetImageSourceHash = esIMgetImageSourceString.hashCode() ;
    
    /**
    * Name of the instance method: getLabel
    **/
    public static final String esIMgetLabelString = "getLabel" ;
    
    /**
    * The hashcode value for the method String
    **/
    public static final int esIMgetLabelHash = esIMgetLabelString.hashCode() ;
    
    /**
    * Name of the instance method: setMnemonic
    **/
    public static final String esIMsetMnemonicString = "setMnemonic" ;
    
    /**
    * The hashcode value for the method String
    **/
    public static final int esIMsetMnemonicHash = esIMsetMnemonicString.hashCode() ;
    
    /**
    * Name of the instance method: getMnemonic
    **/
    public static final String esIMgetMnemonicString = "getMnemonic" ;
    
    /**
    * The hashcode value for the method String
    **/
    public static final int esIMgetMnemonicHash = esIMgetMnemonicString.hashCode() ;
    
    /**
     * Fills the set once when the class loads; it is private and not changed afterwards.
     * String.hashCode is defined by the language, so the hash constants above are fixed for each
     * name.
     */
    static 
    {
      /**
      * Instance Methods
      **/
      esInstanceMethodParams.add(esIMsetIsSeparatorString);
      esInstanceMethodParams.add(esIMsetIsEnabledString);
      esInstanceMethodParams.add(esIMsetImageSourceString);
      esInstanceMethodParams.add(esIMgetImageSourceString);
      esInstanceMethodParams.add(esIMgetLabelString);
      esInstanceMethodParams.add(esIMsetMnemonicString);
      esInstanceMethodParams.add(esIMgetMnemonicString);
    }
    
}
