package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFieldMapping;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Holder class for definition of a Field Mapping object. This class is a Java Bean with addition methods to load and save in an XML format.
 */
public class FieldMapping extends Definition implements IFieldMapping
{
	public FieldMapping()
	{
	}

	/**
	 * Reads the name, getter and setter attributes; any missing attribute leaves that field null.
	 * Child elements are not read.
	 */
	public FieldMapping(Node node, Converter converter)
	{
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("name");
		if (attribute != null)
		{
			this.name = attribute.getNodeValue();
		}
		attribute = attributes.getNamedItem("getter");
		if (attribute != null)
		{
			this.getter = attribute.getNodeValue();
		}
		attribute = attributes.getNamedItem("setter");
		if (attribute != null)
		{
			this.setter = attribute.getNodeValue();
		}
	}
	
	public String getTypeName()
	{
		return "FieldMapping";
	}

	/**
	 * Copies only the three fields declared here. The source must be a FieldMapping or the cast
	 * throws ClassCastException.
	 */
	public void copyFrom(Object sourceObject)
	{
		FieldMapping source = (FieldMapping) sourceObject;
		this.name = source.name;
		this.getter = source.getter;
		this.setter = source.setter;
	}
	
	/**
	 * Strings are immutable, so the clone can be changed without affecting this object. Only what
	 * copyFrom handles is carried over.
	 */
	public FieldMapping cloneShallow()
	{
		FieldMapping clone = new FieldMapping();
		clone.copyFrom(this);
		return clone;
	}

	protected void addAttributes(StringBuffer attributes)
	{
		super.addAttributes(attributes);
		addAttribute(attributes, "name", this.name);
		addAttribute(attributes, "getter", this.getter);
		addAttribute(attributes, "setter", this.setter);
	}

	/**
	 * The parent always receives false, whatever localeWritten the caller passed, and no child elements
	 * are added here.
	 */
	protected void addElements(StringBuffer elements, boolean localeWritten)
	{
		super.addElements(elements, false);
	}
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
	{
		org.w3c.dom.Element element = document.createElement("FieldMapping");
		getElementContents(document, element);
		return element;
	}

	/**
	 * Null fields are left out rather than written as empty attributes, so reading the element
	 * back gives null again.
	 */
	protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element)
	{
		if (this.name != null)
		{
			element.setAttribute("name", this.name + "");
		}
		if (this.getter != null)
		{
			element.setAttribute("getter", this.getter + "");
		}
		if (this.setter != null)
		{
			element.setAttribute("setter", this.setter + "");
		}
	}

	/**
	 * Method to find references to a search for this object.
	 * Will cycle through all referenced objects if the supplied criterion matches.
	 * @param searchCriterion search criterion to test against
	 * @param analyserFactory implementation of factory for finding the appropriate
	 * analyser for a field.
	 * @param _parentLocation String to prefix _location parameters with if default values
	 * are not used.
	 * @param objectType the type of object being searched for references; it is
	 * passed on unchanged.
	 * @return list containing FoundReferences for this object.
	 */
	public java.util.List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String _parentLocation, String objectType)
	{
		// None of the fields declared here are searched; results come only from the parent.
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, _parentLocation, objectType));
		return _results;
	}

	public boolean equals(Object object)
	{
		// Equality and hash both come from the parent, which keeps them consistent with each
		// other.
		boolean isEqual = super.equals(object);
		return isEqual;
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	private String name = null;
    /**
     * Name of field in the record
     */
	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
	private String getter = null;
    /**
     * Java getter method to get value from the java object
     */
	public String getGetter()
	{
		return this.getter;
	}

	public void setGetter(String getter)
	{
		this.getter = getter;
	}
	private String setter = null;
    /**
     * Java setter method to set value in the java object
     */
	public String getSetter()
	{
		return this.setter;
	}

	public void setSetter(String setter)
	{
		this.setter = setter;
	}
}
