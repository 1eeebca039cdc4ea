package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFormatDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
*	FormatDefinition Class. Represents an object definition which represents the definition of a format.
*/
public class FormatDefinition extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IFormatDefinition
{
	/**
	 * No-argument constructor used by cloneShallow before copyFrom fills in the state.
	 */
	public FormatDefinition()
	{
		super();
	}

	/**
	*	Creates a FormatDefinition based on a DOM node.
	*	@param element Node to construct this FormatDefinition from.
	*	@param converter Converter of this FormatDefinition.
	*/
	public FormatDefinition(Node element, Converter converter)
	{
		super(element, converter);
	}

	/**
	*	Returns a String representing type name.
	*	@return String representing type name.
	*/
	public String getTypeName()
	{
		// Matches the element name created in getElementNode; keep the two in step.
		return "FormatDefinition";
	}

	/**
	*	Makes this FormatDefinition a copy of another.
	*	@param fromObject FormatDefinition to make a copy of.
	*/
	public void copyFrom(Object fromObject)
	{
		super.copyFrom(fromObject);
	}

	/**
	*	Returns a shallow copy of this FormatDefinition.
	*   @return the copy
	*/
	public FormatDefinition cloneShallow()
	{
		// This class holds no state of its own, so the copy is whatever ObjectDefinition.copyFrom
		// transfers.
		FormatDefinition copiedObject = new FormatDefinition();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	*	Appends the attributes of this FormatDefinition to a StringBuffer.
	*	@param attributes StringBuffer to append to.
	*/
	protected void addAttributes(StringBuffer attributes)
	{
		super.addAttributes(attributes);
	}

	/**
	*	Appends the elements of this FormatDefinition to a StringBuffer.
	*	@param elements StringBuffer to append to.
	*/
	protected void addElements(StringBuffer elements, boolean localeWritten)
	{
		// The localeWritten flag is not forwarded. The superclass is always called with false.
		super.addElements(elements, false);
	}

	/**
	*	Returns the element as a Node, such that it can be added to an XML Document.
	*	@param document Document that will be the parent Document of this FormatDefinition.
	*	@return XML representation of this FormatDefinition
	*/
	public Node getElementNode(Document document)
	{
		Element element = document.createElement("FormatDefinition");
		getElementContents(document, element);
		return element;
	}

	/**
	*	Makes the element contents of an element represent this FormatDefinition.
	*	@param document Document that will be the parent Document of this FormatDefinition.
	*	@param element Element to associate with this FormatDefinition
	*/
	protected void getElementContents(Document document, Element element)
	{
		super.getElementContents(document, element);
	}

	/**
	*	Finds all references matching a search criterion.
	*	@param searchCriterion Criterion to search for.
	*	@param analyserFactory Analyser factory for searches
	*	@param path Path of this entity.
	*	@param boundry Boundry of the search.
	*	@return References matching the criterion.
	*/
	public List<IReference>findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String path, String boundry)
	{
		// Returns a new list. No references are added beyond those found by ObjectDefinition.
		List<IReference>_results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, path, boundry));
		return _results;
	}
	
	/**
	 * Both methods delegate to the superclass. This class has no fields to compare, so equals and
	 * hashCode stay consistent.
	 */
	public boolean equals(Object object)
	{
		return super.equals(object);	
	}

	public int hashCode()
	{
		return super.hashCode();
	}

}
