/*
 * Describes an expandable record type as a Definition subtype whose XML output, reference search,
 * equality and hashing are Definition's. It declares two groups of String-and-hash constants. Five
 * are field-type names (STRING, DATE, BOOLEAN, INTEGER, OBJECT) that are not added to either
 * method set. Four are instance-method names: addField, addDecimalField, addEntity and
 * setTableName. Only those four are registered in the static instance-method set that
 * esHasInstanceMethod checks before the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTExpando;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTExpando extends Definition implements IGTExpando {

	// Constructors:
	public GTExpando() {
	}

	public GTExpando(Node xml, Converter converter) {
	}

	public String getTypeName() {
		return "GTExpando";
	}

	public void copyFrom(Object sourceObj) {
	}

	public GTExpando cloneShallow() {
		GTExpando copiedObject = new GTExpando();
		// The clone receives this object's state solely through copyFrom after the no-argument
		// constructor.
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	// Overridden methods from Definition, to write out the element's
	// content.
	protected void addAttributes(StringBuffer result) {
		super.addAttributes(result);
	}

	protected void addElements(StringBuffer result, boolean localeWritten) {
		// Definition's addElements is always called with false, whatever the caller passed.
		super.addElements(result, false);
	}

	public Node getElementNode(Document xml) {
		// The node is created by xml but not inserted into it, so the caller must attach it.
		Element node = xml.createElement("GTExpando");
		getElementContents(xml, node);
		return node;
	}

	protected void getElementContents(Document xml, Element node) {
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
			String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		// The superclass results are copied into a fresh list before being returned.
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	public boolean equals(Object other) {
		if (!super.equals(other))
			return false;
		return true;
	}

	public int hashCode() {
		return super.hashCode();
	}

	/************* ES Methods and Constants ***************/

	private static final String esClassname = "GTExpando";

	public static String getESClassname() {
		return esClassname;
	}

	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String method) {
		// Since no class names are registered here, this always yields Definition's answer.
		return esClassMethodParams.contains(method) || super.esHasClassMethod(method);
	}

	private static final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String method) {
		// Only the four add/set names are found in this class's set. For example, "DATE" is not in
		// it, so the answer for "DATE" comes from Definition.
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}

	/**
	 * The IF constants pair each type name with its String.hashCode but stay out of both lookup
	 * sets, so they are only reachable through these fields.
	 */
	public static final String esIFSTRINGString = "STRING";;

	public static final int esIFSTRINGHash = esIFSTRINGString.hashCode();

	public static final String esIFDATEString = "DATE";;

	public static final int esIFDATEHash = esIFDATEString.hashCode();

	public static final String esIFBOOLEANString = "BOOLEAN";;

	public static final int esIFBOOLEANHash = esIFBOOLEANString.hashCode();

	public static final String esIFINTEGERString = "INTEGER";;

	public static final int esIFINTEGERHash = esIFINTEGERString.hashCode();

	public static final String esIFOBJECTString = "OBJECT";;

	public static final int esIFOBJECTHash = esIFOBJECTString.hashCode();

	public static final String esIMaddFieldString = "addField";;

	/**
	 * Like the others, this hash is fixed by String.hashCode, so it equals "addField".hashCode()
	 * on every JVM.
	 */
	public static final int esIMaddFieldHash = esIMaddFieldString.hashCode();

	public static final String esIMaddDecimalFieldString = "addDecimalField";;

	public static final int esIMaddDecimalFieldHash = esIMaddDecimalFieldString.hashCode();

	public static final String esIMaddEntityString = "addEntity";;

	public static final int esIMaddEntityHash = esIMaddEntityString.hashCode();

	public static final String esIMsetTableNameString = "setTableName";;

	public static final int esIMsetTableNameHash = esIMsetTableNameString.hashCode();

	static {
		// Four names go into the instance set and none into the class set. The block must come
		// after the set declaration to avoid a null set during static initialization.
		esInstanceMethodParams.add(esIMaddFieldString);
		esInstanceMethodParams.add(esIMaddDecimalFieldString);
		esInstanceMethodParams.add(esIMaddEntityString);
		esInstanceMethodParams.add(esIMsetTableNameString);
	}

}
