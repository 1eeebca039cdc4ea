package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTDiv;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Div definition. It carries a divId field name constant and registers its setter and getter as
 * instance methods; it registers no class methods.
 */
public class GTDiv extends Definition implements IGTDiv {
	private static final String esClassname = "GTDiv";

	/* ------------------------------------------------------------------------
	 * Constructors and initialization
	 * ------------------------------------------------------------------------
	 */

	/**
	 * Please note that use of this basic construtor to create objects is discouraged,
	 * as it does not perform any default-construct initialization. 
	 */
	public GTDiv () {
		// Do nothing
	}

	/**
	 * Constructor taking an XML element node and a converter.
	 */
	public GTDiv (Node element, Converter converter) {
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
		return "GTDiv";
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
	public GTDiv cloneShallow () {
		// The copy starts from the bare constructor and holds only what copyFrom sets.
		GTDiv copiedObject = new GTDiv();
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
		// The local flag is not passed on; the superclass always gets false.
		super.addElements (buffer, false);
	}

	/**
	 * Get an XML element tree for this objects.
	 */
	public Node getElementNode (Document doc) {
		// Element name matches getTypeName.
		Element el = doc.createElement ("GTDiv");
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
		// Results go into a new list, separate from the superclass's.
		_results.addAll (super.findReferences (searchCriterion, factory, location, searchType));	
		return _results;
	}


	/**
	 * Equality and hashing both come from Definition and must be overridden as a pair.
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
		// No class names are added here, so only ancestors can make this true.
		return esClassMethodParams.contains (methodName) || super.esHasClassMethod(methodName);
	}
	
	// Instance methods
	private static final Set esInstanceMethodParams = new HashSet();
	public boolean esHasInstanceMethod (String methodName) {
		// Matches setDivId and getDivId, then ancestors. The field name divId itself is in neither
		// set.
		return esInstanceMethodParams.contains (methodName) || super.esHasInstanceMethod(methodName);
	}
	
	/**
	 * Name for the divId attribute  
	 */
	public static final String esIFdivIdString = "divId";

	/**
	 * Constant hash for divId attribute 
	 */
	public static final int esIFdivIdHash = esIFdivIdString.hashCode();

	// Interface methods
	/**
	 * Constant for instance interface method name "setDivId".
	 */
	public static final String esIMsetDivIdString = "setDivId";

	/**
	 * Integer constant for selecting instance interface method "setDivId".
	 */
	public static final int esIMsetDivIdHash = esIMsetDivIdString.hashCode();

	static {
		// Runs during class initialisation after esIMsetDivIdString is set. Its hash is
		// String.hashCode of the name and can collide with another name's hash.
		esInstanceMethodParams.add (esIMsetDivIdString);
	}
	
	/**
	 * Constant for instance interface method name "getDivId".
	 */
	public static final String esIMgetDivIdString = "getDivId";

	/**
	 * Integer constant for selecting instance interface method "getDivId".
	 */
	public static final int esIMgetDivIdHash = esIMgetDivIdString.hashCode();

	static {
		esInstanceMethodParams.add (esIMgetDivIdString);
	}
}
