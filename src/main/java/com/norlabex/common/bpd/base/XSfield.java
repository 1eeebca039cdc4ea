/*
 * Holds the xpath attribute of an XSfield element. The constructor reads it from the DOM node,
 * both writers emit it, and copyFrom and cloneShallow carry it over. Equality and reference search
 * come unchanged from the annotated-element superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSfield;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XSfield extends XSannotatedElement implements IXSfield { 

	public XSfield() {
		super();
	}


	public XSfield(Node node, Converter converter) {
		super(node,converter);

		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		// A missing xpath leaves the field null, and getElementContents then writes no xpath
		// attribute.
		attribute=attributes.getNamedItem("xpath");
		if(attribute != null) {
			xpath = attribute.getNodeValue();
		}

	}

	public String getTypeName() {
		return "XSfield";
	}

	public void copyFrom(Object object) {
		super.copyFrom(object);
		XSfield sourceObject = (XSfield)object;
		this.xpath = sourceObject.xpath;
	}
	/**
	 * The copy is filled by copyFrom, so it carries the inherited state as well as xpath.
	 */
	public XSfield cloneShallow() {
		XSfield copiedObject = new XSfield();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/* 
		 Write ObjectModel Element in XML Format 
	   */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer,"xpath",xpath);
	}
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		super.addElements(buffer,false);
	}
	/* 
		Write ObjectModel Element in XML Node Format 
	  */
	public Node getElementNode(Document document) {
		Element element = document.createElement("XSfield");

		getElementContents(document, element);

		return element;
	}
	protected void getElementContents(Document document,Element element) { 
		super.getElementContents(document, element);
		if(xpath != null) element.setAttribute("xpath", xpath+"");
	} 		



		@Override
		public List<IReference> findReferences(ISearchCriterion criterion,
				IAnalyserFactory analyserFactory, String owner, String ownerClass) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, analyserFactory, owner, ownerClass));
			
			
			return _results;
		}
	
		
		/**
		 * xpath takes no part in equality; two fields with different paths compare as the
		 * superclass decides.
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

	private String xpath;

		public String getXpath() {
			return xpath;
		}

		public void setXpath(String newXpath) {
			xpath = newXpath;
		}


}
