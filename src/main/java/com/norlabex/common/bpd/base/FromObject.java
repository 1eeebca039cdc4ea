package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFromObject;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
*	FromObject Class. A reference to the object definition a flow comes from.
*/
public class FromObject extends ObjectDefinitionReference implements IFromObject
{
	/**
	 * No-argument constructor used by cloneShallow, which fills the instance through copyFrom.
	 */
	public FromObject()
	{
		super();
	}

	/**
	*	Creates a FromObject based on a DOM node.
	*	@param element Node to construct this FromObject from.
	*	@param converter Converter of this FromObject.
	*/
	public FromObject(Node element, Converter converter)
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
		return "FromObject";
	}

	/**
	*	Makes this FromObject a copy of another.
	*	@param fromObject FromObject to make a copy of.
	*/
	public void copyFrom(Object fromObject)
	{
		super.copyFrom(fromObject);
	}

	/**
	*	Returns a shallow copy of this FromObject.
	*   @return the copy
	*/
	public FromObject cloneShallow()
	{
		// No fields are added here, so the copy holds what ObjectDefinitionReference.copyFrom
		// transfers.
		FromObject copiedObject = new FromObject();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	*	Appends the attributes of this FromObject to a StringBuffer.
	*	@param attributes StringBuffer to append to.
	*/
	protected void addAttributes(StringBuffer attributes)
	{
		super.addAttributes(attributes);
	}

	/**
	*	Appends the elements of this FromObject to a StringBuffer.
	*	@param elements StringBuffer to append to.
	*/
	protected void addElements(StringBuffer elements, boolean localeWritten)
	{
		// The localeWritten flag is ignored, and false is always passed to the superclass.
		super.addElements(elements, false);
	}

	/**
	*	Returns the element as a Node, such that it can be added to an XML Document.
	*	@param document Document that will be the parent Document of this FromObject.
	*	@return XML representation of this FromObject
	*/
	public Node getElementNode(Document document)
	{
		Element element = document.createElement("FromObject");
		getElementContents(document, element);
		return element;
	}

	/**
	*	Makes the element contents of an element represent this FromObject.
	*	@param document Document that will be the parent Document of this FromObject.
	*	@param element Element to associate with this FromObject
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
		// Copies the inherited results into a new list. This class contributes none of its own.
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, path, boundry));
		return _results;
	}
	
	/**
	 * Both methods delegate to ObjectDefinitionReference. This class has no state of its own to
	 * compare.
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
