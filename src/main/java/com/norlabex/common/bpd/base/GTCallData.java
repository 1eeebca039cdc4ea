package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTCallData;

import java.util.ArrayList;
import java.util.List;

/**
 * An object for storing call information.
 */
public class GTCallData
	extends Definition
	implements IGTCallData
{
	private static final String esClassname = "GTCallData";

	public GTCallData() {
	}

	public GTCallData(org.w3c.dom.Node aElement, Converter aConverter) {
	}

	/**The type name of this object.*/
    public String getTypeName() {
        // Must match the tag in getElementNode and the value of getESClassname.
        return "GTCallData";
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
    public GTCallData cloneShallow()
    {
        GTCallData lCopy = new GTCallData();
        // The clone is a fresh object that holds only what copyFrom copies.
        lCopy.copyFrom(this);
        return lCopy;
    }
    
     protected void addAttributes(StringBuffer aBuffer) {
 		super.addAttributes(aBuffer);
    }

     protected void addElements(StringBuffer aBuffer, boolean localeWritten) {
 		super.addElements(aBuffer, false);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document aDocument) {
		// The element is left empty unless a subclass overrides getElementContents.
		org.w3c.dom.Element lElement = aDocument.createElement("GTCallData");
		getElementContents(aDocument, lElement);
		return lElement;
	}

	protected void getElementContents(org.w3c.dom.Document aDocument, org.w3c.dom.Element aElement) {
	}

	public List<IReference> findReferences(ISearchCriterion aSearchCriterion, IAnalyserFactory aAnalyserFactory, String aLocation, String objectType) {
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
		// equals and hashCode both defer to the superclass, so they stay consistent with each
		// other.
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
		return "GTCallData";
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
	 * Only the static blocks below fill this set. After class initialisation it is only read, so
	 * no locking is needed. Unknown or null selectors fall through to the superclass.
	 */
	public boolean esHasInstanceMethod(String aMethodSelector) {
		return esInstanceMethodParams.contains(aMethodSelector)
		|| super.esHasInstanceMethod(aMethodSelector);
	}


	// Instance Methods

	static {
		// This block must follow the esInstanceMethodParams declaration, because static
		// initialisers run in textual order.
		esInstanceMethodParams.add("getName");
	}
	public static final String esIMgetNameString = "getName";
	public static final int esIMgetNameHash = esIMgetNameString.hashCode();


	static {
		esInstanceMethodParams.add("getValue");
	}
	public static final String esIMgetValueString = "getValue";
	/**
	 * String.hashCode is defined by the Java specification, so this value never varies between
	 * runs. A hash match alone does not prove the names are equal.
	 */
	public static final int esIMgetValueHash = esIMgetValueString.hashCode();

}
