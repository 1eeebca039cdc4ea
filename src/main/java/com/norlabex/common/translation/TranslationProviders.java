/*
 * Holds the TranslationProvider definitions listed under the root of a translation properties
 * file; NamespaceTranslationUtils.initialise receives this object. The node constructor keeps only
 * the children that the converter turns into TranslationProvider objects. The other methods write
 * the list back as a DOM element or as text, and search it for references.
 */
package com.norlabex.common.translation;

import com.norlabex.common.bpd.base.Converter;
import com.norlabex.common.bpd.base.Definition;
import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The root of a translation properties file: the TranslationProvider children it lists.
 * TranslationNamespaceLookup maps each provider to its namespace.
 */
public class TranslationProviders extends Definition {
	/**
	 * Empty after the node constructor; null after the no-argument constructor until a provider is
	 * added.
	 */
	private TranslationProvider[] translationProviders;

	public TranslationProviders() {
	}

	/**
	 * Children that do not convert to a TranslationProvider are dropped.
	 */
	public TranslationProviders(Node node, Converter converter) {
		Vector translationProvidersVector = new Vector();

		// The zero-length array gives toArray its element type, so the result is a
		// TranslationProvider[], and it is never null even when there are no children.
		translationProviders = new TranslationProvider[0];
		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
			String typeName = childNode.getNodeName();
			// Skips DOM nodes such as "#text" and "#comment", whose names start with '#'.
			if (typeName.charAt(0) != '#') {
				Object referencedObject = converter.elementToObject(typeName, childNode);
				if (referencedObject instanceof TranslationProvider) {
					translationProvidersVector.addElement(referencedObject);
				}
			}
		}
		// Because the given array is too short, toArray allocates a new one of the vector's size,
		// kept in document order.
		translationProviders = (TranslationProvider[]) translationProvidersVector.toArray(translationProviders);
	}

	public String getTypeName() {
		return "TranslationProviders";
	}

	public void copyFrom(Object object) {
		TranslationProviders sourceObject = (TranslationProviders) object;

		// Shares the source's array rather than copying it, so setting a slot through either
		// object shows in both.
		translationProviders = sourceObject.translationProviders;
	}

	public TranslationProviders cloneShallow() {
		TranslationProviders copiedObject = new TranslationProviders();
		copiedObject.copyFrom(this);

		return copiedObject;
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
		// Writes each provider in order after the base elements.
		addArrayOfElements(buffer, translationProviders);
	}

	public Node getElementNode(Document document) {
		Element element = document.createElement("TranslationProviders");

		getElementContents(document, element);
		return element;
	}

	/**
	 * Each provider writes its own element, attributes and arguments through its getElementNode.
	 */
	protected void getElementContents(Document document, Element element) {
		for (int i = 0; i < getNumberTranslationProviders(); i++) {
			element.appendChild(translationProviders[i].getElementNode(document));
		}
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
			String location, String objectType) {
		List<IReference> _results = new ArrayList();

		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		for (int i = 0; i < getNumberTranslationProviders(); i++) {
			// The location gains ".translationProviders", so each hit shows which list it came
			// from.
			addToResults(criterion, analyserFactory, _results, translationProviders[i], location + ".translationProviders", objectType);
		}
		return _results;
	}

	public TranslationProvider[] getTranslationProviders() {
		return translationProviders;
	}

	/**
	 * A null array counts as empty. Each add copies into an array one longer.
	 */
	public void addTranslationProvider(TranslationProvider translationProvider) {
		// Example: with 1 provider, a 2-slot array is made, the old one is copied and the new
		// provider goes to index 1.
		TranslationProvider[] tmp = new TranslationProvider[getNumberTranslationProviders() + 1];
		if (translationProviders != null) {
			System.arraycopy(translationProviders, 0, tmp, 0, translationProviders.length);
		}
		translationProviders = tmp;
		translationProviders[translationProviders.length - 1] = translationProvider;
	}

	public TranslationProvider getTranslationProvider(int idx) {
		// idx must lie within 0 to getNumberTranslationProviders() - 1.
		return translationProviders[idx];
	}

	public int getNumberTranslationProviders() {
		return translationProviders != null ? translationProviders.length : 0;
	}
}
