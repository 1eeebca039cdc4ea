package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTDiallerInteraction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Telephony interaction for a dialler. It has no fields of its own, so copying, XML export,
 * reference search, equality and hashing all defer to GTTelephonyInteraction. What it adds is the
 * set of instance method names registered in the static blocks below.
 */
public class GTDiallerInteraction extends GTTelephonyInteraction implements IGTDiallerInteraction {
	/**
	 * Returned by getESClassname. It holds the same text as getTypeName and the XML element name,
	 * so the three must change together.
	 */
	private static final String esClassname = "GTDiallerInteraction";

	/* ------------------------------------------------------------------------
	 * Constructors and initialization
	 * ------------------------------------------------------------------------
	 */

	/**
	 * Please note that use of this basic construtor to create objects is discouraged,
	 * as it does not perform any default-construct initialization. 
	 */
	public GTDiallerInteraction () {
		// Do nothing
	}

	/**
	 * Constructor taking an XML element node and a converter.
	 */
	public GTDiallerInteraction (Node element, Converter converter) {
		// The superclass reads all member state from the element; this class has nothing further
		// to parse.
		super (element, converter);
	}

	/* ------------------------------------------------------------------------
	 * Type management interface methods and utilities.
	 * ------------------------------------------------------------------------
	 */

	/**
	 * Returns the type name for this type. 
	 */
	public String getTypeName () {
		// The same literal names the element built in getElementNode, so a rename must touch both.
		return "GTDiallerInteraction";
	}
	
	/* ------------------------------------------------------------------------
	 * Basic object manipulation
	 * ------------------------------------------------------------------------
	 */
	
	/**
	 * Member copy, when object of identical type is available.
	 */
	public void copyFrom (Object ob) {
		// With no subclass fields, copying the superclass members is the whole copy.
		super.copyFrom(ob);
	}

	/**
	 * Returns a new object with members copied from this one.
	 */
	public GTDiallerInteraction cloneShallow () {
		// Built with the bare constructor, so everything the result holds comes from copyFrom on
		// the next line.
		GTDiallerInteraction copiedObject = new GTDiallerInteraction();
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
		// The local flag is not forwarded; the superclass is always called with false, whatever
		// the caller passed.
		super.addElements (buffer, false);
	}

	/**
	 * Get an XML element tree for this objects.
	 */
	public Node getElementNode (Document doc) {
		// The element name matches getTypeName. The children are added by getElementContents,
		// which a subclass may override to add its own.
		Element el = doc.createElement ("GTDiallerInteraction");
		getElementContents (doc, el);
		return el;
	}

	/** 
	 * Internal method called to set up the tree under el.
	 */
	protected void getElementContents (Document doc, Element el) {
		super.getElementContents(doc, el);
	}

	/* ------------------------------------------------------------------------
	 * Reference analysis
	 * ------------------------------------------------------------------------
	 */

	public List<IReference> findReferences (ISearchCriterion searchCriterion, IAnalyserFactory factory, String location, String searchType) {
		List<IReference> _results = new ArrayList<IReference>();
		// Collected into a fresh list, so a caller that changes the result leaves the superclass's
		// returned list untouched.
		_results.addAll (super.findReferences (searchCriterion, factory, location, searchType));	
		return _results;
	}


	/**
	 * Equality and hashing both come from the superclass and stay consistent only while neither is
	 * overridden alone. A new field here would need both overridden together.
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
	/**
	 * This set receives no entries in this class, so a class method name answers true only if an
	 * ancestor registers it.
	 */
	public boolean esHasClassMethod (String methodName) {
		return esClassMethodParams.contains (methodName) || super.esHasClassMethod(methodName);
	}
	
	// Instance methods
	private static final Set esInstanceMethodParams = new HashSet();
	public boolean esHasInstanceMethod (String methodName) {
		// Checks the names registered below first, then walks up the superclass chain, so any
		// instance method name known to an ancestor also answers true here.
		return esInstanceMethodParams.contains (methodName) || super.esHasInstanceMethod(methodName);
	}
	
	/**
	 * Constant for instance interface method name "doNotCall".
	 */
	public static final String esIMdoNotCallString = "doNotCall";

	/**
	 * Integer constant for selecting instance interface method "doNotCall".
	 */
	public static final int esIMdoNotCallHash = esIMdoNotCallString.hashCode();

	static {
		// Static blocks and constant initialisers run in textual order during class
		// initialisation. Each name is therefore set before it is added, and the set is complete
		// before any instance exists. Each hash is String.hashCode of its name, fixed by the text.
		// Distinct names can share a hash, so a hash match alone does not prove which name was
		// meant.
		esInstanceMethodParams.add (esIMdoNotCallString);
	}
	
	/**
	 * Constant for instance interface method name "registerCallback".
	 */
	public static final String esIMregisterCallbackString = "registerCallback";

	/**
	 * Integer constant for selecting instance interface method "registerCallback".
	 */
	public static final int esIMregisterCallbackHash = esIMregisterCallbackString.hashCode();

	static {
		esInstanceMethodParams.add (esIMregisterCallbackString);
		esInstanceMethodParams.add (esIMregisterCallbackString);
	}
	
	/**
	 * Constant for instance interface method name "getDiallerData".
	 */
	public static final String esIMgetDiallerDataString = "getDiallerData";

	/**
	 * Integer constant for selecting instance interface method "getDiallerData".
	 */
	public static final int esIMgetDiallerDataHash = esIMgetDiallerDataString.hashCode();

	static {
		esInstanceMethodParams.add (esIMgetDiallerDataString);
	}
	
	/**
	 * Constant for instance interface method name "singleStepTransferToCampaign".
	 */
	public static final String esIMsingleStepTransferToCampaignString = "singleStepTransferToCampaign";

	/**
	 * Integer constant for selecting instance interface method "singleStepTransferToCampaign".
	 */
	public static final int esIMsingleStepTransferToCampaignHash = esIMsingleStepTransferToCampaignString.hashCode();

	static {
		esInstanceMethodParams.add (esIMsingleStepTransferToCampaignString);
	}
	
	/**
	 * Constant for instance interface method name "singleStepConferenceToCampaign".
	 */
	public static final String esIMsingleStepConferenceToCampaignString = "singleStepConferenceToCampaign";

	/**
	 * Integer constant for selecting instance interface method "singleStepConferenceToCampaign".
	 */
	public static final int esIMsingleStepConferenceToCampaignHash = esIMsingleStepConferenceToCampaignString.hashCode();

	static {
		esInstanceMethodParams.add (esIMsingleStepConferenceToCampaignString);
	}
	
	/**
	 * Constant for instance interface method name "consultTransferToCampaignStart".
	 */
	public static final String esIMconsultTransferToCampaignStartString = "consultTransferToCampaignStart";

	/**
	 * Integer constant for selecting instance interface method "consultTransferToCampaignStart".
	 */
	public static final int esIMconsultTransferToCampaignStartHash = esIMconsultTransferToCampaignStartString.hashCode();

	static {
		esInstanceMethodParams.add (esIMconsultTransferToCampaignStartString);
	}
	
	/**
	 * Constant for instance interface method name "consultTransferToCampaignExecute".
	 */
	public static final String esIMconsultTransferToCampaignExecuteString = "consultTransferToCampaignExecute";

	/**
	 * Integer constant for selecting instance interface method "consultTransferToCampaignExecute".
	 */
	public static final int esIMconsultTransferToCampaignExecuteHash = esIMconsultTransferToCampaignExecuteString.hashCode();

	static {
		esInstanceMethodParams.add (esIMconsultTransferToCampaignExecuteString);
	}
	
	/**
	 * Constant for instance interface method name "consultConferenceToCampaignStart".
	 */
	public static final String esIMconsultConferenceToCampaignStartString = "consultConferenceToCampaignStart";

	/**
	 * Integer constant for selecting instance interface method "consultConferenceToCampaignStart".
	 */
	public static final int esIMconsultConferenceToCampaignStartHash = esIMconsultConferenceToCampaignStartString.hashCode();

	static {
		esInstanceMethodParams.add (esIMconsultConferenceToCampaignStartString);
	}
	
	/**
	 * Constant for instance interface method name "consultConferenceToCampaignExecute".
	 */
	public static final String esIMconsultConferenceToCampaignExecuteString = "consultConferenceToCampaignExecute";

	/**
	 * Integer constant for selecting instance interface method "consultConferenceToCampaignExecute".
	 */
	public static final int esIMconsultConferenceToCampaignExecuteHash = esIMconsultConferenceToCampaignExecuteString.hashCode();

	static {
		esInstanceMethodParams.add (esIMconsultConferenceToCampaignExecuteString);
	}
	
	/**
	 * Constant for instance interface method name "commence".
	 */
	public static final String esIMcommenceString = "commence";

	/**
	 * Integer constant for selecting instance interface method "commence".
	 */
	public static final int esIMcommenceHash = esIMcommenceString.hashCode();

	static {
		esInstanceMethodParams.add (esIMcommenceString);
	}
	
	/**
	 * Constant for instance interface method name "rejectPreview".
	 */
	public static final String esIMrejectPreviewString = "rejectPreview";

	/**
	 * Integer constant for selecting instance interface method "rejectPreview".
	 */
	public static final int esIMrejectPreviewHash = esIMrejectPreviewString.hashCode();

	static {
		esInstanceMethodParams.add (esIMrejectPreviewString);
	}
	
	/**
	 * Constant for instance interface method name "getCampaignCode".
	 */
	public static final String esIMgetCampaignCodeString = "getCampaignCode";

	/**
	 * Integer constant for selecting instance interface method "getCampaignCode".
	 */
	public static final int esIMgetCampaignCodeHash = esIMgetCampaignCodeString.hashCode();

	static {
		esInstanceMethodParams.add (esIMgetCampaignCodeString);
	}
	
	/**
	 * Constant for instance interface method name "getDiallerMode".
	 */
	public static final String esIMgetDiallerModeString = "getDiallerMode";

	/**
	 * Integer constant for selecting instance interface method "getDiallerMode".
	 */
	public static final int esIMgetDiallerModeHash = esIMgetDiallerModeString.hashCode();

	static {
		esInstanceMethodParams.add (esIMgetDiallerModeString);
	}
	
	/**
	 * Constant for instance interface method name "isPendingContact".
	 */
	public static final String esIMisPendingContactString = "isPendingContact";

	/**
	 * Integer constant for selecting instance interface method "isPendingContact".
	 */
	public static final int esIMisPendingContactHash = esIMisPendingContactString.hashCode();

	static {
		esInstanceMethodParams.add (esIMisPendingContactString);
	}
	
	/**
	 * Constant for instance interface method name "isRejected".
	 */
	public static final String esIMisRejectedString = "isRejected";

	/**
	 * Integer constant for selecting instance interface method "isRejected".
	 */
	public static final int esIMisRejectedHash = esIMisRejectedString.hashCode();

	static {
		esInstanceMethodParams.add (esIMisRejectedString);
	}
	
	/**
	 * Constant for instance interface method name "isCallFailed".
	 */
	public static final String esIMisCallFailedString = "isCallFailed";

	/**
	 * Integer constant for selecting instance interface method "isCallFailed".
	 */
	public static final int esIMisCallFailedHash = esIMisCallFailedString.hashCode();

	static {
		// Last registration; esIFdataString below is a field name and goes into neither method
		// set.
		esInstanceMethodParams.add (esIMisCallFailedString);
	}

	/**
	 * Name for the data attribute  
	 */
	public static final String esIFdataString = "data";

	/**
	 * Constant hash for data attribute 
	 */
	public static final int esIFdataHash = esIFdataString.hashCode();
}
