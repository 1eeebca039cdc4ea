package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TreeViewDefinitionReference extends TypeDefinitionReference
	implements com.norlabex.common.bpd.interfaces.ITreeViewDefinitionReference
{
	// Constructors:
	// *************

	public TreeViewDefinitionReference() {
	}

	public TreeViewDefinitionReference(Node node, Converter converter) {
		super(node, converter);
	}

	public String getTypeName() {
		return "TreeViewDefinitionReference";
	}

	public void copyFrom(Object object) {
		super.copyFrom(object);
	}

	/**
	 * The copy holds only what the superclass copyFrom copies.
	 */
	public TreeViewDefinitionReference cloneShallow() {
		TreeViewDefinitionReference copiedObject = new TreeViewDefinitionReference();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer) {
		// Call superclass method to add attributes for ancestors of this object:
		super.addAttributes(buffer);
	}

	/**
	 * This type adds no elements of its own.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// Call superclass method to add elements for ancestors of this object:
		super.addElements(buffer, false);
	}

	// Methods:
	// ********

	public Node getElementNode(Document document) {
		// --- Create the main element node:
		// Use element name:
		Element element = document.createElement("TreeViewDefinitionReference");
		// --- Add attributes and child elements:
		getElementContents(document, element);
		// --- Return this element:
		return element;
	}

	protected void getElementContents(Document document, Element element) {
		//--- Add any element contents from superclass:
		super.getElementContents(document, element);
	}

	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();

		// Traverse all the parent object's back references:
		_results.addAll(
			super.findReferences(
				criterion,
				analyserFactory,
				location,
				objectType));

		// Return the identified results:
		return _results;
	}

	// If a reference, then return the referenced object:
	// --------------------------------------------------

	public final TreeViewDefinition getTreeViewDefinition() {
		// A null target stays null. A target of another type throws ClassCastException.
		return (TreeViewDefinition)getObject();
	}

	public com.norlabex.common.bpd.interfaces.ITreeViewDefinition
			getITreeViewDefinition() {
		return (com.norlabex.common.bpd.interfaces.ITreeViewDefinition)
			getTreeViewDefinition();
	}

	/**
	 * Accepts TreeViewDefinition and its subclasses; null gives false.
	 */
	public boolean canReference(Object object) {
		return object instanceof TreeViewDefinition;
	}

	/**
	 * Matches the name returned by TreeViewDefinition.getTypeName().
	 */
	public String getReferenceableType() {
		return "TreeViewDefinition";
	}
}
