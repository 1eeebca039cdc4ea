/*
 * Models a form label whose displayed text varies by locale, read from and written back to an XML
 * DOM. The constructor passes each child element whose name ends in "_loc" to buildLocale, which
 * builds a tree of Label.Locale variants from same-named nested elements. populateLocale then
 * pushes a parent's label text down to variants that lack their own. cloneLocale copies such a
 * tree by first shaping an empty tree with createVariants and then filling it with copyLocaleData.
 * Serialisation writes "Label" and "Label_loc" elements, the same names the constructor reads.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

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

public class Label extends FormComponent implements com.norlabex.common.bpd.interfaces.ILabel{

    private static final String esClassname = "GTLabel";

public Label() { }
public Label(Node element, Converter converter) {
  super(element, converter);
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
      String nodeName = n.getNodeName();
      // The exact class-name test means this block runs for Label itself but not for instances of
      // its subclasses.
      if (nodeName.endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.Label")) {
        Label.Locale nestedObject = (Locale) buildLocale(null, n, converter);
        nestedObject.populateLocale(nestedObject);
        this.setLocale(nestedObject);
      }
    }
  }
/**
 * Recursively turns a "_loc" element into a Locale; each direct child with the same element name
 * becomes a variant, built by a recursive call and added to the new Locale. The value passed as
 * topVariant is overwritten before it is read, so the result is always a fresh Locale for element.
 * Example: a Label_loc with locale="en" containing one Label_loc with locale="en_GB" yields an
 * "en" Locale holding one "en_GB" variant with no variants of its own.
 */
public LocalisedData buildLocale(LocalisedData topVariant, Node element, Converter converter) {
    Node child;
      NodeList nodelist = element.getChildNodes();
    String nodeName = element.getNodeName();
    Vector variantsV = new Vector();
    for (int i = 0; i < nodelist.getLength(); i++) {
      child = nodelist.item(i);
      if (child.getNodeName().equals(nodeName))
        variantsV.addElement(child);
       }
  int numVariants;
 // Both branches build the Locale from the element's own attributes; the branch only decides
 // whether variants are added.
 if ((numVariants = variantsV.size()) != 0) { 
 topVariant = new Locale(element, converter) ;
  for (int i = 0; i < numVariants; i++){
 topVariant.addVariant(buildLocale(topVariant,(Node) variantsV.elementAt(i), converter));
   }
  }
  else  topVariant = new Locale(element, converter);
  return topVariant;
  }

  public String getTypeName() {
    return "Label";
  }

  public void copyFrom(Object obj) {
    super.copyFrom(obj);
  }

  public Label cloneShallow() {
    Label clone = new Label();
    clone.copyFrom(this);
    return clone;
  }

  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
  }

  /**
   * The superclass always receives true here, and the locale is appended directly only when the
   * caller passes false.
   */
  protected void addElements(StringBuffer buffer, boolean localiseLocale) {
    super.addElements(buffer, true);
    if (!localiseLocale)
      addElement(buffer, getLocale());
  }

  public Node getElementNode(Document doc) {
    Element element;
    element = doc.createElement("Label");
    getElementContents(doc, element);
    return element;
  }

  protected void getElementContents(Document doc, Element element) {
    super.getElementContents(doc, element);
  }

  public List<IReference> findReferences(ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory factory, String locationDescription, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, factory, locationDescription, objectType));
    return _results;
  }

  public boolean equals(Object obj) {
    return super.equals(obj);
  }
  public int hashCode() {
		return super.hashCode();
	}
  
public static String getESClassname() { return esClassname; }

private static final Set esClassMethodParams = new HashSet();

/**
 * Looks the name up in this class's own set first and then defers to the superclass, so either
 * source can report the method.
 */
@Override
  public boolean esHasClassMethod(String name)
    {
        return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
    }

private static final Set esInstanceMethodParams = new HashSet();

@Override
  public boolean esHasInstanceMethod(String name)
    {
        return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
    }  

/**
 * One locale variant of the label text. Variants nest, and a variant whose label is null reads its
 * parent's value through getLabel.
 */
public class Locale extends FormComponent.Locale implements java.io.Serializable, com.norlabex.common.bpd.interfaces.ILabel.ILocale{

public Locale(){ }
/**
 * Reads the "locale" and "label" attributes. Marking "label" through memberSet is what lets
 * populateLocale tell an explicit label, even an empty one, from one that must be inherited.
 */
public Locale(Node element, Converter converter) {
  super(element, converter);
    NamedNodeMap attributes = element.getAttributes();
    Node attrNode = null;
      attrNode = attributes.getNamedItem("locale");
      if (attrNode != null) { super.setLocaleString(attrNode.getNodeValue());      }
      attrNode = attributes.getNamedItem("label");
      if (attrNode != null) { label = attrNode.getNodeValue();
       super.memberSet("label", true); }
      }
 

    
/**
 * Walks the variant tree depth-first, copying a parent's label into each direct variant whose
 * "label" was never marked set, then recursing so the copied value cascades down. Example: a root
 * labelled "Name" with variant fr (no label) and its variant fr_CA (no label) gives both "Name";
 * if fr had label "Nom", fr_CA would get "Nom".
 */
public void  populateLocale  (LocalisedData topVariant) { 
    super.populateLocale(topVariant);
      Label.Locale tVariant = null;
      Label.Locale  cVariant = null;
        int len = topVariant.getVariantsSize();
      // A variant with no children has nothing to pass its label to, which also ends the
      // recursion.
      if (len == 0) return;
      for (int i = 0; i < len; i++) {
        tVariant = (Label.Locale) topVariant;
        cVariant = (Label.Locale) tVariant.getVariant(i);
      if (!cVariant.isSet("label"))
         cVariant.setLabel(tVariant.getLabel());
    populateLocale(cVariant);
     }
    }
     
   
/**
 * Builds a tree of blank Locale objects that mirrors the variant shape of the given locale, so
 * copyLocaleData can later walk both trees index by index.
 */
public void createVariants(Label.Locale variant) {
   Label.Locale newVariant = null; 
      int len = variant.getVariantsSize();
      if (len == 0) return;
      newVariants(len);
    for (int i = 0; i < len; i++) {
      newVariant = new Locale();
      addVariant(newVariant);
      newVariant.createVariants((Label.Locale) variant.getVariant(i));
     }
    }
    
/**
 * Copies base data and the label from srcVariant, then recurses into variant i of both trees. This
 * needs this tree to have at least as many variants at each level as the source, which
 * createVariants provides.
 */
protected void copyLocaleData(Label.Locale srcVariant) {
  super.copyLocaleData(srcVariant);
  	setLabel(srcVariant.getLabel());
for (int i = 0, len = srcVariant.getVariantsSize(); i < len; i++)
(((Locale) getVariant(i))).copyLocaleData((Label.Locale) srcVariant.getVariant(i)); 
  }
    
public Node getElementNode(Document doc) {
  Element element;
  element = doc.createElement("Label_loc");
  getElementContents(doc, element);
  return element;
  }
  /**
   * A null label writes no attribute, while an empty string is still written as label="".
   */
  protected void getElementContents( Document doc,Element element) {
  super.getElementContents(doc, element);
  if (label != null)       
  element.setAttribute("label", label + "");     
 }
public final Label.Locale getLabelVariant(int index) {
  return (Label.Locale) getVariant(index);
}
public final Label.Locale matchLabelVariant(String locale) {
  return (Label.Locale) matchVariant(locale);
}

public final com.norlabex.common.bpd.interfaces.ILabel.ILocale matchILabelVariant(String locale) {
  return (com.norlabex.common.bpd.interfaces.ILabel.ILocale) matchLabelVariant(locale);
}
public String getTypeName() {
  return "Label_loc";
}

protected void addAttributes(StringBuffer buffer) {
  super.addAttributes(buffer);
    addAttribute(buffer, "label", label);
  }

protected void addElements(StringBuffer buffer, boolean localeWritten) {
  super.addElements(buffer, true);
  }
/**
 * Sizes the variant array to num and fills every slot with a new blank Label.Locale.
 */
public void allocateVariants(int num) {
    allocateVariantArray(num);
    for(int i = 0;i < num;i++)
        setVariant(i, new Label.Locale());
}
/**
 * Adds, beyond the inherited results, whatever the criterion finds in this variant's label text
 * using the "TypeLabel" analyser. The anonymous setter writes a new value back into this same
 * variant's label.
 */
public List<IReference> findReferences(ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory factory, String locationDescription, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, locationDescription, objectType));
		_results.addAll(criterion.findReferences(factory.getAnalyser("TypeLabel"), getLabel(), new com.norlabex.common.bpd.base.analysers.ISetter() { 
			public void set(String newValue) { Label.Locale.this.setLabel(newValue); }}, locationDescription, objectType, ""));
		return _results;
	}
      /**
       * Starts as an empty string, so getLabel falls back to the parent only after setLabel(null).
       */
      private String label = "";
/**
 * Returns the parent variant's label when this one is null and a parent exists; a null at the root
 * is returned as is.
 */
public String getLabel() {
    if ((parentLocalisedData != null) && label == null)
      return  ((Label.Locale) parentLocalisedData).getLabel();
    else
      return label;
  }
public void setLabel(String value) {
    this.label = value;

  }

  }   //end of Locale class

public final Label.Locale getLabelLocale() {
    return (Locale) this.getLocale();
  }

public final com.norlabex.common.bpd.interfaces.ILabel.ILocale getILabelLocale() {
    return (com.norlabex.common.bpd.interfaces.ILabel.ILocale) this.getLocale();
  }

/**
 * Deep-copies a locale tree. createVariants must run before copyLocaleData, because the copy step
 * indexes into variants that only the first step creates. fromLocale must be a Label.Locale or the
 * cast throws ClassCastException.
 */
public Locale cloneLocale(LocalisedData fromLocale)
    {
        Locale toLocale = new Locale();
        toLocale.createVariants((Locale)fromLocale);
        toLocale.copyLocaleData((Locale)fromLocale);
    	return toLocale;
    }
}   //end of Label class
