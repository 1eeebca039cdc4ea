package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataComponent;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Class Object for DataComponent
 */
public abstract class DataComponent extends EventComponent implements IDataComponent {

	/**
	 * Create a new DataComponent
	 */
	public DataComponent() {
	}

	/**
	 * Create a new object from the DataComponent node and converter
	 * provided.
	 * 
	 * @param node
	 *            the DataComponent DOM node
	 * @param converter
	 *            the bpd converter
	 */
	public DataComponent(Node node, Converter converter) {
		super(node, converter);
	}

	/**
	 * Returns the xml name of this class object
	 */
	public @Override String getTypeName() {
		return "DataComponent";
	}

	/**
	 * Provides a shallow copy of the given object
	 */
	public @Override void copyFrom(java.lang.Object object) {
		super.copyFrom(object);
	}

	/**
	 * Create the DataComponent attributes.
	 */
	protected @Override void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	/**
	 * Create the DataComponent elements
	 */
	protected @Override void addElements(StringBuffer buffer, boolean localeWritten) {
		// Always passes false for localeWritten, whatever the caller supplied.
		super.addElements(buffer, false);
	}

	// Node Creation
	public @Override Node getElementNode(Document document) {
		// The element name is fixed here, so a subclass that keeps this method is written as a
		// DataComponent element even if its getTypeName differs.
		Element element = document.createElement("DataComponent");
		getElementContents(document, element);
		return element;
	}

	protected @Override void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
	}

	public @Override List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		// Adds no references beyond those the superclass finds.
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	public @Override boolean equals(Object o) {
		// equals and hashCode both defer to the superclass, so they stay consistent with each
		// other.
		return super.equals(o);
	}

	public @Override int hashCode() {
		return super.hashCode();
	}
}
