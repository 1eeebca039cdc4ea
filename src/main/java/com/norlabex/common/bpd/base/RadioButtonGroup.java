/*
 * Models a group of radio labels that is read from XML and written back to it. The constructor
 * parses borderThickness and showBorder, and turns each "_loc" child into a locale tree the same
 * way RadioButton does. Every other element child goes through the Converter, and the RadioLabel
 * results are kept in document order. The label array can then be edited through the add, remove
 * and index methods, and it is written after the superclass content in both the text and DOM
 * forms. Its Locale carries only the locale string and its variant tree.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRadioButtonGroup;
import com.norlabex.common.bpd.interfaces.IRadioLabel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RadioButtonGroup extends CompoundComponent implements IRadioButtonGroup {

   /**
    * Labels in document order. After parsing this is an empty array rather than null, but
    * setRadioLabels or copyFrom can install null, which several methods check for.
    */
   private RadioLabel[] radioLabels;

   private int borderThickness;

   /**
    * Copied by copyFrom and exposed through accessors, but neither read from nor written to XML in
    * this class.
    */
   private String groupName;

   private boolean showBorder;

   public static final int SHOWBORDER_BIT = 0x00000001;

   public RadioButtonGroup() {}
   
   public RadioButtonGroup(Node node, Converter converter) {

      super(node, converter);

      NamedNodeMap attributes = node.getAttributes();
      Node natt = null;

      natt = attributes.getNamedItem("borderThickness");
      if (natt != null) {
         // Integer.parseInt throws NumberFormatException for a value that is not an integer.
         borderThickness = Integer.parseInt(natt.getNodeValue());
      }
      natt = attributes.getNamedItem("showBorder");
      if (natt != null) {
         // Any value other than "true", ignoring case, gives false.
         showBorder = Boolean.valueOf(natt.getNodeValue()).booleanValue();
      }


      Vector radioLabelsV = new Vector();
      // Starts from a typed empty array so toArray below returns a RadioLabel[], and a group with
      // no labels ends up with a zero-length array.
      radioLabels = new RadioLabel[0];
      Node childNode = node.getFirstChild();
      while (childNode != null) {
         String childNodeName = childNode.getNodeName();
         if (childNodeName.endsWith("_loc")) {
            if (getClass().getName().equals("com.norlabex.common.bpd.base.RadioButtonGroup")) {

               Locale loc = (Locale)buildLocale(null, childNode, converter);
               loc.populateLocale(loc);
               setLocale(loc);
            }
         } else  {
            // Names starting with '#' belong to DOM text, comment and similar nodes, which are
            // skipped.
            if (childNode.getNodeName().charAt(0) == '#') {
               childNode = childNode.getNextSibling();
               continue;
            }

            // The converted-object cache is checked first so an already converted node is reused;
            // a fresh result is stored back into it.
            Object nodeObject = getConverted(childNode);

            if (nodeObject == null) {
               nodeObject = converter.elementToObject(childNodeName, childNode);
               putConverted(childNode, nodeObject);
            }
            // When no Definition came back, the name is prefixed with "RadioButtonGroup$", and if
            // nothing was converted at all the nested form is tried with this group as owner. For
            // example, a child "RadioLabel" with no direct result is retried as
            // "RadioButtonGroup$RadioLabel".
            if (nodeObject == null || !(nodeObject instanceof Definition)) {
               childNodeName = "RadioButtonGroup$" + childNodeName;
               if (nodeObject == null) {
                  nodeObject = converter.elementToNestedObject(this, RadioButtonGroup.class, childNodeName, childNode);
                  putConverted(childNode, nodeObject);
               }
            }

            // Only RadioLabel results are kept; any other converted child is left out of
            // radioLabels.
            if (nodeObject instanceof RadioLabel) {
               radioLabelsV.addElement((RadioLabel)nodeObject);
            }

         }
         childNode = childNode.getNextSibling();
      }
      radioLabels = (com.norlabex.common.bpd.base.RadioLabel[])  radioLabelsV.toArray(radioLabels);

   }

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
      return "RadioButtonGroup";
   }

   public void copyFrom(Object object) {
      super.copyFrom(object);
      RadioButtonGroup sourceObject = (RadioButtonGroup)object;
      // The label array is shared, not copied: setRadioLabel on either object is seen by both,
      // while add and remove replace the array and so separate the two.
      radioLabels = sourceObject.radioLabels;
      borderThickness = sourceObject.borderThickness;
      groupName = sourceObject.groupName;
      showBorder = sourceObject.showBorder;
   }

   public RadioButtonGroup cloneShallow() {
      RadioButtonGroup copiedObject = new RadioButtonGroup();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer buffer) {
      super.addAttributes(buffer);
      addAttribute(buffer, "borderThickness", borderThickness);
      addAttribute(buffer, "showBorder", showBorder);
   }

   protected void addElements(StringBuffer buffer, boolean localeWritten) {
      // Passes false to the superclass, where RadioButton passes true, then appends the labels
      // after its content.
      super.addElements(buffer, false);
      addArrayOfElements(buffer, radioLabels);
   }

   public Node getElementNode(Document document) {

      Element element = document.createElement("RadioButtonGroup");
      getElementContents(document, element);

      return element;
   }

   protected void getElementContents(Document document, Element element) {

      super.getElementContents(document, element);
      // Each label's element is appended in array order, and both attributes below are always set,
      // even for zero or false.
      if (radioLabels != null) {
         for (int i=0; i<radioLabels.length; i++) {
            element.appendChild(radioLabels[i].getElementNode(document));
         }
      }
      element.setAttribute("borderThickness", borderThickness + "");
      element.setAttribute("showBorder", showBorder + "");

   }


   public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {   
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
      if (radioLabels != null) {
         for (int i = 0; i<radioLabels.length; i++) {
            // Every label is searched under the same suffix with no index, so for location "page"
            // each one gets "page.radioLabels".
            addToResults(criterion, analyserFactory, _results, radioLabels[i], location + ".radioLabels", objectType);
         }
      }
   return _results;
   }


   /**
    * Equality and hash come wholly from the superclass, so the labels and border settings do not
    * affect them.
    */
   public boolean equals(Object o) {
      return super.equals(o);
   }

   public int hashCode() {
      return super.hashCode();
   }

   public RadioLabel[] getRadioLabels() {
      return radioLabels;
   }

   public void setRadioLabels(RadioLabel[] radioLabels) {
      this.radioLabels = radioLabels;
   }

   public IRadioLabel[] getIRadioLabels() {
      return getRadioLabels();
   }

   /**
    * Replaces the array with n null slots, dropping any existing labels; callers fill them with
    * setRadioLabel.
    */
   public RadioLabel[] newRadioLabels(int n) {

      radioLabels = new RadioLabel[n];
      return radioLabels;
   }

   /**
    * Grows the array by one on each call, copying the old entries. With two labels, a three-slot
    * array is built and the new label goes to index 2; a null array becomes a one-slot array.
    */
   public void addRadioLabel(RadioLabel radioLabel) {
      
      RadioLabel[] newArray;
      if (radioLabels == null)
         newArray = new RadioLabel[1];
      else {
         newArray = new RadioLabel[radioLabels.length + 1];
         System.arraycopy(radioLabels, 0, newArray, 0, radioLabels.length);
      }
      radioLabels = newArray;
      radioLabels[radioLabels.length - 1] = radioLabel;
   }

   /**
    * No bounds or null check: an index out of range throws ArrayIndexOutOfBoundsException, and a
    * null array throws NullPointerException.
    */
   public RadioLabel getRadioLabel(int n) {
      return radioLabels[n];
   }

   public IRadioLabel getIRadioLabel(int n) {
      return getRadioLabel(n);
   }

   /**
    * Rebuilds the array without the first element that equals radioLabel, so later duplicates
    * stay. The result is always a new non-null array, even when nothing matched or the array was
    * null.
    */
   public void removeRadioLabel(RadioLabel radioLabel) {

      Vector radioLabelsV = new Vector();
      if (this.radioLabels != null) {
         for (int i=0; i<this.radioLabels.length; i++)
            radioLabelsV.addElement(this.radioLabels[i]);
      }
      radioLabelsV.remove(radioLabel);
      radioLabels = new RadioLabel[0];
      radioLabels = (RadioLabel[]) radioLabelsV.toArray(radioLabels);
   }

   public void setRadioLabel(int n, RadioLabel radioLabel) {
      radioLabels[n] = radioLabel;
   }

   public int getNumberRadioLabels() {
      return(radioLabels != null ? radioLabels.length : 0);
   }

   public int getBorderThickness() {
      return borderThickness;
   }

   public void setBorderThickness(int borderThickness) {
      this.borderThickness = borderThickness;
   }

   /**
    * Group locale with no fields of its own, holding only the locale string and its variant tree.
    */
   public class Locale extends Field.Locale implements Serializable, IRadioButtonGroup.ILocale {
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
      }


      /**
       * Only recurses through the variant tree, letting the superclass handle each level.
       */
      public void populateLocale(LocalisedData topLocale) {
         super.populateLocale(topLocale);
         int len = topLocale.getVariantsSize();
         if (len == 0)
            return;
         for (int i=0; i<len; i++) {
            Locale tLocale = (Locale)topLocale;
            Locale vLocale = tLocale.getRadioButtonGroupVariant(i);
            populateLocale(vLocale);
         }
      }

      /**
       * Same shape copy as in RadioButton.Locale; it must run before copyLocaleData, which reaches
       * variants by position.
       */
      public void createVariants(Locale fromLocale) {
         int len = fromLocale.getVariantsSize();
         if (len == 0)
            return;
         newVariants(len);
         for (int i=0; i<len; i++) {
            Locale newLocale = (RadioButtonGroup.this).new Locale();
            addVariant(newLocale);
            newLocale.createVariants((Locale)fromLocale.getVariant(i));
         }
      }

      protected void copyLocaleData(Locale fromLocale) {
         super.copyLocaleData(fromLocale);
         int len = fromLocale.getVariantsSize();
         for (int i=0; i<len; i++) {
            Locale fromVariantLocale = (Locale)fromLocale.getVariant(i);
            Locale toVariantLocale = getRadioButtonGroupVariant(i);
            toVariantLocale.copyLocaleData(fromVariantLocale);
         }
      }

      public Node getElementNode(Document document) {
         Element element = document.createElement("RadioButtonGroup_loc");
         getElementContents(document, element);
         return element;
      }

      protected void getElementContents(Document document, Element element) {
         super.getElementContents(document, element);
      }

      public final Locale getRadioButtonGroupVariant(int n) {
         return (Locale) getVariant(n);
      }

      public final Locale matchRadioButtonGroupVariant(String locString) {
         return (Locale) matchVariant(locString); 
      };

      public final IRadioButtonGroup.ILocale matchIRadioButtonGroupVariant(String locString) {
         return (IRadioButtonGroup.ILocale) matchRadioButtonGroupVariant(locString); 
      };

      public String getTypeName() {
         return "RadioButtonGroup_loc";
      }

      protected void addAttributes(StringBuffer buffer) {

         super.addAttributes(buffer);

      }


      protected void addElements(StringBuffer buffer, boolean localeWritten) {
         super.addElements(buffer, false);
      }

      public  void allocateVariants(int n) {
         allocateVariantArray(n);
         for (int i=0; i<n; i++)
            setVariant(i, new Locale());
      }


      public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {   
         List<IReference> _results = new ArrayList<IReference>();
         _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
      return _results;
      }


   }  // Locale

   public final Locale getRadioButtonGroupLocale() {
      return (Locale)getLocale();
   }

   public final IRadioButtonGroup.ILocale getIRadioButtonGroupLocale() {
      return (IRadioButtonGroup.ILocale)getLocale();
   }

   /**
    * Builds the empty variant shape, then copies the data into it; fromLocale must be a
    * RadioButtonGroup.Locale or the cast throws.
    */
   public Locale cloneLocale(LocalisedData fromLocale) {
      Locale toLocale = new Locale();
      toLocale.createVariants((Locale)fromLocale);
      toLocale.copyLocaleData((Locale)fromLocale);
      return toLocale;
   }


   public String getGroupName() {
      return groupName;
   }

   public void setGroupName(String groupName) {
      this.groupName = groupName;
   }

   public boolean getShowBorder() {
      return showBorder;
   }

   public void setShowBorder(boolean showBorder) {
      this.showBorder = showBorder;
   }

}  // RadioButtonGroup
