package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTDisplay;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Display definition. It registers four class method names and no instance method names.
 */
public class GTDisplay extends Definition implements IGTDisplay {
	private static final String esClassname = "GTDisplay";

	/* ------------------------------------------------------------------------
	 * Constructors and initialization
	 * ------------------------------------------------------------------------
	 */

	/**
	 * Please note that use of this basic construtor to create objects is discouraged,
	 * as it does not perform any default-construct initialization. 
	 */
	public GTDisplay () {
		// Do nothing
	}

	/**
	 * Constructor taking an XML element node and a converter.
	 */
	public GTDisplay (Node element, Converter converter) {
	}

	/* ------------------------------------------------------------------------
	 * Type management interface methods and utilities.
	 * ------------------------------------------------------------------------
	 */

	/**
	 * Returns the type name for this type. 
	 */
	public String getTypeName () {
		// Shared with the element name in getElementNode; rename both together.
		return "GTDisplay";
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
	public GTDisplay cloneShallow () {
		// The copy starts from the bare constructor and holds only what copyFrom sets.
		GTDisplay copiedObject = new GTDisplay();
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
		// The local flag is not forwarded; the superclass always gets false.
		super.addElements (buffer, false);
	}

	/**
	 * Get an XML element tree for this objects.
	 */
	public Node getElementNode (Document doc) {
		// Element name matches getTypeName.
		Element el = doc.createElement ("GTDisplay");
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
		// Results go into a new list, so a caller that changes it leaves the superclass's list
		// unchanged.
		_results.addAll (super.findReferences (searchCriterion, factory, location, searchType));	
		return _results;
	}


	/**
	 * Equality and hashing both come from Definition; override them as a pair.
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
		// Matches executeCommand, lower, raise and setTitle, then anything an ancestor registers
		// as a class method.
		return esClassMethodParams.contains (methodName) || super.esHasClassMethod(methodName);
	}
	
	// Instance methods
	private static final Set esInstanceMethodParams = new HashSet();
	public boolean esHasInstanceMethod (String methodName) {
		// No instance names are added here, so only ancestors can make this true.
		return esInstanceMethodParams.contains (methodName) || super.esHasInstanceMethod(methodName);
	}
	
	/**
	 * Constant for class method name "executeCommand".
	 */
	public static final String esCMexecuteCommandString = "executeCommand";

	/**
	 * Integer constant for selecting class method "executeCommand".
	 */
	public static final int esCMexecuteCommandHash = esCMexecuteCommandString.hashCode();

	static {
		// Registered during class initialisation in textual order. Each hash is String.hashCode of
		// its name and may collide with another name's hash.
		esClassMethodParams.add (esCMexecuteCommandString);
	}
	
	/**
	 * Constant for class method name "lower".
	 */
	public static final String esCMlowerString = "lower";

	/**
	 * Integer constant for selecting class method "lower".
	 */
	public static final int esCMlowerHash = esCMlowerString.hashCode();

	static {
		esClassMethodParams.add (esCMlowerString);
	}
	
	/**
	 * Constant for class method name "raise".
	 */
	public static final String esCMraiseString = "raise";

	/**
	 * Integer constant for selecting class method "raise".
	 */
	public static final int esCMraiseHash = esCMraiseString.hashCode();

	static {
		esClassMethodParams.add (esCMraiseString);
	}
	
	/**
	 * Constant for class method name "setTitle".
	 */
	public static final String esCMsetTitleString = "setTitle";

	/**
	 * Integer constant for selecting class method "setTitle".
	 */
	public static final int esCMsetTitleHash = esCMsetTitleString.hashCode();

	static {
		esClassMethodParams.add (esCMsetTitleString);
	}
}
