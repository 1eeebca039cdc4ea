/*
 * Holds one integer cost, read from and written to the value attribute of its XML element. The
 * constructor parses the attribute, addAttributes writes it to the StringBuffer form after the
 * parent's attributes, and getElementContents sets it on a DOM element.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISimCostValue;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SimCostValue extends Definition implements ISimCostValue {
	public SimCostValue() {
	}

	public SimCostValue(Node xml, Converter converter) {
		NamedNodeMap attr_map = xml.getAttributes();
		Node attr_node = null;
		// A missing attribute leaves value at 0; text that is not a decimal integer, such as
		// "12.5", makes Integer.parseInt throw NumberFormatException.
		attr_node = attr_map.getNamedItem("value");
		if (attr_node != null) {
			value = Integer.parseInt(attr_node.getNodeValue());
		}
	}

	@Override
	public String getTypeName() {
		return "SimCostValue";
	}

	/**
	 * Copies only value; a source of another type fails the cast.
	 */
	public void copyFrom(Object source) {
		SimCostValue _source = (SimCostValue) source;
		this.value = _source.value;
	}

	public SimCostValue cloneShallow() {
		SimCostValue _result = new SimCostValue();
		_result.copyFrom(this);
		return _result;
	}

	@Override
	protected void addAttributes(StringBuffer toWriteTo) {
		super.addAttributes(toWriteTo);
		addAttribute(toWriteTo, "value", value);
	}

	@Override
	protected void addElements(StringBuffer toWriteTo, boolean localeWritten) {
		super.addElements(toWriteTo, false);
	}

	public Node getElementNode(Document doc) {
		Element _result = doc.createElement("SimCostValue");
		getElementContents(doc, _result);
		return _result;
	}

	protected void getElementContents(Document doc, Element result) {
		// The number is written in decimal form, e.g. 250 becomes "250", so it reads back
		// unchanged through the constructor.
		result.setAttribute("value", value + "");
	}

	/**
	 * A plain integer holds no references, so only the parent's matches are returned, in a new
	 * list.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path,
			String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, path, objectType));
		return _results;
	}

	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Plain int: zero and negative values are stored and written as given.
	 */
	private int value;

	public int getValue() {
		return value;
	}

	public void setValue(int val) {
		this.value = val;
	}
}
