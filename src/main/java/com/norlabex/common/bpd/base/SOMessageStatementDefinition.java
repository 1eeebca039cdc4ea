/*
 * Defines a statement with three optional string settings, read from a DOM element's attributes
 * and written back to a text buffer or a DOM element. It adds no child elements and no references
 * of its own. findReferences starts from the superclass results, and equals and hashCode defer to
 * the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISOMessageStatementDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SOMessageStatementDefinition extends StatementDefinition  implements ISOMessageStatementDefinition{

	public SOMessageStatementDefinition() {
	}

	/**
	 * Attributes missing from the node leave the fields null.
	 */
	public SOMessageStatementDefinition(Node node, Converter converter) {
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("formParent");
		if (attribute != null)
			this.formParent = attribute.getNodeValue(); 
		attribute = attributes.getNamedItem("objectName");
		if (attribute != null)
			this.objectName = attribute.getNodeValue(); 
		attribute = attributes.getNamedItem("bytesAsUrl");
		if (attribute != null)
			this.bytesAsUrl = attribute.getNodeValue(); 
	}
	/* ************************************************************************
	 * Base class methods overrides
	 */

	public String getTypeName() {
		return "SOMessageStatementDefinition";
	}
	/**
	 * The argument must be an SOMessageStatementDefinition or the cast throws ClassCastException.
	 * The strings are copied by reference.
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		SOMessageStatementDefinition sourceObject = (SOMessageStatementDefinition) object;
		this.formParent = sourceObject.formParent;
		this.objectName = sourceObject.objectName;
		this.bytesAsUrl = sourceObject.bytesAsUrl;
	}
	public SOMessageStatementDefinition cloneShallow() {
		SOMessageStatementDefinition copiedObject = new SOMessageStatementDefinition();
		copiedObject.copyFrom(this);
		return copiedObject;
	}
	/* *******************************************************
	 * Export
	 */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer, "formParent", formParent);
		addAttribute(buffer, "objectName", objectName);
		addAttribute(buffer, "bytesAsUrl", bytesAsUrl);
	}
	/**
	 * The localeWritten argument is ignored and false is passed up; no child elements of this type
	 * are added.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
	}

	public Node getElementNode(Document document) {
		Element element = document.createElement("SOMessageStatementDefinition");
		getElementContents(document, element);
		return element;
	} 
	/**
	 * Null fields are omitted, so a value left null stays null when the element is read back
	 * through the node constructor.
	 */
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
		if (this.formParent != null)
			element.setAttribute("formParent", this.formParent+"");
		if (this.objectName != null)
			element.setAttribute("objectName", this.objectName+"");
		if (this.bytesAsUrl != null)
			element.setAttribute("bytesAsUrl", this.bytesAsUrl+"");
	}
	/**
	 * Returns a new list holding the superclass results; this type adds no references of its own.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}
	public boolean equals(Object o) {
		return super.equals(o);
	}
	public int hashCode() {
		return super.hashCode();
	}
	/* ************************************************************
	 * Getters / Setters / Methods
	 */
	private String formParent;
	public String getFormParent() {
		return this.formParent;
	}

	public void setFormParent(String formParent) {
		this.formParent = formParent;
	}

	private String objectName;
	public String getObjectName() {
		return this.objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	private String bytesAsUrl;
	public String getBytesAsUrl() {
		return this.bytesAsUrl;
	}

	public void setBytesAsUrl(String bytesAsUrl) {
		this.bytesAsUrl = bytesAsUrl;
	}


}
