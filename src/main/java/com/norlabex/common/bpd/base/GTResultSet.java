/*
 * Describes the script class GTResultSet to the surrounding definition framework. It reports its
 * name, builds an empty XML element under that name, and answers whether a given name is a
 * script-callable method. The class holds no state of its own, so equality, hashing, attribute and
 * element output, and reference search all defer to Definition. Method lookup checks a static name
 * set first and then falls back to the superclass. Only the instance set is filled here, with
 * nineteen names such as next, getString and isValid, by the static block at the end.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

/**
 * Definition of the script class GTResultSet.
 */
public class GTResultSet extends com.norlabex.common.bpd.base.Definition
	implements com.norlabex.common.bpd.interfaces.IGTResultSet {

	/**
	 * Static counterpart of getTypeName, so the script name can be read without an instance; both
	 * return the same constant.
	 */
	public static String getESClassname() {
		return esClassname;
	}
	
	private final static String esClassname = "GTResultSet";

	public String getTypeName() {
	    return esClassname;
    }
			
	// *** Constructors

	public GTResultSet() {
	}
	
	/**
	 * Neither argument is read, and the implicit super() is the no-argument one, so the result
	 * matches the plain constructor.
	 */
	public GTResultSet(org.w3c.dom.Node node, 
			com.norlabex.common.bpd.base.Converter conv) {
	}

	/**
	 * Copies the state of the given object; this class has none of its own.
	 * @param o
	 */
	public void copyFrom(Object o) {
	}
	
	/**
	 * Creates a new instance and copies this object's state into it.
	 */
	public GTResultSet cloneShallow() {
		// copyFrom is empty here, so the clone ends up as a new default instance of this class.
		GTResultSet clone = new GTResultSet();
		clone.copyFrom(this);
		return clone;
	}

	// *** Attributes
	
	protected void addAttributes(StringBuffer result) {
		super.addAttributes(result);
	}

	// *** Elements
	
	protected void addElements(StringBuffer inner, boolean localeWritten) {
		// The caller's localeWritten value is dropped; false is always passed to the superclass.
		super.addElements(inner, false);
	}

	/**
	 * The tag is the script class name and no attributes are written; getElementContents is a
	 * protected hook that a subclass can override to add children.
	 */
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		org.w3c.dom.Element node = doc.createElement("GTResultSet");
		
		getElementContents(doc, node);
		
		return node;
	}

	protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element node) {
	}

	// *** Dependency Analyser
	
	/**
	 * 
	 * @param criterion
	 * @param depFactory
	 * @param location
	 * @param depType
	 * @return the references found by the base class
	 */
	public java.util.List<IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,
  		com.norlabex.common.bpd.base.analysers.IAnalyserFactory depFactory, String location, String depType) {
  		
		// Copying into a fresh list lets the caller change the result without touching the list
		// the superclass returned.
		java.util.List<IReference> _results = new java.util.ArrayList<>();
		
		_results.addAll(super.findReferences(criterion, depFactory, location, depType));
	
		return _results;
	}	

	public boolean equals(Object obj) {
		// With no fields of its own, equality is exactly the superclass rule, and hashCode below
		// defers the same way, so equal objects keep equal hashes.
		if (super.equals(obj) == false) return false;
		
		return true;
	}		
		
	public int hashCode() {
		int iHash = super.hashCode();
		return iHash;
	}	
		
	// *** script method table
	
	private final static java.util.Set esClassMethodParams = new java.util.HashSet();
	
   	/**
   	 * esClassMethodParams stays empty in this class, so every class-method lookup is answered by
   	 * the superclass; a null name is not found in the HashSet and is passed on as well.
   	 */
   	public boolean esHasClassMethod(String methodName) {
   		return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
	}		
    	
	private final static java.util.Set esInstanceMethodParams = new java.util.HashSet();
	
   	public boolean esHasInstanceMethod(String methodName) {
   		return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
	}	    
    	
 	/**
 	 * Each Hash constant is the String.hashCode of the name beside it, fixed when the class
 	 * initialises; for example, "next" gives 3377907.
 	 */
 	public static final String esIMnextString = "next";
  	public static final int esIMnextHash = esIMnextString.hashCode();
  	public static final String esIMpreviousString = "previous";
  	public static final int esIMpreviousHash = esIMpreviousString.hashCode();
  	public static final String esIMfirstString = "first";
  	public static final int esIMfirstHash = esIMfirstString.hashCode();
  	public static final String esIMlastString = "last";
  	public static final int esIMlastHash = esIMlastString.hashCode();
  	public static final String esIMwasNullString = "wasNull";
  	public static final int esIMwasNullHash = esIMwasNullString.hashCode();
  	public static final String esIMcloseString = "close";
  	public static final int esIMcloseHash = esIMcloseString.hashCode();
  	public static final String esIMgetRowString = "getRow";
  	public static final int esIMgetRowHash = esIMgetRowString.hashCode();
  	public static final String esIMgetStringString = "getString";
  	public static final int esIMgetStringHash = esIMgetStringString.hashCode();
  	public static final String esIMgetShortString = "getShort";
  	public static final int esIMgetShortHash = esIMgetShortString.hashCode();
  	public static final String esIMgetLongString = "getLong";
  	public static final int esIMgetLongHash = esIMgetLongString.hashCode();
  	public static final String esIMgetIntString = "getInt";
  	public static final int esIMgetIntHash = esIMgetIntString.hashCode();
  	public static final String esIMgetFloatString = "getFloat";
  	public static final int esIMgetFloatHash = esIMgetFloatString.hashCode();
  	public static final String esIMgetDoubleString = "getDouble";
  	public static final int esIMgetDoubleHash = esIMgetDoubleString.hashCode();
  	public static final String esIMgetDateString = "getDate";
  	public static final int esIMgetDateHash = esIMgetDateString.hashCode();
  	public static final String esIMgetTimeString = "getTime";
  	public static final int esIMgetTimeHash = esIMgetTimeString.hashCode();
  	public static final String esIMgetTimestampString = "getTimestamp";
  	public static final int esIMgetTimestampHash = esIMgetTimestampString.hashCode();
  	public static final String esIMgetBooleanString = "getBoolean";
  	public static final int esIMgetBooleanHash = esIMgetBooleanString.hashCode();
  	public static final String esIMgetDecimalString = "getDecimal";
  	public static final int esIMgetDecimalHash = esIMgetDecimalString.hashCode();
  	public static final String esIMisValidString = "isValid";
  	public static final int esIMisValidHash = esIMisValidString.hashCode();

	// instance methods callable from scripts
	static {
		// The set is declared above this block, so it already exists when the block runs once at
		// class initialisation; the HashSet would ignore a repeated name.
		esInstanceMethodParams.add(esIMnextString);
		esInstanceMethodParams.add(esIMpreviousString);
		esInstanceMethodParams.add(esIMfirstString);
		esInstanceMethodParams.add(esIMlastString);
		esInstanceMethodParams.add(esIMwasNullString);
		esInstanceMethodParams.add(esIMcloseString);
		esInstanceMethodParams.add(esIMgetRowString);
		esInstanceMethodParams.add(esIMgetStringString);
		esInstanceMethodParams.add(esIMgetShortString);
		esInstanceMethodParams.add(esIMgetLongString);
		esInstanceMethodParams.add(esIMgetIntString);
		esInstanceMethodParams.add(esIMgetFloatString);
		esInstanceMethodParams.add(esIMgetDoubleString);
		esInstanceMethodParams.add(esIMgetDateString);
		esInstanceMethodParams.add(esIMgetTimeString);
		esInstanceMethodParams.add(esIMgetTimestampString);
		esInstanceMethodParams.add(esIMgetBooleanString);
		esInstanceMethodParams.add(esIMgetDecimalString);
		esInstanceMethodParams.add(esIMisValidString);
	}	
}
