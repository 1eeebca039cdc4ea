/*
 * Models a radio button that is read from XML and written back to it. The constructor takes the
 * groupName attribute and turns each "_loc" child into a tree of Locale objects, where nested
 * elements of the same name become variants. populateLocale then pushes unset label and
 * defaultValue values down the tree, and the getters also fall back to the parent locale. Output
 * goes two ways: as text through addAttributes/addElements, and as DOM through
 * getElementNode/getElementContents.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IRadioButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RadioButton extends Field implements IRadioButton {

   /**
    * Group name read from the groupName attribute; copyFrom copies it, but it plays no part in
    * equals or hashCode.
    */
   private String groupName;

   public RadioButton() {}
   
   public RadioButton(Node node, Converter converter) {

      super(node, converter);

      NamedNodeMap attributes = node.getAttributes();
      Node natt = null;

      natt = attributes.getNamedItem("groupName");
      if (natt != null) {
         groupName = natt.getNodeValue();
      }


      Node childNode = node.getFirstChild();
      while (childNode != null) {
         String childNodeName = childNode.getNodeName();
         // Only an object whose runtime class is exactly RadioButton builds its locale here, so a
         // subclass skips this step. Each matching child is built into a tree, then populated so
         // variants receive inherited values, then passed to setLocale, in that order.
         if (childNodeName.endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.RadioButton")) {
            Locale loc = (Locale)buildLocale(null, childNode, converter);
            loc.populateLocale(loc);
            setLocale(loc);
         }
         childNode = childNode.getNextSibling();
      }
   }

   /**
    * Builds a Locale for node, then recursively adds one variant for each direct child with the
    * same element name; children with other names are ignored. The incoming topLocale is
    * reassigned before it is read. For example, a RadioButton_loc holding two RadioButton_loc
    * children, one of which has its own such child, yields a top locale with two variants, one of
    * them with a variant of its own.
    */
   public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter) {

      NodeList children = node.getChildNodes();
      String nodeName = node.getNodeName();
      Vector childrenV = new Vector();
      for (int i=0; i<children.getLength(); i++) {
         Node child = children.item(i);
         if (child.getNodeName().equals(nodeName))
            childrenV.addElement(child);
      }
      if (childrenV.size() == 0) {
         topLocale = new Locale(node, converter);
         return topLocale;
      }
      topLocale = new Locale(node, converter);
      for (int j=0; j<childrenV.size(); j++)
         topLocale.addVariant(buildLocale(topLocale, (Node)childrenV.elementAt(j), converter));
      return topLocale;
   }

   public String getTypeName() {
      return "RadioButton";
   }

   public void copyFrom(Object object) {
      super.copyFrom(object);
      // Throws ClassCastException if object is not a RadioButton; superclass fields are copied
      // first.
      RadioButton sourceObject = (RadioButton)object;
      groupName = sourceObject.groupName;
   }

   public RadioButton cloneShallow() {
      RadioButton copiedObject = new RadioButton();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer buffer) {
      super.addAttributes(buffer);
      addAttribute(buffer, "groupName", groupName);
   }

   protected void addElements(StringBuffer buffer, boolean localeWritten) {
      // The superclass is always told the locale is written, and this class appends the locale
      // itself only when its own caller passed false.
      super.addElements(buffer, true);

      if (!localeWritten)
         addElement(buffer, getLocale());

   }

   public Node getElementNode(Document document) {

      Element element = document.createElement("RadioButton");
      getElementContents(document, element);

      return element;
   }

   protected void getElementContents(Document document, Element element) {

      super.getElementContents(document, element);

      // A null groupName leaves the attribute off the DOM element.
      if (groupName != null)
         element.setAttribute("groupName", groupName + "");

   }


   public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {   
      List<IReference> _results = new ArrayList<IReference>();
      // There are no references of its own, so the result is a fresh list holding only the
      // superclass's references.
      _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
   return _results;
   }


   public boolean equals(Object o) {
      return super.equals(o);
   }

   public int hashCode() {
      return super.hashCode();
   }

   public String getGroupName() {
      return groupName;
   }

   public void setGroupName(String groupName) {
      this.groupName = groupName;
   }

   /**
    * Per-locale label and defaultValue; locales nest as variants, and a null value here is read
    * through from the parent locale.
    */
   public class Locale extends Field.Locale implements Serializable, IRadioButton.ILocale {
      private String label;

      private String defaultValue;

      public Locale() {
         super();
      }

      public Locale(Node node, Converter converter) {

         super(node, converter);

         NamedNodeMap attributes = node.getAttributes();
         Node natt = null;

         natt = attributes.getNamedItem("locale");
         if (natt != null) {
            setLocaleString(natt.getNodeValue());
         }
         natt = attributes.getNamedItem("label");
         if (natt != null) {
            label = natt.getNodeValue();
            // Marking the member as set lets populateLocale tell a value given in XML from one it
            // may copy down from the parent.
            memberSet("label", true);
         }
         natt = attributes.getNamedItem("defaultValue");
         if (natt != null) {
            defaultValue = natt.getNodeValue();
            memberSet("defaultValue", true);
         }
      }


      /**
       * Walks the variant tree depth first. Each variant without an explicit label or defaultValue
       * gets the parent's resolved value, and then its own variants are processed. For example,
       * top label "Yes", a variant with no label and a sub-variant labelled "Oui" gives the
       * variant "Yes", while the sub-variant keeps "Oui".
       */
      public void populateLocale(LocalisedData topLocale) {
         super.populateLocale(topLocale);
         int len = topLocale.getVariantsSize();
         if (len == 0)
            return;
         for (int i=0; i<len; i++) {
            Locale tLocale = (Locale)topLocale;
            Locale vLocale = tLocale.getRadioButtonVariant(i);
            if (!vLocale.isSet("label"))
               vLocale.setLabel(tLocale.getLabel());
            if (!vLocale.isSet("defaultValue"))
               vLocale.setDefaultValue(tLocale.getDefaultValue());
            populateLocale(vLocale);
         }
      }

      /**
       * Gives this locale an empty variant tree of the same shape as fromLocale, so that
       * copyLocaleData can later address variants by index; with no variants it does nothing.
       */
      public void createVariants(Locale fromLocale) {
         int len = fromLocale.getVariantsSize();
         if (len == 0)
            return;
         newVariants(len);
         for (int i=0; i<len; i++) {
            Locale newLocale = (RadioButton.this).new Locale();
            addVariant(newLocale);
            newLocale.createVariants((Locale)fromLocale.getVariant(i));
         }
      }

      /**
       * Copies through the getters, so a value the source inherits from its parent is stored as
       * the copy's own value. It then recurses into variants by position, which relies on
       * createVariants having run first.
       */
      protected void copyLocaleData(Locale fromLocale) {
         super.copyLocaleData(fromLocale);
         setLabel(fromLocale.getLabel());
         setDefaultValue(fromLocale.getDefaultValue());
         int len = fromLocale.getVariantsSize();
         for (int i=0; i<len; i++) {
            Locale fromVariantLocale = (Locale)fromLocale.getVariant(i);
            Locale toVariantLocale = getRadioButtonVariant(i);
            toVariantLocale.copyLocaleData(fromVariantLocale);
         }
      }

      public Node getElementNode(Document document) {
         Element element = document.createElement("RadioButton_loc");
         getElementContents(document, element);
         return element;
      }

      protected void getElementContents(Document document, Element element) {
         super.getElementContents(document, element);
         // Only the locale's own fields are written, not values that getLabel or getDefaultValue
         // would inherit from a parent.
         if (label != null)
            element.setAttribute("label", label + "");
         if (defaultValue != null)
            element.setAttribute("defaultValue", defaultValue + "");
      }

      public final Locale getRadioButtonVariant(int n) {
         return (Locale) getVariant(n);
      }

      public final Locale matchRadioButtonVariant(String locString) {
         return (Locale) matchVariant(locString); 
      };

      public final IRadioButton.ILocale matchIRadioButtonVariant(String locString) {
         return (IRadioButton.ILocale) matchRadioButtonVariant(locString); 
      };

      public String getTypeName() {
         return "RadioButton_loc";
      }

      protected void addAttributes(StringBuffer buffer) {

         super.addAttributes(buffer);
         addAttribute(buffer, "label", label);
         addAttribute(buffer, "defaultValue", defaultValue);

      }


      protected void addElements(StringBuffer buffer, boolean localeWritten) {
         super.addElements(buffer, true);
      }

      public  void allocateVariants(int n) {
         allocateVariantArray(n);
         for (int i=0; i<n; i++)
            setVariant(i, new Locale());
      }


      public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {   
         List<IReference> _results = new ArrayList<IReference>();
         _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
	
	         // The resolved label, possibly inherited, is analysed with the TypeLabel analyser,
	         // and the setter writes any new value into this locale's own label.
	         _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeLabel"), getLabel(), 
	         			new ISetter() {
	         				public void set(String newValue) { setLabel(newValue); }
	         			}, location, objectType, ""));
	
      return _results;
      }


      /**
       * Returns the own label or, when it is null and a parent exists, the parent's label, so
       * lookups climb the chain until a non-null label or the top locale.
       */
      public String getLabel() {
         //Check for variant
         if (parentLocalisedData != null && label == null)
            return ((Locale)parentLocalisedData).getLabel();
         return label;
      }
   
      public void setLabel(String label) {
         this.label = label;
      }

   
      public String getDefaultValue() {
         //Check for variant
         if (parentLocalisedData != null && defaultValue == null)
            return ((Locale)parentLocalisedData).getDefaultValue();
         return defaultValue;
      }
   
      public void setDefaultValue(String defaultValue) {
         this.defaultValue = defaultValue;
      }
   

   }  // Locale

   public final Locale getRadioButtonLocale() {
      return (Locale)getLocale();
   }

   public final IRadioButton.ILocale getIRadioButtonLocale() {
      return (IRadioButton.ILocale)getLocale();
   }

   /**
    * Builds the empty variant shape before copying the data, because copyLocaleData reaches
    * variants by position; fromLocale must be a RadioButton.Locale or the cast throws.
    */
   public Locale cloneLocale(LocalisedData fromLocale) {
      Locale toLocale = new Locale();
      toLocale.createVariants((Locale)fromLocale);
      toLocale.copyLocaleData((Locale)fromLocale);
      return toLocale;
   }


}  // RadioButton
