/*
 * Extends Combo with its own localised data: an inner Locale type whose instances form a tree,
 * each node holding variants of the same type. The node constructor finds children whose names end
 * in _loc, builds that tree with buildLocale, fills it with populateLocale and installs it with
 * setLocale. cloneLocale rebuilds a tree of the same shape with createVariants before
 * copyLocaleData fills it in. Attributes, elements, search, equality and hashing otherwise defer
 * to Combo.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISpinnerCombo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SpinnerCombo extends Combo implements ISpinnerCombo{
   public SpinnerCombo () {
      super ();
   }

   public SpinnerCombo (Node node, Converter converter) {
      super (node, converter);
      for (Node childNode = node.getFirstChild (); childNode != null; childNode = childNode.getNextSibling ()) {
         String nodeName = childNode.getNodeName ();
         // Because of the runtime class check, subclasses skip this block and only an exact
         // SpinnerCombo builds its locale here; each matching child is built, populated and passed
         // to setLocale in document order.
         if ((nodeName.endsWith ("_loc")) && getClass ().getName ().equals ("com.norlabex.common.bpd.base.SpinnerCombo")) {
            Locale locale = (Locale)buildLocale (null, childNode, converter);
            locale.populateLocale (locale);
            setLocale (locale);
         }
      }
   }

   /**
    * Works recursively: children of locNode with exactly the same node name become variants, each
    * built by a recursive call. The incoming topLocale is replaced at once, so its value has no
    * effect. Example: a SpinnerCombo_loc holding two SpinnerCombo_loc children returns a Locale
    * with two leaf variants.
    */
   public LocalisedData buildLocale (LocalisedData topLocale, Node locNode, Converter converter) {
      NodeList children = locNode.getChildNodes ();
      String nodeName = locNode.getNodeName ();
      Vector childrenV = new Vector ();
      for (int i = 0; i < children.getLength (); i++) {
         Node child = children.item (i);
         if (child.getNodeName ().equals (nodeName)) {
            childrenV.addElement (child);
         }
      }
      if (childrenV.size () == 0) {
         topLocale = new Locale (locNode, converter);
         return topLocale;
      }
      topLocale = new Locale (locNode, converter);
      for (int j = 0; j < childrenV.size (); j++) {
         topLocale.addVariant (buildLocale (topLocale, (Node)childrenV.elementAt (j), converter));
      }
      return topLocale;
   }

   @Override
   public String getTypeName () {
      return "SpinnerCombo";
   }

   @Override
   public void copyFrom (Object object) {
      super.copyFrom (object);
   }

   @Override
   public SpinnerCombo cloneShallow () {
      SpinnerCombo copiedObject = new SpinnerCombo ();
      copiedObject.copyFrom (this);
      return copiedObject;
   }

   @Override
   protected void addAttributes (StringBuffer buffer) {
      super.addAttributes (buffer);
   }

   @Override
   protected void addElements (StringBuffer buffer, boolean localeWritten) {
      super.addElements (buffer, false);
   }

   @Override
   public Node getElementNode (Document document) {
      Element element = document.createElement ("SpinnerCombo");
      getElementContents (document, element);
      return element;
   }

   @Override
   protected void getElementContents (Document document, Element element) {
      super.getElementContents (document, element);
   }

   @Override
   public List<IReference> findReferences (ISearchCriterion searchCriterion, IAnalyserFactory factory, String context,
       String objectType) {
      List<IReference> _results = new ArrayList<IReference> ();
      _results.addAll (super.findReferences (searchCriterion, factory, context, objectType));
      return _results;
   }

   @Override
   public boolean equals (Object object) {
      return super.equals (object);
   }

   @Override
   public int hashCode () {
      return super.hashCode ();
   }

   /**
    * This is an inner, non-static class, so each Locale is tied to the enclosing SpinnerCombo
    * instance that created it.
    */
   public class Locale extends Combo.Locale implements Serializable,ISpinnerCombo.ILocale{
      public Locale () {
         super ();
      }

      /**
       * Adds reading of the locale attribute on top of the Combo.Locale parsing; when the
       * attribute is missing, setLocaleString is not called.
       */
      public Locale (Node node, Converter converter) {
         super (node, converter);
         NamedNodeMap attributes = node.getAttributes ();
         Node attribute = null;
         attribute = attributes.getNamedItem ("locale");
         if (attribute != null) {
            setLocaleString (attribute.getNodeValue ());
         }
      }

      /**
       * Populates the given node first, then recurses depth-first into each of its variants. Every
       * variant must be a SpinnerCombo Locale, otherwise the cast throws ClassCastException.
       */
      public void populateLocale (LocalisedData localeData) {
         super.populateLocale (localeData);
         int len = localeData.getVariantsSize ();
         if (len == 0) return;
         for (int i = 0; i < len; i++) {
            Locale tLocale = (Locale)localeData;
            Locale vLocale = (Locale)tLocale.getVariant (i);
            populateLocale (vLocale);
         }
      }

      /**
       * Reproduces only the shape of the variant tree of fromLocale as empty Locales, recursing
       * once per variant; a source with no variants leaves this node untouched.
       */
      public void createVariants (Locale fromLocale) {
         int len = fromLocale.getVariantsSize ();
         if (len == 0) return;
         newVariants (len);
         for (int i = 0; i < len; i++) {
            Locale newLocale = new Locale ();
            addVariant (newLocale);
            newLocale.createVariants ((Locale)fromLocale.getVariant (i));
         }
      }

      /**
       * Pairs variant i of the source with variant i of this node, so this node needs at least as
       * many variants as the source. cloneLocale provides them by calling createVariants first;
       * otherwise there is no target variant to copy into.
       */
      protected void copyLocaleData (Locale fromLocale) {
         super.copyLocaleData (fromLocale);
         int len = fromLocale.getVariantsSize ();
         for (int i = 0; i < len; i++) {
            Locale fromVariantLocale = (Locale)fromLocale.getVariant (i);
            Locale toVariantLocale = (Locale)getVariant (i);
            toVariantLocale.copyLocaleData (fromVariantLocale);
         }
      }

      /**
       * The SpinnerCombo_loc tag ends in _loc, the suffix the SpinnerCombo constructor looks for,
       * so a written locale is picked up again when parsed.
       */
      public Node getElementNode (Document document) {
         Element element = document.createElement ("SpinnerCombo_loc");
         getElementContents (document, element);
         return element;
      }

      protected void getElementContents (Document document, Element element) {
         super.getElementContents (document, element);
      }

      public final Locale getSpinnerComboVariant (int index) {
         return (Locale)getVariant (index);
      }

      public final Locale matchSpinnerComboVariant (String rfcLanguageTag) {
         return (Locale)matchVariant (rfcLanguageTag);
      }

      public final ISpinnerCombo.ILocale matchISpinnerComboVariant (String rfcLanguageTag) {
         return matchSpinnerComboVariant (rfcLanguageTag);
      }

      public String getTypeName () {
         return "SpinnerCombo_loc";
      }

      @Override
      protected void addAttributes (StringBuffer buffer) {
         super.addAttributes (buffer);
      }

      @Override
      protected void addElements (StringBuffer buffer, boolean localeWritten) {
         super.addElements (buffer, false);
      }

      /**
       * Fills every allocated slot with a new empty Locale, so no index from 0 to size-1 is left
       * null.
       */
      @Override
      public void allocateVariants (int size) {
         allocateVariantArray (size);
         for (int i = 0; i < size; i++) {
            setVariant (i, new Locale ());
         }
      }

      @Override
      public List<IReference> findReferences (ISearchCriterion searchCriterion, IAnalyserFactory factory,
          String context, String objectType) {
         List<IReference> _results = new ArrayList<IReference> ();
         _results.addAll (super.findReferences (searchCriterion, factory, context, objectType));
         return _results;
      }
   }

   public final Locale getSpinnerComboLocale () {
      return (Locale)getLocale ();
   }

   public final ISpinnerCombo.ILocale getISpinnerComboLocale () {
      return (ISpinnerCombo.ILocale)getLocale ();
   }

   /**
    * The order matters: createVariants first builds matching empty variants so that copyLocaleData
    * has a target at each index. fromLocale must be a SpinnerCombo Locale, otherwise the cast
    * throws ClassCastException.
    */
   @Override
   public Locale cloneLocale (LocalisedData fromLocale) {
      Locale toLocale = new Locale ();
      toLocale.createVariants ((Locale)fromLocale);
      toLocale.copyLocaleData ((Locale)fromLocale);
      return toLocale;
   }
}
