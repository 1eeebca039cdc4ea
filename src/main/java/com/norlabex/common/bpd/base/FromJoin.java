package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFromJoin;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
*	FromJoin Class. A FromNode leading from a join.
*/
public class FromJoin extends FromNode implements IFromJoin
{
	/**
	 * No-argument constructor used by cloneShallow, which fills the instance through copyFrom.
	 */
	public FromJoin()
	{
		super();
	}

	/**
	*	Creates a FromJoin based on a DOM node.
	*	@param element Node to construct this FromJoin from.
	*	@param converter Converter of this FromJoin.
	*/
	public FromJoin(Node element, Converter converter)
	{
		super(element, converter);
	}

	/**
	*	Returns a String representing type name.
	*	@return String representing type name.
	*/
	public String getTypeName()
	{
		// Same string as the element name in getElementNode. It is what marks a FromJoin apart
		// from a plain FromNode in the written XML.
		return "FromJoin";
	}

	/**
	*	Makes this FromJoin a copy of another.
	*	@param fromObject FromJoin to make a copy of.
	*/
	public void copyFrom(Object fromObject)
	{
		super.copyFrom(fromObject);
	}

	/**
	*	Returns a shallow copy of this FromJoin.
	*   @return the copy
	*/
	public FromJoin cloneShallow()
	{
		// No fields are added here, so the copy holds only what FromNode.copyFrom transfers.
		FromJoin copiedObject = new FromJoin();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	*	Appends the attributes of this FromJoin to a StringBuffer.
	*	@param attributes StringBuffer to append to.
	*/
	protected void addAttributes(StringBuffer attributes)
	{
		super.addAttributes(attributes);
	}

	/**
	*	Appends the elements of this FromJoin to a StringBuffer.
	*	@param elements StringBuffer to append to.
	*/
	protected void addElements(StringBuffer elements, boolean localeWritten)
	{
		// The localeWritten flag is discarded; the superclass always receives false.
		super.addElements(elements, false);
	}

	/**
	*	Returns the element as a Node, such that it can be added to an XML Document.
	*	@param document Document that will be the parent Document of this FromJoin.
	*	@return XML representation of this FromJoin
	*/
	public Node getElementNode(Document document)
	{
		Element element = document.createElement("FromJoin");
		getElementContents(document, element);
		return element;
	}

	/**
	*	Makes the element contents of an element represent this FromJoin.
	*	@param document Document that will be the parent Document of this FromJoin.
	*	@param element Element to associate with this FromJoin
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
		// Returns a fresh list containing only the inherited results.
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, path, boundry));
		return _results;
	}
	
	/**
	 * Both methods delegate to FromNode. This class holds no state to compare.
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
