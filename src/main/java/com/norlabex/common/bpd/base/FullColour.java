package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFullColour;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
*	FullColour Class. A reference to a colour definition.
*/
public class FullColour extends ColourDefinitionReference implements IFullColour
{
	/**
	 * No-argument constructor used by cloneShallow, which fills the instance through copyFrom.
	 */
	public FullColour()
	{
		super();
	}

	/**
	*	Creates a FullColour based on a DOM node.
	*	@param element Node to construct this FullColour from.
	*	@param converter Converter of this FullColour.
	*/
	public FullColour(Node element, Converter converter)
	{
		super(element, converter);
	}

	/**
	*	Returns a String representing type name.
	*	@return String representing type name.
	*/
	public String getTypeName()
	{
		// Same string as the element name written by getElementNode; keep the two in step.
		return "FullColour";
	}

	/**
	*	Makes this FullColour a copy of another.
	*	@param fromObject FullColour to make a copy of.
	*/
	public void copyFrom(Object fromObject)
	{
		super.copyFrom(fromObject);
	}

	/**
	*	Returns a shallow copy of this FullColour.
	*   @return the copy
	*/
	public FullColour cloneShallow()
	{
		// This class adds no fields, so the copy holds what ColourDefinitionReference.copyFrom
		// transfers.
		FullColour copiedObject = new FullColour();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	*	Appends the attributes of this FullColour to a StringBuffer.
	*	@param attributes StringBuffer to append to.
	*/
	protected void addAttributes(StringBuffer attributes)
	{
		super.addAttributes(attributes);
	}

	/**
	*	Appends the elements of this FullColour to a StringBuffer.
	*	@param elements StringBuffer to append to.
	*/
	protected void addElements(StringBuffer elements, boolean localeWritten)
	{
		// The localeWritten flag is not forwarded; the superclass always receives false.
		super.addElements(elements, false);
	}

	/**
	*	Returns the element as a Node, such that it can be added to an XML Document.
	*	@param document Document that will be the parent Document of this FullColour.
	*	@return XML representation of this FullColour
	*/
	public Node getElementNode(Document document)
	{
		Element element = document.createElement("FullColour");
		getElementContents(document, element);
		return element;
	}

	/**
	*	Makes the element contents of an element represent this FullColour.
	*	@param document Document that will be the parent Document of this FullColour.
	*	@param element Element to associate with this FullColour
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
		List<IReference>_results = new ArrayList<IReference>();
		// Returns a new list holding only the inherited results.
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, path, boundry));
		return _results;
	}
	
	/**
	 * Both methods delegate to ColourDefinitionReference. This class has no state to compare.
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
