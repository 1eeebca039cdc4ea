/*
 * GTBrokerCommand is a Definition subtype that carries no state of its own: both constructors,
 * copyFrom and getElementContents are empty. Serialisation, reference search, equality and hashing
 * all delegate to Definition, and the DOM form is a bare element named after the type. The two ES
 * lookup sets are private and nothing in the class adds to them, so both esHas checks answer
 * through the superclass alone. The class also publishes broker command names, each paired with a
 * hash of that name computed when the class loads.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTBrokerCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * An object for sending broker related control information.
 */
public class GTBrokerCommand
	extends Definition
	implements IGTBrokerCommand
{
	/**
	 * Holds the same text that getTypeName and getESClassname return, so all three must change
	 * together if the type is renamed.
	 */
	private static final String esClassname = "GTBrokerCommand";

	/**
	 * Leaves all state at Definition's defaults; cloneShallow depends on this constructor.
	 */
	public GTBrokerCommand() {
	}

	/**
	 * Both arguments are ignored, so nothing is read from the node and only the superclass's
	 * no-argument constructor runs.
	 */
	public GTBrokerCommand(org.w3c.dom.Node aElement, Converter aConverter) {
	}

	/**The type name of this object.*/
    public String getTypeName() {
        return "GTBrokerCommand";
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
    public GTBrokerCommand cloneShallow()
    {
        // Because copyFrom is empty, the copy carries only what the no-argument constructor sets
        // up, not any state of this object.
        GTBrokerCommand lCopy = new GTBrokerCommand();
        lCopy.copyFrom(this);
        return lCopy;
    }
    
     protected void addAttributes(StringBuffer aBuffer) {
 		super.addAttributes(aBuffer);
    }

     protected void addElements(StringBuffer aBuffer, boolean localeWritten) {
 		// The superclass always receives false, whatever the caller passed in
 		// localeWritten.
 		super.addElements(aBuffer, false);
    }

    /**
     * createElement does not insert the element into aDocument, so the caller must append the
     * returned node itself.
     */
    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document aDocument) {
		org.w3c.dom.Element lElement = aDocument.createElement("GTBrokerCommand");
		getElementContents(aDocument, lElement);
		return lElement;
	}

	/**
	 * With this body empty, the element from getElementNode has no attributes or children.
	 */
	protected void getElementContents(org.w3c.dom.Document aDocument, org.w3c.dom.Element aElement) {
	}

	public List<IReference> findReferences(ISearchCriterion aSearchCriterion, IAnalyserFactory aAnalyserFactory, String aLocation, String objectType) {
		// The superclass results are added to a fresh list, so callers get a list of their own
		// rather than the one the superclass returned.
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
		// equals and hashCode both defer to Definition so that equal objects keep equal hashes;
		// overriding one without the other would break hashed collections.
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
		return "GTBrokerCommand";
	}

	/**
	 *  Returns true if the class method is 'known'.
	 */

	private static final java.util.Set esClassMethodParams = new java.util.HashSet();

	/**
	 * The local set is checked first and the superclass second; since this class adds nothing to
	 * esClassMethodParams, the answer comes from Definition.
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

	/**
	 * As with class methods, the empty local set leaves the decision to Definition's
	 * esHasInstanceMethod.
	 */
	public boolean esHasInstanceMethod(String aMethodSelector) {
		return esInstanceMethodParams.contains(aMethodSelector)
		|| super.esHasInstanceMethod(aMethodSelector);
	}


	// Class Methods

	public static final String esCFDEFINE_CLASSESString = "DEFINE_CLASSES";
	/**
	 * The hash is computed once at class load. String.hashCode is defined by the Java language, so
	 * the value is the same on every JVM and follows the string if it is edited.
	 */
	public static final int esCFDEFINE_CLASSESHash = esCFDEFINE_CLASSESString.hashCode();


	/**
	 * The command names below are not added to esClassMethodParams, so esHasClassMethod reports
	 * them only if Definition does.
	 */
	public static final String esCFDEFINE_CLASSString = "DEFINE_CLASS";
	public static final int esCFDEFINE_CLASSHash = esCFDEFINE_CLASSString.hashCode();


	public static final String esCFDEFINE_OBJECTSString = "DEFINE_OBJECTS";
	public static final int esCFDEFINE_OBJECTSHash = esCFDEFINE_OBJECTSString.hashCode();


	public static final String esCFFORWARDString = "FORWARD";
	public static final int esCFFORWARDHash = esCFFORWARDString.hashCode();


	public static final String esCFFORWARD_LONGString = "FORWARD_LONG";
	public static final int esCFFORWARD_LONGHash = esCFFORWARD_LONGString.hashCode();


	public static final String esCFFORWARD_LONG_OBJString = "FORWARD_LONG_OBJ";
	public static final int esCFFORWARD_LONG_OBJHash = esCFFORWARD_LONG_OBJString.hashCode();


	public static final String esCFFORWARD_OBJString = "FORWARD_OBJ";
	public static final int esCFFORWARD_OBJHash = esCFFORWARD_OBJString.hashCode();


	public static final String esCFLAST_COMMANDString = "LAST_COMMAND";
	public static final int esCFLAST_COMMANDHash = esCFLAST_COMMANDString.hashCode();


	public static final String esCFMONCLString = "MONCL";
	public static final int esCFMONCLHash = esCFMONCLString.hashCode();


	public static final String esCFMONINString = "MONIN";
	public static final int esCFMONINHash = esCFMONINString.hashCode();


	public static final String esCFMONOBString = "MONOB";
	public static final int esCFMONOBHash = esCFMONOBString.hashCode();


	public static final String esCFMONSTOPString = "MONSTOP";
	public static final int esCFMONSTOPHash = esCFMONSTOPString.hashCode();


	public static final String esCFQUCLString = "QUCL";
	public static final int esCFQUCLHash = esCFQUCLString.hashCode();


	public static final String esCFQUINString = "QUIN";
	public static final int esCFQUINHash = esCFQUINString.hashCode();


	public static final String esCFQUOBString = "QUOB";
	public static final int esCFQUOBHash = esCFQUOBString.hashCode();


	public static final String esCFQUPROXString = "QUPROX";
	public static final int esCFQUPROXHash = esCFQUPROXString.hashCode();


	public static final String esCFREGISTRATEString = "REGISTRATE";
	public static final int esCFREGISTRATEHash = esCFREGISTRATEString.hashCode();


	public static final String esCFRESTARTString = "RESTART";
	public static final int esCFRESTARTHash = esCFRESTARTString.hashCode();


	/**
	 * REREGISTRATE is listed after RESTART, so the order here is not strictly alphabetical; any
	 * code that relies on alphabetical order should not assume it.
	 */
	public static final String esCFREREGISTRATEString = "REREGISTRATE";
	public static final int esCFREREGISTRATEHash = esCFREREGISTRATEString.hashCode();


	public static final String esCFSANITYString = "SANITY";
	public static final int esCFSANITYHash = esCFSANITYString.hashCode();


	public static final String esCFSETString = "SET";
	public static final int esCFSETHash = esCFSETString.hashCode();


	public static final String esCFSET_LOGGINGString = "SET_LOGGING";
	public static final int esCFSET_LOGGINGHash = esCFSET_LOGGINGString.hashCode();


	public static final String esCFSTARTUPString = "STARTUP";
	public static final int esCFSTARTUPHash = esCFSTARTUPString.hashCode();


	public static final String esCFTERMINATEString = "TERMINATE";
	public static final int esCFTERMINATEHash = esCFTERMINATEString.hashCode();


	/**
	 * The TRANSCRIBE_ group mirrors the plain commands DEFINE_CLASS, DEFINE_CLASSES, REGISTRATE
	 * and UNREGISTRATE, and adds ARRIVAL, ATTRIBUTES and DEPARTURE.
	 */
	public static final String esCFTRANSCRIBE_ARRIVALString = "TRANSCRIBE_ARRIVAL";
	public static final int esCFTRANSCRIBE_ARRIVALHash = esCFTRANSCRIBE_ARRIVALString.hashCode();


	public static final String esCFTRANSCRIBE_ATTRIBUTESString = "TRANSCRIBE_ATTRIBUTES";
	public static final int esCFTRANSCRIBE_ATTRIBUTESHash = esCFTRANSCRIBE_ATTRIBUTESString.hashCode();


	public static final String esCFTRANSCRIBE_DEFINE_CLASSString = "TRANSCRIBE_DEFINE_CLASS";
	public static final int esCFTRANSCRIBE_DEFINE_CLASSHash = esCFTRANSCRIBE_DEFINE_CLASSString.hashCode();


	public static final String esCFTRANSCRIBE_DEFINE_CLASSESString = "TRANSCRIBE_DEFINE_CLASSES";
	public static final int esCFTRANSCRIBE_DEFINE_CLASSESHash = esCFTRANSCRIBE_DEFINE_CLASSESString.hashCode();


	public static final String esCFTRANSCRIBE_DEPARTUREString = "TRANSCRIBE_DEPARTURE";
	public static final int esCFTRANSCRIBE_DEPARTUREHash = esCFTRANSCRIBE_DEPARTUREString.hashCode();


	public static final String esCFTRANSCRIBE_REGISTRATEString = "TRANSCRIBE_REGISTRATE";
	public static final int esCFTRANSCRIBE_REGISTRATEHash = esCFTRANSCRIBE_REGISTRATEString.hashCode();


	public static final String esCFTRANSCRIBE_UNREGISTRATEString = "TRANSCRIBE_UNREGISTRATE";
	public static final int esCFTRANSCRIBE_UNREGISTRATEHash = esCFTRANSCRIBE_UNREGISTRATEString.hashCode();


	public static final String esCFUNREGISTRATEString = "UNREGISTRATE";
	public static final int esCFUNREGISTRATEHash = esCFUNREGISTRATEString.hashCode();


	public static final String esCFUPDATEString = "UPDATE";
	public static final int esCFUPDATEHash = esCFUPDATEString.hashCode();


	/**
	 * Every command follows the same two-line pattern, a String constant and then its hash built
	 * from that constant, so a new command needs both lines in this form.
	 */
	public static final String esCFWEEDString = "WEED";
	public static final int esCFWEEDHash = esCFWEEDString.hashCode();

}
