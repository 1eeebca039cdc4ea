package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataComponent;
import com.norlabex.common.bpd.interfaces.IDataComponentReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Class Object for DataComponentReference
 */
public class DataComponentReference extends Reference implements IDataComponentReference {

	/**
	 * Create a new DataComponentReference
	 */
	public DataComponentReference() {
	}

	/**
	 * Create a new object from the DataComponentReference node and
	 * converter provided.
	 * 
	 * @param node
	 *            the DataComponentReference DOM node
	 * @param converter
	 *            the bpd converter
	 */
	public DataComponentReference(Node node, Converter converter) {
		super(node, converter);
	}

	/**
	 * Returns the xml name of this class object
	 */
	public @Override String getTypeName() {
		return "DataComponentReference";
	}

	/**
	 * Provides a shallow copy of the given object
	 */
	public @Override void copyFrom(java.lang.Object object) {
		super.copyFrom(object);
	}

	/**
	 * Creates a copy of the object
	 * 
	 * @return the copied object
	 */
	public DataComponentReference cloneShallow() {
		// Builds an empty reference and fills it through copyFrom, so the clone holds exactly what
		// copyFrom copies. This class adds no fields of its own.
		DataComponentReference copiedObject = new DataComponentReference();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Create the DataComponentReference attributes.
	 */
	protected @Override void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	/**
	 * Create the DataComponentReference elements
	 */
	protected @Override void addElements(StringBuffer buffer, boolean localeWritten) {
		// Always passes false for localeWritten, whatever the caller supplied.
		super.addElements(buffer, false);
	}

	// Node Creation
	public @Override Node getElementNode(Document document) {
		// The element name is fixed here, so a subclass that keeps this method is written as a
		// DataComponentReference element.
		Element element = document.createElement("DataComponentReference");
		getElementContents(document, element);
		return element;
	}

	protected @Override void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
	}

	public @Override List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	// getter/setter methods for attributes and elements

	public final DataComponent getDataComponent() {
		// Throws ClassCastException if the referenced object is not a DataComponent. Because
		// DataComponent is abstract, a successful result is always a subclass instance.
		return (DataComponent) getObject();
	}

	public @Override IDataComponent getIDataComponent() {
		return getDataComponent();
	}
}
