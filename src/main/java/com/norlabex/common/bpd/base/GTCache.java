package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTCache;

import java.util.ArrayList;
import java.util.List;

public class GTCache
	extends Definition
	implements IGTCache
{
	private static final String esClassname = "GTCache";

	public GTCache() {
	}

	public GTCache(org.w3c.dom.Node aElement, Converter aConverter) {
	}

	/**The type name of this object.*/
    public String getTypeName() {
        // Must stay equal to the tag in getElementNode and to getESClassname.
        return "GTCache";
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
    public GTCache cloneShallow()
    {
        GTCache lCopy = new GTCache();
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
		org.w3c.dom.Element lElement = aDocument.createElement("GTCache");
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
		return "GTCache";
	}

	/**
	 *  Returns true if the class method is 'known'.
	 */

	private static final java.util.Set esClassMethodParams = new java.util.HashSet();

	/**
	 * Only the static blocks below add to these sets, and class initialisation finishes before
	 * other threads can use the class, so the unsynchronised HashSet is only read after that.
	 */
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

	public boolean esHasInstanceMethod(String aMethodSelector) {
		return esInstanceMethodParams.contains(aMethodSelector)
		|| super.esHasInstanceMethod(aMethodSelector);
	}


	// Class Methods

	static {
		// Static initialisers run in textual order, so this block has to stay below the
		// declaration of esClassMethodParams.
		esClassMethodParams.add("lastCheckTime");
	}
	/**
	 * The literal in the set and this constant are written separately. Rename both, or
	 * esHasClassMethod will disagree with the constant.
	 */
	public static final String esCMlastCheckTimeString = "lastCheckTime";
	public static final int esCMlastCheckTimeHash = esCMlastCheckTimeString.hashCode();


	// Instance Methods

	static {
		// Instance selectors live in a set apart from class selectors, so "getName" is not a class
		// method here unless a superclass reports it.
		esInstanceMethodParams.add("getName");
	}
	public static final String esIMgetNameString = "getName";
	public static final int esIMgetNameHash = esIMgetNameString.hashCode();


	static {
		esInstanceMethodParams.add("lookup");
	}
	public static final String esIMlookupString = "lookup";
	public static final int esIMlookupHash = esIMlookupString.hashCode();


	static {
		esInstanceMethodParams.add("put");
	}
	public static final String esIMputString = "put";
	/**
	 * For example, "put" hashes to 112·31² + 117·31 + 116 = 111375.
	 */
	public static final int esIMputHash = esIMputString.hashCode();


	static {
		esInstanceMethodParams.add("invalidateAll");
	}
	public static final String esIMinvalidateAllString = "invalidateAll";
	public static final int esIMinvalidateAllHash = esIMinvalidateAllString.hashCode();


	static {
		esInstanceMethodParams.add("invalidate");
	}
	public static final String esIMinvalidateString = "invalidate";
	public static final int esIMinvalidateHash = esIMinvalidateString.hashCode();

}
