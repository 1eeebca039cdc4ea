package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFormField;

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
 * Base class for FormField.
 */
public class FormField extends BoundField implements IFormField
{
   /**
    * Rapid Construction Constructor.
    */
   public FormField()
   {
      // (NOOP)
   }

   /**
    * DOM-Based Construction Constructor.
    */
   public FormField(Node node, Converter converter)
   {
      super(node, converter);
      Node child = node.getFirstChild();
      while (child != null)
      {
         String nodeName = child.getNodeName();
         if (nodeName.endsWith("_loc"))
         {
            // Locale building runs only when the runtime class is exactly FormField; for subclass
            // instances the _loc child is skipped here. No other children are read in this loop.
            if (getClass().getName().equals("com.norlabex.common.bpd.base.FormField"))
            {
               Locale locale = (Locale) buildLocale(null, child, converter);
               locale.populateLocale(locale);
               setLocale(locale);
            }
         }
         child = child.getNextSibling();
      }
   }

   /**
    * Build Locale method used to construct the data structures for internationalization.
    */
   @Override
   public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter)
   {
      // Direct children with the same element name become variants, recursively. For example, a
      // FormField_loc holding one FormField_loc gives a top locale with one variant. The topLocale
      // argument is overwritten and never read.
      NodeList children = node.getChildNodes();
      String nodeName = node.getNodeName();
      Vector childrenV = new Vector();
      for (int i = 0; i < children.getLength(); i++)
      {
         Node child = children.item(i);
         if (child.getNodeName().equals(nodeName))
         {
            childrenV.addElement(child);
         }
      }
      if (childrenV.size() == 0)
      {
         topLocale = new Locale(node, converter);
         return topLocale;
      }
      else
      {
         topLocale = new Locale(node, converter);
         for (int j = 0; j < childrenV.size(); j++)
         {
            topLocale.addVariant(buildLocale(topLocale, (Node)childrenV.elementAt(j), converter));
         }
      }
      return topLocale;
   }

   /**
    * Returns a String of the Type Name.
    */
   @Override
   public String getTypeName()
   {
      return "FormField";
   }

   /**
    * Used to copy the data of one instance into another.
    */
   @Override
   public void copyFrom(Object object)
   {
      super.copyFrom(object);
   }

   /**
    * Returns a shallow copy of this instance.
    */
   @Override
   public FormField cloneShallow()
   {
      // Always creates a plain FormField, so a subclass instance is copied as its base type.
      FormField copiedObject = new FormField();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   /**
    * Generates a String representation.
    */
   @Override
   protected void addAttributes(StringBuffer buffer)
   {
      super.addAttributes(buffer);
   }

   /**
    * Generates a String representation.
    */
   @Override
   protected void addElements(StringBuffer buffer, boolean localeWritten)
   {
      // Passing false lets the superclass write the locale element.
      super.addElements(buffer, false);
   }

   /**
    * Generates a DOM <code>Node</code> representation.
    */
   @Override
   public Node getElementNode(Document document)
   {
      Element element = document.createElement("FormField");
      getElementContents(document, element);
      return element;
   }

   /**
    * Generates a DOM <code>Element</code> representation.
    */
   @Override
   protected void getElementContents(Document document, Element element)
   {
      super.getElementContents(document, element);
   }

   /**
    * Adds all references originating from this object to the results container that are contained within the object graph
    * rooted by the argument member.
    */
   @Override
   public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
   {
      List<IReference> _results = new ArrayList<>();
      _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
      return _results;
   }

   /**
    * Determines whether the argument object is "equivalent" to this instance.
    */
   @Override
   public boolean equals(Object o)
   {
      // Delegates entirely, since FormField adds no state of its own to compare.
      return super.equals(o);
   }

   /**
    * Computes a hash-code for this instance.
    */
   @Override
   public int hashCode()
   {
      return super.hashCode();
   }

   /**
    * Nested Locale class.
    */
   public class Locale extends BoundField.Locale implements Serializable, IFormField.ILocale
   {
      public Locale()
      {
         super();
      }
      public Locale(Node node, Converter converter)
      {
         super(node, converter);
         // Only the locale attribute is read here, and it is not marked as set.
         NamedNodeMap attributes = node.getAttributes();
         Node attribute = null;
         attribute = attributes.getNamedItem("locale");
         if (attribute != null)
         {
            setLocaleString(attribute.getNodeValue());
         }
      }
      /**
       * Populates any not set values in a top locale into it's variants.
       */
      @Override
      public void populateLocale(LocalisedData topLocale)
      {
         // This locale has no members of its own to inherit, so it only carries the superclass
         // population down to each nested variant.
         super.populateLocale(topLocale);
         int len = topLocale.getVariantsSize();
         if (len == 0)
            return;
         for (int i = 0; i < len; i++)
         {
            Locale tLocale = (Locale)topLocale;
            Locale vLocale = (Locale)tLocale.getVariant(i);
            populateLocale(vLocale);
         }
      }
      /**
       * Builds an empty variant tree matching fromLocale. copyLocaleData needs that shape, since
       * it reads getVariant(i) on this locale.
       */
      public void createVariants(Locale fromLocale)
      {
         int len = fromLocale.getVariantsSize();
         if (len == 0)
            return;
         newVariants(len);
         for (int i = 0; i < len; i++)
         {
            Locale newLocale = new Locale();
            addVariant(newLocale);
            newLocale.createVariants((Locale)fromLocale.getVariant(i));
         }
      }
      protected void copyLocaleData(Locale fromLocale)
      {
         super.copyLocaleData(fromLocale);
         int len = fromLocale.getVariantsSize();
         for (int i = 0; i < len; i++)
         {
            Locale fromVariantLocale = (Locale)fromLocale.getVariant(i);
            Locale toVariantLocale = (Locale)getVariant(i);
            toVariantLocale.copyLocaleData(fromVariantLocale);
         }
      }
      /**
       * Generates a DOM <code>Node</code> representation.
       */
      @Override
      public Node getElementNode(Document document)
      {
         Element element = document.createElement("FormField_loc");
         getElementContents(document, element);
         return element;
      }

      /**
       * Generates a DOM <code>Element</code> representation.
       */
      @Override
      protected void getElementContents(Document document, Element element)
      {
         super.getElementContents(document, element);
      }

      /**
       * Throws ClassCastException if the variant is not a FormField.Locale.
       */
      public final Locale getFormFieldVariant(int n)
      {
         return (Locale)getVariant(n);
      }

      public final Locale matchFormFieldVariant(String locString)
      {
         return (Locale)matchVariant(locString);
      }

      /**
       * This methods is implemented on the basis of the super interface.
       * Returns a ILocale.
       * @see com.norlabex.common.bpd.interfaces.IFormField
       * @see com.norlabex.common.bpd.interfaces.IFormField.ILocale
       */
      @Override
      public final IFormField.ILocale matchIFormFieldVariant(String locString)
      {
         return matchFormFieldVariant(locString);
      }

      /**
       * Returns a String of the Type Name.
       */
      @Override
      public String getTypeName()
      {
         return "FormField_loc";
      }

      /**
       * Generates a String representation.
       */
      @Override
      protected void addAttributes(StringBuffer buffer)
      {
         super.addAttributes(buffer);
      }

      /**
       * Generates a String representation.
       */
      @Override
      protected void addElements(StringBuffer buffer, boolean localeWritten)
      {
         super.addElements(buffer, false);
      }

      @Override
      public void allocateVariants(int n)
      {
         // Every slot gets an empty Locale, so getVariant(i) is non-null for 0 <= i < n.
         allocateVariantArray(n);
         for (int i = 0; i < n; i++)
         {
            setVariant(i, new Locale());
         }
      }

      /**
       * Adds all references originating from this object to the results container that are contained within the object graph
       * rooted by the argument member.
       */
      @Override
      public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
      {
         List<IReference> _results = new ArrayList<>();
         _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
         return _results;
      }
   }

   /**
    * Returns the current Locale instance.
    */
   public final Locale getFormFieldLocale()
   {
      return (Locale)getLocale();
   }

   /**
    * This methods is implemented on the basis of the super interface.
    * Returns the current Locale instance directly.
    * @see com.norlabex.common.bpd.interfaces.IFormField
    * @see com.norlabex.common.bpd.interfaces.IFormField.ILocale
    */
   @Override
   public final IFormField.ILocale getIFormFieldLocale()
   {
      return (IFormField.ILocale)getLocale();
   }

   @Override
   public Locale cloneLocale(LocalisedData fromLocale)
   {
      Locale toLocale = new Locale();
      // createVariants must run before copyLocaleData, which fills the tree that createVariants
      // builds.
      toLocale.createVariants((Locale)fromLocale);
      toLocale.copyLocaleData((Locale)fromLocale);
      return toLocale;
   }
}
