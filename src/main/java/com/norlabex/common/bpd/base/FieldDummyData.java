/*
 * Holds a field name and a string value read from the attributes of a DOM element and written back
 * as attributes, with no child elements. The text, DOM and copy paths deal only with these two
 * strings and produce no references of their own.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFieldDummyData;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class FieldDummyData
extends Definition
implements IFieldDummyData {

	public FieldDummyData(){
	}
	/**
	 * Only the two attributes are read, and no converter is used; an attribute that is missing
	 * leaves its field null.
	 */
	public FieldDummyData(Node domNode, Converter theConverter) {  
	  		NamedNodeMap nnm = domNode.getAttributes();
	  		Node attr = null;
	  		attr = nnm.getNamedItem("fieldName");
	  		if(attr != null)
	  			fieldName = attr.getNodeValue();
	  		attr = nnm.getNamedItem("value");
	  		if(attr != null)
	  			value = attr.getNodeValue();

	  	}
	@Override
	public String getTypeName() {
		return "FieldDummyData";
	}
	
	public void copyFrom(Object object) {
		// Throws ClassCastException if object is not a FieldDummyData. Strings are immutable, so
		// the copy cannot change this instance.
		FieldDummyData definition = (FieldDummyData) object;
		fieldName = definition.fieldName;
		value = definition.value;
	} 
	
	public FieldDummyData cloneShallow()  
	{
		FieldDummyData copiedObject = new FieldDummyData();
		copiedObject.copyFrom(this);
		return copiedObject;
	}
	protected void addAttributes(StringBuffer stringbuffer) {
		super.addAttributes(stringbuffer);
		addAttribute(stringbuffer, "fieldName", fieldName);
		addAttribute(stringbuffer, "value", value);
	}
	protected void addElements(StringBuffer stringbuffer, boolean localeWritten) {
		super.addElements(stringbuffer, false);
	}
    public Node getElementNode(Document document)  {
    	Element me = document.createElement("FieldDummyData");
		getElementContents(document, me);
		return me;
	}	
    protected void getElementContents(Document document, Element me) {
		// Null values are omitted. Nothing from the superclass is added to the element.
		if (fieldName != null) me.setAttribute("fieldName", fieldName + "");
		if (value != null) me.setAttribute("value", value + "");
    }
    public List<IReference> findReferences(ISearchCriterion search, IAnalyserFactory factory, String context, String referenceType) {
    	// No references of its own are added. The superclass results are returned in a fresh list.
    	List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(search, factory, context, referenceType));
		return _results;
	}
	
	private String fieldName;
	private String value;
	
	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String newValue) {
		fieldName = newValue;
	}


	
	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		value = newValue;
	}

	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

}
