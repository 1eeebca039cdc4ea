/*
 * A field definition kind that adds nothing to FieldDefinition. Each method hands off to the
 * parent, so parsing, copying, both serialisation paths, reference search, equality and hashing
 * match FieldDefinition; only the type name and the XML tag "ShortField" are its own.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IShortField;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ShortField extends FieldDefinition implements IShortField {
	public ShortField() {
	}

	public ShortField(Node xml, Converter converter) {
		super(xml, converter);
	}

	@Override
	public String getTypeName() {
		return "ShortField";
	}

	public void copyFrom(Object source) {
		super.copyFrom(source);
	}

	/**
	 * Builds an empty ShortField and copies the parent's state into it, keeping the concrete type.
	 */
	public ShortField cloneShallow() {
		ShortField _result = new ShortField();
		_result.copyFrom(this);
		return _result;
	}

	@Override
	protected void addAttributes(StringBuffer toWriteTo) {
		super.addAttributes(toWriteTo);
	}

	@Override
	protected void addElements(StringBuffer toWriteTo, boolean localeWritten) {
		super.addElements(toWriteTo, false);
	}

	/**
	 * The element tag matches getTypeName; the parent supplies its attributes and children.
	 */
	public Node getElementNode(Document doc) {
		Element _result = doc.createElement("ShortField");
		getElementContents(doc, _result);
		return _result;
	}

	protected void getElementContents(Document doc, Element result) {
		super.getElementContents(doc, result);
	}

	/**
	 * Returns the parent's matches in a fresh list with nothing added.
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
}
