/*
 * Represents a FollowAllParagraphLinks step as a FollowLink that adds no fields of its own.
 * Parsing, copying, attribute output, reference search, equality and hashing all pass straight to
 * FollowLink, so the only behaviour of its own is its type name and its XML element name.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFollowAllParagraphLinks;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FollowAllParagraphLinks extends FollowLink implements IFollowAllParagraphLinks {

	public FollowAllParagraphLinks() {
		super();
	}
	public FollowAllParagraphLinks(Node pNode, Converter converter) {
		super(pNode, converter);
	}
	public String getTypeName() {
		return "FollowAllParagraphLinks";
	}
	public void copyFrom(Object pObject) {
		super.copyFrom(pObject);
	}
	/**
	 * Builds a new empty instance and fills it through copyFrom, so it carries the same
	 * unchangedComponentName and parent state but keeps this subclass as its type.
	 */
	public FollowAllParagraphLinks cloneShallow() {
		FollowAllParagraphLinks lFollowAllParagraphLinks = new FollowAllParagraphLinks();
		lFollowAllParagraphLinks.copyFrom(this);
		return lFollowAllParagraphLinks;
	}
	protected void addAttributes(StringBuffer pBuffer) {
		super.addAttributes(pBuffer);
	}
	protected void addElements(StringBuffer pBuffer,
			@SuppressWarnings("unused") boolean pAlreadyHasExistingLocale) {
		super.addElements(pBuffer, false);
	}
	public Node getElementNode(Document doc) {
		// The element is named after this class rather than "FollowLink", so the serialized form
		// keeps this subtype instead of the parent's name.
		Element lElementNode = doc.createElement("FollowAllParagraphLinks");
		getElementContents(doc, lElementNode);
		return lElementNode;
	}
	protected void getElementContents(Document doc, Element pElementNode) {
		super.getElementContents(doc, pElementNode);
	}
	//Search criteria
	public List<IReference> findReferences(ISearchCriterion pSearchCriterion, IAnalyserFactory analyserFactory, String path, String objectType) {
		// Returns a fresh list holding the parent's results, so a caller can change it without
		// touching the list the parent returned.
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(pSearchCriterion, analyserFactory, path, objectType));
		return _results;
	}

	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

}
