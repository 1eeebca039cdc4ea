/*
 * Abstract base for facet elements that share a string value and a boolean fixed flag. The
 * constructor parses both from DOM attributes, and the writers, copyFrom and the accessors carry
 * them. Subclasses such as XSfractionDigits override getTypeName and getElementNode to supply
 * their own tag name while reusing this parsing and output.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSfacetElement;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class XSfacetElement extends XSannotatedElement implements IXSfacetElement { 

	public XSfacetElement() {
		super();
	}


	public XSfacetElement(Node node, Converter converter) {
		super(node,converter);

		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute=attributes.getNamedItem("value");
		if(attribute != null) {
			value = attribute.getNodeValue();
		}
		attribute=attributes.getNamedItem("fixed");
		if(attribute != null) {
			// Boolean.valueOf yields true only for "true" in any letter case. Any other text, such
			// as "1" or "yes", gives false, the same as an absent attribute.
			fixed = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		}

	}

	public String getTypeName() {
		return "XSfacetElement";
	}

	/**
	 * Copies value and fixed after the inherited state; there is no cloneShallow here because the
	 * class is abstract.
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		XSfacetElement sourceObject = (XSfacetElement)object;
		this.value = sourceObject.value;
		this.fixed = sourceObject.fixed;
	}
	/* 
		 Write ObjectModel Element in XML Format 
	   */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer,"value",value);
		addAttribute(buffer,"fixed",fixed);
	}
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		super.addElements(buffer,false);
	}
	/* 
		Write ObjectModel Element in XML Node Format 
	  */
	public Node getElementNode(Document document) {
		Element element = document.createElement("XSfacetElement");

		getElementContents(document, element);

		return element;
	}
	protected void getElementContents(Document document,Element element) { 
		super.getElementContents(document, element);
		if(value != null) element.setAttribute("value", value+"");
		// fixed is always written, so a facet parsed without the attribute comes back with
		// fixed="false".
		element.setAttribute("fixed", fixed+"");
	} 		



		@Override
		public List<IReference> findReferences(ISearchCriterion criterion,
				IAnalyserFactory analyserFactory, String owner, String ownerClass) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, analyserFactory, owner, ownerClass));
			
			
			return _results;
		}
	
		
		@Override
		public boolean equals(Object obj) {
			return super.equals(obj);
		}

		@Override
		public int hashCode() {
			return super.hashCode();
		}


		// Attributes 

	private String value;

		public String getValue() {
			return value;
		}

		public void setValue(String newValue) {
			value = newValue;
		}

	private boolean fixed = false;

		public boolean getFixed() {
			return fixed;
		}

		public void setFixed(boolean newFixed) {
			fixed = newFixed;
		}


}
