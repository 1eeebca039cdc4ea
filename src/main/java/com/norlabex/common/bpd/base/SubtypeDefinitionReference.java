/*
 * Points from other definitions to a SubtypeDefinition. It adds no fields of its own, so parsing,
 * copying, serialising and searching all go to DataAdapterReference; this class contributes the
 * element name and the type checks for the target.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISubtypeDefinition;
import com.norlabex.common.bpd.interfaces.ISubtypeDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SubtypeDefinitionReference extends DataAdapterReference
	implements ISubtypeDefinitionReference
{
	public SubtypeDefinitionReference(){}
	public SubtypeDefinitionReference(Node elementNode, Converter converter)
	{
		super(elementNode, converter);
	}
	public String getTypeName()
	{
		return "SubtypeDefinitionReference";
	}
	public void copyFrom(Object source)
	{
		super.copyFrom(source);
	}
	/**
	 * Makes a new reference and copies this one's inherited state into it with copyFrom.
	 */
	public SubtypeDefinitionReference cloneShallow()
	{
		SubtypeDefinitionReference returnVal = new SubtypeDefinitionReference();
		returnVal.copyFrom(this);
		return returnVal;
	}
	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}
	/**
	 * Passes false to the superclass whatever addToLocale is.
	 */
	protected void addElements(StringBuffer buffer, boolean addToLocale)
	{
		super.addElements(buffer, false);
	}
	public Node getElementNode(Document document)
	{
		Element element = document.createElement("SubtypeDefinitionReference");
		getElementContents(document, element);
		return element;
	}
	protected void getElementContents(Document document, Element element)
	{
		super.getElementContents(document, element);
	}
	public List<IReference> findReferences(ISearchCriterion finder, IAnalyserFactory analysers, String path, String objectType)
	{
		List<IReference> results = new ArrayList<IReference>();
		results.addAll(super.findReferences(finder, analysers, path, objectType));
		return results;
	}
	/**
	 * Casts the object returned by getObject. If that object is not a SubtypeDefinition, the cast
	 * throws ClassCastException; canReference accepts only that type.
	 */
	public final SubtypeDefinition getSubtypeDefinition()
	{
		return (SubtypeDefinition)getObject();
	}
	public ISubtypeDefinition getISubtypeDefinition()
	{
		return this.getSubtypeDefinition();
	}
	/**
	 * Accepts SubtypeDefinition and its subclasses and rejects null, because instanceof is false
	 * for null.
	 */
	public boolean canReference(Object object)
	{
		return (object instanceof SubtypeDefinition);
	}
	public String getReferenceableType()
	{
		return "SubtypeDefinition";
	}
}
