/*
 * Models one form paragraph object read from XML: integer index, type and action plus a url come
 * from attributes, and child elements ending in "_loc" become a tree of Locale nodes holding
 * localised text. The node constructor builds that tree recursively with buildLocale, then calls
 * populateLocale so variants without their own text take it from their parent. The object writes
 * itself back out in two ways: into a StringBuffer through addAttributes and addElements, or as
 * DOM elements through getElementNode and getElementContents. cloneLocale makes an independent
 * copy of a locale tree, and createVariants must run before copyLocaleData because the copy
 * matches variants by position.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import org.w3c.dom.Node;

public class FormParagraphObject extends Definition implements com.norlabex.common.bpd.interfaces.IFormParagraphObject{

/**Index*/
private int index;
/**Type*/
private int type;
/**Action*/
private int action;
/**Url*/
private java.lang.String url;
/**FormParagraphObject_loc*/
private com.norlabex.common.bpd.base.FormParagraphObject.Locale locale;

  public int getIndex() {
    return this.index;
  }

  public void setIndex(int value) {
    this.index = value;
  }

  public int getType() {
    return this.type;
  }

  public void setType(int value) {
    this.type = value;
  }

  public int getAction() {
    return this.action;
  }

  public void setAction(int value) {
    this.action = value;
  }

  public java.lang.String getUrl() {
    return this.url;
  }

  public void setUrl(java.lang.String value) {
    this.url = value;
  }

  /**FormParagraphObject_loc*/
  public com.norlabex.common.bpd.base.FormParagraphObject.Locale getLocale() { return this.locale; }

  /**
   * The cast always succeeds because Locale implements ILocale; the result is null when no locale
   * has been set.
   */
  public com.norlabex.common.bpd.interfaces.IFormParagraphObject.ILocale getILocale() { return (com.norlabex.common.bpd.interfaces.IFormParagraphObject.ILocale)getLocale(); }

  public void setLocale(com.norlabex.common.bpd.base.FormParagraphObject.Locale locale) { this.locale = locale; }

  /** Constructor */
  public FormParagraphObject() {
    super();
  }

  /** Construct from node */
  public FormParagraphObject(org.w3c.dom.Node n, Converter converter) {
    // Every attribute is optional, so a missing one leaves its field at 0 or null; a present but
    // non-numeric index, type or action makes Integer.parseInt throw NumberFormatException.
    Node m = null;
    org.w3c.dom.NamedNodeMap atts = n.getAttributes();

    m = atts.getNamedItem("index");
    if (m != null)
      index = Integer.parseInt(m.getNodeValue());

    m = atts.getNamedItem("type");
    if (m != null)
      type = Integer.parseInt(m.getNodeValue());

    m = atts.getNamedItem("action");
    if (m != null)
      action = Integer.parseInt(m.getNodeValue());

    m = atts.getNamedItem("url");
    if (m != null)
      url = m.getNodeValue();

    // localised data
    Node child = n.getFirstChild();
    while (child != null) {
      String childName = child.getNodeName();
      // The block runs only when the runtime class is exactly FormParagraphObject, so a subclass
      // instance skips it. When there are several "_loc" children, each one replaces the last and
      // only the final one is kept.
      if (childName.endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.FormParagraphObject")) {
        Locale loc = (Locale)buildLocale(null, child, converter);
        // Text is pushed down into variants before the tree is stored, so later reads find it
        // already filled in.
        loc.populateLocale(loc);
        setLocale(loc);
      }

      child = child.getNextSibling();
    }
  }

  /**
   * Children whose tag name matches this node's own tag are variants, and each one is built
   * recursively and attached. For example, a FormParagraphObject_loc element with two nested
   * FormParagraphObject_loc elements gives a root Locale with two leaf variants; child elements
   * with other names are ignored.
   */
  public LocalisedData buildLocale(LocalisedData parent, org.w3c.dom.Node n, Converter converter) {
    org.w3c.dom.NodeList childlist = n.getChildNodes();
    String tagName = n.getNodeName();
    java.util.Vector<Node> childrenV = new java.util.Vector<>();
    for (int i = 0; i < childlist.getLength(); i++) {
      Node child = childlist.item(i);
      if (child.getNodeName().equals(tagName)) { // only count if locale children
        childrenV.addElement(child);
      }
    }
    if (childrenV.size() == 0)
      return (parent = new Locale(n, converter));

    // The parent argument is overwritten here. Each recursive call gets the new node as its
    // parent, and the method always returns the node it just built.
    LocalisedData current = parent = new Locale(n, converter);

    for (int i = 0; i < childrenV.size(); i++) {
      current.addVariant( buildLocale(parent, childrenV.elementAt(i), converter) );
    }
    return parent;
  }

  public String getTypeName() {
    return "FormParagraphObject";
  }

  /**
   * The copy shares the same Locale tree rather than duplicating it, so a change made through one
   * object's locale is seen by the other.
   */
  public void copyFrom(Object o) {
    FormParagraphObject from = (FormParagraphObject)o;

    this.index = from.index;
    this.type = from.type;
    this.action = from.action;
    this.url = from.url;
    this.locale = from.locale;
  }

  public FormParagraphObject cloneShallow() {
    FormParagraphObject cloned = new FormParagraphObject();
    cloned.copyFrom(this);
    return cloned;
  }

  protected void addAttributes(StringBuffer out) {
    super.addAttributes(out);
    addAttribute(out, "index", index);
    addAttribute(out, "type", type);
    addAttribute(out, "action", action);
    addAttribute(out, "url", url);
  }

  /**
   * The locale is written as a nested element only when writeLoc is false; the superclass is
   * always called with true.
   */
  protected void addElements(StringBuffer out, boolean writeLoc) {
    super.addElements(out, true);
    if (!writeLoc) addElement(out, getLocale());
  }  

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
    org.w3c.dom.Element e = document.createElement("FormParagraphObject");
    getElementContents(document, e);
    return e;
  }

  /**
   * Only the three integers and the url are written, and url is left out when it is null. An unset
   * index, for example, is written as "0".
   */
  protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element e) {
    e.setAttribute("index", index+"");
    e.setAttribute("type", type+"");
    e.setAttribute("action", action+"");
    if (url != null) 
      e.setAttribute("url", url+"");
  }  

  /**
   * The results are the superclass matches followed by the locale tree's matches, and the locale
   * part is skipped when no locale is set.
   */
  public java.util.List<IReference> findReferences(ISearchCriterion pSearchCriterion,IAnalyserFactory pAnalyserFactory,String pPath,String pOwnerTypeName)
  {
    java.util.List<IReference> _results= new java.util.ArrayList<IReference>();
    _results.addAll(super.findReferences(pSearchCriterion,pAnalyserFactory,pPath,pOwnerTypeName));
    FormParagraphObject.Locale _loc= this.getLocale();
    if (_loc != null)
    {
      _results.addAll(_loc.findReferences(pSearchCriterion,pAnalyserFactory,pPath,pOwnerTypeName));
    }
    return _results;
  }

/**
 * Equality and hash codes come entirely from the superclass, so the fields declared here do not
 * take part.
 */
public boolean equals(Object object) {
return super.equals(object);
}
public int hashCode() {
return super.hashCode();
}

/**
 * A non-static inner class, so every Locale belongs to an enclosing FormParagraphObject. Each node
 * holds its own url and text and can defer to its parent through parentLocalisedData.
 */
public class Locale extends com.norlabex.common.bpd.base.LocalisedData implements java.io.Serializable, com.norlabex.common.bpd.interfaces.IFormParagraphObject.ILocale {

  private java.lang.String url;

  private java.lang.String text;

  /** Constructor */
  public Locale() {
    super();
  }

  /** Construct from node */
  public Locale(org.w3c.dom.Node n, Converter converter) {
    super(n, converter);

    Node m = null;
    org.w3c.dom.NamedNodeMap atts = n.getAttributes();

    m = atts.getNamedItem("locale");
    if (m != null)
      setLocaleString(m.getNodeValue());

    m = atts.getNamedItem("text");
    if (m != null) {
      text = m.getNodeValue();
      // Marking text as set lets populateLocale tell explicit text apart from text that was
      // inherited.
      memberSet("text", true);
    }

  }

  // variants without their own text inherit it from their parent
  public void populateLocale(LocalisedData topLocalised) {
    // The method walks the tree depth-first. Each variant that has no explicit text gets its
    // parent's resolved text, and then the same step is applied to that variant's own variants.
    super.populateLocale(topLocalised);
    int len = topLocalised.getVariantsSize();
    if (len == 0)
      return;

    for (int i = 0; i < len; i++) {
      Locale top = (Locale)topLocalised;
      Locale iloc = (Locale)top.getVariant(i);
      // Example: if the root has text "A" and a variant has no text attribute, the variant
      // receives "A". A variant that has its own text keeps it and passes its own text down to its
      // children.
      if (!iloc.isSet("text")) iloc.setText( top.getText() );
      populateLocale(iloc);
    }
  }

  /**
   * Builds empty Locales that mirror the variant tree of fromLocale, slot for slot. This has to run
   * before copyLocaleData, which looks up variants by position.
   */
  public void createVariants(Locale fromLocale) {
    int len = fromLocale.getVariantsSize();
    if (len == 0) {
      return;
    }

    // The slots are reserved first, and addVariant then fills them one after another. The
    // recursion gives each new node the same number of variants as its source at every depth.
    newVariants(len);

    for (int i = 0; i < len; i++) {
      Locale iloc = new Locale();
      this.addVariant(iloc);
      iloc.createVariants( (Locale)fromLocale.getVariant(i) );
    }

  }

  /**
   * This copies the text of every node, matching variants by index. The destination must already
   * have at least as many variants as the source at each level, or getVariant(i) will not find the
   * slot it needs.
   */
  protected void copyLocaleData(Locale source)
  {
    super.copyLocaleData(source);
    // getText already resolves inheritance, so the copy stores the effective text. Text the source
    // only inherited becomes explicit in the destination.
    this.setText(source.getText());

    int len = source.getVariantsSize();
    for (int i=0;i<len;i++){
      Locale src = (Locale)source.getVariant(i);
      Locale dst = (Locale)this.getVariant(i);
      dst.copyLocaleData(src);
    }
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
    org.w3c.dom.Element e = document.createElement("FormParagraphObject_loc");
    getElementContents(document, e);
    return e;
  }

  protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element e) {
    // Only text is written, and it is left out when this node's own field is null, even if getText
    // would return text inherited from a parent.
    if (text != null)
      e.setAttribute("text", text+"");
  }

  public final Locale getFormParagraphObjectVariant(int index) {
    return  (Locale)getVariant(index);
  }

  public final Locale matchFormParagraphObjectVariant(String locale) {
    return (Locale)matchVariant(locale);
  }

  public final com.norlabex.common.bpd.interfaces.IFormParagraphObject.ILocale matchIFormParagraphObjectVariant(String i18n_locale) {
    return matchFormParagraphObjectVariant(i18n_locale);
  }

  public String getTypeName() {
    return "FormParagraphObject_loc";
  }

  protected void addAttributes(StringBuffer out) {
    super.addAttributes(out);
    addAttribute(out, "text", text);
  }

  protected void addElements(StringBuffer out, boolean writeLoc) {
    super.addElements(out, true);
  }

  /**
   * Every slot from 0 to count-1 is filled with a new empty Locale, so none of them is left null.
   */
  public void allocateVariants(int count) {
    allocateVariantArray(count);
    for (int i = 0; i < count; i++) {
      setVariant(i, new Locale());
    }
  }  

  public java.util.List<IReference> findReferences(ISearchCriterion pSearchCriterion,IAnalyserFactory pAnalyserFactory,String pPath,String pOwnerTypeName)
  {
    java.util.List<IReference> _results= new java.util.ArrayList<IReference>();
    _results.addAll(super.findReferences(pSearchCriterion,pAnalyserFactory,pPath,pOwnerTypeName));
    return _results;
  }

  // falls back to the parent locale when not set here
  public java.lang.String getUrl() {
    // The lookup walks up parent links until it finds a non-null url. At the root it returns the
    // root's own value, which may be null.
    if (parentLocalisedData!=null && url == null) 
      return ((Locale)parentLocalisedData).getUrl();
    return url;
  }

  public void setUrl(java.lang.String value) {
    this.url = value;
  }

  // falls back to the parent locale when not set here
  public java.lang.String getText() {
    // Example: a variant with null text under a root whose text is "A" returns "A". A root with
    // null text returns null.
    if (parentLocalisedData!=null && text == null) 
      return ((Locale)parentLocalisedData).getText();
    return text;
  }

  public void setText(java.lang.String value) {
    this.text = value;
  }

}

/**
 * The argument must be a FormParagraphObject.Locale, or a ClassCastException is thrown. The result
 * has the same shape and resolved text but shares no nodes with the source.
 */
public com.norlabex.common.bpd.base.FormParagraphObject.Locale cloneLocale(com.norlabex.common.bpd.base.LocalisedData localised) {
  com.norlabex.common.bpd.base.FormParagraphObject.Locale destination = new com.norlabex.common.bpd.base.FormParagraphObject.Locale();
  destination.createVariants((com.norlabex.common.bpd.base.FormParagraphObject.Locale)localised);
  destination.copyLocaleData((com.norlabex.common.bpd.base.FormParagraphObject.Locale)localised);
  return destination;
}
}
