/*
 * Marks style information as web-specific: a StyleInformationDefinition subclass that declares no
 * state of its own. Each method either delegates to the superclass or fixes the type name and
 * element tag as "WebStyleInformationDefinition". Parsing, copying, serialising and reference
 * search therefore behave as the superclass defines them, apart from that name.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IWebStyleInformationDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WebStyleInformationDefinition extends StyleInformationDefinition
		implements
			IWebStyleInformationDefinition {

	public WebStyleInformationDefinition() {
	}

	public WebStyleInformationDefinition(Node element, Converter conv) {
		super(element, conv);
	}

	public String getTypeName() {
		return "WebStyleInformationDefinition";
	}

	public void copyFrom(Object other) {
		super.copyFrom(other);
	}

	/**
	 * The clone is a new instance filled through copyFrom, so it keeps this concrete type rather
	 * than the superclass type.
	 */
	public WebStyleInformationDefinition cloneShallow() {
		WebStyleInformationDefinition o = new WebStyleInformationDefinition();
		o.copyFrom(this);
		return o;
	}

	protected void addAttributes(StringBuffer buf) {
		super.addAttributes(buf);
	}

	protected void addElements(StringBuffer buf, boolean addLocale) {
		super.addElements(buf, false);
	}

	/**
	 * Only the tag is set here; getElementContents supplies all the attributes and children.
	 */
	public Node getElementNode(Document doc) {
		Element e = doc.createElement("WebStyleInformationDefinition");
		getElementContents(doc, e);
		return e;
	}

	protected void getElementContents(Document doc, Element e) {
		super.getElementContents(doc, e);
	}

	public List<IReference> findReferences(ISearchCriterion iSC,
			IAnalyserFactory iAF, String parentLocation, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(iSC, iAF, parentLocation,
				objectType));
		return _results;
	}

	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}
}
