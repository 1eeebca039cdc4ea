/*
 * Stores one optional text description for a definition and moves it between DOM attributes, a
 * text buffer and copies. Only the "description" attribute is read from the node. Writing to a DOM
 * element sets that attribute when the value is present and adds nothing else. Copying carries
 * over the description alone.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPostcondition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Postcondition extends Definition implements IPostcondition {
	private String description;

	/**
	 * Constructor for Postcondition
	 */
	public Postcondition() {
		super();
	}
	
	/**
	 * Constructor for Postcondition
	 */
	public Postcondition(
		Node node,
		Converter converter) {
		// Only the node's attributes are read; its child elements are not examined here.
		Node attribute;
		NamedNodeMap attrs = node.getAttributes();
		
		attribute = null;
		
		// Analyze this object's attributes and populate
		// those instance variables for which attributes are found.
		attribute = attrs.getNamedItem("description");
		// A missing attribute leaves description null, and the DOM writer below then skips it.
		if (attribute != null) {
			description = attribute.getNodeValue();
		}
	}

	/**
	 * From Bpd.
	 */
	@Override
	public String getTypeName() {
		return "Postcondition";
	}

	/**
	 * Not for general use.
	 */
	public void copyFrom(Object object) {
		Postcondition sourceObject = (Postcondition)object;
		// Only description is copied; the Definition state of the target is left as it was.
		description = sourceObject.description;
	}

	/**
	 * Not for general use.
	 */
	public Postcondition cloneShallow() {
		// cloneShallow builds a new Postcondition, so the copy keeps this type rather than a
		// supertype.
		Postcondition copiedObject = new Postcondition();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * DOM support.
	 */
	@Override
	protected void addAttributes(final StringBuffer buffer) {
		super.addAttributes(buffer);
		// The description is written after the superclass attributes.
		addAttribute(buffer, "description", description);
	}

	/**
	 * DOM support.
	 */
	@Override
	protected void addElements(final StringBuffer buffer, final boolean localeWritten) {
		super.addElements(buffer, false);
	}

	/**
	 * DOM support.
	 */
	public Node getElementNode(Document document) {
		Element element = document.createElement("Postcondition");
		getElementContents(document, element);
		return element;
	}
	
	/**
	 * DOM support.
	 */
	protected void getElementContents(Document document, Element element) {
			// A null description writes no attribute, while an empty string writes an empty one.
			if (description != null) {
				element.setAttribute("description",   description + "");
		}
	}

	/**
	 * Loader support.
	 */
	@Override
	public List<IReference> findReferences(
		ISearchCriterion criterion,
		IAnalyserFactory analyserFactory,
		String location,
		String objectType) {
		List<IReference> _results = new ArrayList<IReference>();

		// There are no fields of this class to search, so the result is just the superclass
		// references in a fresh list.
		_results.addAll (super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	/**
	 * From Object.
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality and hashing are left to the superclass, and they agree with each other.
		return super.equals(obj);
	}

	/**
	 * From Object.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Direct run-time access to the property.
	 */
	@Override
	public String getDescription() {
		// Returns null when no description was loaded or set.
		return description;
	}

	/**
	 * Direct run-time access to the property.
	 */
	public void setDescription(String description) {
		this.description = description;
	}
}
