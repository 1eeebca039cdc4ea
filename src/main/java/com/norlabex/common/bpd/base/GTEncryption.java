/*
 * Represents an encryption helper as a Definition subtype that carries no fields of its own.
 * Serialization, reference search, equality and hashing all delegate to Definition. Scripting
 * exposes two class-level names, encrypt and decrypt, registered in a static set in a static block
 * at the end of the class. esHasClassMethod checks that set before the superclass. Instance-method
 * queries go straight to Definition because this class registers no instance names.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTEncryption;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTEncryption extends Definition implements IGTEncryption {

	// Constructors:
	public GTEncryption() {
	}

	public GTEncryption(Node xml, Converter converter) {
	}

	public String getTypeName() {
		return "GTEncryption";
	}

	public void copyFrom(Object sourceObj) {
	}

	public GTEncryption cloneShallow() {
		GTEncryption copiedObject = new GTEncryption();
		// The copy's contents depend entirely on copyFrom, because it starts from the no-argument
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
		// The incoming localeWritten value is ignored and false is forwarded.
		super.addElements(result, false);
	}

	public Node getElementNode(Document xml) {
		// The element is created by xml but left unattached, so the caller must insert the
		// returned node.
		Element node = xml.createElement("GTEncryption");
		getElementContents(xml, node);
		return node;
	}

	protected void getElementContents(Document xml, Element node) {
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
			String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		// Results from Definition are copied into a fresh ArrayList rather than returned as-is.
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

	private static final String esClassname = "GTEncryption";

	public static String getESClassname() {
		return esClassname;
	}

	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String method) {
		// "encrypt" and "decrypt" are answered here; any other name falls through to Definition's
		// lookup.
		return esClassMethodParams.contains(method) || super.esHasClassMethod(method);
	}

	private static final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String method) {
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}

	public static final String esCMencryptString = "encrypt";;

	/**
	 * The value equals String.hashCode of "encrypt", fixed by the language specification and
	 * identical across JVMs.
	 */
	public static final int esCMencryptHash = esCMencryptString.hashCode();

	public static final String esCMdecryptString = "decrypt";;

	public static final int esCMdecryptHash = esCMdecryptString.hashCode();

	static {
		// Both names join the class-method set only, so esHasInstanceMethod reports neither unless
		// Definition does. The set must already exist, which its earlier declaration guarantees.
		esClassMethodParams.add(esCMencryptString);
		esClassMethodParams.add(esCMdecryptString);
	}

}
