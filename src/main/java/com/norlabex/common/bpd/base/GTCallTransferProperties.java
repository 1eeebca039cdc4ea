package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTCallTransferProperties;

import java.util.ArrayList;
import java.util.List;

public class GTCallTransferProperties
	extends Definition
	implements IGTCallTransferProperties
{
	/**
	 * This name, getTypeName, the element tag and getESClassname are all the same literal and must
	 * change together.
	 */
	private static final String esClassname = "GTCallTransferProperties";

	public GTCallTransferProperties() {
	}

	public GTCallTransferProperties(org.w3c.dom.Node aElement, Converter aConverter) {		
	}

	/**The type name of this object.*/
    public String getTypeName() {
        return "GTCallTransferProperties";
    }
    
	/**
	 * Copies state from <code>aSource</code> to this object.
	 *
	 * @param aSource the source from which the state is copied.
	 */
    public void copyFrom(Object aSource) {
    }
    
	/**
	 * Creates a shallow clone of this object.
     * Any references to other objects are shared.
	 *
     * @return A copy of this object.
     */
    public GTCallTransferProperties cloneShallow()
    {
        GTCallTransferProperties lCopy = new GTCallTransferProperties();
        // The copy starts from the no-argument constructor and gets only what copyFrom moves
        // across.
        lCopy.copyFrom(this);
        return lCopy;
    }
    
     protected void addAttributes(StringBuffer aBuffer) {
 		super.addAttributes(aBuffer);
    }

     protected void addElements(StringBuffer aBuffer, boolean localeWritten) {
 		// The superclass always receives false, whatever the caller passed.
 		super.addElements(aBuffer, false);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document aDocument) {
		org.w3c.dom.Element lElement = aDocument.createElement("GTCallTransferProperties");
		getElementContents(aDocument, lElement);
		return lElement;
	}

	protected void getElementContents(org.w3c.dom.Document aDocument, org.w3c.dom.Element aElement) {
	}

	public List<IReference> findReferences(ISearchCriterion aSearchCriterion, IAnalyserFactory aAnalyserFactory, String aLocation, String objectType) {
		// A new list is returned, so callers cannot alter the superclass's result through it. A
		// null from the superclass would make addAll throw NullPointerException.
		List<IReference> _results = new ArrayList<IReference>();
		// Search for references within this object's slots
		_results.addAll(super.findReferences(aSearchCriterion, aAnalyserFactory, aLocation, objectType));
		return _results;
	}

	/**
	 * Test objects for equality.
	 * @param aOther the object to compare with.
	 * @return <code>true</code> if the objects are equal, <code>false</code> if not.
	 */
	public boolean equals(Object aOther) {
		return super.equals(aOther);
	}

	public int hashCode() {
		return super.hashCode();
	}

	//-------  ES support
	// ->  Class support

	/**
	 *  Returns the class name used for ES lookups.
	 */

	public static String getESClassname() {
		return "GTCallTransferProperties";
	}

	/**
	 *  Returns true if the class method is 'known'.
	 */

	private static final java.util.Set esClassMethodParams = new java.util.HashSet();

	public boolean esHasClassMethod(String aMethodSelector) {
		return esClassMethodParams.contains(aMethodSelector)
		|| super.esHasClassMethod(aMethodSelector);
	}


	//-------  ES support
	// ->  Instance support

	/**
	 *  Returns true if the instance method is 'known'.
	 */

	private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

	/**
	 * A selector is known if this class's set holds it or a superclass reports it. This class adds
	 * only instance selectors, so its class-method set stays empty.
	 */
	public boolean esHasInstanceMethod(String aMethodSelector) {
		return esInstanceMethodParams.contains(aMethodSelector)
		|| super.esHasInstanceMethod(aMethodSelector);
	}


	// Instance Methods

	static {
		// Static initialisers run in textual order, so these blocks must stay below the
		// esInstanceMethodParams declaration.
		esInstanceMethodParams.add("setCallTransferBridged");
	}
	/**
	 * The selector added to the set and this constant are separate literals. A rename must touch
	 * both, or the set and the constant will name different methods.
	 */
	public static final String esIMsetCallTransferBridgedString = "setCallTransferBridged";
	/**
	 * The hash is fixed by the Java String.hashCode rule, so it matches across JVMs. Distinct
	 * selectors may still collide, so compare the String too.
	 */
	public static final int esIMsetCallTransferBridgedHash = esIMsetCallTransferBridgedString.hashCode();


	static {
		esInstanceMethodParams.add("setCallTransferConnectTimeout");
	}
	public static final String esIMsetCallTransferConnectTimeoutString = "setCallTransferConnectTimeout";
	public static final int esIMsetCallTransferConnectTimeoutHash = esIMsetCallTransferConnectTimeoutString.hashCode();


	static {
		esInstanceMethodParams.add("setCallTransferDestination");
	}
	public static final String esIMsetCallTransferDestinationString = "setCallTransferDestination";
	public static final int esIMsetCallTransferDestinationHash = esIMsetCallTransferDestinationString.hashCode();


	static {
		esInstanceMethodParams.add("setCallTransferAudio");
	}
	public static final String esIMsetCallTransferAudioString = "setCallTransferAudio";
	public static final int esIMsetCallTransferAudioHash = esIMsetCallTransferAudioString.hashCode();


	static {
		esInstanceMethodParams.add("setCallTransferMaxTime");
	}
	public static final String esIMsetCallTransferMaxTimeString = "setCallTransferMaxTime";
	public static final int esIMsetCallTransferMaxTimeHash = esIMsetCallTransferMaxTimeString.hashCode();

}
