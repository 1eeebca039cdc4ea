/*
 * Maps an element carrying a name-value pair of plain strings to an object model and back. The
 * constructor reads the attributeName and attributeValue attributes, copyFrom and cloneShallow
 * duplicate them, and the two writers emit them again. It adds no child elements, so
 * findReferences returns only what the superclass finds.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSexternalAttribute;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XSexternalAttribute extends ObjectModelElement implements IXSexternalAttribute { 

	public XSexternalAttribute() {
		super();
	}


	public XSexternalAttribute(Node node, Converter converter) {
		super(node,converter);

		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		// Either attribute may be absent, leaving its field null; null fields are later left out
		// of the DOM output.
		attribute=attributes.getNamedItem("attributeName");
		if(attribute != null) {
			attributeName = attribute.getNodeValue();
		}
		attribute=attributes.getNamedItem("attributeValue");
		if(attribute != null) {
			attributeValue = attribute.getNodeValue();
		}

	}

	public String getTypeName() {
		return "XSexternalAttribute";
	}

	/**
	 * Casts without a check, so a source of another type raises ClassCastException.
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		XSexternalAttribute sourceObject = (XSexternalAttribute)object;
		this.attributeName = sourceObject.attributeName;
		this.attributeValue = sourceObject.attributeValue;
	}
	public XSexternalAttribute cloneShallow() {
		XSexternalAttribute copiedObject = new XSexternalAttribute();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/* 
		 Write ObjectModel Element in XML Format 
	   */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer,"attributeName",attributeName);
		addAttribute(buffer,"attributeValue",attributeValue);
	}
	/**
	 * Contributes no child elements of its own; only the inherited content is written.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		super.addElements(buffer,false);
	}
	/* 
		Write ObjectModel Element in XML Node Format 
	  */
	public Node getElementNode(Document document) {
		Element element = document.createElement("XSexternalAttribute");

		getElementContents(document, element);

		return element;
	}
	protected void getElementContents(Document document,Element element) { 
		super.getElementContents(document, element);
		// Only null is skipped, so an empty-string value is still written as an empty attribute.
		if(attributeName != null) element.setAttribute("attributeName", attributeName+"");
		if(attributeValue != null) element.setAttribute("attributeValue", attributeValue+"");
	} 		



		@Override
		public List<IReference> findReferences(ISearchCriterion criterion,
				IAnalyserFactory analyserFactory, String owner, String ownerClass) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, analyserFactory, owner, ownerClass));
			
			
			return _results;
		}
	
		
		/**
		 * equals and hashCode defer to the superclass, so attributeName and attributeValue do not
		 * affect equality or hashing.
		 */
		@Override
		public boolean equals(Object obj) {
			return super.equals(obj);
		}

		@Override
		public int hashCode() {
			return super.hashCode();
		}


		// Attributes 

	private String attributeName;

		public String getAttributeName() {
			return attributeName;
		}

		public void setAttributeName(String newAttributeName) {
			attributeName = newAttributeName;
		}

	private String attributeValue;

		public String getAttributeValue() {
			return attributeValue;
		}

		public void setAttributeValue(String newAttributeValue) {
			attributeValue = newAttributeValue;
		}


}
