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
 * A Definition type with no attributes of its own that registers four class method names for ES
 * dispatch.
 */
public class GTTranslationUtils extends Definition {




	/** the static init of the ES class */
	private static final String esClassname = "GTTranslationUtils";

	/**
	 * Default constructor creates a class with no attributes or relationships set.
	 */
	public GTTranslationUtils() {
	}

	/**
	 * Initialisation constructor; this type has no attributes or relationships to read.
	 */
	public GTTranslationUtils(Node node, Converter converter) {
	}



	/**
	 * Return the name of this type.
	 */
	public String getTypeName() {
		return "GTTranslationUtils";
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
	public GTTranslationUtils cloneShallow() {

		// copyFrom copies nothing, so the clone is a new, empty instance of the same type.
		GTTranslationUtils copiedObject = new GTTranslationUtils();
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
		// True for the four names registered below even when Definition knows none of them;
		// anything else is passed to Definition.
		return esClassMethodParams.contains(strMethod) || super.esHasClassMethod(strMethod);
	}

	/** Names of the instance methods added by this class. */
	private static final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(final String strMethod) {
		// No instance methods are registered, so every answer comes from Definition.
		return esInstanceMethodParams.contains(strMethod) || super.esHasInstanceMethod(strMethod);
	}

	/** ES dispatch names and hashes for the class methods */
		public static final String esCMgetFormTranslationString = "getFormTranslation";
		/**
		 * Each hash is computed once at class load from its name string and must change with it.
		 */
		public static final int esCMgetFormTranslationHash = esCMgetFormTranslationString.hashCode();
		static {
			// Static initialisers run in source order; these blocks must stay below the
			// esClassMethodParams declaration, or the set is still null when add runs.
			esClassMethodParams.add(esCMgetFormTranslationString);
		}
	
		public static final String esCMgetFormItemTranslationString = "getFormItemTranslation";
		public static final int esCMgetFormItemTranslationHash = esCMgetFormItemTranslationString.hashCode();
		static {
			esClassMethodParams.add(esCMgetFormItemTranslationString);
		}
	
		public static final String esCMgetStringTranslationString = "getStringTranslation";
		public static final int esCMgetStringTranslationHash = esCMgetStringTranslationString.hashCode();
		static {
			esClassMethodParams.add(esCMgetStringTranslationString);
		}
	
		public static final String esCMgetStringTranslationMapString = "getStringTranslationMap";
		public static final int esCMgetStringTranslationMapHash = esCMgetStringTranslationMapString.hashCode();
		static {
			esClassMethodParams.add(esCMgetStringTranslationMapString);
		}
	



}
