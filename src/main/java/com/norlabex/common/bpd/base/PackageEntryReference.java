package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPackageEntry;
import com.norlabex.common.bpd.interfaces.IPackageEntryReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reference to a PackageEntry.
 */
public class PackageEntryReference extends Reference implements
		IPackageEntryReference {

	/**
	 * Create an instance of PackageEntryReference.
	 */
	public PackageEntryReference() {
		super();
	}

	/**
	 * Create a PackageEntryReference from an XML Node.
	 */
	public PackageEntryReference(Node node, Converter converter) {
		// All parsing is left to the superclass. This type adds no attributes or elements of its
		// own.
		super(node, converter);
	}

	/**
	 * Get the type of this object, as it would appear in XML.
	 */
	@Override
	public String getTypeName() {
		return "PackageEntryReference";
	} // getTypeName

	/**
	 * Copy attributes from a PackageEntryReference. This is a shallow copy, so
	 * element objects will be shared between this object and the source
	 * instance.
	 * <p>
	 * Parent objects are not affected.
	 */
	@Override
	public void copyFrom(Object object) {
		super.copyFrom(object);
	} // copyFrom

	/**
	 * Make a copy of this PackageEntryReference. This is a shallow copy, so
	 * element objects will be shared between this object and the source
	 * instance.
	 * <p>
	 * Parent objects are not affected.
	 */
	public PackageEntryReference cloneShallow() {
		PackageEntryReference copiedObject = new PackageEntryReference();
		copiedObject.copyFrom(this);
		return copiedObject;
	} // cloneShallow

	/**
	 * Append all of the XML attributes of this PackageEntryReference to the
	 * buffer.
	 */
	@Override
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	} // addAttributes

	/**
	 * Append all of the XML elements of this PackageEntryReference to the
	 * buffer.
	 */
	@Override
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// The locale flag is always passed as false.
		super.addElements(buffer, false);
	} // addElements

	/**
	 * Get an XML Node holding all of the attributes and elements of the object
	 * corresponding to this node.
	 */
	@Override
	public Node getElementNode(Document document) {
		Element element = document.createElement("PackageEntryReference");
		getElementContents(document, element);
		return (element);
	} // getElementNode

	/**
	 * Append all of the attributes and elements of the object corresponding to
	 * this node.
	 */
	@Override
	protected void getElementContents(Document document, Element element) {
		// add all the elements of the base class
		super.getElementContents(document, element);

	} // getElementContents

	/**
	 * Find all instances matching the search criterion.
	 */
	@Override
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<>();
		// No results are added beyond those of the superclass.
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	/**
	 * Get the underlying PackageEntry object.
	 */
	public final PackageEntry getPackageEntry() {
		// This throws ClassCastException when the referenced object is not a PackageEntry. A null
		// object is returned as null.
		return (PackageEntry) getObject();
	} // getPackageEntry

	/**
	 * Get the underlying IPackageEntry object.
	 */
	@Override
	public IPackageEntry getIPackageEntry() {
		return getPackageEntry();
	} // getIPackageEntry

} // PackageEntryReference
