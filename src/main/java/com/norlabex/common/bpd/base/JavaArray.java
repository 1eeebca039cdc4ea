/*
 * Gives ArrayField its own type name and element name. Reading the XML node, copying, attribute
 * and element output, reference search, equality and hashing all come unchanged from the
 * superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJavaArray;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JavaArray extends ArrayField implements IJavaArray {

	public JavaArray(){
	}

	public JavaArray(Node xmlElement, Converter context) {
		super(xmlElement, context);
	}

	public String getTypeName() {
		return "JavaArray";
	}

	public void copyFrom(Object from) {
		super.copyFrom(from);
	}

	/**
	 * The blank copy gets its state only through copyFrom, which defers to ArrayField.
	 */
	public JavaArray cloneShallow() {
		JavaArray copy = new JavaArray();
		copy.copyFrom(this);
		return copy;
	}

	protected void addAttributes(StringBuffer xml) {
		super.addAttributes(xml);
	}

	protected void addElements(StringBuffer xml, boolean localeWritten) {
		// The localeWritten flag is ignored and false is always passed up.
		super.addElements(xml,false);
	}

	/**
	 * Only the element name differs from the superclass; getElementContents adds nothing beyond
	 * it.
	 */
	public Node getElementNode(Document doc) {
		Element elem = doc.createElement("JavaArray");
		getElementContents(doc, elem);
		return elem;
	}

	protected void getElementContents(Document doc, Element elem) {
		super.getElementContents(doc, elem);
	}

	/**
	 * Wraps the superclass results in a new list without adding entries.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory factory, String path, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, path, objectType));
		return _results;
	}

	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}


}
