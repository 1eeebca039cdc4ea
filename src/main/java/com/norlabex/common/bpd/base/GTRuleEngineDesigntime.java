package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

/**
 * Definition of the script class GTRuleEngineDesigntime.
 */
public class GTRuleEngineDesigntime extends com.norlabex.common.bpd.base.Definition
	implements com.norlabex.common.bpd.interfaces.IGTRuleEngineDesigntime {

	public static String getESClassname() {
		return esClassname;
	}
	
	private final static String esClassname = "GTRuleEngineDesigntime";

	public String getTypeName() {
	    return esClassname;
    }
			
	// *** Constructors

	public GTRuleEngineDesigntime() {
	}
	
	public GTRuleEngineDesigntime(org.w3c.dom.Node node, 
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
	public GTRuleEngineDesigntime cloneShallow() {
		GTRuleEngineDesigntime clone = new GTRuleEngineDesigntime();
		clone.copyFrom(this);
		return clone;
	}

	// *** Attributes
	
	protected void addAttributes(StringBuffer result) {
		super.addAttributes(result);
	}

	// *** Elements
	
	protected void addElements(StringBuffer inner, boolean localeWritten) {
		// The base class always gets false for localeWritten, whatever the caller passed in.
		super.addElements(inner, false);
	}

	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		// The tag is the same text as esClassname. Keep the two in step on a rename.
		org.w3c.dom.Element node = doc.createElement("GTRuleEngineDesigntime");
		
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
  		
		java.util.List<IReference> _results = new java.util.ArrayList<>();
		
		// Copied into a new list, so the caller may change it freely.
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
	
   	public boolean esHasClassMethod(String methodName) {
   		return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
	}		
    	
	private final static java.util.Set esInstanceMethodParams = new java.util.HashSet();
	
   	public boolean esHasInstanceMethod(String methodName) {
   		// No instance methods are registered here, so the answer comes wholly from the base class.
   		return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
	}	    
    	
 	/**
 	 * String.hashCode is fixed by the Java spec, so this value is the same on every JVM.
 	 */
 	public static final String esCMgetRulesAndFactsString = "getRulesAndFacts";
  	public static final int esCMgetRulesAndFactsHash = esCMgetRulesAndFactsString.hashCode();

	// class methods callable from scripts
	static {
		// Runs after both sets above are initialized, because static initializers run in textual
		// order.
		esClassMethodParams.add(esCMgetRulesAndFactsString);
	}	
}
