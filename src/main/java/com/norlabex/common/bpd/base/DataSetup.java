/*
 * Holds a data setup, which adds three optional string attributes (name, description and
 * parameter) to what the RepresentationDetails superclass stores. It reads them from a DOM element
 * and writes them back both as text attributes and as DOM attributes. Child elements of its own
 * are neither read nor written.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataSetup;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A named data setup with a description and a parameter.
 *
 *
 *
 */
public class DataSetup extends RepresentationDetails implements IDataSetup {

	/**
	 * Name of the data setup.
	 *
	 */
	private String name;

	/**
	 * Description of the data setup.
	 *
	 */
	private String description;

	/**
	 * Parameter of the data setup.
	 *
	 */
	private String parameter;

	public DataSetup() {
	}

	public DataSetup(Node node, Converter converter) {
		// The superclass reads its part first. An absent attribute leaves its field null, and
		// child elements are not examined here.
		super(node, converter);

		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;

		attribute = attributes.getNamedItem("name");
		if (attribute != null) {
			name = attribute.getNodeValue();
		}

		attribute = attributes.getNamedItem("description");
		if (attribute != null) {
			description = attribute.getNodeValue();
		}

		attribute = attributes.getNamedItem("parameter");
		if (attribute != null) {
			parameter = attribute.getNodeValue();
		}
	}

	public String getTypeName() {
		return "DataSetup";
	}

	public void copyFrom(Object ob) {
		super.copyFrom(ob);
		// The cast throws ClassCastException when the argument is not a DataSetup; the three
		// strings are shared, which is harmless because strings are immutable.
		DataSetup src = (DataSetup) ob;
		name = src.name;
		description = src.description;
		parameter = src.parameter;
	}

	public DataSetup cloneShallow() {
		// The object is built empty and then filled by copyFrom, so it matches the source in the
		// superclass state and in every field declared here.
		DataSetup cl = new DataSetup();
		cl.copyFrom(this);
		return cl;
	}

	protected void addAttributes(StringBuffer sb) {
		super.addAttributes(sb);
		addAttribute(sb, "name", name);
		addAttribute(sb, "description", description);
		addAttribute(sb, "parameter", parameter);
	}

	protected void addElements(StringBuffer sb, boolean localeWritten) {
		// Adds no elements of its own, and always passes false to the superclass whatever
		// localeWritten was given.
		super.addElements(sb, false);
	}

	public Node getElementNode(Document doc) {
		Element node = doc.createElement("DataSetup");
		getElementContents(doc, node);
		return node;
	}

	protected void getElementContents(Document doc, Element node) {
		super.getElementContents(doc, node);
		// Each attribute is written only when non-null, because name + "" on null would produce
		// the text "null". An element read without an attribute is therefore written back without
		// it.
		if (name != null) {
			node.setAttribute("name", name + "");
		}
		if (description != null) {
			node.setAttribute("description", description + "");
		}
		if (parameter != null) {
			node.setAttribute("parameter", parameter + "");
		}
	}

	public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
			String location, String type) {
		java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
		// No references of its own are added; the superclass results are copied into a new list,
		// so the caller gets a list separate from the one the superclass returned.
		_results.addAll(super.findReferences(criterion, analyserFactory, location, type));
		return _results;
	}

	public boolean equals(Object other) {
		return super.equals(other);
	}

	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Gets name
	 *
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Sets name
	 *
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets description
	 *
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Sets description
	 *
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Gets parameter
	 *
	 */
	public String getParameter() {
		return this.parameter;
	}

	/**
	 * Sets parameter
	 *
	 */
	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

}
