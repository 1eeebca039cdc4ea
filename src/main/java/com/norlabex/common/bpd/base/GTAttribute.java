/*
 * Name/value attribute type whose state and XML handling live entirely in ObjectDefinition. Every
 * override here passes straight to the parent, and getElementNode wraps the parent's contents in a
 * GTAttribute element. The two field-name constants, attributeName and value, each come with a
 * precomputed hash. The class-method and instance-method name sets stay empty, so method lookups
 * are answered by the parent.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTAttribute;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * 
 * Ein GTAttribute Objekt ist ein "Name/Wert Paar", d.h. ein Name und ein Wert.
 *<br>Ein Attribut besteht aus einem Namen (attributeName) und aus einem Wert (value).
 * 
 */
public class GTAttribute extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IGTAttribute {
	private static final String esClassname = "GTAttribute";

	public GTAttribute() {
		super();
	}

	/**
	 * Reading from XML is handed entirely to ObjectDefinition with the same converter.
	 */
	public GTAttribute(Node xmlNode, Converter c) {
		super(xmlNode, c);
	}

	public String getTypeName() {
		return esClassname;
	}

	public void copyFrom(Object data) {
		super.copyFrom(data);
	}

	/**
	 * Shallow copy: a new instance receives this one's state through the parent's copyFrom.
	 */
	public GTAttribute cloneShallow() {
		GTAttribute d = new GTAttribute();
		d.copyFrom(this);
		return d;
	}

	protected void addAttributes(StringBuffer buf) {
		super.addAttributes(buf);
	}

	protected void addElements(StringBuffer buf, boolean localeWritten) {
		super.addElements(buf, false);
	}

	/**
	 * Creates the GTAttribute element and lets the parent fill it, because getElementContents here
	 * only forwards.
	 */
	public Node getElementNode(Document doc) {
		Element elem = doc.createElement("GTAttribute");
		getElementContents(doc, elem);
		return elem;
	}

	protected void getElementContents(Document doc, Element elem) {
		super.getElementContents(doc, elem);
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String myPath, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, myPath, objectType));
		return _results;
	}

	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	public static String getESClassname() {
		return esClassname;
	}

	/**
	 * Empty in this class, so esHasClassMethod relies on ObjectDefinition for every name.
	 */
	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String methodName) {
		return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
	}

	private static final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String methodName) {
		return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
	}

	/**
	 * Feldnamen des Attributs (Name und Wert).
	 */
	public final static String esIFattributeNameString = "attributeName";
	/**
	 * Hash of the field name, computed once at class load; the value pair below follows the same
	 * pattern.
	 */
	public final static int esIFattributeNameHash = esIFattributeNameString.hashCode();
	public final static String esIFvalueString = "value";
	public final static int esIFvalueHash = esIFvalueString.hashCode();
}
