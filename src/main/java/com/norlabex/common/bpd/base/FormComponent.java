package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDialogueExtension;
import com.norlabex.common.bpd.interfaces.IFontTagReference;
import com.norlabex.common.bpd.interfaces.IFormComponent;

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
 * FormComponent was implemented for use in other classes. As FormComponent is
 * an abstract class, it cannot be used directly.
 */
public abstract class FormComponent extends com.norlabex.common.bpd.implementation.FormItem implements IFormComponent
{
   /**
    * Rapid Construction Constructor.
    */
   public FormComponent()
   {
      // (NOOP)
   }

   /**
    * DOM-Based Construction Constructor.
    */
   public FormComponent(Node node, Converter converter)
   {
      super(node, converter);
      Node child = node.getFirstChild();
      while (child != null)
      {
         String nodeName = child.getNodeName();
         if (nodeName.endsWith("_loc"))
         {
            // Locale building runs only when the runtime class name is exactly this one. For any
            // subclass instance the _loc child is skipped here.
            if (getClass().getName().equals("com.norlabex.common.bpd.base.FormComponent"))
            {
               // A _loc child holds the top locale, and nested same-named children become its
               // variants. populateLocale runs on the finished tree before setLocale, so every
               // variant has already inherited its unset values.
               Locale locale = (Locale) buildLocale(null, child, converter);
               locale.populateLocale(locale);
               setLocale(locale);
            }
         }
         else if (nodeName.charAt(0) != '#')
         {
            // The conversion cache means each DOM node is converted once, and the same object is
            // reused if the node is met again.
            Object nodeObject = getConverted(child);
            if (nodeObject == null)
            {
               nodeObject = converter.elementToObject(nodeName, child);
               putConverted(child, nodeObject);
            }
            // A null or non-Definition result renames the node with the "FormComponent$" prefix.
            // The nested conversion is only tried when the first attempt returned null; a non-null
            // non-Definition object is kept as it is.
            if ((nodeObject == null) || !(nodeObject instanceof Definition))
            {
               nodeName = "FormComponent$" + nodeName;
               if (nodeObject == null)
               {
                  nodeObject = converter.elementToNestedObject(this, FormComponent.class, nodeName, child);
                  putConverted(child, nodeObject);
               }
            }
            // If several DialogueExtension children are present, the last one wins.
            if (nodeObject instanceof DialogueExtension)
            {
               dialogueExtension = (DialogueExtension)nodeObject;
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
      // Only direct children with the same element name as this node count as variants. Other
      // children are read by the Locale constructor. Example: a FormComponent_loc holding two
      // FormComponent_loc children yields a top locale with two variants, each built recursively,
      // so variants nest to any depth.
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
      // The topLocale argument is overwritten and never read, so callers pass null. Both branches
      // build the locale the same way; the empty case just has no variants to add.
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
      return "FormComponent";
   }

   /**
    * Used to copy the data of one instance into another.
    */
   @Override
   public void copyFrom(Object object)
   {
      // Throws ClassCastException if the argument is not a FormComponent. The extension is shared
      // with the source, not copied.
      super.copyFrom(object);
      FormComponent sourceObject = (FormComponent)object;
      dialogueExtension = sourceObject.dialogueExtension;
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
      // Passing true stops the superclass from writing the locale. The locale is then written
      // after the dialogue extension, and only if the caller has not already written it.
      super.addElements(buffer, true);
      addElement(buffer, dialogueExtension);
      if (!localeWritten)
      {
         addElement(buffer, getLocale());
      }
   }

   /**
    * Generates a DOM <code>Node</code> representation.
    */
   @Override
   public Node getElementNode(Document document)
   {
      Element element = document.createElement("FormComponent");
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
      // A null extension adds no child element.
      if (dialogueExtension != null)
      {
         element.appendChild(dialogueExtension.getElementNode(document));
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
      // The path names the member, for example location "form" gives "form.dialogueExtension".
      addToResults(criterion, analyserFactory, _results, dialogueExtension, location + ".dialogueExtension", objectType);
      return _results;
   }

   /**
    * Determines whether the argument object is "equivalent" to this instance.
    */
   @Override
   public boolean equals(Object o)
   {
      // Delegates entirely, so dialogueExtension takes no part in equality or the hash code.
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
    * The Dialogue Extension associated with this FormComponent.
    */
   private DialogueExtension dialogueExtension;

   /**
    * Returns DialogueExtension.
    */
   public DialogueExtension getDialogueExtension()
   {
      return dialogueExtension;
   }

   /**
    * Sets DialogueExtension.
    */
   public void setDialogueExtension(DialogueExtension dialogueExtension)
   {
      this.dialogueExtension = dialogueExtension;
   }

   /**
    * This methods is implemented on the basis of the super interface.
    * Returns DialogueExtension directly.
    * @see com.norlabex.common.bpd.interfaces.IFormComponent
    * @see com.norlabex.common.bpd.interfaces.IDialogueExtension
    */
   @Override
   public IDialogueExtension getIDialogueExtension()
   {
      return getDialogueExtension();
   }

   /**
    * Nested Locale class.
    */
   public class Locale extends FormItem.Locale implements Serializable, IFormComponent.ILocale
   {
      public Locale()
      {
         super();
      }
      public Locale(Node node, Converter converter)
      {
         super(node, converter);
         NamedNodeMap attributes = node.getAttributes();
         Node attribute = null;
         attribute = attributes.getNamedItem("locale");
         if (attribute != null)
         {
            setLocaleString(attribute.getNodeValue());
         }
         attribute = attributes.getNamedItem("naturalSize");
         if (attribute != null)
         {
            // Boolean.valueOf yields true only for "true" in any letter case; any other text gives
            // false.
            naturalSize = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
            // Marking the member as set keeps populateLocale from overwriting it with the top
            // locale's value.
            memberSet("naturalSize", true);
         }
         attribute = attributes.getNamedItem("helpContext");
         if (attribute != null)
         {
            helpContext = attribute.getNodeValue();
            memberSet("helpContext", true);
         }
         Node child = node.getFirstChild();
         while (child != null)
         {
            String nodeName = child.getNodeName();
            // Nested _loc children are variants built by buildLocale, not members of this locale.
            if (!nodeName.endsWith("_loc") && (nodeName.charAt(0) != '#'))
            {
               // The conversion cache lives on the enclosing FormComponent, so all of its locales
               // share it.
               Object nodeObject = FormComponent.this.getConverted(child);
               if (nodeObject == null)
               {
                  nodeObject = converter.elementToObject(nodeName, child);
                  FormComponent.this.putConverted(child, nodeObject);
               }
               if ((nodeObject == null) || !(nodeObject instanceof Definition))
               {
                  nodeName = "Locale$" + nodeName;
                  if (nodeObject == null)
                  {
                     nodeObject = converter.elementToNestedObject(this, FormComponent.Locale.class, nodeName, child);
                     FormComponent.this.putConverted(child, nodeObject);
                  }
               }
               // If several FontTagReference children are present, the last one wins.
               if (nodeObject instanceof FontTagReference)
               {
                  font = (FontTagReference)nodeObject;
                  memberSet("font", true);
               }
            }
            child = child.getNextSibling();
         }
      }
      /**
       * Populates any not set values in a top locale into it's variants.
       */
      @Override
      public void populateLocale(LocalisedData topLocale)
      {
         super.populateLocale(topLocale);
         int len = topLocale.getVariantsSize();
         if (len == 0)
            return;
         for (int i = 0; i < len; i++)
         {
            Locale tLocale = (Locale)topLocale;
            Locale vLocale = (Locale)tLocale.getVariant(i);
            // Only values not given explicitly in the DOM are inherited. The variant is filled
            // before the recursive call, so its own variants inherit the filled-in values.
            if (!vLocale.isSet("naturalSize"))
            {
               vLocale.setNaturalSize(tLocale.getNaturalSize());
            }
            if (!vLocale.isSet("font"))
            {
               vLocale.setFont(tLocale.getFont());
            }
            if (!vLocale.isSet("helpContext"))
            {
               vLocale.setHelpContext(tLocale.getHelpContext());
            }
            populateLocale(vLocale);
         }
      }
      /**
       * Builds an empty variant tree with the same shape as fromLocale. copyLocaleData relies on
       * this shape, since it reads getVariant(i) on this locale for each source variant.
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
         setNaturalSize(fromLocale.getNaturalSize());
         // getFont and getHelpContext fall back to the parent locale, so an inherited value is
         // copied as if it were set on this locale.
         setFont(fromLocale.getFont());
         setHelpContext(fromLocale.getHelpContext());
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
         Element element = document.createElement("FormComponent_loc");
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
         // naturalSize is always written as "true" or "false". Only this locale's own font and
         // helpContext are written, never values inherited from a parent.
         element.setAttribute("naturalSize", naturalSize + "");
         if (font != null)
         {
            element.appendChild(font.getElementNode(document));
         }
         if (helpContext != null)
         {
            element.setAttribute("helpContext", helpContext + "");
         }
      }

      public final Locale getFormComponentVariant(int n)
      {
         return (Locale)getVariant(n);
      }

      public final Locale matchFormComponentVariant(String locString)
      {
         return (Locale)matchVariant(locString);
      }

      /**
       * This methods is implemented on the basis of the super interface.
       * Returns a ILocale.
       * @see com.norlabex.common.bpd.interfaces.IFormComponent
       * @see com.norlabex.common.bpd.interfaces.IFormComponent.ILocale
       */
      @Override
      public final IFormComponent.ILocale matchIFormComponentVariant(String locString)
      {
         return matchFormComponentVariant(locString);
      }

      /**
       * Returns a String of the Type Name.
       */
      @Override
      public String getTypeName()
      {
         return "FormComponent_loc";
      }

      /**
       * Generates a String representation.
       */
      @Override
      protected void addAttributes(StringBuffer buffer)
      {
         super.addAttributes(buffer);
         addAttribute(buffer, "naturalSize", naturalSize);
         addAttribute(buffer, "helpContext", helpContext);
      }

      /**
       * Generates a String representation.
       */
      @Override
      protected void addElements(StringBuffer buffer, boolean localeWritten)
      {
         // Passing true keeps the superclass from writing a nested locale element.
         super.addElements(buffer, true);
         addElement(buffer, font);
      }

      @Override
      public void allocateVariants(int n)
      {
         // Every slot is filled with an empty Locale, so getVariant(i) is non-null for 0 <= i < n.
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
         addToResults(criterion, analyserFactory, _results, font, location + ".font", objectType);
         return _results;
      }

      /**
       * If "Data Accuracy" extends to the size property. Default is false.
       */
      private boolean naturalSize = false;

      /**
       * If "Data Accuracy" extends to the size property.
       */
      public static final int NATURALSIZE_BIT = 0x0001;

      /**
       * The default font used by FormComponent Definitions.
       */
      private FontTagReference font;

      /**
       * A string used in conjunction with the applications help 
       * utility to identify the help topic related to this form component.
       */
      private String helpContext;

      // Accessor Methods

      /**
       * Returns a Boolean value.
       */
      @Override
      public boolean getNaturalSize()
      {
         return naturalSize;
      }

      /**
       * Sets a boolean value.
       */
      public void setNaturalSize(boolean naturalSize)
      {
         this.naturalSize = naturalSize;
      }

      /**
       * Returns the FontTagReference associated with this FormComponent.
       */
      public FontTagReference getFont()
      {
         // The locale's own font wins. A null font falls back up the parent chain, and null is
         // returned only when no ancestor has one.
         if (parentLocalisedData != null && font == null)
         {
            return ((Locale)parentLocalisedData).getFont();
         }
         return font;
      }

      /**
       * Sets the FontTagReference associated with this FormComponent.
       */
      public void setFont(FontTagReference font)
      {
         this.font = font;
      }

      /**
       * This methods is implemented on the basis of the super interface.
       * Returns the FontTagReference directly.
       * @see com.norlabex.common.bpd.interfaces.IFormComponent
       * @see com.norlabex.common.bpd.interfaces.IFontTagReference
       */
      @Override
      public IFontTagReference getIFont()
      {
         return getFont();
      }

      /**
       * Returns the String associated with this FormComponent.
       */
      @Override
      public String getHelpContext()
      {
         // Same parent fallback as getFont.
         if (parentLocalisedData != null && helpContext == null)
         {
            return ((Locale)parentLocalisedData).getHelpContext();
         }
         return helpContext;
      }

      /**
       * Sets the String associated with this FormComponent.
       */
      public void setHelpContext(String helpContext)
      {
         this.helpContext = helpContext;
      }
   }

   /**
    * Returns the current Locale instance.
    */
   public final Locale getFormComponentLocale()
   {
      return (Locale)getLocale();
   }

   /**
    * This methods is implemented on the basis of the super interface.
    * Returns the current Locale instance directly.
    * @see com.norlabex.common.bpd.interfaces.IFormComponent
    * @see com.norlabex.common.bpd.interfaces.IFormComponent.ILocale
    */
   @Override
   public final IFormComponent.ILocale getIFormComponentLocale()
   {
      return (IFormComponent.ILocale)getLocale();
   }

   @Override
   public Locale cloneLocale(LocalisedData fromLocale)
   {
      Locale toLocale = new Locale();
      // Order matters here: createVariants builds the variant tree that copyLocaleData then fills.
      toLocale.createVariants((Locale)fromLocale);
      toLocale.copyLocaleData((Locale)fromLocale);
      return toLocale;
   }
}
