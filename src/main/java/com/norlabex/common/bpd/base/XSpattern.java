package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSpattern;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
	Pattern restriction element.
 */
public class XSpattern extends XSannotatedElement implements IXSpattern {
	
	//Element attributes
	private String value;
	
	public XSpattern() {
		super();
	}
	
	/**
	 * <br>
	 * @param node org.w3c.dom.Node to convert [org.w3c.dom.Node], must not be null [Valid!]
	 * @param converter Converter, must not be null
	 */
	public XSpattern(Node node, Converter converter) {
		// Convert node to object
		super(node, converter);
		
		// process attributes
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		// Only the value attribute is read. When it is missing, value stays null and is omitted
		// again on output.
		attribute = attributes.getNamedItem("value");
		if (attribute != null) {
			this.value = attribute.getNodeValue();
		}
	}
	
	/**
	 * <br>
	 * @return String
	 */
	public String getTypeName() {
		return "XSpattern";
	}
	
	/**
	 * <br>
	 * @param obj Object, must not be null
	 */
	public void copyFrom(Object obj) {
		// copy attributes and elements from object.
		super.copyFrom(obj);
		// Throws ClassCastException when obj is not an XSpattern.
		XSpattern sourceObject = (XSpattern)obj;
		this.value = sourceObject.value;
	}
	
	/**
	 * <br>
	 * @return XSpattern
	 */
	public XSpattern cloneShallow() {
		// return clone of this object
		XSpattern copiedObject = new XSpattern();
		// Fields are copied by reference through copyFrom, so the clone shares everything the
		// superclass copies.
		copiedObject.copyFrom(this);
		return copiedObject;
	}
	
	/**
	 * <br>
	 * @param strBuff java.lang.StringBuffer, must not be null
	 */
	protected void addAttributes(StringBuffer strBuff) {
		super.addAttributes(strBuff);
		addAttribute(strBuff, "value", this.value);
	}
	
	/**
	 * <br>
	 * @param strBuff java.lang.StringBuffer, must not be null
	 * @param localeWritten boolean
	 */
	protected void addElements(StringBuffer strBuff, boolean localeWritten) {
		// Always passes false, whatever localeWritten is; this class adds no child elements of its
		// own.
		super.addElements(strBuff, false);
	}
	
	/**
	 * <br>
	 * @param document org.w3c.dom.Document, must not be null [Valid!]
	 * @return org.w3c.dom.Node
	 */
	public Node getElementNode(Document document) {
		Element element = document.createElement("XSpattern");
		getElementContents(document, element);
		return element;
	}
	
	/**
	 * <br>
	 * @param document org.w3c.dom.Document, must not be null [Valid!]
	 * @param element org.w3c.dom.Element, must not be null [Valid!]
	 */
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
		if (this.value != null) {
			// Written only when non-null, so a pattern parsed without a value attribute serialises
			// without one.
			element.setAttribute("value", this.value+""); // Special = String -> String
		}
	}
	
	/**
	 * <br>
	 * @param criterion ISearchCriterion, must not be null
	 * @param analyserFactory IAnalyserFactory, must not be null
	 * @param location String
	 * @param objectType String
	 * @return List<IReference>
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		
		// This class has no child objects of its own, so the results are exactly those found by
		// the superclass.
		return _results;
	}		
	
	/**
	 * <br>
	 * @param other java.lang.Object
	 * @return boolean
	 */
	public boolean equals(Object other) {
		// The value field is not compared here; equality is whatever the superclass decides.
		return super.equals(other);
	}
	
	/**
	 * <br>
	 * @return int
	 */
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * <br>
	 * @return String [Valid!]
	 */
	public String getValue() {
		return this.value;
	}

	/**
	 * <br>
	 * @param value String
	 */
	public void setValue(String value) {
		this.value = value;
	}

}
