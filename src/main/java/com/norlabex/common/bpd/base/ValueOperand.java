/*
 * Models an operand with a value type (string, number or boolean, stored as an int index) and a
 * tree of localised values held by the inner Locale class. The XML constructor reads the valueType
 * attribute and builds the locale tree from "_loc" children. buildLocale nests same-named child
 * elements as variants, and populateLocale then copies each parent's value down to variants that
 * did not set one. Serialisation writes valueType as an enum string and the locale as a nested
 * element. cloneLocale copies a tree in two passes, shape first and then data.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IValueOperand;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ValueOperand
   extends Definition
   implements IValueOperand
{
   public ValueOperand()
   {
   }

   public ValueOperand(Node dom, Converter converter)
   {
         NamedNodeMap attributes = dom.getAttributes();
         Node attribute = null;
         attribute = attributes.getNamedItem("valueType");
         if(attribute != null)
         {
             // An unknown string maps to -1, and a missing attribute keeps the default 2147483647;
             // both are outside 0..2 and are written back out as "STRING".
             valueType = convertEnumForValueType(attribute.getNodeValue());
         }
           for(Node child = dom.getFirstChild();child != null;child = child.getNextSibling())
       {
             String childName=child.getNodeName();
             // Only the exact class ValueOperand builds its locale here, so subclasses skip this
             // step. If several "_loc" children exist, each one replaces the locale set by the one
             // before, and the last one wins.
             if(childName.endsWith("_loc") && this.getClass().getName().equals("com.norlabex.common.bpd.base.ValueOperand"))
             {
                // buildLocale creates the whole variant tree first, and populateLocale must follow
                // it, because it walks the variants that buildLocale added.
                Locale locale = (Locale)buildLocale(null, child, converter);
                locale.populateLocale(locale);
                this.setLocale(locale);
             }
          }
         
   }


   /**
    * Recursively turns an element into a Locale: each direct child whose node name equals the
    * element's own name becomes a variant, built the same way. For example, a ValueOperand_loc
    * with two ValueOperand_loc children gives one Locale with two variants. The topLocale argument
    * is overwritten and only serves as a local variable.
    */
   public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter)
   {
   	NodeList children = node.getChildNodes();
   	String nodeName = node.getNodeName();	
   	Vector childrenV = new Vector();
   	for (int i = 0 ; i < children.getLength() ; i++)
   	{
   		Node child = children.item(i);
   		// Children with any other name, including text nodes, are skipped.
   		if (child.getNodeName().equals(nodeName))
   			childrenV.addElement(child);
   	}
   
   	// Leaf case: with no nested elements of the same name, the Locale has no variants.
   	if (childrenV.size() == 0) 
   	{
   		topLocale = new Locale(node, converter);
   		return topLocale;
   	}
   	else 
   	{
   		topLocale = new Locale(node, converter);
   		
   		for (int j = 0 ; j < childrenV.size() ; j++)
   			topLocale.addVariant(buildLocale(topLocale, (Node) childrenV.elementAt(j), converter));
   		
   		return topLocale;
   	}
   }
     
   public String getTypeName()
   {
      return "ValueOperand";
   }

   public void copyFrom(Object from)
   {
      // Casts the argument, so anything other than a ValueOperand throws ClassCastException.
      ValueOperand fromObject = (ValueOperand)from;

      this.valueType = fromObject.valueType;
      // Assigns the same Locale reference instead of copying it, so both objects see later changes
      // to the tree; cloneLocale gives an independent tree.
      this.locale = fromObject.locale;
   }

   public ValueOperand cloneShallow()
   {
      ValueOperand copiedObject = new ValueOperand();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer xmlBuf)
   {
      super.addAttributes(xmlBuf);
      // valueType is written as its enum string; any out-of-range value appears as "STRING".
      addAttribute(xmlBuf, "valueType", getStringEnumForValueType(valueType));
   
   }

   protected void addElements(StringBuffer xmlBuf, boolean localeAlreadyWritten)
   {
      // Passes true so Definition writes no locale, then writes this class's Locale itself unless
      // the caller has already done so.
      super.addElements(xmlBuf, true);
      if( ! localeAlreadyWritten )
      {
         addElement(xmlBuf, (LocalisedData)this.getLocale());
      }
   }

   public Node getElementNode(Document doc)
   {
      Element element = doc.createElement("ValueOperand");
      getElementContents(doc, element);
      return element;
   }

   protected void getElementContents(Document doc, Element element)
   {
      // Only valueType goes onto the DOM element; this method does not add the locale tree.
      element.setAttribute("valueType", getStringEnumForValueType(valueType));
   }

   // Finders
   public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _path, String objectType)
   {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(_criterion, _analyserFactory, _path, objectType));
      ValueOperand.Locale locale = this.getLocale();
      // The locale is null when it was never read from a "_loc" child or set; in that case only
      // Definition's references are returned.
      if(locale != null)
      {
         _results.addAll(locale.findReferences(_criterion, _analyserFactory, _path, objectType));
      }
      return _results;
   }

   public boolean equals(Object obj)
   {
      return super.equals(obj);
   }

   public int hashCode()
   {
      return super.hashCode();
   }
   /**
    * Default that lies outside the VALUETYPE_ range until a value is parsed or set.
    */
   private int valueType = 2147483647;
   private Locale locale;
   public int getValueType()
   {
       return this.valueType;
   }

   public void setValueType(int valueType)
   {
       this.valueType = valueType;
   }

   /**
    * Each value equals the index of its name in VALUETYPE_ENUMS, and both converters depend on
    * that match.
    */
   public static final int VALUETYPE_STRING = 0;
   public static final int VALUETYPE_NUMBER = 1;
   public static final int VALUETYPE_BOOLEAN = 2;

   /**
    * One node of a locale tree. The class is non-static, so each instance belongs to an enclosing
    * ValueOperand, and variants created inside it share that same operand.
    */
   public class Locale extends LocalisedData implements java.io.Serializable, ILocale
   {

      public Locale()
      {
      }

      public Locale(Node dom, Converter converter)
      {
         super(dom, converter);
         NamedNodeMap attributes = dom.getAttributes();
         Node attribute = null;
         attribute = attributes.getNamedItem("locale");
         if (attribute != null)
         {
               // The locale attribute is passed to setLocaleString.
               setLocaleString(attribute.getNodeValue());
         }
         attribute = attributes.getNamedItem("value");
         if( attribute != null )
         {
            this.value = attribute.getNodeValue();
            // An explicit value attribute is also flagged with memberSet; populateLocale checks
            // that flag through isSet so it does not overwrite the value with the parent's.
            memberSet("value", true);
         }
      }


      /**
       * Pushes values down the tree. For each variant of topLocale that has no value of its own
       * from XML, the parent's getValue is copied in, and then the same is done beneath that
       * variant. For example, a root with value "Yes" and a variant with no value gives the
       * variant "Yes", which its own variants then inherit. setValue does not set the flag, so
       * copied values still count as unset.
       */
      public void populateLocale(LocalisedData topLocale)
      {
         super.populateLocale(topLocale);
         
      	int len = topLocale.getVariantsSize();		//get number of children of the node.
      	if (len == 0) return;		//return if no children available.
      	
      	//Cycle through all the children and append the parent node's data if it has no data of its own.
      	for (int i = 0 ; i < len ; i++)
      	{
      		ValueOperand.Locale tLocale = (ValueOperand.Locale) topLocale;
      		ValueOperand.Locale vLocale = (ValueOperand.Locale) tLocale.getVariant(i);

      		if (!vLocale.isSet("value"))
      		{
      			vLocale.setValue(tLocale.getValue());
      		}
      		populateLocale(vLocale);
      	}
      }

      /**
       * Builds empty Locales that mirror fromLocale's variant structure, depth first, without
       * copying any values.
       */
      public void createVariants(com.norlabex.common.bpd.base.ValueOperand.Locale fromLocale)
      {
          int len = fromLocale.getVariantsSize();
          if(len == 0)
              return;
          newVariants(len);
          for(int i = 0; i < len; i++)
          {
              com.norlabex.common.bpd.base.ValueOperand.Locale newLocale = new com.norlabex.common.bpd.base.ValueOperand.Locale();
              addVariant(newLocale);
              newLocale.createVariants((com.norlabex.common.bpd.base.ValueOperand.Locale)fromLocale.getVariant(i));
          }

      }

      /**
       * Copies values by index into an existing tree. A variant must already exist at every index,
       * so createVariants has to run first, as cloneLocale does.
       */
      protected void copyLocaleData(com.norlabex.common.bpd.base.ValueOperand.Locale fromLocale)
      {
          super.copyLocaleData(fromLocale);
          setValue(fromLocale.getValue());
          int len = fromLocale.getVariantsSize();
          for(int i = 0; i < len; i++)
          {
              com.norlabex.common.bpd.base.ValueOperand.Locale fromVariantLocale = (com.norlabex.common.bpd.base.ValueOperand.Locale)fromLocale.getVariant(i);
              com.norlabex.common.bpd.base.ValueOperand.Locale toVariantLocale = (com.norlabex.common.bpd.base.ValueOperand.Locale)getVariant(i);
              toVariantLocale.copyLocaleData(fromVariantLocale);
          }

      }

      public Node getElementNode(Document doc)
      {
         Element element = doc.createElement("ValueOperand_loc");
         getElementContents(doc, element);
         return element;
      }

      protected void getElementContents(Document doc, Element element)
      {
         // A null value adds no attribute.
         if( value != null)
         {
            element.setAttribute("value", value+"");
         }
      }
         public final com.norlabex.common.bpd.base.ValueOperand.Locale getValueOperandVariant(int i)
         {
            return (com.norlabex.common.bpd.base.ValueOperand.Locale)getVariant(i);
         }

         public final com.norlabex.common.bpd.base.ValueOperand.Locale matchValueOperandVariant(String localeString)
         {
            return (com.norlabex.common.bpd.base.ValueOperand.Locale)matchVariant(localeString);
         }

         public final ILocale matchIValueOperandVariant(String localeString)
         {
            return (ILocale)matchValueOperandVariant(localeString);
         }
         public String getTypeName()
   {
      return "ValueOperand_loc";
   }


   protected void addAttributes(StringBuffer xmlBuf)
   {
      super.addAttributes(xmlBuf);
      // Adds the value attribute to the text form after the attributes written by LocalisedData.
      addAttribute(xmlBuf, "value", value);
   }

   protected void addElements(StringBuffer xmlBuf, boolean localeAlreadyWritten)
   {
      super.addElements(xmlBuf, true);
   }
   
   /**
    * Sizes the variant array and fills each slot with a new empty Locale, so no index is left
    * null.
    */
   public void allocateVariants(int numberOfVariants)
   {
      allocateVariantArray(numberOfVariants);
      for( int i = 0; i < numberOfVariants; i++ )
      {
         setVariant(i, new Locale());
      }
   }


   // Finders
   public java.util.List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _path, String objectType)
   {
      java.util.List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(_criterion, _analyserFactory, _path, objectType));
      return _results;
   }

         public String getValue()
         {
            // A variant without its own value reads its parent's, which may in turn read its own
            // parent's, up to the first non-null value or the root.
            if( parentLocalisedData != null && value == null )
            {
               return ((Locale)parentLocalisedData).getValue();
            }
            return value;
         }
            public void setValue(String value)
            {
               this.value = value;
            }
            private String value;

   }

   public Locale getLocale()
   {
      return this.locale;
   }

   public void setLocale(Locale locale)
   {
      this.locale = locale;
   }

   public final ILocale getILocale()
   {
      return getLocale();
   }
   /**
    * Two passes: createVariants copies the shape and copyLocaleData fills in the values, so the
    * tree is made of newly created Locale objects.
    */
   public com.norlabex.common.bpd.base.ValueOperand.Locale cloneLocale(LocalisedData fromLocalisedData)
   {
       com.norlabex.common.bpd.base.ValueOperand.Locale toLocale = new com.norlabex.common.bpd.base.ValueOperand.Locale();
       toLocale.createVariants((com.norlabex.common.bpd.base.ValueOperand.Locale)fromLocalisedData);
       toLocale.copyLocaleData((com.norlabex.common.bpd.base.ValueOperand.Locale)fromLocalisedData);
       return toLocale;
   }

  static private final String[] VALUETYPE_ENUMS =
      {
      "STRING",
      "NUMBER",
      "BOOLEAN",
      };

  /**
   * Returns the index of the matching name, so "NUMBER" gives 1 and any other string gives -1.
   * Matching is case-sensitive, and a null argument throws NullPointerException.
   */
  static public int convertEnumForValueType(String value)
  {
      for (int i = 0; i < VALUETYPE_ENUMS.length; i ++)
      {
          if (value.equals(VALUETYPE_ENUMS[i]))
              return i;
      }
      return -1;
  }

  static public String getStringEnumForValueType(int value)
  {
      // Out-of-range values, including -1 and the default 2147483647, fall back to index 0, which
      // is "STRING".
      if ((value < 0) || (value >= VALUETYPE_ENUMS.length))
      	value = 0;
      return VALUETYPE_ENUMS[value];
  }
}
