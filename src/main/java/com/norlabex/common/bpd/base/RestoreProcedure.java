/*
 * A procedure kind that adds no state of its own. Each method either returns the type name and
 * element tag RestoreProcedure or delegates to the Procedure superclass. Parsing, copying,
 * serialising, reference search, equality and hashing therefore all behave as in the superclass;
 * only the type name and tag differ.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRestoreProcedure;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RestoreProcedure extends Procedure implements IRestoreProcedure
{

	public RestoreProcedure()
	{
	}

	public RestoreProcedure(Node pNode,Converter pConverter)
	{
		super(pNode,pConverter);

	}

	public String getTypeName()
	{
		return "RestoreProcedure";
	}

	public void copyFrom(Object pSource)
	{
		super.copyFrom(pSource);

	}

	public RestoreProcedure cloneShallow()
	{
		// Builds a fresh RestoreProcedure and copies the superclass state into it, so the clone
		// keeps this class's type.
		RestoreProcedure o = new RestoreProcedure();
		o.copyFrom(this);
		return o;
	}

	protected void addAttributes(StringBuffer pBuffer)
	{
		super.addAttributes(pBuffer);

	}

	protected void addElements(StringBuffer pBuffer,boolean localeWritten)
	{
		// Passes false for localeWritten before delegating.
		super.addElements(pBuffer,false);

	}

	public Node getElementNode(Document pDoc)
	{
		// Creates the element under this class's tag and fills it with the superclass content.
		Element lElement = pDoc.createElement("RestoreProcedure");
		getElementContents(pDoc,lElement);
		return lElement;
	}

	protected void getElementContents(Document pDoc,Element pElement)
	{
		super.getElementContents(pDoc,pElement);

	}

	public List<IReference> findReferences(ISearchCriterion pCriterion, IAnalyserFactory pFactory,String pLocation,String pObjectType)
	{
		List<IReference> _results = new ArrayList<IReference>();

		_results.addAll(super.findReferences(pCriterion,pFactory,pLocation,pObjectType));

		return _results;
	}

	public boolean equals(Object pObject)
	{
		return super.equals(pObject);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

}
