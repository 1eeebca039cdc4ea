/*
 * Describes an enumeration type as a Definition subtype whose XML writing, reference search,
 * equality and hash all come from Definition. The scripting surface adds two instance-method
 * names, hasMoreElements and nextElement, held in a static set that is filled once when the class
 * loads. esHasInstanceMethod looks there first, then asks the superclass. Class-method queries are
 * answered entirely by Definition because this class's class-method set stays empty.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTEnumeration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTEnumeration extends Definition implements IGTEnumeration {

	// Constructors:
	public GTEnumeration() {
	}

	public GTEnumeration(Node xml, Converter converter) {
	}

	public String getTypeName() {
		return "GTEnumeration";
	}

	public void copyFrom(Object sourceObj) {
	}

	public GTEnumeration cloneShallow() {
		GTEnumeration copiedObject = new GTEnumeration();
		// A new instance from the no-argument constructor receives this object's state only
		// through copyFrom.
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	// Overridden methods from Definition, to write out the element's
	// content.
	protected void addAttributes(StringBuffer result) {
		super.addAttributes(result);
	}

	protected void addElements(StringBuffer result, boolean localeWritten) {
		// false is forwarded to Definition regardless of the localeWritten argument.
		super.addElements(result, false);
	}

	public Node getElementNode(Document xml) {
		// The returned element belongs to xml but sits outside its tree until the caller appends
		// it.
		Element node = xml.createElement("GTEnumeration");
		getElementContents(xml, node);
		return node;
	}

	protected void getElementContents(Document xml, Element node) {
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
			String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		// Definition's results are gathered into a new list owned by the caller.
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

	private static final String esClassname = "GTEnumeration";

	public static String getESClassname() {
		return esClassname;
	}

	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String method) {
		// With no class names registered here, this always returns whatever Definition's lookup
		// says.
		return esClassMethodParams.contains(method) || super.esHasClassMethod(method);
	}

	private static final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String method) {
		// "hasMoreElements" or "nextElement" yield true here; other names are left to Definition.
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}

	public static final String esIMhasMoreElementsString = "hasMoreElements";;

	/**
	 * Computed from the constant via String.hashCode, whose formula is fixed, so the value is
	 * stable across runs and JVMs.
	 */
	public static final int esIMhasMoreElementsHash = esIMhasMoreElementsString.hashCode();

	public static final String esIMnextElementString = "nextElement";;

	public static final int esIMnextElementHash = esIMnextElementString.hashCode();

	static {
		// Only the instance set is filled. The block sits after the set's declaration because
		// static initializers run top to bottom.
		esInstanceMethodParams.add(esIMhasMoreElementsString);
		esInstanceMethodParams.add(esIMnextElementString);
	}

}
