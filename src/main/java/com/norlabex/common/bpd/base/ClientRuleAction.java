/*
 * Represents a client rule action whose only state here is an optional tree of localised data.
 * When an action is parsed, each _loc child is turned by buildLocale into a Locale, then populated
 * and stored; its variants are the nested children that carry the same element name. cloneLocale
 * rebuilds such a tree in two steps: createVariants first copies the variant shape, then
 * copyLocaleData copies the data. The action writes no attributes or child elements of its own,
 * and findReferences adds the locale's references to the superclass's.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IClientRuleAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ClientRuleAction extends Definition implements IClientRuleAction {


    public ClientRuleAction () {
        // Nothing by default
    }

    /**
     * Only an object whose runtime class is exactly ClientRuleAction reads _loc children here, so
     * subclasses skip this step; with several _loc children, the last one processed becomes the
     * locale.
     */
    public ClientRuleAction (Node node, Converter converter) {
        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
          String nodeName = childNode.getNodeName();
          if (nodeName.endsWith("_loc") &&
              getClass().getName().equals("com.norlabex.common.bpd.base.ClientRuleAction")) {
            Locale locale = (Locale)
                buildLocale(null, childNode, converter);

            locale.populateLocale((LocalisedData) locale);
            setLocale(locale);
          }
        }
      }

  /**
   * Recursive: a child is a variant only when its element name equals this node's own name. For
   * example, a ClientRuleAction_loc holding two ClientRuleAction_loc children gives one Locale
   * with two variants, each built the same way. The topLocale argument is overwritten before it is
   * read.
   */
  public LocalisedData buildLocale (LocalisedData topLocale, Node node, Converter converter) {
        NodeList children = node.getChildNodes();
        String nodeName = node.getNodeName();
        Vector childrenV = new Vector();

        for (int i = 0; i < children.getLength(); i++) {
          Node child = children.item (i);

          if (child.getNodeName().equals (nodeName)) {
            childrenV.addElement(child);
          }
        }

        if (childrenV.size() == 0) {
          topLocale = new Locale(node, converter);
          return topLocale;
        } else {
          topLocale = new Locale(node, converter);

          for (int j = 0; j < childrenV.size(); j++) {
            topLocale.addVariant(buildLocale(topLocale, (Node)childrenV.elementAt(j), converter));
          }
          return topLocale;
        }
      }

  public String getTypeName () {
      return "ClientRuleAction";
  }

  /**
   * Copies nothing, so cloneShallow yields an action without a locale; cloneLocale handles
   * localised data separately.
   */
  public void copyFrom(Object object) {}

    public ClientRuleAction cloneShallow() {
      ClientRuleAction copiedObject = new ClientRuleAction();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

      protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);

      }

      protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer,false);


        }

      public Node getElementNode(Document document) {
    Element element = document.createElement("ClientRuleAction");
        getElementContents(document, element);
        return element;
      }

      /**
       * Adds nothing, so getElementNode produces an empty ClientRuleAction element.
       */
      protected void getElementContents(Document document, Element element) {
      }

    /**
     * The locale's references are reported under the same location as the action, with no suffix.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)	{
     	List<IReference> _results = new ArrayList<IReference>();
     	_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        Locale locale = getLocale();
        if (locale != null) {
          _results.addAll(locale.findReferences(criterion, analyserFactory, location, objectType));
        }
        return _results;
    }

    public boolean equals(Object o) {
    	return super.equals(o);}
    public int hashCode() {return super.hashCode(); }

  /**
   * Inner class tied to its owning ClientRuleAction; its variants form a tree of further Locale
   * objects.
   */
  public class Locale extends LocalisedData implements Serializable,ILocale {


    public Locale () {
        // Nothing by default
    }

    /**
     * The superclass reads the node first; the locale attribute is applied afterwards, and only if
     * present.
     */
    public Locale (Node node, Converter converter) {
          super(node, converter);
          NamedNodeMap attributes = node.getAttributes();
          Node attribute = null;
          attribute = attributes.getNamedItem("locale");
          if (attribute != null) {
            setLocaleString(attribute.getNodeValue());
          }

      }

    /**
     * Walks the tree depth-first by calling this same method on this object with each variant as
     * the argument, so super.populateLocale receives every node in turn; a variant that is not a
     * Locale fails the cast.
     */
    public void populateLocale (LocalisedData topLocale) {
      super.populateLocale(topLocale);
      int len = topLocale.getVariantsSize();

      if (len == 0) {
        return;
      } else {

        for (int i = 0; i < len; i++) {
          Locale tLocale = (Locale)topLocale;
          Locale vLocale = (Locale)tLocale.getVariant(i);
          populateLocale(vLocale);
        }
        return;
      }
    }

    /**
     * Copies only the shape of fromLocale's variant tree, adding one empty Locale per variant at
     * each level and recursing into it; no data is copied.
     */
    public void createVariants (Locale fromLocale)  {
      int len = fromLocale.getVariantsSize();

      if (len == 0) {
        return;
      } else {
        newVariants(len);

        for (int i = 0; i < len; i++) {
          Locale newLocale = new Locale();
          addVariant(newLocale);
          newLocale.createVariants((Locale)fromLocale.getVariant(i));
        }
      }
    }

    /**
     * Copies data node by node, pairing variants by index, so this tree must already have at least
     * as many variants at each level as fromLocale. cloneLocale ensures this by calling
     * createVariants first.
     */
    protected void copyLocaleData (Locale fromLocale) {
      super.copyLocaleData(fromLocale);
      int len = fromLocale.getVariantsSize();
      for (int i = 0; i < len; i++) {
        Locale fromVariantLocale = (Locale)fromLocale.getVariant(i);
          Locale toVariantLocale = (Locale)getVariant(i);
            toVariantLocale.copyLocaleData(fromVariantLocale);
        }
      }

    /**
     * Uses the same _loc element name that the action constructor looks for.
     */
    public Node getElementNode(Document document) {
        Element element = document.createElement("ClientRuleAction_loc");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element) {



    }



      public final Locale getClientRuleActionVariant(int n) {
          return (Locale)getVariant(n);
      }

      public final Locale matchClientRuleActionVariant(String locString) {
          return (Locale)matchVariant(locString);
          }

      public final ILocale matchIClientRuleActionVariant(String locString) {
          return matchClientRuleActionVariant(locString);
          }



  public String getTypeName() {
        return "ClientRuleAction_loc";
    }



    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }


    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer,false);

    }

    /**
     * Unlike createVariants, this fills all n slots at once with fresh, empty Locales that have no
     * variants of their own.
     */
    public void allocateVariants(int n) {
          allocateVariantArray(n);

          for (int i = 0; i < n; i++) {
            setVariant(i,new Locale());
          }
      }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)	{
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
      return _results;
    }

  }

  private Locale locale;

  public Locale getLocale() {
    return locale;
  }

  public void setLocale(Locale locale) {
    this.locale = locale;
  }

  public final ILocale getILocale() {
    return getLocale();
  }


  /**
   * Order matters: the variant structure is built before copyLocaleData, which expects matching
   * variants to exist. The argument must be a Locale, or the casts fail.
   */
  public Locale cloneLocale(LocalisedData fromLocale) {
    Locale toLocale = new Locale();
    toLocale.createVariants((Locale) fromLocale);
    toLocale.copyLocaleData((Locale) fromLocale);
    return toLocale;
  }



}
