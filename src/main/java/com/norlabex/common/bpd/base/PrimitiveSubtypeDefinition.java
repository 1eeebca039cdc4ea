/*
 * Abstract middle layer between SubtypeDefinition and the primitive subtype classes. It sets its
 * own type name and DOM element tag and passes loading, copying, writing and searching on to the
 * superclass. It adds no fields of its own, and it defines no cloneShallow.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPrimitiveSubtypeDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class PrimitiveSubtypeDefinition extends SubtypeDefinition implements IPrimitiveSubtypeDefinition {

	/**
	 * Constructor for PrimitiveSubtypeDefinition
	 */
	public PrimitiveSubtypeDefinition() {
		// Abstract, so these constructors run only as part of building a concrete subclass.
		super();
	}

	/**
	 * Constructor for PrimitiveSubtypeDefinition
	 */
	public PrimitiveSubtypeDefinition(Node node, Converter converter) {
		super(node, converter);
	}

	/**
	 * From Bpd.
	 */
	@Override
	public String getTypeName() {
		// The type name and the DOM tag below are both "PrimitiveSubtypeDefinition".
		return "PrimitiveSubtypeDefinition";
	}

	/**
	 * Not for general use.
	 */
	@Override
	public void copyFrom(Object object) {
		// There are no fields here, so copying is entirely the superclass's work.
		super.copyFrom(object);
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
		// The element contents come from getElementContents, which adds nothing to the superclass.
		Element element = document.createElement("PrimitiveSubtypeDefinition");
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

		// Returns the superclass references in a new list, so changing the result leaves the
		// superclass list as it was.
		_results.addAll (super.findReferences(criterion, analyserFactory, location, objectType));

		return _results;
	}

	/**
	 * From Object.
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality and hashing both come from the superclass, so they stay consistent with each
		// other.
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
