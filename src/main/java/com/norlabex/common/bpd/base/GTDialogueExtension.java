package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTDialogueExtension;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Dialogue extension definition. It registers no method names of either kind, so both lookups
 * defer entirely to Definition.
 */
public class GTDialogueExtension extends Definition implements IGTDialogueExtension {
	private static final String esClassname = "GTDialogueExtension";

	/* ------------------------------------------------------------------------
	 * Constructors and initialization
	 * ------------------------------------------------------------------------
	 */

	/**
	 * Please note that use of this basic construtor to create objects is discouraged,
	 * as it does not perform any default-construct initialization. 
	 */
	public GTDialogueExtension () {
		// Do nothing
	}

	/**
	 * Constructor taking an XML element node and a converter.
	 */
	public GTDialogueExtension (Node element, Converter converter) {
	}

	/* ------------------------------------------------------------------------
	 * Type management interface methods and utilities.
	 * ------------------------------------------------------------------------
	 */

	/**
	 * Returns the type name for this type. 
	 */
	public String getTypeName () {
		// Also used as the element name in getElementNode; keep the two literals the same.
		return "GTDialogueExtension";
	}
	
	/* ------------------------------------------------------------------------
	 * Basic object manipulation
	 * ------------------------------------------------------------------------
	 */
	
	/**
	 * Member copy, when object of identical type is available.
	 */
	public void copyFrom (Object ob) {
	}

	/**
	 * Returns a new object with members copied from this one.
	 */
	public GTDialogueExtension cloneShallow () {
		// The copy starts from the bare constructor and holds only what copyFrom sets.
		GTDialogueExtension copiedObject = new GTDialogueExtension();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/* ------------------------------------------------------------------------
	 * Methods to export the object to its XML representation.
	 * ------------------------------------------------------------------------
	 */

	/**
	 * Get a string with an XML representation for this subclass's attributes
	 * and append it to buffer.
	 */
	protected void addAttributes (StringBuffer buffer) {
		super.addAttributes (buffer);
	}

	/**
	 * Append the XML elements for this subclass's fields to buffer.
	 */
	protected void addElements (StringBuffer buffer, boolean local) {
		// The superclass always receives false for local.
		super.addElements (buffer, false);
	}

	/**
	 * Get an XML element tree for this objects.
	 */
	public Node getElementNode (Document doc) {
		// Element name matches getTypeName.
		Element el = doc.createElement ("GTDialogueExtension");
		getElementContents (doc, el);
		return el;
	}

	/** 
	 * Internal method called to set up the tree under el.
	 */
	protected void getElementContents (Document doc, Element el) {
	}
	
	
	/* ------------------------------------------------------------------------
	 * Reference analysis
	 * ------------------------------------------------------------------------
	 */

	public List<IReference> findReferences (ISearchCriterion searchCriterion, IAnalyserFactory factory, String location, String searchType) {
		List<IReference> _results = new ArrayList<IReference>();
		// Fresh list; changing it leaves the superclass's list as it was.
		_results.addAll (super.findReferences (searchCriterion, factory, location, searchType));	
		return _results;
	}


	/**
	 * Equality and hashing stay paired through Definition.
	 */
	public boolean equals (Object obj) {
		return super.equals (obj);
	}

	public int hashCode () {
		return super.hashCode ();
	}
	
	
	public static String getESClassname () {
		return esClassname;
	}
	
	/* ------------------------------------------------------------------------
	 * Class and instance methods
	 * ------------------------------------------------------------------------
	 */
	// Class methods
	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod (String methodName) {
		// Both sets are empty here, so each lookup returns exactly what the superclass returns.
		return esClassMethodParams.contains (methodName) || super.esHasClassMethod(methodName);
	}
	
	// Instance methods
	private static final Set esInstanceMethodParams = new HashSet();
	public boolean esHasInstanceMethod (String methodName) {
		return esInstanceMethodParams.contains (methodName) || super.esHasInstanceMethod(methodName);
	}
}
