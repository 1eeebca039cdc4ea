/*
 * A name/value pair definition, read from the name and value attributes of an XML node and written
 * back out as attributes or as an Argument element. A translation provider's init takes an array
 * of these to fill its argument map.
 */
package com.norlabex.common.translation;

import com.norlabex.common.bpd.base.Converter;
import com.norlabex.common.bpd.base.Definition;
import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Argument extends Definition {
	private String name;

	private String value;

	public Argument() {
	}

	/**
	 * Either attribute may be missing, which leaves that field null; the converter is not used.
	 */
	public Argument(Node node, Converter converter) {
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;

		attribute = attributes.getNamedItem("name");
		if (attribute != null) {
			name = attribute.getNodeValue();
		}

		attribute = attributes.getNamedItem("value");
		if (attribute != null) {
			value = attribute.getNodeValue();
		}

	}

	public String getTypeName() {
		return "Argument";
	}

	/**
	 * Casts without a type check, so a non-Argument throws ClassCastException; both strings are
	 * copied by reference.
	 */
	public void copyFrom(Object object) {
		Argument sourceObject = (Argument) object;

		name = sourceObject.name;
		value = sourceObject.value;
	}

	/**
	 * Builds an empty Argument and fills it through copyFrom, so the copy shares the same name and
	 * value strings.
	 */
	public Argument cloneShallow() {
		Argument copiedObject = new Argument();
		copiedObject.copyFrom(this);

		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer, "name", name);
		addAttribute(buffer, "value", value);
	}

	/**
	 * Passes false for localeWritten, whatever value was received.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
	}

	public Node getElementNode(Document document) {
		Element element = document.createElement("Argument");

		getElementContents(document, element);
		return element;
	}

	/**
	 * A null field adds no attribute, so reading the element back through the Node constructor
	 * leaves that field null again.
	 */
	protected void getElementContents(Document document, Element element) {

		if (name != null) {
			element.setAttribute("name", name + "");
		}

		if (value != null) {
			element.setAttribute("value", value + "");
		}

	}
	
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
			String location, String objectType) {
		List<IReference> _results = new ArrayList();
		
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
