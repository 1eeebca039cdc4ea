/*
 * Holds four optional text attributes (prettyName, description, name and value) that are read from
 * the attributes of a DOM node and written back either as text attributes into a StringBuffer or
 * onto a new "Property" DOM element. An attribute absent from the source node leaves its field
 * null, and the DOM writer skips null fields, so only the attributes that were set reappear.
 * copyFrom and cloneShallow work on the same four fields, and the accessors read or replace them
 * directly.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IProperty;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Property extends Definition implements IProperty
{
	// Constructors

	// =============
	public Property()
	{
		super();
	}

	// ================================================================
	public Property(Node node, Converter converter)
	{
		// Each attribute is looked up on its own, and a missing one leaves its field at null
		// rather than failing; the superclass no-argument constructor still runs implicitly before
		// these lines.
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;

		attribute = attributes.getNamedItem("prettyName");
	
		if (attribute != null)
		{
			prettyName = attribute.getNodeValue();
		}
		attribute = attributes.getNamedItem("description");
	
		if (attribute != null)
		{
			description = attribute.getNodeValue();
		}
		attribute = attributes.getNamedItem("name");
	
		if (attribute != null)
		{
			name = attribute.getNodeValue();
		}
		attribute = attributes.getNamedItem("value");
	
		if (attribute != null)
		{
			value = attribute.getNodeValue();
		}
	}

	public String getTypeName()
	{
		return "Property";
	}

	// Attributes
	// ===========
	private String prettyName;
	private String description;
	private String name;
	private String value;

	// public objects methods
	// ======================

	public void copyFrom(Object object)
	{
		// Throws ClassCastException unless the argument is a Property, and copies only the four
		// fields declared here, so no Definition state is transferred by this method.
		Property sourceObject = (Property)object;
		prettyName = sourceObject.prettyName;
		description = sourceObject.description;
		name = sourceObject.name;
		value = sourceObject.value;
	}

	public Property cloneShallow() 
	{
		// The copy shares the same String references as the source, which is harmless because
		// Strings are immutable.
		Property copiedObject = new Property();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buf)
	{
		// The inherited attributes are written first, so they come before the four Property
		// attributes in the buffer.
		super.addAttributes(buf);
		addAttribute(buf, "prettyName", prettyName);
		addAttribute(buf, "description", description);
		addAttribute(buf, "name", name);
		addAttribute(buf, "value", value);
	}

	protected void addElements(StringBuffer buf, boolean localeWritten)
	{
		super.addElements(buf,false);
	}

	public Node getElementNode(Document aDocument)
	{
		// The element name matches getTypeName, and only the attributes set on this object are
		// added to it.
		Element anElement = aDocument.createElement("Property");
		getElementContents(aDocument,anElement);
		return anElement;
	}

	protected void getElementContents(Document aDocument, Element anElement)
	{
		if (prettyName != null) {
			anElement.setAttribute("prettyName",prettyName+ "");
		}
		if (description != null) {
			anElement.setAttribute("description",description+ "");
		}
		if (name != null) {
			anElement.setAttribute("name",name+ "");
		}
		if (value != null) {
			anElement.setAttribute("value",value+ "");
		}
	}

	// metadata management
	// ===================
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String scope, String objectType)
	{
		// The result is a new list holding exactly the parent's references, because Property adds
		// no search of its own fields.
		List<IReference> _results = new ArrayList<IReference>();
		// references found by the parent definition
		_results.addAll(super.findReferences(criterion,analyserFactory,scope,objectType));
		return _results;
	}

	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	public String getPrettyName()
	{
		return prettyName;
	}

	public void setPrettyName(String newValue)
	{
		prettyName = newValue;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String newValue)
	{
		description = newValue;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String newValue)
	{
		name = newValue;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String newValue)
	{
		value = newValue;
	}

	// end of Property generation
}
