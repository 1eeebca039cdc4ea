/*
 * Models a JSP tag element that extends ObjectModelElement with one optional tagName attribute.
 * The XML constructor reads tagName, copyFrom and cloneShallow carry it across, and both output
 * paths write it after the superclass content: the StringBuffer attributes and the DOM element.
 * Reference search, equality and hashing come from the superclass alone.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJSPTag;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class JSPTag extends ObjectModelElement implements IJSPTag {

	private String tagName;

	public JSPTag(){
	}
	
	/**
	 * xmlElement must be an element node, because DOM returns null attributes for other node kinds
	 * and getNamedItem would then fail. A missing tagName attribute leaves the field null.
	 */
	public JSPTag(Node xmlElement, Converter context) {
		super(xmlElement, context);
		NamedNodeMap attrsList = xmlElement.getAttributes();
		Node _attr = null;
		_attr = attrsList.getNamedItem("tagName");
		if (_attr != null) {
			tagName = _attr.getNodeValue();
		}
	}
	
	public String getTypeName() {
		return "JSPTag";
	}

	public void copyFrom(Object from) {
		super.copyFrom(from);
		// Any argument that is not a JSPTag, including null, ends in an exception at the cast or
		// at the field read.
		JSPTag theFrom = (JSPTag) from;
		this.tagName = theFrom.tagName;
	}
	
	public JSPTag cloneShallow() {
		JSPTag copy = new JSPTag();
		copy.copyFrom(this);
		return copy;
	}

	protected void addAttributes(StringBuffer xml) {
		super.addAttributes(xml);
		addAttribute(xml,"tagName", tagName);
	}

	protected void addElements(StringBuffer xml, boolean localeWritten) {
		// The localeWritten flag is ignored and false is always passed up.
		super.addElements(xml,false);
	}
		
	public Node getElementNode(Document doc) {
		Element elem = doc.createElement("JSPTag");
		getElementContents(doc, elem);
		return elem;
	}
	
	protected void getElementContents(Document doc, Element elem) {
		super.getElementContents(doc, elem);
		// The attribute is left out when tagName is null, so a tag read without it is written back
		// without it.
		if (this.tagName != null) {
			elem.setAttribute("tagName", this.tagName + "");
		}
	}
	
	public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory factory, String path, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, path, objectType));
		return _results;
	}
	
	/**
	 * tagName plays no part here, and two tags compare equal exactly when the superclass says so.
	 */
	public boolean equals(Object obj) {
		return super.equals(obj);
	}
	
	public int hashCode() {
		return super.hashCode();
	}


	
	public String getTagName() {
		return this.tagName;
	}	
	
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
}
