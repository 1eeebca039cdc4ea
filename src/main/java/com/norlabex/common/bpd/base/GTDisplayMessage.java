package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTDisplayMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Display message definition. It registers one class method name and two instance method names,
 * held in separate sets.
 */
public class GTDisplayMessage extends Definition implements IGTDisplayMessage {
	private static final String esClassname = "GTDisplayMessage";

	/* ------------------------------------------------------------------------
	 * Constructors and initialization
	 * ------------------------------------------------------------------------
	 */

	/**
	 * Please note that use of this basic construtor to create objects is discouraged,
	 * as it does not perform any default-construct initialization. 
	 */
	public GTDisplayMessage () {
		// Do nothing
	}

	/**
	 * Constructor taking an XML element node and a converter.
	 */
	public GTDisplayMessage (Node element, Converter converter) {
	}

	/* ------------------------------------------------------------------------
	 * Type management interface methods and utilities.
	 * ------------------------------------------------------------------------
	 */

	/**
	 * Returns the type name for this type. 
	 */
	public String getTypeName () {
		// Also the element name in getElementNode; keep both literals identical.
		return "GTDisplayMessage";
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
	public GTDisplayMessage cloneShallow () {
		// The copy starts from the bare constructor, so its state is whatever copyFrom supplies.
		GTDisplayMessage copiedObject = new GTDisplayMessage();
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
		Element el = doc.createElement ("GTDisplayMessage");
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
		// A fresh list, independent of the one the superclass returned.
		_results.addAll (super.findReferences (searchCriterion, factory, location, searchType));	
		return _results;
	}


	/**
	 * Equality and hashing are inherited together; override both or neither.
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
		// The sets are separate: clearAll answers here, while clear answers only through
		// esHasInstanceMethod. Asking the wrong lookup for a name returns true only if an ancestor
		// registers it there.
		return esClassMethodParams.contains (methodName) || super.esHasClassMethod(methodName);
	}
	
	// Instance methods
	private static final Set esInstanceMethodParams = new HashSet();
	public boolean esHasInstanceMethod (String methodName) {
		// Matches clear and addMessages, then any instance method name an ancestor registers.
		return esInstanceMethodParams.contains (methodName) || super.esHasInstanceMethod(methodName);
	}
	
	/**
	 * Constant for class method name "clearAll".
	 */
	public static final String esCMclearAllString = "clearAll";

	/**
	 * Integer constant for selecting class method "clearAll".
	 */
	public static final int esCMclearAllHash = esCMclearAllString.hashCode();

	static {
		// Class-level counterpart of the instance method clear registered below. Each hash is
		// String.hashCode of its name, so equal names always give equal hashes, but distinct names
		// may share one.
		esClassMethodParams.add (esCMclearAllString);
	}
	
	/**
	 * Constant for instance interface method name "clear".
	 */
	public static final String esIMclearString = "clear";

	/**
	 * Integer constant for selecting instance interface method "clear".
	 */
	public static final int esIMclearHash = esIMclearString.hashCode();

	static {
		// Static blocks run in textual order, so this runs after clearAll is registered and after
		// esIMclearString is set.
		esInstanceMethodParams.add (esIMclearString);
	}
	
	/**
	 * Constant for instance interface method name "addMessages".
	 */
	public static final String esIMaddMessagesString = "addMessages";

	/**
	 * Integer constant for selecting instance interface method "addMessages".
	 */
	public static final int esIMaddMessagesHash = esIMaddMessagesString.hashCode();

	static {
		esInstanceMethodParams.add (esIMaddMessagesString);
		esInstanceMethodParams.add (esIMaddMessagesString);
		esInstanceMethodParams.add (esIMaddMessagesString);
		esInstanceMethodParams.add (esIMaddMessagesString);
		esInstanceMethodParams.add (esIMaddMessagesString);
		esInstanceMethodParams.add (esIMaddMessagesString);
	}
}
