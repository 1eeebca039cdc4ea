/*
 * Describes the script class GTRuleEngineRuntime to the definition framework: its name, an empty
 * XML element under that name, and which names scripts may call. With no state of its own, it
 * defers equality, hashing, output and reference search to Definition. Lookups check a static set,
 * then the superclass. Only the class-method set is filled, with execute, registerRuleSet and
 * unregisterRuleSet.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

/**
 * Definition of the script class GTRuleEngineRuntime.
 */
public class GTRuleEngineRuntime extends com.norlabex.common.bpd.base.Definition
	implements com.norlabex.common.bpd.interfaces.IGTRuleEngineRuntime {

	public static String getESClassname() {
		return esClassname;
	}
	
	private final static String esClassname = "GTRuleEngineRuntime";

	public String getTypeName() {
	    return esClassname;
    }
			
	// *** Constructors

	public GTRuleEngineRuntime() {
	}
	
	/**
	 * Nothing is read from the node or converter, so the result equals a default instance.
	 */
	public GTRuleEngineRuntime(org.w3c.dom.Node node, 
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
	public GTRuleEngineRuntime cloneShallow() {
		// copyFrom copies nothing, so the clone is a default instance.
		GTRuleEngineRuntime clone = new GTRuleEngineRuntime();
		clone.copyFrom(this);
		return clone;
	}

	// *** Attributes
	
	protected void addAttributes(StringBuffer result) {
		super.addAttributes(result);
	}

	// *** Elements
	
	protected void addElements(StringBuffer inner, boolean localeWritten) {
		// The caller's localeWritten is replaced by false when passed up.
		super.addElements(inner, false);
	}

	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		org.w3c.dom.Element node = doc.createElement("GTRuleEngineRuntime");
		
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
  		
		// A new list holds the superclass results, so the caller may change it freely.
		java.util.List<IReference> _results = new java.util.ArrayList<>();
		
		_results.addAll(super.findReferences(criterion, depFactory, location, depType));
	
		return _results;
	}	

	public boolean equals(Object obj) {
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
   	 * For example, "execute" is found locally, while any other name is left for the superclass to
   	 * decide.
   	 */
   	public boolean esHasClassMethod(String methodName) {
   		return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
	}		
    	
	private final static java.util.Set esInstanceMethodParams = new java.util.HashSet();
	
   	/**
   	 * The instance set stays empty, so the superclass always decides.
   	 */
   	public boolean esHasInstanceMethod(String methodName) {
   		return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
	}	    
    	
 	public static final String esCMexecuteString = "execute";
  	public static final int esCMexecuteHash = esCMexecuteString.hashCode();
  	public static final String esCMunregisterRuleSetString = "unregisterRuleSet";
  	public static final int esCMunregisterRuleSetHash = esCMunregisterRuleSetString.hashCode();
  	public static final String esCMregisterRuleSetString = "registerRuleSet";
  	public static final int esCMregisterRuleSetHash = esCMregisterRuleSetString.hashCode();

	// class methods callable from scripts
	static {
		// The set is declared above this block, so it exists when this block fills it once during
		// class initialisation.
		esClassMethodParams.add(esCMexecuteString);
		esClassMethodParams.add(esCMunregisterRuleSetString);
		esClassMethodParams.add(esCMregisterRuleSetString);
	}	
}
