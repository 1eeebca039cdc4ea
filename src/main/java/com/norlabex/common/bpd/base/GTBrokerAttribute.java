/*
 * Defines a definition type with no fields or behaviour of its own beyond the parent's, serving
 * mainly as a holder of named constants. Each constant is a string equal to its own suffix after
 * esCF, paired with an int holding that string's hashCode, often grouped as a base name with _TYPE
 * or _SIZE variants. Neither dispatcher set gets any entries, so both esHasClassMethod and
 * esHasInstanceMethod answer purely from the parent, and none of the constants appear in those
 * sets. Building, copying and serialising add nothing over the parent, giving an empty element
 * named by the class constant.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTBrokerAttribute;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTBrokerAttribute extends Definition implements IGTBrokerAttribute {

	public GTBrokerAttribute() {
	}

	/**
	 * Ignores node and converter; only the parent's no-argument constructor runs.
	 */
	public GTBrokerAttribute(Node node, Converter converter) {
	}

	public String getTypeName() {
		return esClassname;
	}

	/**
	 * Copies nothing, so cloneShallow returns a default instance whatever the source held.
	 */
	public void copyFrom(Object object) {
	}

	public GTBrokerAttribute cloneShallow() {
		GTBrokerAttribute copiedObject = new GTBrokerAttribute();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
	}

	public Node getElementNode(Document document) {
		Element element = document.createElement(esClassname);
		getElementContents(document, element);
		return element;
	}

	/**
	 * Adds no attributes or children and does not call the parent.
	 */
	protected void getElementContents(Document document, Element element) {
	}

	public java.util.List<IReference> findReferences(
			ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory,
			String location, String objectType) {

		// Returns a new list holding whatever the parent's search found.
		List<IReference> _results = new ArrayList<IReference>();

		// Analyse within the class hierarchy
		_results.addAll(super.findReferences(searchCriterion, analyserFactory,
				location, objectType));

		return _results;

	}

    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

	/**** Other **************************************/

	private static final String esClassname = "GTBrokerAttribute";

   	public static String getESClassname() { return esClassname; }

	/**** Dispatcher functions ***********************/

	private static final Set esClassMethodParams;
	/**
	 * With an empty own set, this reduces to the parent's answer.
	 */
	public boolean esHasClassMethod(String method)
	{return esClassMethodParams.contains(method) || super.esHasClassMethod(method);}

	private static final Set esInstanceMethodParams;
	public boolean esHasInstanceMethod(String method) {
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}

	/**
	 * The hash follows the String.hashCode formula, each char times a power of 31 summed and
	 * wrapped to int, so it is the same on every JVM and every run.
	 */
	public static final String esCFACTIVE_ATTRIBUTEString = "ACTIVE_ATTRIBUTE";
	public static final int esCFACTIVE_ATTRIBUTEHash = esCFACTIVE_ATTRIBUTEString
			.hashCode();
	/**
	 * ADDRESS_ATTRIBUTE is followed by its _TYPE and _SIZE variants, each a separate name with its
	 * own hash.
	 */
	public static final String esCFADDRESS_ATTRIBUTEString = "ADDRESS_ATTRIBUTE";
	public static final int esCFADDRESS_ATTRIBUTEHash = esCFADDRESS_ATTRIBUTEString
			.hashCode();
	public static final String esCFADDRESS_ATTRIBUTE_TYPEString = "ADDRESS_ATTRIBUTE_TYPE";
	public static final int esCFADDRESS_ATTRIBUTE_TYPEHash = esCFADDRESS_ATTRIBUTE_TYPEString
			.hashCode();
	public static final String esCFADDRESS_SIZEString = "ADDRESS_SIZE";
	public static final int esCFADDRESS_SIZEHash = esCFADDRESS_SIZEString
			.hashCode();
	public static final String esCFATTRIBUTES_ATTRIBUTEString = "ATTRIBUTES_ATTRIBUTE";
	public static final int esCFATTRIBUTES_ATTRIBUTEHash = esCFATTRIBUTES_ATTRIBUTEString
			.hashCode();
	public static final String esCFATTRIBUTES_ATTRIBUTE_TYPEString = "ATTRIBUTES_ATTRIBUTE_TYPE";
	public static final int esCFATTRIBUTES_ATTRIBUTE_TYPEHash = esCFATTRIBUTES_ATTRIBUTE_TYPEString
			.hashCode();
	public static final String esCFBROKER_OIDString = "BROKER_OID";
	public static final int esCFBROKER_OIDHash = esCFBROKER_OIDString
			.hashCode();
	public static final String esCFCLASS_ATTR_KEYWORDString = "CLASS_ATTR_KEYWORD";
	public static final int esCFCLASS_ATTR_KEYWORDHash = esCFCLASS_ATTR_KEYWORDString
			.hashCode();
	public static final String esCFCLASS_ATTR_TOKENString = "CLASS_ATTR_TOKEN";
	public static final int esCFCLASS_ATTR_TOKENHash = esCFCLASS_ATTR_TOKENString
			.hashCode();
	public static final String esCFCLASSNAME_ATTRIBUTEString = "CLASSNAME_ATTRIBUTE";
	public static final int esCFCLASSNAME_ATTRIBUTEHash = esCFCLASSNAME_ATTRIBUTEString
			.hashCode();
	public static final String esCFCLASSNAME_ATTRIBUTE_TYPEString = "CLASSNAME_ATTRIBUTE_TYPE";
	public static final int esCFCLASSNAME_ATTRIBUTE_TYPEHash = esCFCLASSNAME_ATTRIBUTE_TYPEString
			.hashCode();
	/**
	 * Names without an _ATTRIBUTE part, such as FUNCTIONS, follow the same pattern of string plus
	 * hash.
	 */
	public static final String esCFFUNCTIONSString = "FUNCTIONS";
	public static final int esCFFUNCTIONSHash = esCFFUNCTIONSString.hashCode();
	public static final String esCFFUNCTIONS_TYPEString = "FUNCTIONS_TYPE";
	public static final int esCFFUNCTIONS_TYPEHash = esCFFUNCTIONS_TYPEString
			.hashCode();
	public static final String esCFINSTANCES_ATTRIBUTEString = "INSTANCES_ATTRIBUTE";
	public static final int esCFINSTANCES_ATTRIBUTEHash = esCFINSTANCES_ATTRIBUTEString
			.hashCode();
	public static final String esCFINSTANCES_ATTRIBUTE_TYPEString = "INSTANCES_ATTRIBUTE_TYPE";
	public static final int esCFINSTANCES_ATTRIBUTE_TYPEHash = esCFINSTANCES_ATTRIBUTE_TYPEString
			.hashCode();
	public static final String esCFKNOWN_ATTRIBUTEString = "KNOWN_ATTRIBUTE";
	public static final int esCFKNOWN_ATTRIBUTEHash = esCFKNOWN_ATTRIBUTEString
			.hashCode();
	/**
	 * For "LISTS" the hash builds up from the char codes 76, 73, 83, 84, 83 as 76, 2429, 75382,
	 * 2336926 and finally 72444789.
	 */
	public static final String esCFLISTSString = "LISTS";
	public static final int esCFLISTSHash = esCFLISTSString.hashCode();
	public static final String esCFLOCAL_IDSString = "LOCAL_IDS";
	public static final int esCFLOCAL_IDSHash = esCFLOCAL_IDSString.hashCode();
	/**
	 * LOGFILE_ATTRIBUTE has both _SIZE and _TYPE variants, declared size before type.
	 */
	public static final String esCFLOGFILE_ATTRIBUTEString = "LOGFILE_ATTRIBUTE";
	public static final int esCFLOGFILE_ATTRIBUTEHash = esCFLOGFILE_ATTRIBUTEString
			.hashCode();
	public static final String esCFLOGFILE_ATTRIBUTE_SIZEString = "LOGFILE_ATTRIBUTE_SIZE";
	public static final int esCFLOGFILE_ATTRIBUTE_SIZEHash = esCFLOGFILE_ATTRIBUTE_SIZEString
			.hashCode();
	public static final String esCFLOGFILE_ATTRIBUTE_TYPEString = "LOGFILE_ATTRIBUTE_TYPE";
	public static final int esCFLOGFILE_ATTRIBUTE_TYPEHash = esCFLOGFILE_ATTRIBUTE_TYPEString
			.hashCode();
	/**
	 * These string constants are inlined into any class that reads them, so a changed value needs
	 * those classes recompiled too.
	 */
	public static final String esCFNO_PROXIED_OBJECTSString = "NO_PROXIED_OBJECTS";
	public static final int esCFNO_PROXIED_OBJECTSHash = esCFNO_PROXIED_OBJECTSString
			.hashCode();
	public static final String esCFNO_PROXIED_OBJECTS_TYPEString = "NO_PROXIED_OBJECTS_TYPE";
	public static final int esCFNO_PROXIED_OBJECTS_TYPEHash = esCFNO_PROXIED_OBJECTS_TYPEString
			.hashCode();
	public static final String esCFNON_DELIMITED_ARRAYString = "NON_DELIMITED_ARRAY";
	public static final int esCFNON_DELIMITED_ARRAYHash = esCFNON_DELIMITED_ARRAYString
			.hashCode();
	public static final String esCFOBJECT_ATTR_TOKENString = "OBJECT_ATTR_TOKEN";
	public static final int esCFOBJECT_ATTR_TOKENHash = esCFOBJECT_ATTR_TOKENString
			.hashCode();
	public static final String esCFOID_ATTRIBUTEString = "OID_ATTRIBUTE";
	public static final int esCFOID_ATTRIBUTEHash = esCFOID_ATTRIBUTEString
			.hashCode();
	public static final String esCFOID_ATTRIBUTE_TYPEString = "OID_ATTRIBUTE_TYPE";
	public static final int esCFOID_ATTRIBUTE_TYPEHash = esCFOID_ATTRIBUTE_TYPEString
			.hashCode();
	/**
	 * The int fields are not constant expressions, so they are filled in at class initialisation
	 * in the order written.
	 */
	public static final String esCFPARAMETERSString = "PARAMETERS";
	public static final int esCFPARAMETERSHash = esCFPARAMETERSString
			.hashCode();
	public static final String esCFPARAMETERS_TYPEString = "PARAMETERS_TYPE";
	public static final int esCFPARAMETERS_TYPEHash = esCFPARAMETERS_TYPEString
			.hashCode();
	public static final String esCFPROXIED_OBJECTSString = "PROXIED_OBJECTS";
	public static final int esCFPROXIED_OBJECTSHash = esCFPROXIED_OBJECTSString
			.hashCode();
	public static final String esCFPROXIED_OBJECTS_TYPEString = "PROXIED_OBJECTS_TYPE";
	public static final int esCFPROXIED_OBJECTS_TYPEHash = esCFPROXIED_OBJECTS_TYPEString
			.hashCode();
	public static final String esCFREGISTER_ATTRIBUTEString = "REGISTER_ATTRIBUTE";
	public static final int esCFREGISTER_ATTRIBUTEHash = esCFREGISTER_ATTRIBUTEString
			.hashCode();
	public static final String esCFREGISTER_ATTRIBUTE_TYPEString = "REGISTER_ATTRIBUTE_TYPE";
	public static final int esCFREGISTER_ATTRIBUTE_TYPEHash = esCFREGISTER_ATTRIBUTE_TYPEString
			.hashCode();
	/**
	 * STARTUP_SIZE drops the _ATTRIBUTE part that its sibling names carry, so callers must match
	 * the exact spelling.
	 */
	public static final String esCFSTARTUP_ATTRIBUTEString = "STARTUP_ATTRIBUTE";
	public static final int esCFSTARTUP_ATTRIBUTEHash = esCFSTARTUP_ATTRIBUTEString
			.hashCode();
	public static final String esCFSTARTUP_ATTRIBUTE_TYPEString = "STARTUP_ATTRIBUTE_TYPE";
	public static final int esCFSTARTUP_ATTRIBUTE_TYPEHash = esCFSTARTUP_ATTRIBUTE_TYPEString
			.hashCode();
	public static final String esCFSTARTUP_SIZEString = "STARTUP_SIZE";
	public static final int esCFSTARTUP_SIZEHash = esCFSTARTUP_SIZEString
			.hashCode();
	/**
	 * For "TYPES" the same formula runs over 84, 89, 80, 69, 83 and gives 84, 2693, 83563, 2590522
	 * and then 80306265.
	 */
	public static final String esCFTABLESString = "TABLES";
	public static final int esCFTABLESHash = esCFTABLESString.hashCode();
	public static final String esCFTABLES_TYPEString = "TABLES_TYPE";
	public static final int esCFTABLES_TYPEHash = esCFTABLES_TYPEString
			.hashCode();
	public static final String esCFTYPESString = "TYPES";
	public static final int esCFTYPESHash = esCFTYPESString.hashCode();
	public static final String esCFTYPES_ATTRIBUTEString = "TYPES_ATTRIBUTE";
	public static final int esCFTYPES_ATTRIBUTEHash = esCFTYPES_ATTRIBUTEString
			.hashCode();

	static {
		// Both blank final sets must be assigned once here; they stay empty, so no constant above
		// is found through the dispatcher checks.
		esClassMethodParams = new HashSet();
		esInstanceMethodParams = new HashSet();
	}

}
