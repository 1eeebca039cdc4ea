/*
 * Models a dynamic list view as a Definition subtype with no instance fields of its own, so XML
 * output, reference search, equality and hashing all come from Definition. The scripting side
 * keeps one instance-method name, addColumn, in a static set. esHasInstanceMethod checks that set
 * before falling back to the superclass lookup, while class-method queries go straight through to
 * Definition because its own class set is empty.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTDynamicListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTDynamicListView extends Definition implements IGTDynamicListView {

	// Constructors:
	public GTDynamicListView() {
	}

	public GTDynamicListView(Node xml, Converter converter) {
	}

	public String getTypeName() {
		return "GTDynamicListView";
	}

	public void copyFrom(Object sourceObj) {
	}

	public GTDynamicListView cloneShallow() {
		GTDynamicListView copiedObject = new GTDynamicListView();
		// The copy starts from the no-argument constructor, so its contents are exactly what
		// copyFrom transfers from this object.
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	// Overridden methods from Definition, to write out the element's
	// content.
	protected void addAttributes(StringBuffer result) {
		super.addAttributes(result);
	}

	protected void addElements(StringBuffer result, boolean localeWritten) {
		// The caller's localeWritten flag is not forwarded; the superclass always receives false
		// here.
		super.addElements(result, false);
	}

	public Node getElementNode(Document xml) {
		// createElement only makes a detached node owned by xml, so the caller must append the
		// returned node where it belongs in the tree.
		Element node = xml.createElement("GTDynamicListView");
		getElementContents(xml, node);
		return node;
	}

	protected void getElementContents(Document xml, Element node) {
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
			String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		// Copying into a fresh ArrayList gives the caller a list separate from the one the
		// superclass returned. A null result from super would make addAll throw
		// NullPointerException.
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

	private static final String esClassname = "GTDynamicListView";

	public static String getESClassname() {
		return esClassname;
	}

	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String method) {
		// A name counts as a class method if either this class's set or the superclass lookup has
		// it. This set is never filled, so the answer is always the superclass's.
		return esClassMethodParams.contains(method) || super.esHasClassMethod(method);
	}

	private static final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String method) {
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}

	public static final String esIMaddColumnString = "addColumn";;

	/**
	 * String.hashCode is fixed by the language specification, so for "addColumn" this value is
	 * identical on every JVM and can be matched against a hash computed from a method name at run
	 * time.
	 */
	public static final int esIMaddColumnHash = esIMaddColumnString.hashCode();

	static {
		// This block must stay below the set declaration. Static initializers run in text order,
		// so a set that is still null here would throw when the class loads.
		esInstanceMethodParams.add(esIMaddColumnString);
	}

}
