/*
 * Represents an appInfo entry collected by XSannotation. It sits directly on ObjectModelElement
 * rather than the attributed-element base and has no fields of its own. Every method defers to the
 * superclass except for the type name and the XSappInfo tag used for DOM output.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSappInfo;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XSappInfo extends ObjectModelElement implements IXSappInfo
{

	public XSappInfo()
	{
		super();
	}

	public XSappInfo(Node elementNode, Converter _converter){
		super(elementNode, _converter);
	}

	public String getTypeName()
	{
		return "XSappInfo";
	}

	public void copyFrom(Object _object)
	{
		super.copyFrom(_object);
	}

	/**
	 * With no fields here, the clone's state comes entirely from the superclass copyFrom.
	 */
	public XSappInfo cloneShallow()
	{
		XSappInfo xSappInfo = new XSappInfo();
		xSappInfo.copyFrom(this);
		return(xSappInfo);
	}


	protected void addAttributes(StringBuffer sb)
	{
		super.addAttributes(sb);

	}

	protected void addElements(StringBuffer sb, boolean localeWritten)
	{
		super.addElements(sb, false);
	}

	public Node getElementNode(Document doc)
	{
		Element element =  doc.createElement("XSappInfo");
		getElementContents(doc, element);
		return element;
	}

	protected void getElementContents(Document doc, Element element)
	{
		super.getElementContents(doc, element);

	}
			
	public List<IReference> findReferences(ISearchCriterion criterion,
		IAnalyserFactory analyserFactory,
		String _location, String objectType){
	
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, _location, objectType));

	
		return _results;
	}
	
	/**
	 * Both equality and hashCode defer to the superclass. This matters for removeAppInfo in
	 * XSannotation, where Vector.remove compares entries with equals.
	 */
	public boolean equals(Object o)
	{
		return super.equals(o);
	}
	public int hashCode()
	{
		return super.hashCode();
	}

}
