/*
 * Models a required field as a definition with a name, which is read from and written to the XML
 * name attribute, and an integer field index that exists only in memory. The node constructor
 * reads the name; addAttributes writes it into a text buffer and getElementContents sets it on a
 * DOM element, so both output paths carry the same single attribute. copyFrom and cloneShallow
 * duplicate both fields. Equality, hashing and reference search come unchanged from the
 * superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRequiredField;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class RequiredField extends Definition implements IRequiredField
{
	private String name = null;
	/**
	 * Starts at 0 and is never parsed or serialised, so only setFieldIndex and copyFrom change it.
	 */
	private int fieldIndex;

	public RequiredField()
	{
	}

	/**
	 * Reads only the name attribute from the node; when the attribute is absent, name stays null.
	 */
	public RequiredField(Node pNode,Converter pConverter)
	{
		NamedNodeMap attrMap = pNode.getAttributes();

		Node lNode = null;

		lNode = attrMap.getNamedItem("name");
		if (lNode != null)
			name = lNode.getNodeValue();

	}

	public String getTypeName()
	{
		return "RequiredField";
	}

	public void copyFrom(Object pSource)
	{
		// Throws ClassCastException when pSource is not a RequiredField, and copies only the two
		// fields declared in this class.
		RequiredField s = (RequiredField) pSource;

		name = s.name;
		fieldIndex = s.fieldIndex;
	}

	public RequiredField cloneShallow()
	{
		RequiredField o = new RequiredField();
		o.copyFrom(this);
		return o;
	}

	protected void addAttributes(StringBuffer pBuffer)
	{
		super.addAttributes(pBuffer);

		addAttribute(pBuffer,"name",name);

	}

	protected void addElements(StringBuffer pBuffer,boolean localeWritten)
	{
		// Passes false for localeWritten to the superclass, whatever value the caller gave.
		super.addElements(pBuffer,false);

	}

	public Node getElementNode(Document pDoc)
	{
		Element lElement = pDoc.createElement("RequiredField");
		getElementContents(pDoc,lElement);
		return lElement;
	}

	protected void getElementContents(Document pDoc,Element pElement)
	{
		// When name is null, no attribute is added, so the element never carries an empty name.
		if (name != null)
			pElement.setAttribute("name",name+"");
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

	public String getName()
	{
		return name;
	}

	public void setName(String pValue)
	{
		name = pValue;
	}

	public int getFieldIndex()
	{
		return fieldIndex;
	}

	public void setFieldIndex(int pValue)
	{
		fieldIndex = pValue;
	}

}
