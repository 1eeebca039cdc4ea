package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTDiallerManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Dialler manager definition. It holds no fields and registers only class method names; its
 * instance method set stays empty.
 */
public class GTDiallerManager extends Definition implements IGTDiallerManager {
	private static final String esClassname = "GTDiallerManager";

	/* ------------------------------------------------------------------------
	 * Constructors and initialization
	 * ------------------------------------------------------------------------
	 */

	/**
	 * Please note that use of this basic construtor to create objects is discouraged,
	 * as it does not perform any default-construct initialization. 
	 */
	public GTDiallerManager () {
		// Do nothing
	}

	/**
	 * Constructor taking an XML element node and a converter.
	 */
	public GTDiallerManager (Node element, Converter converter) {
	}

	/* ------------------------------------------------------------------------
	 * Type management interface methods and utilities.
	 * ------------------------------------------------------------------------
	 */

	/**
	 * Returns the type name for this type. 
	 */
	public String getTypeName () {
		// Also the element name written by getElementNode; the two literals must stay in step.
		return "GTDiallerManager";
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
	public GTDiallerManager cloneShallow () {
		// The copy starts from the bare constructor, so its contents are whatever copyFrom puts
		// there.
		GTDiallerManager copiedObject = new GTDiallerManager();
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
		// The local flag is dropped; the superclass always receives false.
		super.addElements (buffer, false);
	}

	/**
	 * Get an XML element tree for this objects.
	 */
	public Node getElementNode (Document doc) {
		// Element name matches getTypeName.
		Element el = doc.createElement ("GTDiallerManager");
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
		// The results go into a fresh list, so changing it does not alter the list the superclass
		// returned.
		_results.addAll (super.findReferences (searchCriterion, factory, location, searchType));	
		return _results;
	}


	/**
	 * Equality and hashing come from Definition together; override both or neither.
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
		// Matches the campaign, call-field and headset names registered below, then any class
		// method known to an ancestor.
		return esClassMethodParams.contains (methodName) || super.esHasClassMethod(methodName);
	}
	
	// Instance methods
	private static final Set esInstanceMethodParams = new HashSet();
	public boolean esHasInstanceMethod (String methodName) {
		// No instance names are added in this class, so only ancestors can make this true.
		return esInstanceMethodParams.contains (methodName) || super.esHasInstanceMethod(methodName);
	}
	
	/**
	 * Constant for class method name "listAvailableCampaigns".
	 */
	public static final String esCMlistAvailableCampaignsString = "listAvailableCampaigns";

	/**
	 * Integer constant for selecting class method "listAvailableCampaigns".
	 */
	public static final int esCMlistAvailableCampaignsHash = esCMlistAvailableCampaignsString.hashCode();

	static {
		// Static blocks run in textual order after each constant is set, so the set is full before
		// first use. Each hash is String.hashCode of the name, and two names may collide.
		esClassMethodParams.add (esCMlistAvailableCampaignsString);
	}
	
	/**
	 * Constant for class method name "listCallFields".
	 */
	public static final String esCMlistCallFieldsString = "listCallFields";

	/**
	 * Integer constant for selecting class method "listCallFields".
	 */
	public static final int esCMlistCallFieldsHash = esCMlistCallFieldsString.hashCode();

	static {
		esClassMethodParams.add (esCMlistCallFieldsString);
	}
	
	/**
	 * Constant for class method name "attachCampaign".
	 */
	public static final String esCMattachCampaignString = "attachCampaign";

	/**
	 * Integer constant for selecting class method "attachCampaign".
	 */
	public static final int esCMattachCampaignHash = esCMattachCampaignString.hashCode();

	static {
		esClassMethodParams.add (esCMattachCampaignString);
	}
	
	/**
	 * Constant for class method name "detachCampaign".
	 */
	public static final String esCMdetachCampaignString = "detachCampaign";

	/**
	 * Integer constant for selecting class method "detachCampaign".
	 */
	public static final int esCMdetachCampaignHash = esCMdetachCampaignString.hashCode();

	static {
		esClassMethodParams.add (esCMdetachCampaignString);
	}
	
	/**
	 * Constant for class method name "prepareForCallback".
	 */
	public static final String esCMprepareForCallbackString = "prepareForCallback";

	/**
	 * Integer constant for selecting class method "prepareForCallback".
	 */
	public static final int esCMprepareForCallbackHash = esCMprepareForCallbackString.hashCode();

	static {
		esClassMethodParams.add (esCMprepareForCallbackString);
	}
	
	/**
	 * Constant for class method name "setCallField".
	 */
	public static final String esCMsetCallFieldString = "setCallField";

	/**
	 * Integer constant for selecting class method "setCallField".
	 */
	public static final int esCMsetCallFieldHash = esCMsetCallFieldString.hashCode();

	static {
		esClassMethodParams.add (esCMsetCallFieldString);
	}
	
	/**
	 * Constant for class method name "includeInCampaignRecord".
	 */
	public static final String esCMincludeInCampaignRecordString = "includeInCampaignRecord";

	/**
	 * Integer constant for selecting class method "includeInCampaignRecord".
	 */
	public static final int esCMincludeInCampaignRecordHash = esCMincludeInCampaignRecordString.hashCode();

	static {
		esClassMethodParams.add (esCMincludeInCampaignRecordString);
	}
	
	/**
	 * Constant for class method name "readField".
	 */
	public static final String esCMreadFieldString = "readField";

	/**
	 * Integer constant for selecting class method "readField".
	 */
	public static final int esCMreadFieldHash = esCMreadFieldString.hashCode();

	static {
		esClassMethodParams.add (esCMreadFieldString);
	}
	
	/**
	 * Constant for class method name "disconnectHeadset".
	 */
	public static final String esCMdisconnectHeadsetString = "disconnectHeadset";

	/**
	 * Integer constant for selecting class method "disconnectHeadset".
	 */
	public static final int esCMdisconnectHeadsetHash = esCMdisconnectHeadsetString.hashCode();

	static {
		esClassMethodParams.add (esCMdisconnectHeadsetString);
	}
	
	/**
	 * Constant for class method name "connectHeadset".
	 */
	public static final String esCMconnectHeadsetString = "connectHeadset";

	/**
	 * Integer constant for selecting class method "connectHeadset".
	 */
	public static final int esCMconnectHeadsetHash = esCMconnectHeadsetString.hashCode();

	static {
		esClassMethodParams.add (esCMconnectHeadsetString);
	}
}
