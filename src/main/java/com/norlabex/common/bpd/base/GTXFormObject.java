/*
 * Reads a form object from a DOM element and, for each child whose name ends in "_loc", builds a
 * tree of Locale objects in which nested elements of that same name become variants. The nested
 * Locale class adds an optional "locale" attribute, recursive population and copying of its
 * variants, and typed lookups by index or locale string. To clone a locale, first build the empty
 * variant shape with createVariants, then fill it with copyLocaleData, because the copy looks up
 * the target variants by index. Serialisation, equality and reference search are passed to
 * FormObject unchanged.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTXFormObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GTXFormObject extends FormObject implements IGTXFormObject
{
  public GTXFormObject()
  {
  }

  public GTXFormObject(Node fromNode, Converter converter)
  {
    super(fromNode, converter);

    for (Node prop = fromNode.getFirstChild();
         prop != null;
         prop = prop.getNextSibling())
    {
      String propName = prop.getNodeName();
      // The exact class-name test means a subclass that reaches this constructor through
      // super(...) skips building locales here. If several "_loc" children exist, each one
      // replaces the locale set by the one before it, so the last one wins.
      if (propName.endsWith("_loc")
          && this.getClass().getName().equals(
              "com.norlabex.common.bpd.base.GTXFormObject"))
      {
        // The null first argument does no harm, because buildLocale reassigns that parameter
        // before it reads it.
        GTXFormObject.Locale topLocale = (GTXFormObject.Locale)buildLocale(
            (GTXFormObject.Locale)null,
            prop,
            converter);

        // The root is passed as its own argument so that populateLocale walks the whole variant
        // tree from the top.
        topLocale.populateLocale(topLocale);
        setLocale(topLocale);
      }
    }
  }

  // buildLocale
  // - construct 'this' locale object, then for each
  //      child element with the same name
  //      add a variant to this
  public LocalisedData buildLocale(LocalisedData topLocale, Node fromNode,
       Converter converter)
  {
    // The topLocale argument is never read, because each call makes a new Locale for its own node.
    // Example: <X_loc><X_loc/><X_loc/></X_loc> gives one Locale with two variants, and each
    // variant has none. Children with any other name never become variants.
    NodeList nl = fromNode.getChildNodes();
    String locName = fromNode.getNodeName();

    Vector childrenV = new Vector();
    for (int i=0; i<nl.getLength(); i++)
    {
      // add children with same name
      //  to childrenV
      Node child = nl.item(i);

      if (child.getNodeName().equals(locName))
      {
        childrenV.addElement(child);
      }
    }

    // Both branches build the same Locale; the early return only skips the empty variant loop.
    if (childrenV.size() == 0)
    {
      topLocale = new GTXFormObject.Locale(fromNode, converter);
      return topLocale;
    }

    topLocale = new GTXFormObject.Locale(fromNode, converter);

    // add each child as a variant to topLocale
    for (int i=0; i < childrenV.size(); i++)
    {
      Node childNode = (Node)childrenV.elementAt(i);
      // The recursion goes as deep as the nesting of same-named elements, and each level's Locale
      // becomes a variant of its parent.
      topLocale.addVariant(buildLocale(topLocale, childNode, converter));
    }

    return topLocale;
  }


    public String getTypeName()
    {
        return("GTXFormObject");
    }

    public void copyFrom(Object o)
    {
        super.copyFrom(o);
    }
    
    public GTXFormObject cloneShallow()
    {
        GTXFormObject newOb = new GTXFormObject();
        newOb.copyFrom(this);
        return newOb;
    }

    protected void addAttributes(StringBuffer ret)
    {
       super.addAttributes(ret);
    }

    protected void addElements(StringBuffer ret, boolean localeWritten)
    {
        // Passes false whatever localeWritten is.
        super.addElements(ret, false); // don't process locales here
    }

    public Node getElementNode(Document doc)
    {
      Element n = doc.createElement("GTXFormObject");
      getElementContents(doc, n);
      return n;
    }

    protected void getElementContents(Document doc, Element n)
    {
      super.getElementContents(doc, n);
    }

/**
 * Adds no references of its own; it returns a new ArrayList holding the superclass's results.
 */
public List<IReference> findReferences(ISearchCriterion searchCriterion,
                                       IAnalyserFactory anAnalyserFactory,
                                       String location, String searchType) {
	List<IReference> _results = new ArrayList<IReference>();
	_results.addAll(super.findReferences(searchCriterion, anAnalyserFactory, location, searchType));
	return _results;
}

   public boolean equals(Object ob)
  {
    return super.equals(ob);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  public class Locale extends FormObject.Locale
                      implements java.io.Serializable, 
                                 IGTXFormObject.ILocale 
{
  public Locale()
  {
  }

  public Locale(Node fromNode, Converter converter)
  {
    super(fromNode, converter);
    NamedNodeMap attr = fromNode.getAttributes();
    Node node = null;
    
	  // The "locale" attribute is optional; when it is absent, setLocaleString is not called at
	  // all.
	  node = attr.getNamedItem("locale");
    if (node != null)
    {
      setLocaleString(node.getNodeValue());
    }
  }

  /**
   * Calls the superclass on the given locale, then repeats the same pair of steps on each of its
   * variants. The receiver is only used for dispatch, and the argument drives the walk.
   */
  public void populateLocale(LocalisedData topLocale)
  {
    // populate top locale variants
    super.populateLocale(topLocale);

    // populate sub-variants
    int len = topLocale.getVariantsSize();
    if (len == 0)
    {
      return;
    }

    for (int i=0; i<len; i++)
    {
      // Each variant is cast to this Locale class, so a variant of any other LocalisedData type
      // throws ClassCastException.
      Locale tLocale = (Locale)topLocale;
      Locale vLocale = (Locale)tLocale.getVariant(i);
      populateLocale(vLocale);
    }
  }

  // createVariants - copy sub-variants
  public void createVariants(Locale fromLocale)
  {
    // Builds an empty Locale tree with the same shape as fromLocale, level by level, and copies no
    // data into it.
    int len = fromLocale.getVariantsSize();
    if (len == 0)
    {
      return;
    }

    newVariants(len);
    for (int i=0; i<len; i++)
    {
      Locale newLocale = new Locale();
      addVariant(newLocale);
      newLocale.createVariants(
          (Locale)fromLocale.getVariant(i));
    }
  }

  protected void copyLocaleData(Locale fromLocale)
  {
    super.copyLocaleData(fromLocale);

    // Target variants are fetched by index, so this locale must already have at least as many
    // variants at every level as fromLocale. Calling createVariants first, as cloneLocale does,
    // provides that.
    int len = fromLocale.getVariantsSize();
    for (int i=0; i<len; i++)
    {
      Locale fromVariantLocale =
          (Locale)fromLocale.getVariant(i);
      Locale toVariantLocale =
          (Locale)getVariant(i);
      toVariantLocale.copyLocaleData(fromVariantLocale);
    }
  }

    public Node getElementNode(Document doc)
    {
      Element n = doc.createElement("GTXFormObject_loc");
      getElementContents(doc, n);
      return n;
    }

    protected void getElementContents(Document doc, Element n)
    {
      super.getElementContents(doc, n);
    }

  /**
   * A typed view of getVariant; the cast fails if the slot holds some other LocalisedData type.
   */
  final public GTXFormObject.Locale getGTXFormObjectVariant(int idx)
  {
    return (GTXFormObject.Locale)getVariant(idx);
  }

  final public GTXFormObject.Locale matchGTXFormObjectVariant(String requestedLocaleString)
  {
    return (GTXFormObject.Locale)matchVariant(requestedLocaleString);
  }

  final public IGTXFormObject.ILocale matchIGTXFormObjectVariant(String requestedLocaleString)
  {
    return matchGTXFormObjectVariant(requestedLocaleString);
  }

    public String getTypeName()
    {
        return("GTXFormObject_loc");
    }

    protected void addAttributes(StringBuffer ret)
    {
       super.addAttributes(ret);
    }

    protected void addElements(StringBuffer ret, boolean localeWritten)
    {
        super.addElements(ret, false); // don't process locales here
    }

  /**
   * Every slot gets a new, empty Locale of this class, so the later casts in
   * getGTXFormObjectVariant and copyLocaleData succeed.
   */
  public void allocateVariants(int len)
  {
    allocateVariantArray(len);
    for (int i=0; i<len; i++)
    {
      setVariant(i, new Locale());
    }
  }

  public List<IReference> findReferences(ISearchCriterion searchCriterion,
                                         IAnalyserFactory anAnalyserFactory,
                                         String location, String searchType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(searchCriterion, anAnalyserFactory, location, searchType));
    return _results;
  }
}  // end locale object

  /**
   * The cast throws ClassCastException if the stored locale is not a GTXFormObject.Locale; a null
   * locale is returned as null.
   */
  final public GTXFormObject.Locale getGTXFormObjectLocale()
  {
    return (GTXFormObject.Locale)getLocale();
  }

  final public IGTXFormObject.ILocale getIGTXFormObjectLocale()
  {
    return (IGTXFormObject.ILocale)getLocale();
  }

  // todo: standardise so can be put into Definition as protected
  public GTXFormObject.Locale cloneLocale(LocalisedData fromLocale)
  {
    // The order matters. For a source with two variants that each have one sub-variant,
    // createVariants first builds 1+2+2 empty Locales. copyLocaleData then fills each node by the
    // same indices.
    Locale toLocale = new Locale();
    toLocale.createVariants((Locale)fromLocale);
    toLocale.copyLocaleData((Locale)fromLocale);
    return toLocale;
  }
}
