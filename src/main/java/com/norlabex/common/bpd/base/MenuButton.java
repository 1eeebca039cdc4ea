package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMenuButton;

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
 * Base class for the <code>MenuButton</code> class.
 **/
public class MenuButton extends Menu implements IMenuButton
{
  
  public MenuButton()
  {
  }
  
  
  public MenuButton(Node node, Converter converter)
  {
    super(node, converter);
    
    // get contained elements:
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
    {
      // Only a child whose name ends in "_loc" is read as the locale tree, and only when the
      // runtime class is exactly MenuButton; for a subclass instance this loop builds nothing.
      // With several such children each setLocale replaces the last, so the final one wins.
      String name = child.getNodeName();
      // ---- process locale tree ----
      if ((name.endsWith("_loc")) && getClass().getName().equals(MenuButton.class.getName()))
      {
        // (keep a pointer to the locale tree for use at the root level)
        MenuButton.Locale root = (MenuButton.Locale)buildLocale(null, child, converter);
        // Inheritance runs from the root down before the tree is stored. Each variant that has no
        // changePopupBGcolour attribute of its own already holds its parent's value. Passing root
        // as its own parent starts the walk at the top.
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
      // Only direct children with the same node name as fromNode count as variants. For example, a
      // MenuButton_loc holding two MenuButton_loc children and one other element yields a Locale
      // with two variants, each built recursively.
      if (thisNode.getNodeName().equals(name))
      {
        moreF.addElement(thisNode);
      }
    }
    if (moreF.size() == 0)
    {
      top = new MenuButton.Locale(fromNode, converter);
    } else
    {
      top = new MenuButton.Locale(fromNode, converter);
      for (int i = 0; i < moreF.size(); i++)
      {
        top.addVariant(buildLocale(top, (Node)(moreF.elementAt(i)), converter));
      }
    }
    return top;
  }
  
  
  public String getTypeName()
  {
    return "MenuButton";
  }
  
  
  public void copyFrom(Object other)
  {
    super.copyFrom(other);
  }
  
  
  /**
   * Create a shallow clone of this object.
   **/
  public MenuButton cloneShallow()
  {
    MenuButton clone = new MenuButton();
    clone.copyFrom(this);
    return clone;
  }
  
  
  protected void addAttributes(StringBuffer buff)
  {
    super.addAttributes(buff);
  }
  
  
  protected void addElements(StringBuffer buff, boolean writeLocale)
  {
    // The superclass always receives true; the locale element is appended here only when
    // writeLocale is false.
    super.addElements(buff, true);
    
    // add contained element
    if (! writeLocale)
    {
      addElement(buff, getLocale());
    }
  }
  
  
  public Node getElementNode(Document owner)
  {
    Element el = owner.createElement("MenuButton"); 
    getElementContents(owner, el);
    return el;
  }
  
  
  protected void getElementContents(Document owner, Element el)
  {
    super.getElementContents(owner, el);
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
  public class Locale extends Menu.Locale 
        implements Serializable, IMenuButton.ILocale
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
    node = attrs.getNamedItem("changePopupBGcolour");
    if (node != null)
    {
      // Boolean.valueOf gives true only for "true" in any letter case; any other text gives false.
      // Marking the member set stops populateLocale from overwriting it with the parent's value.
      changePopupBGcolour = Boolean.valueOf(node.getNodeValue()).booleanValue();
      memberSet("changePopupBGcolour", true);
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
      MenuButton.Locale topsParent = (MenuButton.Locale)parent;
      MenuButton.Locale topsVariant = (MenuButton.Locale)topsParent.getVariant(i);
      // Only a value not marked set by memberSet is overwritten, so a variant's own attribute
      // survives.
      if (! topsVariant.isSet("changePopupBGcolour")) topsVariant.setChangePopupBGcolour(topsParent.getChangePopupBGcolour());
      // Recursion passes the variant as the next parent, so a value set at the root reaches every
      // depth. Every variant must be a MenuButton.Locale or the casts above throw
      // ClassCastException.
      populateLocale(topsVariant);
    }
  }
  /**
   * Construct a mirror of the structure of the variant locales.
   **/
  public void createVariants(MenuButton.Locale other)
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
      MenuButton.Locale newLocale = new Locale();
      // Each new variant gets its own children before the next sibling is made, so the copy has
      // the same shape at every depth. With no variants nothing is allocated.
      addVariant(newLocale);
      // recurse down to lower variants
      MenuButton.Locale oldVariant = (MenuButton.Locale)other.getVariant(i);
      newLocale.createVariants(oldVariant);
    }
  }
  /**
   * Copy the data from the source locale hierarchy to the target locale hierarchy.
   * This method <strong>assumes that the target array has already been correctly
   * sized, both at the top-level and for any variants</strong> - this is done
   * (recursively) by <code>createVariants()</code>. 
   **/
  protected void copyLocaleData(MenuButton.Locale src)
  {
    super.copyLocaleData(src);
    // base class has been done
    
    
    setChangePopupBGcolour(src.getChangePopupBGcolour());
    
    // copy variant locale data
    int vars = src.getVariantsSize();
    for (int i = 0;  i < vars;  i++)
    {
      MenuButton.Locale copyFrom = (MenuButton.Locale)src.getVariant(i);
      // getVariant(i) on the target assumes createVariants already built a matching variant at
      // this index and depth; cloneLocale does that first.
      MenuButton.Locale copyTo = (MenuButton.Locale)getVariant(i);
      copyTo.copyLocaleData(copyFrom);
    }
  }
  public Node getElementNode(Document owner)
  {
    // The "_loc" suffix matches what the owning constructor tests for when it reads child
    // elements.
    Element el = owner.createElement("MenuButton_loc"); 
    getElementContents(owner, el);
    return el;
  }
  
  
  protected void getElementContents(Document owner, Element el)
  {
    super.getElementContents(owner, el);
    // Always written, as "true" or "false", since the boolean has no unset state in the output.
    el.setAttribute("changePopupBGcolour", changePopupBGcolour+"");
  }
  
  
    /**
     * Type specific method (<code>getMenuButtonVariant</code>) to obtain members of the
     * locale variants array ... is more convenient than having to cast the return value
     * back to the correct type at the application level.
     * 
     * @param index Which variant to obtain.
     * @return Locale variant at the index specified.
     */
    public final MenuButton.Locale getMenuButtonVariant(int index)
    {
      return (MenuButton.Locale)getVariant(index);
    }
    
    
    /**
     * Type specific method (<code>matchMenuButtonVariant</code>) to obtain a locale matching the string
     * provided.
     * 
     * @param locale Locale string to match ("en-GB" for example).
     * @return The best match between the string and the locales in the locale tree.
     */
    public final MenuButton.Locale matchMenuButtonVariant(String locale)
    {
      return (MenuButton.Locale)matchVariant(locale);
    }
    
    
    /**
     * Interface equivalent of <code>matchMenuButtonVariant</code>.
     */
    public final IMenuButton.ILocale matchIMenuButtonVariant(String locale)
    {
      return matchMenuButtonVariant(locale);
    }
    
    
  public String getTypeName()
  {
    return "MenuButton_loc";
  }
  
  
  protected void addAttributes(StringBuffer buff)
  {
    super.addAttributes(buff);
    addAttribute(buff, "changePopupBGcolour", changePopupBGcolour);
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
    for (int i = 0;  i < n;  i++)
    {
      // construct the new variant
      setVariant(i, new MenuButton.Locale());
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

      return _results;
    }
    
      // -- member: changePopupBGcolour --
      
      // Attribute Default bit
      public static final int CHANGEPOPUPBGCOLOUR_BIT = 8192;
      
      // Internal member.
      private boolean changePopupBGcolour;
      
      public boolean getChangePopupBGcolour() {return changePopupBGcolour;}
      /**
       * This setter does not call memberSet. A value stored through it on a variant still counts
       * as unset, so a later populateLocale replaces it with the parent's value.
       */
      public void setChangePopupBGcolour(boolean value) {changePopupBGcolour = value;}
    
  }
  
  
  public final MenuButton.Locale getMenuButtonLocale()
  {
    // Throws ClassCastException if the stored locale is not a MenuButton.Locale.
    return (MenuButton.Locale)(getLocale());
  }
  /**
   * Interface version of <code>getMenuButtonLocale()</code>.
   **/
  public final IMenuButton.ILocale getIMenuButtonLocale()
  {
    return (IMenuButton.ILocale)getLocale();
  }
  
  
  /**
   * Clone this locale object.
   * param fromLocale The locale object to clone.
   * return The cloned locale object
   **/
  public MenuButton.Locale cloneLocale(LocalisedData fromLocale)
  {
    // Order matters: createVariants must build the same variant shape before copyLocaleData
    // indexes into it. Locale is an inner class, so the new object is bound to this MenuButton,
    // not to the owner of fromLocale.
    Locale toLocale = new Locale();
    // construct exactly the same locales as in the original tree (just empty)
    toLocale.createVariants((MenuButton.Locale)fromLocale);
    // now copy the data from the original tree to the new one
    toLocale.copyLocaleData((MenuButton.Locale)fromLocale);
    // now return
    return toLocale;
  }
  
}
