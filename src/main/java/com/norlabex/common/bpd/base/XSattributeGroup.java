/*
 * Models an attribute group read from a DOM element. The Node constructor walks the child
 * elements, resolves each through the converter or a nested build, and sorts them by runtime type
 * into external attributes, attributes, nested groups, one annotation and one any-attribute. The
 * group has no XML attributes of its own, so serialising adds only child elements, in one order
 * for both the text form (addElements) and the DOM form (getElementContents). findReferences
 * visits the same children. Each array has add, remove, indexed get/set and count accessors.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSannotation;
import com.norlabex.common.bpd.interfaces.IXSanyAttribute;
import com.norlabex.common.bpd.interfaces.IXSattribute;
import com.norlabex.common.bpd.interfaces.IXSattributeGroup;
import com.norlabex.common.bpd.interfaces.IXSexternalAttribute;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XSattributeGroup extends XMLObjectDefinition implements IXSattributeGroup
{
   //internal attributes
   private XSexternalAttribute[] attributeNameValues;
   /**
    * Only the last annotation child is kept.
    */
   private XSannotation annotation;
   /**
    * Attribute declarations held by the group, in document order.
    */
   private XSattribute[] theAttributes;
   /**
    * Nested groups, converted like any other child, so a group can hold groups to any depth the
    * input has.
    */
   private XSattributeGroup[] attributeGroups;
   /**
    * Only the last any-attribute child is kept.
    */
   private XSanyAttribute anyAttribute;

   /**
    * Leaves every field null; cloneShallow uses it before copyFrom.
    */
   public XSattributeGroup()
   {
   }
   
   public XSattributeGroup(Node node, Converter converter)
   {
      super(node, converter);
      Node subnode;
      Vector attributeNameValuesV = new Vector();
      // These empty typed arrays are the toArray templates used at the end, so all three arrays
      // are non-null after construction even when no child of that kind exists.
      attributeNameValues = new XSexternalAttribute[0];
      Vector theAttributesV = new Vector();
      theAttributes = new XSattribute[0];
      Vector attributeGroupsV = new Vector();
      attributeGroups = new XSattributeGroup[0];
      for (subnode = node.getFirstChild(); subnode != null; subnode = subnode.getNextSibling())
      {
         // figure out the tag name
         String tagname = subnode.getNodeName();
         // Skips _loc companions and #-named nodes such as #text, so whitespace never reaches the
         // converter.
         if (tagname.endsWith("_loc") || tagname.charAt(0) == '#' ) continue;

         // first, see if the component has already been added:
         Object child = getConverted(subnode);
         // A non-null cached object is reused as is, so a node seen again maps to the same object.
         if (child == null)
         {
             //second, see if the component is defined in the converter:
             child = converter.elementToObject(tagname, subnode);
             putConverted(subnode, child);
         }
         // A Definition from the converter is used directly; otherwise a child tag x is looked up
         // as XSattributeGroup$x, and a nested object is built only when nothing was found.
         if (child == null || !(child instanceof Definition))
         {
             //it's a new one, and we are going to add it:
             tagname = "XSattributeGroup$" + tagname;
             // if there is already something there, then a referenced 
             // definition already exist; we can simply use the pointer "child"
             if (child == null)
             {
                child = converter.elementToNestedObject(this, XSattributeGroup.class, tagname, subnode);
                putConverted(subnode, child);
             }               
         }  
            
         // A child matching none of the five types is dropped.
         if(child instanceof XSexternalAttribute)
         {
            attributeNameValuesV.addElement(child);
         }
         else if(child instanceof XSannotation)
         {
            annotation =(XSannotation)child;
         }
         else if(child instanceof XSattribute)
         {
            theAttributesV.addElement(child);
         }
         else if(child instanceof XSattributeGroup)
         {
            attributeGroupsV.addElement(child);
         }
         else if(child instanceof XSanyAttribute)
         {
            anyAttribute =(XSanyAttribute)child;
         }
         
      }
      // The Vectors keep document order within each kind, but kinds are regrouped: interleaved
      // attributes and groups are later written with all attributes before all groups.
      attributeNameValues = (XSexternalAttribute[])attributeNameValuesV.toArray(attributeNameValues);
      theAttributes = (XSattribute[])theAttributesV.toArray(theAttributes);
      attributeGroups = (XSattributeGroup[])attributeGroupsV.toArray(attributeGroups);
   }

   public String getTypeName(){ return "XSattributeGroup";}

   /**
    * Copies references only, so the clone shares all three arrays and child objects with the
    * source until an add or remove replaces an array. A non-XSattributeGroup argument throws
    * ClassCastException.
    */
   public void copyFrom(Object object)
   {
      super.copyFrom(object);
      XSattributeGroup sourceObject = (XSattributeGroup)object;
      attributeNameValues = sourceObject.attributeNameValues;
      annotation = sourceObject.annotation;
      theAttributes = sourceObject.theAttributes;
      attributeGroups = sourceObject.attributeGroups;
      anyAttribute = sourceObject.anyAttribute;
   }

   public XSattributeGroup cloneShallow()
   {
      XSattributeGroup copiedObject = new XSattributeGroup();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   /**
    * Writes only the superclass attributes.
    */
   protected void addAttributes(StringBuffer b)
   {
      super.addAttributes(b);
   }

   /**
    * writeLocaleInfo is ignored; the child order here matches getElementContents.
    */
   protected void addElements(StringBuffer b, boolean writeLocaleInfo)
   {
      super.addElements(b, false);
      addArrayOfElements(b, attributeNameValues);
      addElement(b, annotation);
      addArrayOfElements(b, theAttributes);
      addArrayOfElements(b, attributeGroups);
      addElement(b, anyAttribute);
   }

   public Node getElementNode(Document doc)
   {
      Element element = doc.createElement("XSattributeGroup");
      getElementContents(doc, element);
      return element;
   }

   /**
    * Null arrays and single children are skipped, but a null entry inside an array is not, since
    * getElementNode is called on each entry.
    */
   protected void getElementContents(Document doc,Element element)
   {
      super.getElementContents(doc, element);
      if(attributeNameValues != null)
         for(int i=0; i<attributeNameValues.length; i++)
            element.appendChild(attributeNameValues[i].getElementNode(doc));
      if(annotation != null)
         element.appendChild(annotation.getElementNode(doc));
      if(theAttributes != null)
         for(int i=0; i<theAttributes.length; i++)
            element.appendChild(theAttributes[i].getElementNode(doc));
      if(attributeGroups != null)
         for(int i=0; i<attributeGroups.length; i++)
            element.appendChild(attributeGroups[i].getElementNode(doc));
      if(anyAttribute != null)
         element.appendChild(anyAttribute.getElementNode(doc));
   }

	/**
	 * Each array element is checked under the same suffix with no index, e.g. place g gives
	 * g.theAttributes for every attribute.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory iAnalyserFactory, String place, String objectType)
	{
		List<IReference> _results = new ArrayList();
		_results.addAll(super.findReferences(criterion, iAnalyserFactory, place, objectType));
		if (attributeNameValues != null)
			for (int index = 0; index < attributeNameValues.length; index++)
				addToResults(criterion, iAnalyserFactory, _results, attributeNameValues[index], place+".attributeNameValues", objectType);
		addToResults(criterion, iAnalyserFactory, _results, annotation, place+".annotation", objectType);
		if (theAttributes != null)
			for (int index = 0; index < theAttributes.length; index++)
				addToResults(criterion, iAnalyserFactory, _results, theAttributes[index], place+".theAttributes", objectType);
		if (attributeGroups != null)
			for (int index = 0; index < attributeGroups.length; index++)
				addToResults(criterion, iAnalyserFactory, _results, attributeGroups[index], place+".attributeGroups", objectType);
		addToResults(criterion, iAnalyserFactory, _results, anyAttribute, place+".anyAttribute", objectType);
		return _results;
	}

   /**
    * Equality comes from the superclass; the remove methods depend on it through Vector.remove.
    */
   public boolean equals(Object o)
   {
      return super.equals(o);
   }

   public int hashCode()
   {
      return super.hashCode();
   }

   public XSexternalAttribute[] getAttributeNameValues()
   {
      return attributeNameValues;
   }

   public void setAttributeNameValues(XSexternalAttribute[] value)
   {
      attributeNameValues = value;
   }
   
   public IXSexternalAttribute[] getIAttributeNameValues() {
   	return getAttributeNameValues();
   }

   /**
    * The new array holds count null slots that must be filled before serialising.
    */
   public XSexternalAttribute[] newAttributeNameValues(int count)
   {
      attributeNameValues = new XSexternalAttribute[count];
      return attributeNameValues;
   }

   /**
    * Copies into an array one longer each call, e.g. 3 entries become 4 with value at index 3;
    * null starts at length 1.
    */
   public void addAttributeNameValue (XSexternalAttribute value)
   {
      XSexternalAttribute[] newArray;
      if (attributeNameValues == null)
      {
         newArray = new XSexternalAttribute[1];
      }
      else
      {
         newArray = new XSexternalAttribute[attributeNameValues.length+1];
         System.arraycopy(attributeNameValues, 0, newArray, 0, attributeNameValues.length);
      }
      attributeNameValues = newArray;
      attributeNameValues[attributeNameValues.length-1] = value;
   }

   /**
    * Throws ArrayIndexOutOfBoundsException outside 0..length-1, NullPointerException when the
    * array is null.
    */
   public  XSexternalAttribute getAttributeNameValue(int index)
   {
      return attributeNameValues[index];
   }
   
   public IXSexternalAttribute getIAttributeNameValue(int index) {
   	return getAttributeNameValue(index);
   }

   /**
    * Removes only the first equal entry; a null array comes out empty.
    */
   public void removeAttributeNameValue(XSexternalAttribute value)
   {
      Vector v = new Vector();
      if(attributeNameValues != null)
         for(int i=0; i<attributeNameValues.length; i++)
            v.addElement(attributeNameValues[i]);
      v.remove(value);
      attributeNameValues = new XSexternalAttribute[0];
      attributeNameValues = (XSexternalAttribute[])v.toArray(attributeNameValues);
   }

   /**
    * Writes in place, so a shallow clone sharing this array sees the change.
    */
   public void setAttributeNameValue(int index, XSexternalAttribute value)
   {
      attributeNameValues[index] = value;
   }

   /**
    * A null array counts as zero entries.
    */
   public int getNumberAttributeNameValues()
   {
       return attributeNameValues != null ? attributeNameValues.length : 0;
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

   public XSattribute[] getTheAttributes()
   {
      return theAttributes;
   }

   /**
    * Stores the caller's array itself, so later changes the caller makes to it show up here.
    */
   public void setTheAttributes(XSattribute[] value)
   {
      theAttributes = value;
   }
   public IXSattribute[] getITheAttributes() {
   	return getTheAttributes();
   }

   /**
    * Replaces the array with count null slots.
    */
   public XSattribute[] newTheAttributes(int count)
   {
      theAttributes = new XSattribute[count];
      return theAttributes;
   }

   /**
    * Grows by one copy per call; a null array starts at length 1.
    */
   public void addTheAttribute (XSattribute value)
   {
      XSattribute[] newArray;
      if (theAttributes == null)
      {
         newArray = new XSattribute[1];
      }
      else
      {
         newArray = new XSattribute[theAttributes.length+1];
         System.arraycopy(theAttributes, 0, newArray, 0, theAttributes.length);
      }
      theAttributes = newArray;
      theAttributes[theAttributes.length-1] = value;
   }

   /**
    * Throws ArrayIndexOutOfBoundsException outside 0..length-1.
    */
   public  XSattribute getTheAttribute(int index)
   {
      return theAttributes[index];
   }
   
   public IXSattribute getITheAttribute(int index) {
   	return getTheAttribute(index);
   }

   /**
    * Removes the first entry equal to value, or nothing if none matches.
    */
   public void removeTheAttribute(XSattribute value)
   {
      Vector v = new Vector();
      if(theAttributes != null)
         for(int i=0; i<theAttributes.length; i++)
            v.addElement(theAttributes[i]);
      v.remove(value);
      theAttributes = new XSattribute[0];
      theAttributes = (XSattribute[])v.toArray(theAttributes);
   }

   /**
    * Writes in place into the possibly shared array.
    */
   public void setTheAttribute(int index, XSattribute value)
   {
      theAttributes[index] = value;
   }

   /**
    * Null counts as zero.
    */
   public int getNumberTheAttributes()
   {
       return theAttributes != null ? theAttributes.length : 0;
   }

   public XSattributeGroup[] getAttributeGroups()
   {
      return attributeGroups;
   }

   /**
    * Stores the given array itself, not a copy.
    */
   public void setAttributeGroups(XSattributeGroup[] value)
   {
      attributeGroups = value;
   }
   public IXSattributeGroup[] getIAttributeGroups() {
   	return getAttributeGroups();
   }

   /**
    * The slots start null and must be filled before serialising.
    */
   public XSattributeGroup[] newAttributeGroups(int count)
   {
      attributeGroups = new XSattributeGroup[count];
      return attributeGroups;
   }

   /**
    * Grows by one copy per call, e.g. length 0 becomes 1 with value at index 0.
    */
   public void addAttributeGroup (XSattributeGroup value)
   {
      XSattributeGroup[] newArray;
      if (attributeGroups == null)
      {
         newArray = new XSattributeGroup[1];
      }
      else
      {
         newArray = new XSattributeGroup[attributeGroups.length+1];
         System.arraycopy(attributeGroups, 0, newArray, 0, attributeGroups.length);
      }
      attributeGroups = newArray;
      attributeGroups[attributeGroups.length-1] = value;
   }

   public  XSattributeGroup getAttributeGroup(int index)
   {
      return attributeGroups[index];
   }
   
   public IXSattributeGroup getIAttributeGroup(int index) {
   	return getAttributeGroup(index);
   }

   /**
    * Removes only the first equal entry; a null array comes out empty.
    */
   public void removeAttributeGroup(XSattributeGroup value)
   {
      Vector v = new Vector();
      if(attributeGroups != null)
         for(int i=0; i<attributeGroups.length; i++)
            v.addElement(attributeGroups[i]);
      v.remove(value);
      attributeGroups = new XSattributeGroup[0];
      attributeGroups = (XSattributeGroup[])v.toArray(attributeGroups);
   }

   /**
    * Throws ArrayIndexOutOfBoundsException outside 0..length-1.
    */
   public void setAttributeGroup(int index, XSattributeGroup value)
   {
      attributeGroups[index] = value;
   }

   /**
    * A null array counts as zero entries.
    */
   public int getNumberAttributeGroups()
   {
       return attributeGroups != null ? attributeGroups.length : 0;
   }

   public XSanyAttribute getAnyAttribute()
   {
      return anyAttribute;
   }

   /**
    * Setting null drops the element from both serialised forms.
    */
   public void setAnyAttribute(XSanyAttribute value)
   {
      anyAttribute = value;
   }
   
   public IXSanyAttribute getIAnyAttribute() {
   	return getAnyAttribute();
   }

}
