package com.norlabex.common.translation;

import com.norlabex.common.bpd.base.Converter;
import com.norlabex.common.bpd.base.Definition;
import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A Definition type with no attributes or relationships of its own; each hook defers to Definition
 * or does nothing.
 */
public class GTStringTranslation extends Definition {


	/** the static init of the ES class */
	private static final String esClassname = "GTStringTranslation";

	/**
	 * Default constructor creates a class with no attributes or relationships set.
	 */
	public GTStringTranslation() {
	}

	/**
	 * Initialisation constructor; this type has no attributes or relationships to read.
	 */
	public GTStringTranslation(Node node, Converter converter) {
	}



	/**
	 * Return the name of this type.
	 */
	public String getTypeName() {
		// Same text as esClassname.
		return "GTStringTranslation";
	}



	/**
	 * Nothing to copy; this type has no attributes or relationships.
	 */
	public void copyFrom(Object object) {
	}


	/**
	 * Clone this instance and return it to the client
	 * @return a shallow clone of this instance
	 */
	public GTStringTranslation cloneShallow() {

		// copyFrom copies nothing, so the clone is a new, empty instance of the same type.
		GTStringTranslation copiedObject = new GTStringTranslation();
		copiedObject.copyFrom(this);
		return copiedObject;
	}


	protected void addAttributes(StringBuffer buffer) {



		super.addAttributes(buffer);
	}


	protected void addElements(StringBuffer buffer, boolean localeWritten) {



		super.addElements(buffer, false);
	}


	/**
	 * Used to support state saving to CML or other XML format. Converts this object
	 * to a DOM Node and returns it to the caller.
	 * @return the <b>Node</b> that is this objects persistent state.
	 */
	public Node getElementNode(Document document) {
		// The element is named after esClassname and stays empty, because getElementContents
		// writes nothing.
		Element node = document.createElement(esClassname);
		getElementContents(document, node);
		return node;
	}


	protected void getElementContents(Document document, Element node) {



	}



	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		// A new list on each call, filled only with the base class's results.
		List<IReference> _results = new ArrayList<IReference>();


		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object rhs) {
		return super.equals(rhs);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return super.hashCode();
	}


	/** static method to get the string name of the class */
	public static String getESClassname() {
		return esClassname;
	}

	/** Names of the class methods added by this class. */
	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(final String strMethod) {
		// Both name sets stay empty in this class, so every answer comes from Definition.
		return esClassMethodParams.contains(strMethod) || super.esHasClassMethod(strMethod);
	}

	/** Names of the instance methods added by this class. */
	private static final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(final String strMethod) {
		return esInstanceMethodParams.contains(strMethod) || super.esHasInstanceMethod(strMethod);
	}


	/** ES dispatch name and hash for the translation member */
	public static final String esIFtranslationString = "translation";
	/**
	 * Hash of the dispatch name, computed once when the class loads; it changes with the string.
	 */
	public static final int esIFtranslationHash = esIFtranslationString.hashCode();

}
