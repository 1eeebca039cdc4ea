/*
 * Facet subclass that adds no state of its own. XSfacetElement parses, copies and writes value and
 * fixed; this class only supplies its own tag name and a concrete cloneShallow.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSfractionDigits;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XSfractionDigits extends XSfacetElement implements IXSfractionDigits { 

	public XSfractionDigits() {
		super();
	}


	public XSfractionDigits(Node node, Converter converter) {
		super(node,converter);

	}


	/**
	 * This name and the tag created in getElementNode replace the "XSfacetElement" defaults of the
	 * abstract parent.
	 */
	public String getTypeName() {
		return "XSfractionDigits";
	}

	public void copyFrom(Object object) {
		super.copyFrom(object);
	}
	/**
	 * The clone is a new XSfractionDigits filled through the inherited copyFrom, so it gets the
	 * parent's value and fixed.
	 */
	public XSfractionDigits cloneShallow() {
		XSfractionDigits copiedObject = new XSfractionDigits();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/* 
		 Write ObjectModel Element in XML Format 
	   */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		super.addElements(buffer,false);
	}
	/* 
		Write ObjectModel Element in XML Node Format 
	  */
	public Node getElementNode(Document document) {
		Element element = document.createElement("XSfractionDigits");

		getElementContents(document, element);

		return element;
	}
	/**
	 * All attributes come from the parent, so the element carries value when it is set and always
	 * carries fixed.
	 */
	protected void getElementContents(Document document,Element element) { 
		super.getElementContents(document, element);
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


}
