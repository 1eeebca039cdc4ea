/*
 * Models a wildcard element declaration with four XML attributes: maxOccurs, minOccurs, namespace
 * and processContents. The DOM constructor lets the annotated-element base read the children
 * first, then copies any attributes that are present over the field defaults. The text writer and
 * getElementContents write them back out. processContents travels as an int index into a
 * three-entry string table in both directions.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSany;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XSany extends XSannotatedElement implements IXSany
{

	public XSany()
	{
		super();
	}

	public XSany(Node elementNode, Converter _converter){
		super(elementNode, _converter);

		NamedNodeMap attrList = elementNode.getAttributes();
		Node attr = null;

		// Absent attributes leave the field defaults in place.
		attr = attrList.getNamedItem("maxOccurs");
		if(attr != null){
			maxOccurs = attr.getNodeValue();
		}

		attr = attrList.getNamedItem("minOccurs");
		if(attr != null){
			// parseInt throws NumberFormatException for text that is not a plain integer.
			minOccurs = Integer.parseInt(attr.getNodeValue());
		}

		attr = attrList.getNamedItem("namespace");
		if(attr != null){
			namespace = attr.getNodeValue();
		}

		attr = attrList.getNamedItem("processContents");
		if(attr != null){
			// An unrecognised value becomes -1, which getStringEnumForProcessContents later writes
			// out as skip.
			processContents = convertEnumForProcessContents(attr.getNodeValue());
		}

	}

	public String getTypeName()
	{
		return "XSany";
	}

	public void copyFrom(Object _object)
	{
		super.copyFrom(_object);
		XSany castObject = (XSany)_object;
		// All four fields are ints or strings, so the copy does not share mutable state with the
		// source.
		maxOccurs = castObject.maxOccurs;
		minOccurs = castObject.minOccurs;
		namespace = castObject.namespace;
		processContents = castObject.processContents;
	}

	public XSany cloneShallow()
	{
		XSany xSany = new XSany();
		xSany.copyFrom(this);
		return(xSany);
	}


	protected void addAttributes(StringBuffer sb)
	{
		super.addAttributes(sb);

		addAttribute(sb, "maxOccurs", maxOccurs);
		addAttribute(sb, "minOccurs", minOccurs);
		addAttribute(sb, "namespace", namespace);
		addAttribute(sb, "processContents", getStringEnumForProcessContents(processContents));

	}

	protected void addElements(StringBuffer sb, boolean localeWritten)
	{
		super.addElements(sb, false);
	}

	public Node getElementNode(Document doc)
	{
		Element element =  doc.createElement("XSany");
		getElementContents(doc, element);
		return element;
	}

	protected void getElementContents(Document doc, Element element)
	{
		super.getElementContents(doc, element);

		if(maxOccurs != null){
			element.setAttribute("maxOccurs", maxOccurs + "");
		}
		// minOccurs and processContents are always written, even at their defaults, while
		// maxOccurs and namespace are written only when non-null.
		element.setAttribute("minOccurs", minOccurs + "");
		if(namespace != null){
			element.setAttribute("namespace", namespace + "");
		}
		element.setAttribute("processContents", getStringEnumForProcessContents(processContents));

	}
			
	/**
	 * Adds nothing to the superclass results, so the search covers only what the superclasses
	 * search.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,
		IAnalyserFactory analyserFactory,
		String _location, String objectType){
	
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, _location, objectType));

	
		return _results;
	}
	
	public boolean equals(Object o)
	{
		return super.equals(o);
	}
	public int hashCode()
	{
		return super.hashCode();
	}

	// Attributes
	private String maxOccurs = "1";
	public String getMaxOccurs(){
		return maxOccurs;
	}
	public void setMaxOccurs(String _arg){
		maxOccurs = _arg;
	}
	private int minOccurs = 1;
	public int getMinOccurs(){
		return minOccurs;
	}
	public void setMinOccurs(int _arg){
		minOccurs = _arg;
	}
	private String namespace = "##any";
	public String getNamespace(){
		return namespace;
	}
	public void setNamespace(String _arg){
		namespace = _arg;
	}
	/**
	 * The default 2 is PROCESSCONTENTS_strict.
	 */
	private int processContents = 2;
	public int getProcessContents(){
		return processContents;
	}
	public void setProcessContents(int _arg){
		processContents = _arg;
	}
	public static final int PROCESSCONTENTS_skip = 0;
	public static final int PROCESSCONTENTS_lax = 1;
	public static final int PROCESSCONTENTS_strict = 2;
	private final static String[] PROCESSCONTENTS_ENUMS = {"skip", "lax", "strict"};
	/**
	 * Returns the matching index, e.g. lax gives 1. Matching is exact and case-sensitive, and a
	 * null argument throws NullPointerException.
	 */
	public static int convertEnumForProcessContents(String _enumAsString){
		for(int i=0; i<PROCESSCONTENTS_ENUMS.length; i++){
			if(_enumAsString.equals(PROCESSCONTENTS_ENUMS[i]))
				return i;
		}
		return -1;
	}
	/**
	 * Out-of-range values fall back to index 0, e.g. -1 or 7 both give skip, while 1 gives lax.
	 */
	public static String getStringEnumForProcessContents(int _enumAsByte){
		if(_enumAsByte < 0 || _enumAsByte >= PROCESSCONTENTS_ENUMS.length)
			_enumAsByte = 0;
		return PROCESSCONTENTS_ENUMS[_enumAsByte];
	}

}
