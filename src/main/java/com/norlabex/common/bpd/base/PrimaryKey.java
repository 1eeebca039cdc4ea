/*
 * Marks a field reference as a primary key. It keeps all data, loading, copying and searching of
 * FieldDefinitionReference and changes only the type name and the DOM element tag it writes.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPrimaryKey;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PrimaryKey extends FieldDefinitionReference implements IPrimaryKey {

	/**
	 * Constructor for PrimaryKey
	 */
	public PrimaryKey() {
		super();
	}
	
	/**
	 * Constructor for PrimaryKey
	 */
	public PrimaryKey(
		Node node,
		Converter converter) {
		super(node, converter);
	}

	/**
	 * From Bpd.
	 */
	@Override
	public String getTypeName() {
		// Reported name used to tell this reference apart from a plain field reference.
		return "PrimaryKey";
	}

	/**
	 * Not for general use.
	 */
	@Override
	public void copyFrom(Object object) {
		super.copyFrom(object);
	}

	/**
	 * Not for general use.
	 */
	@Override
	public PrimaryKey cloneShallow() {
		// The new PrimaryKey takes the superclass state through copyFrom, so the clone keeps the
		// PrimaryKey type and tag.
		PrimaryKey copiedObject = new PrimaryKey();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * DOM support.
	 */
	@Override
	protected void addAttributes(final StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	/**
	 * DOM support.
	 */
	@Override
	protected void addElements(final StringBuffer buffer, final boolean localeWritten) {
		// The superclass always receives false here, whatever localeWritten value the caller passes.
		super.addElements(buffer, false);
	}

	/**
	 * DOM support.
	 */
	@Override
	public Node getElementNode(Document document) {
		// The element tag is the only change in output; its contents come from the superclass.
		Element element = document.createElement("PrimaryKey");
		getElementContents(document, element);
		return element;
	}
	
	/**
	 * DOM support.
	 */
	@Override
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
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

		// The superclass results are copied into a fresh list, so the caller gets its own list
		// with nothing added.
		_results.addAll (super.findReferences(criterion, analyserFactory, location, objectType));
		
		return _results;
	}

	/**
	 * From Object.
	 */
	@Override
	public boolean equals(Object obj) {
		// Both equality and hashing come from the superclass, so a primary key is compared like
		// any field reference.
		return super.equals(obj);
	}

	/**
	 * From Object.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}
}
