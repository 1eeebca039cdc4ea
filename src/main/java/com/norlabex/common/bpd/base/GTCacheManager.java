package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTCacheManager;

import java.util.ArrayList;
import java.util.List;

public class GTCacheManager
	extends Definition
	implements IGTCacheManager
{
	private static final String esClassname = "GTCacheManager";

	public GTCacheManager() {
	}

	public GTCacheManager(org.w3c.dom.Node aElement, Converter aConverter) {
	}

	/**The type name of this object.*/
    public String getTypeName() {
        return "GTCacheManager";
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
    public GTCacheManager cloneShallow()
    {
        GTCacheManager lCopy = new GTCacheManager();
        // The clone holds only the state that copyFrom transfers.
        lCopy.copyFrom(this);
        return lCopy;
    }
    
     protected void addAttributes(StringBuffer aBuffer) {
 		super.addAttributes(aBuffer);
    }

     protected void addElements(StringBuffer aBuffer, boolean localeWritten) {
 		// The superclass always receives false for hints, ignoring the caller's flag.
 		super.addElements(aBuffer, false);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document aDocument) {
		org.w3c.dom.Element lElement = aDocument.createElement("GTCacheManager");
		getElementContents(aDocument, lElement);
		return lElement;
	}

	protected void getElementContents(org.w3c.dom.Document aDocument, org.w3c.dom.Element aElement) {
	}

	public List<IReference> findReferences(ISearchCriterion aSearchCriterion, IAnalyserFactory aAnalyserFactory, String aLocation, String objectType) {
		// The returned list is separate from the superclass's, so callers may modify it.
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
		return "GTCacheManager";
	}

	/**
	 *  Returns true if the class method is 'known'.
	 */

	private static final java.util.Set esClassMethodParams = new java.util.HashSet();

	/**
	 * The local set is checked first and the superclass second. Either one knowing the selector is
	 * enough.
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
		// Keep these blocks after the esClassMethodParams declaration, since static initialisers
		// run top to bottom.
		esClassMethodParams.add("create");
	}
	public static final String esCMcreateString = "create";
	public static final int esCMcreateHash = esCMcreateString.hashCode();


	static {
		esClassMethodParams.add("lookup");
	}
	public static final String esCMlookupString = "lookup";
	public static final int esCMlookupHash = esCMlookupString.hashCode();


	static {
		// "lookup" is already in the set from the block above. A HashSet keeps one copy, so this
		// add leaves the set and every esHasClassMethod answer unchanged.
		esClassMethodParams.add("lookup");
	}
	static {
		esClassMethodParams.add("invalidate");
	}
	/**
	 * As with the other entries, the set literal and this constant must be renamed together.
	 */
	public static final String esCMinvalidateString = "invalidate";
	public static final int esCMinvalidateHash = esCMinvalidateString.hashCode();

}
