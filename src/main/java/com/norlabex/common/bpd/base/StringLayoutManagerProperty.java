package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStringLayoutManagerProperty;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A layout manager property whose only own state is an optional string default value. Everything
 * else is read, written, copied and compared by LayoutManagerProperty.
 */
public class StringLayoutManagerProperty extends LayoutManagerProperty
	implements IStringLayoutManagerProperty
{
	public StringLayoutManagerProperty() { }
	public StringLayoutManagerProperty(Node node, Converter converter)
	{
		// The superclass reads its own attributes from the node first. Only defaultValue is read
		// here.
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		// Look for defaultValue attribute
		attribute = attributes.getNamedItem("defaultValue");
		// When the attribute is absent, defaultValue stays null. getElementContents then leaves it
		// out, so a missing value is still missing when written back.
		if (attribute != null)
			defaultValue = attribute.getNodeValue();
	}

	/**
	 * Gets the type of the object.
	 * @return the type of the object
	 */
	public String getTypeName()
	{
		return "StringLayoutManagerProperty";
	}

	/**
	 * Copy the attributes of the source into this object.
	 * @param object the object to copy from
	 */
	public void copyFrom(Object object)
	{
		super.copyFrom(object);
		// Throws ClassCastException unless the source is a StringLayoutManagerProperty. The
		// superclass call has already copied the inherited fields by this point.
		StringLayoutManagerProperty sourceObject = (StringLayoutManagerProperty)object;
		defaultValue = sourceObject.defaultValue;
	}

	/**
	 * Perform a shallow clone of this object
	 * A shallow clone will copy the attributes but any elements that are referenced will not be
	 * cloned.  So the shallow clone is not an independant copy.
	 * @return the new object
	 */
	public StringLayoutManagerProperty cloneShallow()
	{
		StringLayoutManagerProperty copiedObject = new StringLayoutManagerProperty();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Add the attributes for this node to the buffer.
	 * @param buffer the buffer to write to
	 */
	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
		// Written after the superclass attributes, so it comes last among this element's
		// attributes in the text output.
		addAttribute(buffer, "defaultValue", defaultValue);
	}

	/**
	 * Add the elements for this node to the buffer.
	 * @param buffer the buffer to write to
	 * @param localeWritten ignored; the superclass is always called with false
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{ super.addElements(buffer, false); }

	/**
	 * Creates the DOM element for this object.
	 * @param document the document
	 * @return the node
	 */
	public Node getElementNode(Document document)
	{
		Element element = document.createElement("StringLayoutManagerProperty");
		getElementContents(document, element);
		return element;
	}

	/**
	 * Adds the attributes and child elements of this object to the specified element.
	 * @param document the document
	 * @param element the element to fill
	 */
	protected void getElementContents(Document document, Element element)
	{
		super.getElementContents(document, element);
		if (defaultValue != null)
			element.setAttribute("defaultValue", defaultValue + "");
	}

	/**
	 * Collects the references of this object that match the search criterion.
	 * @param criterion the search criterion to match references to
	 * @param analyserFactory the analyser factory
	 * @param location the location of this string layout manager property in the tree (references).
	 * @param objectType the object type
	 * @return the matching references
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		// Only the superclass references are collected; defaultValue is a plain string and adds
		// none.
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;

	}

	/**
	 * Determines if this object is equal to the given object, as decided by the superclass.
	 * @param object the object to be compared with this object
	 * @return true if this object is the same as the object argument, false otherwise
	 */
	public boolean equals(Object object)
	{
		// This method compares no field itself, so any comparison of defaultValue rests entirely
		// on the superclass.
		return super.equals(object);
	}

    /**
	 * Returns the hash code value for this object.
	 * 
	 * @return this object's hash code
	 */
	public int hashCode()
	{
		return super.hashCode();
	}


	private String defaultValue;
	public String getDefaultValue() { return defaultValue; }
	public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }

}
