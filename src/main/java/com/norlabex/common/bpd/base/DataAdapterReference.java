package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataAdapter;
import com.norlabex.common.bpd.interfaces.IDataAdapterReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Class Object for DataAdapterReference
 */
public class DataAdapterReference extends ObjectDefinitionReference implements IDataAdapterReference {

	/**
	 * Create a new DataAdapterReference
	 */
	public DataAdapterReference() {
	}

	/**
	 * Create a new object from the DataAdapterReference node and converter provided.
	 * 
	 * @param node
	 *            the DataAdapterReference DOM node
	 * @param converter
	 *            the bpd converter
	 */
	public DataAdapterReference(Node node, Converter converter) {
		super(node, converter);
	}

	/**
	 * Returns the xml name of this class object
	 */
	@Override
	public String getTypeName() {
		return "DataAdapterReference";
	}

	/**
	 * Provides a shallow copy of the given object
	 */
	@Override
	public void copyFrom(java.lang.Object object) {
		// Adds no fields of its own; the whole copy is done by the superclass.
		super.copyFrom(object);
	}

	/**
	 * Creates a copy of the object
	 * 
	 * @return the copied object
	 */
	@Override
	public DataAdapterReference cloneShallow() {
		// Builds an empty reference and fills it through copyFrom, so the clone holds exactly what
		// copyFrom copies.
		DataAdapterReference copiedObject = new DataAdapterReference();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Create the DataAdapterReference attributes.
	 */
	@Override
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	/**
	 * Create the DataAdapterReference elements
	 */
	@Override
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// Always passes false for localeWritten, whatever the caller supplied.
		super.addElements(buffer, false);
	}

	// Node Creation
	@Override
	public Node getElementNode(Document document) {
		Element element = document.createElement("DataAdapterReference");
		getElementContents(document, element);
		return element;
	}

	@Override
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
	}

	@Override
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		// Adds no references beyond those the superclass finds.
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	// getter/setter methods for attributes and elements

	public final DataAdapter getDataAdapter() {
		// Throws ClassCastException if the referenced object is not a DataAdapter; canReference
		// accepts only DataAdapter instances as targets.
		return (DataAdapter) getObject();
	}

	@Override
	public IDataAdapter getIDataAdapter() {
		return getDataAdapter();
	}

	@Override
	public boolean canReference(Object object) {
		return object instanceof DataAdapter;
	}

	@Override
	public String getReferenceableType() {
		// Matches the type name returned by DataAdapter.getTypeName.
		return "DataAdapter";
	}
}
