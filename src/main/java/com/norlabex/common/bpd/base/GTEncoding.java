/*
 * Describes an encoding helper type as a Definition subtype whose XML form, reference search,
 * equality and hash all pass through to Definition unchanged. Its scripting surface is a static
 * set of eleven class-method names: encode/decode for plain text, XML, strings, HTML and URLs,
 * plus sanitiseUsingOwasp. Each name is stored as a String constant paired with its
 * String.hashCode. esHasClassMethod consults that set first and then the superclass. The
 * instance-method set stays empty, so instance queries are answered entirely by Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTEncoding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTEncoding extends Definition implements IGTEncoding {

	// Constructors:
	public GTEncoding() {
	}

	public GTEncoding(Node xml, Converter converter) {
	}

	public String getTypeName() {
		return "GTEncoding";
	}

	public void copyFrom(Object sourceObj) {
	}

	public GTEncoding cloneShallow() {
		GTEncoding copiedObject = new GTEncoding();
		// The clone is built with the no-argument constructor and filled only by copyFrom, so it
		// holds whatever copyFrom carries over.
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	// Overridden methods from Definition, to write out the element's
	// content.
	protected void addAttributes(StringBuffer result) {
		super.addAttributes(result);
	}

	protected void addElements(StringBuffer result, boolean localeWritten) {
		// Whatever localeWritten the caller passes, Definition is told false.
		super.addElements(result, false);
	}

	public Node getElementNode(Document xml) {
		// The new element is named after the type and is not attached to xml's tree; appending it
		// is the caller's job.
		Element node = xml.createElement("GTEncoding");
		getElementContents(xml, node);
		return node;
	}

	protected void getElementContents(Document xml, Element node) {
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
			String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		// The superclass results are copied into a new list, so changes the caller makes do not
		// reach the list Definition produced.
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	public boolean equals(Object other) {
		// Equality is whatever Definition decides, since this class adds no fields to compare;
		// this keeps equals consistent with the delegated hashCode below.
		if (!super.equals(other))
			return false;
		return true;
	}

	public int hashCode() {
		return super.hashCode();
	}

	/************* ES Methods and Constants ***************/

	private static final String esClassname = "GTEncoding";

	public static String getESClassname() {
		return esClassname;
	}

	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String method) {
		// Lookup order is this class's eleven names, then the inherited ones. For example,
		// "encodeURL" is found here without asking Definition.
		return esClassMethodParams.contains(method) || super.esHasClassMethod(method);
	}

	private static final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String method) {
		// No instance names are registered in this class, so this reduces to the superclass
		// answer.
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}

	public static final String esCMdecodeString = "decode";;

	/**
	 * Each hash is computed once at class initialization from the constant string, and the value
	 * is the same on every JVM.
	 */
	public static final int esCMdecodeHash = esCMdecodeString.hashCode();

	public static final String esCMencodeString = "encode";;

	public static final int esCMencodeHash = esCMencodeString.hashCode();

	public static final String esCMencodeXMLString = "encodeXML";;

	public static final int esCMencodeXMLHash = esCMencodeXMLString.hashCode();

	public static final String esCMdecodeXMLString = "decodeXML";;

	public static final int esCMdecodeXMLHash = esCMdecodeXMLString.hashCode();

	public static final String esCMencodeStringString = "encodeString";;

	public static final int esCMencodeStringHash = esCMencodeStringString.hashCode();

	public static final String esCMdecodeStringString = "decodeString";;

	public static final int esCMdecodeStringHash = esCMdecodeStringString.hashCode();

	public static final String esCMencodeHTMLString = "encodeHTML";;

	public static final int esCMencodeHTMLHash = esCMencodeHTMLString.hashCode();

	public static final String esCMdecodeHTMLString = "decodeHTML";;

	public static final int esCMdecodeHTMLHash = esCMdecodeHTMLString.hashCode();

	public static final String esCMencodeURLString = "encodeURL";;

	public static final int esCMencodeURLHash = esCMencodeURLString.hashCode();

	public static final String esCMdecodeURLString = "decodeURL";;

	public static final int esCMdecodeURLHash = esCMdecodeURLString.hashCode();

	/**
	 * This name sits in the same class-method set as the encode/decode pairs and is looked up the
	 * same way.
	 */
	public static final String esCMsanitiseUsingOwaspString = "sanitiseUsingOwasp";;

	public static final int esCMsanitiseUsingOwaspHash = esCMsanitiseUsingOwaspString.hashCode();

	static {
		// All eleven constants go into the class-method set, none into the instance set. The block
		// must run after esClassMethodParams is initialized, which its position below that
		// declaration guarantees.
		esClassMethodParams.add(esCMdecodeString);
		esClassMethodParams.add(esCMencodeString);
		esClassMethodParams.add(esCMencodeXMLString);
		esClassMethodParams.add(esCMdecodeXMLString);
		esClassMethodParams.add(esCMencodeStringString);
		esClassMethodParams.add(esCMdecodeStringString);
		esClassMethodParams.add(esCMencodeHTMLString);
		esClassMethodParams.add(esCMdecodeHTMLString);
		esClassMethodParams.add(esCMencodeURLString);
		esClassMethodParams.add(esCMdecodeURLString);
		esClassMethodParams.add(esCMsanitiseUsingOwaspString);
	}

}
