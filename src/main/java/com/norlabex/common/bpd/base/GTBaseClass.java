/*
 * Concrete ObjectDefinition subtype that adds no state, with every override forwarding to the
 * parent. Only getTypeName and getElementNode supply the name GTBaseClass; getElementNode uses it
 * as the tag of an element that the parent then fills. Unlike the other types here, it declares no
 * method-name sets or name constants, so script method lookups come entirely from
 * ObjectDefinition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTBaseClass;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTBaseClass extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IGTBaseClass {
	public GTBaseClass() {
		super();
	}

	public GTBaseClass(Node xmlNode, Converter c) {
		super(xmlNode, c);
	}

	public String getTypeName() {
		return "GTBaseClass";
	}

	public void copyFrom(Object data) {
		super.copyFrom(data);
	}

	/**
	 * New instance filled through the parent's copyFrom, so whatever ObjectDefinition copies is
	 * carried over.
	 */
	public GTBaseClass cloneShallow() {
		GTBaseClass d = new GTBaseClass();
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
	 * Tag name is the same string that getTypeName returns.
	 */
	public Node getElementNode(Document doc) {
		Element elem = doc.createElement("GTBaseClass");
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

}
