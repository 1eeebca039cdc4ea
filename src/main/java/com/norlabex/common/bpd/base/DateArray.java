package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDateArray;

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
 * An array of values whose data type is a date
 *
 */

public class DateArray extends ArrayField implements IDateArray {

  ////////////////////////////////////////////////////////////////////////////////////
  // METHODS
  ////////////////////////////////////////////////////////////////////////////////////

  /**
   * Construct empty object.
   */
  
  public DateArray() {
  }

  /**
   * Construct object from a snippet of XML.
   *
   * @param      node            XML node snippet -- DOM structure containing one object
   * @param      converter       Converter used while reading the object
   */
  
  public DateArray(Node node, Converter converter) {

    // The superclass reads the shared field data from node before any locale children are looked
    // at.
    super(node, converter);

    // build and populate the locale tree from any "_loc" child nodes
    for (Node child = node.getFirstChild(); child != null; ) {

      String nodeName = child.getNodeName();
      
      if (nodeName.endsWith("_loc")) {
        
        // getClass() gives the runtime class, so only an exact DateArray builds its locale here;
        // an instance of a subclass skips this block and has to handle "_loc" children itself.
        if (this.getClass().getName().equals("com.norlabex.common.bpd.base.DateArray")) {
          // The outermost part of the object is ALWAYS a newly created locale
          // instance as opposed to using the newly created object itself.
          DateArray.Locale locale =
            (DateArray.Locale) (this.buildLocale(
              null // top level LocalisedData
              , child
              , converter));
          // Populating starts at the root and walks every nested variant, so the whole tree is
          // filled before it is attached.
          locale.populateLocale(locale);
          // Each "_loc" child builds a fresh tree and passes it to setLocale, so with several such
          // children the last one is the one set last.
          setLocale(locale);
        }
      }
      
      // The loop advances here rather than in its header, so this line must be reached on every
      // path or the loop never ends.
      child = child.getNextSibling();
    }
  }
  
  ////////////////////////////////////////////////////////////////////////////////////
  // OVERRIDDEN METHODS
  ////////////////////////////////////////////////////////////////////////////////////

  
  public LocalisedData buildLocale(LocalisedData locale, Node node, Converter converter) {
    
    // Child nodes carrying the same name as this node are nested variants
    // and are built recursively.
    
    NodeList children = node.getChildNodes();
    // Builds one Locale for node, plus one variant, recursively, per direct child with exactly the
    // same element name. Example: a "DateArray_loc" holding two "DateArray_loc" children gives a
    // Locale with two variants; text and other children are not variants. The locale argument is
    // replaced and does not affect the result.
    String nodeName = node.getNodeName();

    Vector childrenV = new Vector();
    for (int li = 0; li < children.getLength(); li++) {
      
      Node child = children.item(li);
      if (child.getNodeName().equals(nodeName)) {

        childrenV.addElement(child);
      }
    }
    
    // Both branches create the Locale the same way; variants are only added when matching children
    // exist.
    if (childrenV.size() == 0) {
      
      locale = new DateArray.Locale(node, converter);
      return locale;
      
    } else {
      
      locale = new DateArray.Locale(node, converter);
      
      for (int c = 0; c < childrenV.size(); c++) {
        
        // Variants are added in document order.
        locale.addVariant(
          buildLocale(
            locale
            , (Node)(childrenV.elementAt(c))
            , converter));
      }
    }
    
    return locale;
  }
  
  /**
   * Get the type name of this class -- the single string by which it is known to
   * practioners.
   *
   * @return     Type name.
   */
  
  public String getTypeName() {
    
    // Same text as the element name written by getElementNode.
    return "DateArray";
  }

  /**
   * Make a shallow copy of the data in one object to this object.
   *
   * @param      object          Object from which to copy data
   */
  
  public void copyFrom(Object object) {

    super.copyFrom(object);
  }
  
  /**
   * Clone this object (shallow). ie copies pointers
   */
  
  public DateArray cloneShallow() {
    
    // Shallow: the clone shares whatever references copyFrom copies.
    DateArray x = new DateArray();
    x.copyFrom(this);

    return x;
  }

  /**
   * Add the class specific attributes to a string.
   *
   * @param      sb      String buffer with object's string rep -- no terminating delimiter
   */
  
  protected void addAttributes(StringBuffer sb) {
    
    super.addAttributes(sb);
  }

  /**
   * Add the class specific elements to a string.
   *
   * @param localeWriteRequired    Ignored; false is always passed on
   * @param      sb      String buffer with object's string rep, element open delimiter added.
   */
  
  protected void addElements(StringBuffer sb, boolean localeWriteRequired) {
    
    super.addElements(sb, false);
  }

  /**
   * Create a DOM node containing this object's content.
   *
   * @return     DOM node
   */
  public Node getElementNode(Document doc) {
    
    Element e;
    e = doc.createElement("DateArray");
    getElementContents(doc, e);
    
    return e;
  }
  
  /**
   * Create a DOM node's content for this object.
   *
   */
  protected void getElementContents(Document doc, Element e) {
    
    super.getElementContents(doc, e);
  }

  /**
   * Find occurences of string value locically referenced in this object's context.
   *
   * @param criteria String value references (Criterion) to search for.
   * @param af Factory for analysers to be spawned, if required,
   * to handle the context underneath this.
   * @param context Where is this? - the fully qualified name of this
   * object, mainly so that context locations of found objects can
   * be return by the findXXX methods.
   * @param objectType Object type passed on to the superclass search
   * @return List of References found
   */
  public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory af, String context, String objectType) {
    
    // A new list is returned on each call; super must not return null, since addAll would throw.
    List<IReference> results = new ArrayList<>();
    
    results.addAll(super.findReferences(criteria, af, context, objectType));
    
    return results;
  }

  /**
   * Compare one Object with the other.
   * @param other The Object to compare with this
   * @return \c true if they are equal
   * \c false if not
   */
  public boolean equals(Object other) {
    
    // DateArray adds no state of its own, so equality is the superclass's alone; a field added
    // here must be compared here and hashed in hashCode.
    if (!super.equals(other)) {
      
      return false;
    }

    return true;
  }

  public int hashCode() {
    
    // Equal objects get equal hash codes because both this and equals rely on the superclass only.
    int result = super.hashCode();

    return result;
  }
  
  ////////////////////////////////////////////////////////////////////////////////////
  // LOCALE METHODS
  ////////////////////////////////////////////////////////////////////////////////////

  public class Locale extends ArrayField.Locale
  implements Serializable, IDateArray.ILocale {
    
    ////////////////////////////////////////////////////////////////////////////////////
    // METHODS
    ////////////////////////////////////////////////////////////////////////////////////
    
    public Locale() {
      
      // Locale is an inner class, so every instance is tied to an enclosing DateArray.
      super ();
    }
    
    /**
    * Construct object from a snippet of XML.
    *
    * @param      node            XML node snippet -- DOM structure containing one object
    * @param      converter       Converter used while reading the object
    */
    
    public Locale(Node node, Converter converter) {
      
      super (node, converter);
      
      NamedNodeMap atts = node.getAttributes();
      Node attribute = null;
      
      // Take the locale string from the "locale" attribute, if present
      attribute = atts.getNamedItem("locale");
      // Without the attribute, the locale string stays as the superclass constructor left it.
      if (attribute != null) {
        
        setLocaleString(attribute.getNodeValue());
      }
    }
    
    public void populateLocale(LocalisedData newLocale) {
      
      // The work is done on newLocale, not on this: the superclass fills it first, then each
      // variant is filled recursively, depth first.
      super.populateLocale(newLocale);
      
      int size = newLocale.getVariantsSize();
      if (size == 0) {
        
        return;
      }
      
      for (int i = 0; i < size; i++) {
        
        // Every variant must be a DateArray.Locale, or this cast throws ClassCastException.
        DateArray.Locale locale = (DateArray.Locale)newLocale;
        DateArray.Locale next = (DateArray.Locale)locale.getVariant(i);
        populateLocale(next);
      }
    }
    
    public void createVariants(DateArray.Locale base) {
      
      // Builds an empty copy of base's variant tree, nested to any depth, holding no data;
      // cloneLocale fills it in afterwards.
      int size = base.getVariantsSize();
      
      if (size == 0) {
        
        return;
      }
      
      // Space for size variants is set up before any addVariant call.
      newVariants(size);
      
      for (int i = 0; i < size; i++) {
        
        DateArray.Locale l = new DateArray.Locale();
        addVariant(l);
        l.createVariants((DateArray.Locale)base.getVariant(i));
      }
    }
    
    protected void copyLocaleData(DateArray.Locale other) {
      
      // This must already have at least as many variants as other at every level, since
      // getVariant(i) is read without a check; createVariants sets that up.
      super.copyLocaleData(other);
      
      int size = other.getVariantsSize();
      
      for (int i = 0; i < size; i++) {
        
        DateArray.Locale base = (DateArray.Locale)other.getVariant(i);
        DateArray.Locale l = (DateArray.Locale)this.getVariant(i);
        l.copyLocaleData(base);
      }
    }
    
    public Node getElementNode(Document doc) {
      
      // The "_loc" suffix is what the XML constructor looks for, so this element is read back as a
      // locale tree.
      Element localeElement = doc.createElement("DateArray_loc");
      getElementContents(doc, localeElement);
      return localeElement;
    }
    
    protected void getElementContents(Document doc, Element element) {
      
      super.getElementContents(doc, element);
    }
    
    public final DateArray.Locale getDateArrayVariant(int i) {
      
      return (DateArray.Locale)getVariant(i);
    }
    
    public final DateArray.Locale matchDateArrayVariant(String lang) {
      
      return (DateArray.Locale)matchVariant(lang);
    }
    
    public final IDateArray.ILocale matchIDateArrayVariant(String lang) {
      
      return this.matchDateArrayVariant(lang);
    }
    
    public String getTypeName() {
      
      return "DateArray_loc";
    }
    
    protected void addAttributes(StringBuffer sb) {
      
      super.addAttributes(sb);
    }
    
    protected void addElements(StringBuffer sb, boolean localeWriteRequired) {
      
      super.addElements(sb, false);
    }
    
    public void allocateVariants(int numVariants) {
      
      // The slot array is allocated first, then every slot gets an empty Locale so none is left
      // unset; with 0 nothing is added.
      this.allocateVariantArray(numVariants);
      
      for (int i = 0; i < numVariants; i++) {
        
        setVariant(i, new DateArray.Locale());
      }
    }
    
    public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory af, String context, String objectType) {
      
      // A new list is returned on each call; super must not return null.
      List<IReference> results = new ArrayList<>();
      
      results.addAll(super.findReferences(criteria, af, context, objectType));
      
      return results;
    }
  }
  
  public final DateArray.Locale getDateArrayLocale() {
    
    return (DateArray.Locale)getLocale();
  }
  
  public final IDateArray.ILocale getIDateArrayLocale() {
    
    // Throws ClassCastException if the stored locale is not an IDateArray.ILocale.
    return (IDateArray.ILocale)getLocale();
  }
  
  public DateArray.Locale cloneLocale(LocalisedData base) {
    
    // Order matters: createVariants builds the variant tree that copyLocaleData then indexes into.
    // base must be a DateArray.Locale.
    DateArray.Locale l = new DateArray.Locale();
    l.createVariants((DateArray.Locale)base);
    l.copyLocaleData((DateArray.Locale)base);
    return l;
  }

}
