/*
 * Extends a field definition reference with two optional string attributes, from and to, which are
 * read from XML and written back to it. The node constructor parses the superclass part before the
 * two attributes, the text and DOM writers emit superclass content before from and to, and
 * copyFrom copies superclass state before these fields. This class adds nothing of its own to
 * reference search, equality or hashing.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IResult;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Result extends FieldDefinitionReference implements IResult
{
	private String from = null;
	private String to = null;

	public Result()
	{
	}

	public Result(Node pNode,Converter pConverter)
	{
		// The superclass parses first, so inherited state is set before from and to are read.
		super(pNode,pConverter);

		NamedNodeMap attrMap = pNode.getAttributes();

		Node lNode = null;

		// Both attributes are optional, and an absent one leaves its field null.
		lNode = attrMap.getNamedItem("from");
		if (lNode != null)
			from = lNode.getNodeValue();

		lNode = attrMap.getNamedItem("to");
		if (lNode != null)
			to = lNode.getNodeValue();

	}

	public String getTypeName()
	{
		return "Result";
	}

	public void copyFrom(Object pSource)
	{
		super.copyFrom(pSource);

		// If pSource is not a Result, this cast throws ClassCastException after the superclass
		// copy has already run.
		Result s = (Result) pSource;

		from = s.from;

		to = s.to;

	}

	public Result cloneShallow()
	{
		Result o = new Result();
		o.copyFrom(this);
		return o;
	}

	protected void addAttributes(StringBuffer pBuffer)
	{
		super.addAttributes(pBuffer);

		// Writes from before to, matching the order used by getElementContents.
		addAttribute(pBuffer,"from",from);

		addAttribute(pBuffer,"to",to);

	}

	protected void addElements(StringBuffer pBuffer,boolean localeWritten)
	{
		super.addElements(pBuffer,false);

	}

	public Node getElementNode(Document pDoc)
	{
		Element lElement = pDoc.createElement("Result");
		getElementContents(pDoc,lElement);
		return lElement;
	}

	protected void getElementContents(Document pDoc,Element pElement)
	{
		super.getElementContents(pDoc,pElement);

		// When a field is null, its attribute is left off the element instead of being written as
		// empty text.
		if (from != null)
			pElement.setAttribute("from",from+"");

		if (to != null)
			pElement.setAttribute("to",to+"");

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

	public String getFrom()
	{
		return from;
	}

	public void setFrom(String pValue)
	{
		from = pValue;
	}

	public String getTo()
	{
		return to;
	}

	public void setTo(String pValue)
	{
		to = pValue;
	}

}
