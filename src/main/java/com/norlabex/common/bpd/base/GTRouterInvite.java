/*
 * Describes the script class GTRouterInvite to the definition framework: its name, an empty XML
 * element under that name, and the set of names scripts may call on an instance. The class holds
 * nothing of its own, so cloning yields a default instance, and equality, hashing and reference
 * search defer to Definition. Method lookup tries a static set before the superclass. The static
 * block fills only the instance set, with eight names such as getSkills and getIncomingInviteID.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

/**
 * Definition of the script class GTRouterInvite.
 */
public class GTRouterInvite extends com.norlabex.common.bpd.base.Definition
	implements com.norlabex.common.bpd.interfaces.IGTRouterInvite {

	/**
	 * Gives the same string as getTypeName, without needing an object.
	 */
	public static String getESClassname() {
		return esClassname;
	}
	
	private final static String esClassname = "GTRouterInvite";

	public String getTypeName() {
	    return esClassname;
    }
			
	// *** Constructors

	public GTRouterInvite() {
	}
	
	/**
	 * Both parameters are unused, so this builds the same object as the no-argument constructor.
	 */
	public GTRouterInvite(org.w3c.dom.Node node, 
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
	public GTRouterInvite cloneShallow() {
		// The empty copyFrom means the clone carries nothing over from this object.
		GTRouterInvite clone = new GTRouterInvite();
		clone.copyFrom(this);
		return clone;
	}

	// *** Attributes
	
	protected void addAttributes(StringBuffer result) {
		super.addAttributes(result);
	}

	// *** Elements
	
	protected void addElements(StringBuffer inner, boolean localeWritten) {
		// The superclass is always told false, whatever localeWritten the caller gave.
		super.addElements(inner, false);
	}

	/**
	 * The result is an element tagged GTRouterInvite; it is empty unless a subclass overrides
	 * getElementContents.
	 */
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		org.w3c.dom.Element node = doc.createElement("GTRouterInvite");
		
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
		
		// Wrapping the superclass result in a new list means the returned list belongs to the
		// caller.
		_results.addAll(super.findReferences(criterion, depFactory, location, depType));
	
		return _results;
	}	

	public boolean equals(Object obj) {
		// With no fields of its own, equality and the matching hashCode below are decided by the
		// superclass.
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
   	 * The class-method set is never filled, so each answer here comes from the superclass.
   	 */
   	public boolean esHasClassMethod(String methodName) {
   		return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
	}		
    	
	private final static java.util.Set esInstanceMethodParams = new java.util.HashSet();
	
   	public boolean esHasInstanceMethod(String methodName) {
   		return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
	}	    
    	
 	/**
 	 * Every name is paired with its String.hashCode, computed once when the class initialises.
 	 */
 	public static final String esIMgetMediaEndPointsString = "getMediaEndPoints";
  	public static final int esIMgetMediaEndPointsHash = esIMgetMediaEndPointsString.hashCode();
  	public static final String esIMgetSkillsString = "getSkills";
  	public static final int esIMgetSkillsHash = esIMgetSkillsString.hashCode();
  	public static final String esIMaddSkillString = "addSkill";
  	public static final int esIMaddSkillHash = esIMaddSkillString.hashCode();
  	public static final String esIMremoveSkillString = "removeSkill";
  	public static final int esIMremoveSkillHash = esIMremoveSkillString.hashCode();
  	public static final String esIMaddMediaEndPointString = "addMediaEndPoint";
  	public static final int esIMaddMediaEndPointHash = esIMaddMediaEndPointString.hashCode();
  	public static final String esIMremoveMediaEndPointString = "removeMediaEndPoint";
  	public static final int esIMremoveMediaEndPointHash = esIMremoveMediaEndPointString.hashCode();
  	public static final String esIMgetFromURIString = "getFromURI";
  	public static final int esIMgetFromURIHash = esIMgetFromURIString.hashCode();
  	public static final String esIMgetIncomingInviteIDString = "getIncomingInviteID";
  	public static final int esIMgetIncomingInviteIDHash = esIMgetIncomingInviteIDString.hashCode();

	// instance methods callable from scripts
	static {
		// For example, after this block esHasInstanceMethod("addSkill") returns true from the
		// local set without consulting the superclass.
		esInstanceMethodParams.add(esIMgetMediaEndPointsString);
		esInstanceMethodParams.add(esIMgetSkillsString);
		esInstanceMethodParams.add(esIMaddSkillString);
		esInstanceMethodParams.add(esIMremoveSkillString);
		esInstanceMethodParams.add(esIMaddMediaEndPointString);
		esInstanceMethodParams.add(esIMremoveMediaEndPointString);
		esInstanceMethodParams.add(esIMgetFromURIString);
		esInstanceMethodParams.add(esIMgetIncomingInviteIDString);
	}	
}
