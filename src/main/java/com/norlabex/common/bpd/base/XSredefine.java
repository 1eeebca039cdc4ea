package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSannotation;
import com.norlabex.common.bpd.interfaces.IXSattributeGroup;
import com.norlabex.common.bpd.interfaces.IXScomplexType;
import com.norlabex.common.bpd.interfaces.IXSexternalAttribute;
import com.norlabex.common.bpd.interfaces.IXSgroup;
import com.norlabex.common.bpd.interfaces.IXSredefine;
import com.norlabex.common.bpd.interfaces.IXSsimpleType;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * XSredefine as a java bean.
 * 
 * @see com.norlabex.common.bpd.base.analysers.ISearchCriterion
 * @see com.norlabex.common.bpd.base.analysers.IReference
 * @see com.norlabex.common.bpd.base.analysers.IAnalyserFactory
 */
public class XSredefine extends XMLObjectDefinition implements IXSredefine
{
	private XSannotation annotation;
	private XSexternalAttribute[] externalAttributes;
	private String schemaLocation;
	private XSsimpleType[] simpleTypes;
	private XScomplexType[] complexTypes;
	private XSgroup[] groups;
	private XSattributeGroup[] attributeGroups;

	public XSredefine()
	{
	}

	/**
	 * Builds the bean from a DOM element. It reads schemaLocation and sorts the recognised child
	 * objects into the arrays, keeping document order within each array.
	 */
	public XSredefine(Node element, Converter converter)
	{
		super(element, converter);
		NamedNodeMap attrs = element.getAttributes();
		Node node = null;
		node = attrs.getNamedItem("schemaLocation");
		// An absent schemaLocation attribute leaves the field null, and serialization then leaves
		// the attribute out.
		if (node != null)
		{
			schemaLocation = node.getNodeValue();
		}
		// Each array starts empty, so it is never null after parsing. The empty array also gives
		// toArray below the right component type.
		Vector externalAttributesV = new Vector();
		externalAttributes = new XSexternalAttribute[0];
		Vector simpleTypesV = new Vector();
		simpleTypes = new XSsimpleType[0];
		Vector complexTypesV = new Vector();
		complexTypes = new XScomplexType[0];
		Vector groupsV = new Vector();
		groups = new XSgroup[0];
		Vector attributeGroupsV = new Vector();
		attributeGroups = new XSattributeGroup[0];
		Node child = element.getFirstChild();
		while (child != null)
		{
			String nodeName = child.getNodeName();
			// Names starting with '#' are DOM text, comment and CDATA nodes, and names ending in
			// "_loc" are skipped too; neither kind becomes a child object.
			if (!(nodeName.endsWith("_loc") || nodeName.charAt(0) == '#'))
			{
				// Converted objects are cached per DOM node, so a node met again yields the same
				// object rather than a second conversion.
				Object nodeObject = getConverted(child);
				if (nodeObject == null)
				{
					nodeObject = converter.elementToObject(nodeName, child);
					putConverted(child, nodeObject);
				}
				// When the flat conversion gives nothing usable, the name is qualified with this
				// class, e.g. "foo" becomes "XSredefine$foo". A nested conversion is tried only if
				// the result was null.
				if (nodeObject == null || ! (nodeObject instanceof Definition))
				{
					nodeName = "XSredefine" + "$" + nodeName;
					if (nodeObject == null)
					{
						nodeObject = converter.elementToNestedObject(this, XSredefine.class, nodeName, child);
						putConverted(child, nodeObject);
					}
				}
				// Only the last annotation child is kept, and objects of any type not listed here
				// are dropped silently.
				if (nodeObject instanceof XSannotation)
				{
					annotation = (XSannotation) nodeObject;
				}
				else if (nodeObject instanceof XSexternalAttribute)
				{
					externalAttributesV.addElement(nodeObject);
				}
				else if (nodeObject instanceof XSsimpleType)
				{
					simpleTypesV.addElement(nodeObject);
				}
				else if (nodeObject instanceof XScomplexType)
				{
					complexTypesV.addElement(nodeObject);
				}
				else if (nodeObject instanceof XSgroup)
				{
					groupsV.addElement(nodeObject);
				}
				else if (nodeObject instanceof XSattributeGroup)
				{
					attributeGroupsV.addElement(nodeObject);
				}
			}
			child = child.getNextSibling();
		}
		// With empty arrays as templates, toArray allocates arrays of the exact size; three simple
		// type children give a length-3 XSsimpleType[].
		externalAttributes = (XSexternalAttribute[]) externalAttributesV.toArray(externalAttributes);
		simpleTypes = (XSsimpleType[]) simpleTypesV.toArray(simpleTypes);
		complexTypes = (XScomplexType[]) complexTypesV.toArray(complexTypes);
		groups = (XSgroup[]) groupsV.toArray(groups);
		attributeGroups = (XSattributeGroup[]) attributeGroupsV.toArray(attributeGroups);
	}

	public String getTypeName()
	{
		return "XSredefine";
	}

	/**
	 * This is a shallow copy, so the arrays are shared with the source. setSimpleType(offset, ...)
	 * on one object changes the other, while the add and remove methods replace the array and
	 * leave the other untouched. Throws ClassCastException unless source is an XSredefine.
	 */
	public void copyFrom(Object source)
	{
		super.copyFrom(source);
		XSredefine sourceObject = (XSredefine)source;
		annotation = sourceObject.annotation;
		externalAttributes = sourceObject.externalAttributes;
		schemaLocation = sourceObject.schemaLocation;
		simpleTypes = sourceObject.simpleTypes;
		complexTypes = sourceObject.complexTypes;
		groups = sourceObject.groups;
		attributeGroups = sourceObject.attributeGroups;
	}

	public XSredefine cloneShallow()
	{
		XSredefine copiedObject = new XSredefine();
		copiedObject.copyFrom(this);
		return (copiedObject);
	}
	
	protected void addAttributes(StringBuffer sb)
	{
		super.addAttributes(sb);
		addAttribute(sb, "schemaLocation", schemaLocation);
	}
	
	/**
	 * The flag is ignored and false is always passed upward. Children are written in a fixed
	 * order: annotation, external attributes, simple types, complex types, groups, attribute
	 * groups.
	 */
	protected void addElements(StringBuffer sb, boolean localeWritten)
	{
		super.addElements(sb, false);
		addElement(sb, annotation);
		addArrayOfElements(sb, externalAttributes);
		addArrayOfElements(sb, simpleTypes);
		addArrayOfElements(sb, complexTypes);
		addArrayOfElements(sb, groups);
		addArrayOfElements(sb, attributeGroups);
	}

	public Node getElementNode(Document doc)
	{
		Element el = doc.createElement("XSredefine");
		getElementContents(doc, el);
		return el;
	}

	/**
	 * Null arrays are skipped, but every entry must be non-null, so slots left empty by the
	 * newX(num) methods have to be filled before this runs.
	 */
	protected void getElementContents(Document doc, Element el)
	{
		super.getElementContents(doc, el);
		if (this.annotation!=null)
		{
			el.appendChild(this.annotation.getElementNode(doc));
		}
		if (externalAttributes!=null)
		{
			for (int i=0; i<externalAttributes.length; ++i)
			{
				el.appendChild(externalAttributes[i].getElementNode(doc));
			}
		}
		if (schemaLocation!=null)
		{
			el.setAttribute("schemaLocation", schemaLocation+"");
		}
		if (simpleTypes!=null)
		{
			for (int i=0; i<simpleTypes.length; ++i)
			{
				el.appendChild(simpleTypes[i].getElementNode(doc));
			}
		}
		if (complexTypes!=null)
		{
			for (int i=0; i<complexTypes.length; ++i)
			{
				el.appendChild(complexTypes[i].getElementNode(doc));
			}
		}
		if (groups!=null)
		{
			for (int i=0; i<groups.length; ++i)
			{
				el.appendChild(groups[i].getElementNode(doc));
			}
		}
		if (attributeGroups!=null)
		{
			for (int i=0; i<attributeGroups.length; ++i)
			{
				el.appendChild(attributeGroups[i].getElementNode(doc));
			}
		}
	}
	/**
	 * The loops require all five arrays to be non-null, which the parsing constructor ensures;
	 * after the no-arg constructor or a setter given null they throw NullPointerException. Paths
	 * name the collection, not the index: fullPath "a" gives "a.groups" for every group.
	 */
	public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String fullPath, String objectType)
	{
		List<IReference> results = new ArrayList<IReference>();
		results.addAll(super.findReferences(searchCriterion, analyserFactory, fullPath, objectType));
		addToResults(searchCriterion, analyserFactory, results, this.annotation, fullPath + ".annotation", objectType);
		for (int i=0; i< externalAttributes.length; ++i)
		{
			addToResults(searchCriterion, analyserFactory, results, externalAttributes[i], fullPath + ".externalAttributes", objectType);
		}
		for (int i=0; i<simpleTypes.length; ++i)
		{
			addToResults(searchCriterion, analyserFactory, results, simpleTypes[i], fullPath + ".simpleTypes", objectType);
		}
		for (int i=0; i<complexTypes.length; ++i)
		{
			addToResults(searchCriterion, analyserFactory, results, complexTypes[i], fullPath + ".complexTypes", objectType);
		}
		for (int i=0; i<groups.length; ++i)
		{
			addToResults(searchCriterion, analyserFactory, results, groups[i], fullPath + ".groups", objectType);
		}
		for (int i=0; i<attributeGroups.length; ++i)
		{
			addToResults(searchCriterion, analyserFactory, results, attributeGroups[i], fullPath + ".attributeGroups", objectType);
		}
		return results;
	}
	
	/**
	 * Equality and hashing are left wholly to the superclass, so the fields of this class count
	 * only if the superclass reads them. The remove methods rely on this equality.
	 */
	public boolean equals(Object o)
	{
		return super.equals(o);
	}
	
	public int hashCode()
	{
		return super.hashCode();
	}

	/**
	 * Getter for xsredefine content
	 * 
	 * @return annotation
	 */
	public XSannotation getAnnotation()
	{
		return this.annotation;
	}

	/**
	 * Setter for xsredefine content
	 * 
	 * @param aValue
	 */
	public void setAnnotation(XSannotation aValue)
	{
		this.annotation = aValue;
	}

	/**
	 * Getter for xsredefine content
	 * 
	 * @return annotation
	 */
	public IXSannotation getIAnnotation()
	{
		return getAnnotation();
	}

	/**
	 * Getter for xsredefine content
	 * 
	 * @return externalAttributes
	 */
	public XSexternalAttribute[] getExternalAttributes()
	{
		return this.externalAttributes;
	}

	/**
	 * Setter for xsredefine content
	 * 
	 * @param aValue
	 */
	public void setExternalAttributes(XSexternalAttribute[] aValue)
	{
		this.externalAttributes = aValue;
	}

	/**
	 * Getter for xsredefine content
	 * 
	 * @return externalAttributes
	 */
	public IXSexternalAttribute[] getIExternalAttributes()
	{
		// Returns the same array, not a copy. Because Java arrays are covariant, storing an
		// IXSexternalAttribute that is not an XSexternalAttribute into it throws
		// ArrayStoreException.
		return getExternalAttributes();
	}

	/**
	 * Initializes this property and returns the new array.
	 * @return XSexternalAttribute
	 */
	public XSexternalAttribute[] newExternalAttributes(int num)
	{
		// Replaces the current content with num null slots, which must be filled before
		// serialization. A negative num throws NegativeArraySizeException.
		this.externalAttributes = new XSexternalAttribute[num];
		return this.externalAttributes;
	}
	/**
	 * Adds the specified XSexternalAttribute to this property.
	 * @param aValue
	 */
	public void addExternalAttribute(XSexternalAttribute aValue)
	{
		XSexternalAttribute[] result;
		// Each call grows the array by one with a full copy, and a null array counts as empty. For
		// example, length 2 becomes length 3 with aValue at index 2. A null aValue is stored as
		// is.
		if (this.externalAttributes==null) 
		{
			result = new XSexternalAttribute[1];
		}
		else 
		{
			result = new XSexternalAttribute[this.externalAttributes.length + 1];
			System.arraycopy(this.externalAttributes, 0, result, 0, this.externalAttributes.length);
		}
		this.externalAttributes = result;
		this.externalAttributes[this.externalAttributes.length - 1] = aValue;
	}

	/**
	 * Returns an element of this property with the specified offset.
	 * @param offset
	 * @return XSexternalAttribute
	 */
	public XSexternalAttribute getExternalAttribute(int offset)
	{
		// There is no bounds check, so an offset outside 0..length-1 throws
		// ArrayIndexOutOfBoundsException. setExternalAttribute does not grow the array either.
		return this.externalAttributes[offset];
	}
	
	public IXSexternalAttribute getIExternalAttribute(int offset)
	{
		return getExternalAttribute(offset);
	}

	/**
	 * Removes the specified element of this property.
	 * @param aValue
	 */
	public void removeExternalAttribute(XSexternalAttribute aValue)
	{
		Vector externalAttributesV = new Vector();
		if (this.externalAttributes!=null) 
		{
			for (int i = 0; i < this.externalAttributes.length; i++) 
			{
				externalAttributesV.addElement(this.externalAttributes[i]);
			}
		}
		// Removes only the first entry equal to aValue under equals, and a value not present
		// leaves the content unchanged. Afterwards the array is never null, even if it was null
		// before.
		externalAttributesV.remove(aValue);
		this.externalAttributes = new XSexternalAttribute[0];
		this.externalAttributes = (XSexternalAttribute[]) externalAttributesV.toArray(this.externalAttributes);
	}

	/**
	 * Updates the specified element of this property with the specified value.
	 * @param offset
	 * @param aValue
	 */
	public void setExternalAttribute(int offset, XSexternalAttribute aValue)
	{
		this.externalAttributes[offset] = aValue;
	}
	
	/**
	 * Returns the number of elements in this property.
	 * @return int
	 */
	public int getNumberExternalAttributes()
	{
		// A null array counts as zero elements.
		return this.externalAttributes != null ? this.externalAttributes.length : 0;
	}

	/**
	 * Getter for xsredefine content
	 * 
	 * @return schemaLocation
	 */
	public String getSchemaLocation()
	{
		return this.schemaLocation;
	}

	/**
	 * Setter for xsredefine content
	 * 
	 * @param aValue
	 */
	public void setSchemaLocation(String aValue)
	{
		this.schemaLocation = aValue;
	}

	/**
	 * Getter for xsredefine content
	 * 
	 * @return simpleTypes
	 */
	public XSsimpleType[] getSimpleTypes()
	{
		return this.simpleTypes;
	}

	/**
	 * Setter for xsredefine content
	 * 
	 * @param aValue
	 */
	public void setSimpleTypes(XSsimpleType[] aValue)
	{
		this.simpleTypes = aValue;
	}

	/**
	 * Getter for xsredefine content
	 * 
	 * @return simpleTypes
	 */
	public IXSsimpleType[] getISimpleTypes()
	{
		// As with getIExternalAttributes, the returned array is shared and rejects IXSsimpleType
		// entries that are not XSsimpleType.
		return getSimpleTypes();
	}

	/**
	 * Initializes this property and returns the new array.
	 * @return XSsimpleType
	 */
	public XSsimpleType[] newSimpleTypes(int num)
	{
		this.simpleTypes = new XSsimpleType[num];
		return this.simpleTypes;
	}
	/**
	 * Adds the specified XSsimpleType to this property.
	 * @param aValue
	 */
	public void addSimpleType(XSsimpleType aValue)
	{
		XSsimpleType[] result;
		if (this.simpleTypes==null) 
		{
			result = new XSsimpleType[1];
		}
		else 
		{
			result = new XSsimpleType[this.simpleTypes.length + 1];
			System.arraycopy(this.simpleTypes, 0, result, 0, this.simpleTypes.length);
		}
		this.simpleTypes = result;
		this.simpleTypes[this.simpleTypes.length - 1] = aValue;
	}

	/**
	 * Returns an element of this property with the specified offset.
	 * @param offset
	 * @return XSsimpleType
	 */
	public XSsimpleType getSimpleType(int offset)
	{
		return this.simpleTypes[offset];
	}
	
	public IXSsimpleType getISimpleType(int offset)
	{
		return getSimpleType(offset);
	}

	/**
	 * Removes the specified element of this property.
	 * @param aValue
	 */
	public void removeSimpleType(XSsimpleType aValue)
	{
		Vector simpleTypesV = new Vector();
		if (this.simpleTypes!=null) 
		{
			for (int i = 0; i < this.simpleTypes.length; i++) 
			{
				simpleTypesV.addElement(this.simpleTypes[i]);
			}
		}
		// Only the first equal entry goes; duplicates added through addSimpleType stay.
		simpleTypesV.remove(aValue);
		this.simpleTypes = new XSsimpleType[0];
		this.simpleTypes = (XSsimpleType[]) simpleTypesV.toArray(this.simpleTypes);
	}

	/**
	 * Updates the specified element of this property with the specified value.
	 * @param offset
	 * @param aValue
	 */
	public void setSimpleType(int offset, XSsimpleType aValue)
	{
		this.simpleTypes[offset] = aValue;
	}
	
	/**
	 * Returns the number of elements in this property.
	 * @return int
	 */
	public int getNumberSimpleTypes()
	{
		return this.simpleTypes != null ? this.simpleTypes.length : 0;
	}

	/**
	 * Getter for xsredefine content
	 * 
	 * @return complexTypes
	 */
	public XScomplexType[] getComplexTypes()
	{
		return this.complexTypes;
	}

	/**
	 * Setter for xsredefine content
	 * 
	 * @param aValue
	 */
	public void setComplexTypes(XScomplexType[] aValue)
	{
		this.complexTypes = aValue;
	}

	/**
	 * Getter for xsredefine content
	 * 
	 * @return complexTypes
	 */
	public IXScomplexType[] getIComplexTypes()
	{
		return getComplexTypes();
	}

	/**
	 * Initializes this property and returns the new array.
	 * @return XScomplexType
	 */
	public XScomplexType[] newComplexTypes(int num)
	{
		this.complexTypes = new XScomplexType[num];
		return this.complexTypes;
	}
	/**
	 * Adds the specified XScomplexType to this property.
	 * @param aValue
	 */
	public void addComplexType(XScomplexType aValue)
	{
		XScomplexType[] result;
		if (this.complexTypes==null) 
		{
			result = new XScomplexType[1];
		}
		else 
		{
			result = new XScomplexType[this.complexTypes.length + 1];
			System.arraycopy(this.complexTypes, 0, result, 0, this.complexTypes.length);
		}
		this.complexTypes = result;
		this.complexTypes[this.complexTypes.length - 1] = aValue;
	}

	/**
	 * Returns an element of this property with the specified offset.
	 * @param offset
	 * @return XScomplexType
	 */
	public XScomplexType getComplexType(int offset)
	{
		return this.complexTypes[offset];
	}
	
	public IXScomplexType getIComplexType(int offset)
	{
		return getComplexType(offset);
	}

	/**
	 * Removes the specified element of this property.
	 * @param aValue
	 */
	public void removeComplexType(XScomplexType aValue)
	{
		Vector complexTypesV = new Vector();
		if (this.complexTypes!=null) 
		{
			for (int i = 0; i < this.complexTypes.length; i++) 
			{
				complexTypesV.addElement(this.complexTypes[i]);
			}
		}
		complexTypesV.remove(aValue);
		this.complexTypes = new XScomplexType[0];
		this.complexTypes = (XScomplexType[]) complexTypesV.toArray(this.complexTypes);
	}

	/**
	 * Updates the specified element of this property with the specified value.
	 * @param offset
	 * @param aValue
	 */
	public void setComplexType(int offset, XScomplexType aValue)
	{
		this.complexTypes[offset] = aValue;
	}
	
	/**
	 * Returns the number of elements in this property.
	 * @return int
	 */
	public int getNumberComplexTypes()
	{
		return this.complexTypes != null ? this.complexTypes.length : 0;
	}

	/**
	 * Getter for xsredefine content
	 * 
	 * @return groups
	 */
	public XSgroup[] getGroups()
	{
		return this.groups;
	}

	/**
	 * Setter for xsredefine content
	 * 
	 * @param aValue
	 */
	public void setGroups(XSgroup[] aValue)
	{
		this.groups = aValue;
	}

	/**
	 * Getter for xsredefine content
	 * 
	 * @return groups
	 */
	public IXSgroup[] getIGroups()
	{
		return getGroups();
	}

	/**
	 * Initializes this property and returns the new array.
	 * @return XSgroup
	 */
	public XSgroup[] newGroups(int num)
	{
		this.groups = new XSgroup[num];
		return this.groups;
	}
	/**
	 * Adds the specified XSgroup to this property.
	 * @param aValue
	 */
	public void addGroup(XSgroup aValue)
	{
		XSgroup[] result;
		if (this.groups==null) 
		{
			result = new XSgroup[1];
		}
		else 
		{
			result = new XSgroup[this.groups.length + 1];
			System.arraycopy(this.groups, 0, result, 0, this.groups.length);
		}
		this.groups = result;
		this.groups[this.groups.length - 1] = aValue;
	}

	/**
	 * Returns an element of this property with the specified offset.
	 * @param offset
	 * @return XSgroup
	 */
	public XSgroup getGroup(int offset)
	{
		return this.groups[offset];
	}
	
	public IXSgroup getIGroup(int offset)
	{
		return getGroup(offset);
	}

	/**
	 * Removes the specified element of this property.
	 * @param aValue
	 */
	public void removeGroup(XSgroup aValue)
	{
		Vector groupsV = new Vector();
		if (this.groups!=null) 
		{
			for (int i = 0; i < this.groups.length; i++) 
			{
				groupsV.addElement(this.groups[i]);
			}
		}
		groupsV.remove(aValue);
		this.groups = new XSgroup[0];
		this.groups = (XSgroup[]) groupsV.toArray(this.groups);
	}

	/**
	 * Updates the specified element of this property with the specified value.
	 * @param offset
	 * @param aValue
	 */
	public void setGroup(int offset, XSgroup aValue)
	{
		this.groups[offset] = aValue;
	}
	
	/**
	 * Returns the number of elements in this property.
	 * @return int
	 */
	public int getNumberGroups()
	{
		return this.groups != null ? this.groups.length : 0;
	}

	/**
	 * Getter for xsredefine content
	 * 
	 * @return attributeGroups
	 */
	public XSattributeGroup[] getAttributeGroups()
	{
		return this.attributeGroups;
	}

	/**
	 * Setter for xsredefine content
	 * 
	 * @param aValue
	 */
	public void setAttributeGroups(XSattributeGroup[] aValue)
	{
		this.attributeGroups = aValue;
	}

	/**
	 * Getter for xsredefine content
	 * 
	 * @return attributeGroups
	 */
	public IXSattributeGroup[] getIAttributeGroups()
	{
		return getAttributeGroups();
	}

	/**
	 * Initializes this property and returns the new array.
	 * @return XSattributeGroup
	 */
	public XSattributeGroup[] newAttributeGroups(int num)
	{
		this.attributeGroups = new XSattributeGroup[num];
		return this.attributeGroups;
	}
	/**
	 * Adds the specified XSattributeGroup to this property.
	 * @param aValue
	 */
	public void addAttributeGroup(XSattributeGroup aValue)
	{
		XSattributeGroup[] result;
		if (this.attributeGroups==null) 
		{
			result = new XSattributeGroup[1];
		}
		else 
		{
			result = new XSattributeGroup[this.attributeGroups.length + 1];
			System.arraycopy(this.attributeGroups, 0, result, 0, this.attributeGroups.length);
		}
		this.attributeGroups = result;
		this.attributeGroups[this.attributeGroups.length - 1] = aValue;
	}

	/**
	 * Returns an element of this property with the specified offset.
	 * @param offset
	 * @return XSattributeGroup
	 */
	public XSattributeGroup getAttributeGroup(int offset)
	{
		return this.attributeGroups[offset];
	}
	
	public IXSattributeGroup getIAttributeGroup(int offset)
	{
		return getAttributeGroup(offset);
	}

	/**
	 * Removes the specified element of this property.
	 * @param aValue
	 */
	public void removeAttributeGroup(XSattributeGroup aValue)
	{
		Vector attributeGroupsV = new Vector();
		if (this.attributeGroups!=null) 
		{
			for (int i = 0; i < this.attributeGroups.length; i++) 
			{
				attributeGroupsV.addElement(this.attributeGroups[i]);
			}
		}
		attributeGroupsV.remove(aValue);
		this.attributeGroups = new XSattributeGroup[0];
		this.attributeGroups = (XSattributeGroup[]) attributeGroupsV.toArray(this.attributeGroups);
	}

	/**
	 * Updates the specified element of this property with the specified value.
	 * @param offset
	 * @param aValue
	 */
	public void setAttributeGroup(int offset, XSattributeGroup aValue)
	{
		this.attributeGroups[offset] = aValue;
	}
	
	/**
	 * Returns the number of elements in this property.
	 * @return int
	 */
	public int getNumberAttributeGroups()
	{
		return this.attributeGroups != null ? this.attributeGroups.length : 0;
	}
}
