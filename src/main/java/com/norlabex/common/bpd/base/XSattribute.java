/*
 * Models one attribute declaration that is read from a DOM element and written back out. The Node
 * constructor copies the defaultValue, fixed, type, form and use attributes. It then walks the
 * child elements, resolves each through the converter or a nested build, and files the results as
 * the simple type, the external-attribute array or the annotation. After edits through the
 * accessors, the object serialises either as text via addAttributes/addElements or as a DOM
 * element via getElementNode, and findReferences walks the same children. form and use are stored
 * as int codes that index the FORM_ENUMS and USE_ENUMS tables.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSannotation;
import com.norlabex.common.bpd.interfaces.IXSattribute;
import com.norlabex.common.bpd.interfaces.IXSexternalAttribute;
import com.norlabex.common.bpd.interfaces.IXSsimpleType;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XSattribute extends XMLObjectDefinition implements IXSattribute
{
   //internal attributes
   private String defaultValue;
   private String fixed;
   /**
    * Holds only the last XSsimpleType child met during construction; earlier ones are overwritten.
    */
   private XSsimpleType simpleType;
   /**
    * Kept in child-element order; the Node constructor always leaves a non-null array, but the
    * no-arg constructor and setExternalAttributes can leave it null, which is why readers check
    * for null.
    */
   private XSexternalAttribute[] externalAttributes;
   /**
    * Like simpleType, only the last annotation child is kept.
    */
   private XSannotation annotation;
   private String type;

   /**
    * Leaves every reference field null and form and use at their initialiser defaults;
    * cloneShallow relies on this before copyFrom fills it in.
    */
   public XSattribute()
   {
   }
   
   public XSattribute(Node node, Converter converter)
   {
      // Field initialisers run right after this call, so form is 2 and use is 1 before the
      // attributes below may override them.
      super(node, converter);
      Node subnode;
      NamedNodeMap attributes = node.getAttributes();
      subnode = attributes.getNamedItem("defaultValue");
      if (subnode != null)
         defaultValue = subnode.getNodeValue();
      subnode = attributes.getNamedItem("fixed");
      if (subnode != null)
         fixed = subnode.getNodeValue();
      subnode = attributes.getNamedItem("type");
      if (subnode != null)
         type = subnode.getNodeValue();
      subnode = attributes.getNamedItem("form");
      // Unknown form text yields -1, which is stored as is and later written back as qualified by
      // getStringEnumForForm.
      if (subnode != null)
         form = convertEnumForForm(subnode.getNodeValue());
      subnode = attributes.getNamedItem("use");
      if (subnode != null)
         use = convertEnumForUse(subnode.getNodeValue());
      Vector externalAttributesV = new Vector();
      // The empty typed array is the template for toArray at the end, so the result has runtime
      // type XSexternalAttribute[] and is non-null even with no children.
      externalAttributes = new XSexternalAttribute[0];
      for (subnode = node.getFirstChild(); subnode != null; subnode = subnode.getNextSibling())
      {
         // figure out the tag name
         String tagname = subnode.getNodeName();
         // Skips locale companions ending in _loc and DOM nodes such as #text and #comment, so
         // whitespace between elements is never converted.
         if (tagname.endsWith("_loc") || tagname.charAt(0) == '#' ) continue;

         // first, see if the component has already been added:
         Object child = getConverted(subnode);
         // A non-null cached object is reused without building anything, so a node reached twice
         // maps to one object.
         if (child == null)
         {
             //second, see if the component is defined in the converter:
             child = converter.elementToObject(tagname, subnode);
             putConverted(subnode, child);
         }
         // A Definition from the converter is used directly; otherwise the tag is prefixed, so a
         // child tag x is looked up as XSattribute$x, and a nested object is built only when
         // nothing at all was found.
         if (child == null || !(child instanceof Definition))
         {
             //it's a new one, and we are going to add it:
             tagname = "XSattribute$" + tagname;
             // if there is already something there, then a referenced 
             // definition already exist; we can simply use the pointer "child"
             if (child == null)
             {
                child = converter.elementToNestedObject(this, XSattribute.class, tagname, subnode);
                putConverted(subnode, child);
             }               
         }  
            
         // Children of any other type are dropped.
         if(child instanceof XSsimpleType)
         {
            simpleType =(XSsimpleType)child;
         }
         else if(child instanceof XSexternalAttribute)
         {
            externalAttributesV.addElement(child);
         }
         else if(child instanceof XSannotation)
         {
            annotation =(XSannotation)child;
         }
         
      }
      externalAttributes = (XSexternalAttribute[])externalAttributesV.toArray(externalAttributes);
   }

   public String getTypeName(){ return "XSattribute";}

   /**
    * Copies references, not contents, so the copy shares the externalAttributes array and child
    * objects with the source; setExternalAttribute on either shows in both until an add or remove
    * replaces the array. A non-XSattribute argument throws ClassCastException.
    */
   public void copyFrom(Object object)
   {
      super.copyFrom(object);
      XSattribute sourceObject = (XSattribute)object;
      defaultValue = sourceObject.defaultValue;
      fixed = sourceObject.fixed;
      simpleType = sourceObject.simpleType;
      externalAttributes = sourceObject.externalAttributes;
      annotation = sourceObject.annotation;
      type = sourceObject.type;
      form = sourceObject.form;
      use = sourceObject.use;
   }

   public XSattribute cloneShallow()
   {
      XSattribute copiedObject = new XSattribute();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer b)
   {
      super.addAttributes(b);
      addAttribute(b, "defaultValue", defaultValue);
      addAttribute(b, "fixed", fixed);
      addAttribute(b, "type", type);
      addAttribute(b, "form", getStringEnumForForm(form));
      addAttribute(b, "use", getStringEnumForUse(use));
   }

   /**
    * writeLocaleInfo is ignored and false always passed up; children go out as simple type,
    * external attributes, annotation, the same order getElementContents uses.
    */
   protected void addElements(StringBuffer b, boolean writeLocaleInfo)
   {
      super.addElements(b, false);
      addElement(b, simpleType);
      addArrayOfElements(b, externalAttributes);
      addElement(b, annotation);
   }

   public Node getElementNode(Document doc)
   {
      Element element = doc.createElement("XSattribute");
      getElementContents(doc, element);
      return element;
   }

   /**
    * Optional strings are set only when non-null, while form and use are always written, with
    * out-of-range codes falling back to qualified and prohibited.
    */
   protected void getElementContents(Document doc,Element element)
   {
      super.getElementContents(doc, element);
      if(defaultValue != null)
         element.setAttribute("defaultValue", defaultValue+"");
      if(fixed != null)
         element.setAttribute("fixed", fixed+"");
      if(simpleType != null)
         element.appendChild(simpleType.getElementNode(doc));
      if(externalAttributes != null)
         for(int i=0; i<externalAttributes.length; i++)
            element.appendChild(externalAttributes[i].getElementNode(doc));
      if(annotation != null)
         element.appendChild(annotation.getElementNode(doc));
      if(type != null)
         element.setAttribute("type", type+"");
      element.setAttribute("form", getStringEnumForForm(form));
      element.setAttribute("use", getStringEnumForUse(use));
   }

	/**
	 * Gathers the superclass matches, then checks each child under a path built from place, e.g.
	 * root gives root.simpleType; every external attribute shares root.externalAttributes with no
	 * index.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory iAnalyserFactory, String place, String objectType)
	{
		List<IReference> _results = new ArrayList();
		_results.addAll(super.findReferences(criterion, iAnalyserFactory, place, objectType));
		addToResults(criterion, iAnalyserFactory, _results, simpleType, place+".simpleType", objectType);
		if (externalAttributes != null)
			for (int index = 0; index < externalAttributes.length; index++)
				addToResults(criterion, iAnalyserFactory, _results, externalAttributes[index], place+".externalAttributes", objectType);
		addToResults(criterion, iAnalyserFactory, _results, annotation, place+".annotation", objectType);
		return _results;
	}

   /**
    * Equality comes wholly from the superclass, and removeExternalAttribute depends on it through
    * Vector.remove.
    */
   public boolean equals(Object o)
   {
      return super.equals(o);
   }

   public int hashCode()
   {
      return super.hashCode();
   }

   public String getDefaultValue()
   {
      return defaultValue;
   }

   public void setDefaultValue(String value)
   {
      defaultValue = value;
   }

   public String getFixed()
   {
      return fixed;
   }

   public void setFixed(String value)
   {
      fixed = value;
   }

   public XSsimpleType getSimpleType()
   {
      return simpleType;
   }

   public void setSimpleType(XSsimpleType value)
   {
      simpleType = value;
   }
   
   public IXSsimpleType getISimpleType() {
   	return getSimpleType();
   }

   public XSexternalAttribute[] getExternalAttributes()
   {
      return externalAttributes;
   }

   public void setExternalAttributes(XSexternalAttribute[] value)
   {
      externalAttributes = value;
   }
   public IXSexternalAttribute[] getIExternalAttributes() {
   	return getExternalAttributes();
   }

   /**
    * Replaces the array with count null slots; fill each through setExternalAttribute before
    * serialising, since getElementContents calls getElementNode on every entry.
    */
   public XSexternalAttribute[] newExternalAttributes(int count)
   {
      externalAttributes = new XSexternalAttribute[count];
      return externalAttributes;
   }

   /**
    * Copies into an array one longer on each call, e.g. length 2 becomes 3 with value at index 2;
    * a null array starts at length 1.
    */
   public void addExternalAttribute (XSexternalAttribute value)
   {
      XSexternalAttribute[] newArray;
      if (externalAttributes == null)
      {
         newArray = new XSexternalAttribute[1];
      }
      else
      {
         newArray = new XSexternalAttribute[externalAttributes.length+1];
         System.arraycopy(externalAttributes, 0, newArray, 0, externalAttributes.length);
      }
      externalAttributes = newArray;
      externalAttributes[externalAttributes.length-1] = value;
   }

   /**
    * Throws ArrayIndexOutOfBoundsException outside 0..length-1 and NullPointerException when the
    * array is null.
    */
   public  XSexternalAttribute getExternalAttribute(int index)
   {
      return externalAttributes[index];
   }
   
   public IXSexternalAttribute getIExternalAttribute(int index) {
   	return getExternalAttribute(index);
   }

   /**
    * Removes only the first entry that equals value; no match leaves the contents unchanged, and a
    * null array comes out empty.
    */
   public void removeExternalAttribute(XSexternalAttribute value)
   {
      Vector v = new Vector();
      if(externalAttributes != null)
         for(int i=0; i<externalAttributes.length; i++)
            v.addElement(externalAttributes[i]);
      v.remove(value);
      externalAttributes = new XSexternalAttribute[0];
      externalAttributes = (XSexternalAttribute[])v.toArray(externalAttributes);
   }

   public void setExternalAttribute(int index, XSexternalAttribute value)
   {
      externalAttributes[index] = value;
   }

   public int getNumberExternalAttributes()
   {
       return externalAttributes != null ? externalAttributes.length : 0;
   }

   public XSannotation getAnnotation()
   {
      return annotation;
   }

   public void setAnnotation(XSannotation value)
   {
      annotation = value;
   }
   
   public IXSannotation getIAnnotation() {
   	return getAnnotation();
   }

   public String getType()
   {
      return type;
   }

   public void setType(String value)
   {
      type = value;
   }

   /**
    * Defaults to FORM_defaultValue (2) until the constructor or setForm changes it; setForm does
    * no range check.
    */
   private int form = FORM_defaultValue;
   
   public int getForm()
   {
      return form;
   }

   public void setForm(int form)
   {
      this.form = form;
   }
   
   /**
    * Defaults to USE_optional (1); setUse does no range check.
    */
   private int use = USE_optional;
   
   /**
    * Each code is the index of its text in FORM_ENUMS, so the constants and the table must stay in
    * step.
    */
   public static final int FORM_qualified = 0;
   public static final int FORM_unqualified = 1;
   public static final int FORM_defaultValue = 2;

   /**
    * Each code is the index of its text in USE_ENUMS.
    */
   public static final int USE_prohibited = 0;
   public static final int USE_optional = 1;
   public static final int USE_required = 2;
   
   public int getUse()
   {
      return use;
   }

   public void setUse(int use)
   {
      this.use = use;
   }

   private static final String[] FORM_ENUMS = {
      "qualified",
      "unqualified",
      "defaultValue",
   };
   
   /**
    * Exact, case-sensitive linear search; returns -1 for unknown text and throws
    * NullPointerException when en is null.
    */
   public static int convertEnumForForm(String en)
   {
      for(int i=0; i<FORM_ENUMS.length; i++)
      {
         if(en.equals(FORM_ENUMS[i])) return i;
      }
      return -1;
   }

   /**
    * Out-of-range codes map to qualified, so -1 from unknown form text is written as qualified
    * rather than defaultValue.
    */
   public static String getStringEnumForForm(int en)
   {
      if(en < 0 || en >= FORM_ENUMS.length) en = FORM_qualified;
      return FORM_ENUMS[en];
   }

   private static final String[] USE_ENUMS = {
      "prohibited",
      "optional",
      "required",
   };
   
   public static int convertEnumForUse(String en)
   {
      for(int i=0; i<USE_ENUMS.length; i++)
      {
         if(en.equals(USE_ENUMS[i])) return i;
      }
      return -1;
   }

   /**
    * Out-of-range codes become prohibited, e.g. the text mandatory parses to -1 and is written
    * back as prohibited.
    */
   public static String getStringEnumForUse(int en)
   {
      if(en < 0 || en >= USE_ENUMS.length) en = USE_prohibited;
      return USE_ENUMS[en];
   }
}
