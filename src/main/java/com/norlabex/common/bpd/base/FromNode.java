package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFromNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
*	FromNode Class. The node leading to an edge.
*/
public class FromNode extends NavigationNodeReference implements IFromNode
{
	/**
	 * No-argument constructor used by cloneShallow, which fills the instance through copyFrom.
	 */
	public FromNode()
	{
		super();
	}

	/**
	*	Creates a FromNode based on a DOM node.
	*	@param element Node to construct this FromNode from.
	*	@param converter Converter of this FromNode.
	*/
	public FromNode(Node element, Converter converter)
	{
		super(element, converter);
	}

	/**
	*	Returns a String representing type name.
	*	@return String representing type name.
	*/
	public String getTypeName()
	{
		// Matches the element name in getElementNode. FromFork and FromJoin override both to write
		// their own names.
		return "FromNode";
	}

	/**
	*	Makes this FromNode a copy of another.
	*	@param fromObject FromNode to make a copy of.
	*/
	public void copyFrom(Object fromObject)
	{
		super.copyFrom(fromObject);
	}

	/**
	*	Returns a shallow copy of this FromNode.
	*   @return the copy
	*/
	public FromNode cloneShallow()
	{
		// This class adds no fields, so the copy holds what NavigationNodeReference.copyFrom
		// transfers.
		FromNode copiedObject = new FromNode();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	*	Appends the attributes of this FromNode to a StringBuffer.
	*	@param attributes StringBuffer to append to.
	*/
	protected void addAttributes(StringBuffer attributes)
	{
		super.addAttributes(attributes);
	}

	/**
	*	Appends the elements of this FromNode to a StringBuffer.
	*	@param elements StringBuffer to append to.
	*/
	protected void addElements(StringBuffer elements, boolean localeWritten)
	{
		// The localeWritten flag is not forwarded; the superclass is always called with false.
		super.addElements(elements, false);
	}

	/**
	*	Returns the element as a Node, such that it can be added to an XML Document.
	*	@param document Document that will be the parent Document of this FromNode.
	*	@return XML representation of this FromNode
	*/
	public Node getElementNode(Document document)
	{
		Element element = document.createElement("FromNode");
		getElementContents(document, element);
		return element;
	}

	/**
	*	Makes the element contents of an element represent this FromNode.
	*	@param document Document that will be the parent Document of this FromNode.
	*	@param element Element to associate with this FromNode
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
		// Returns a new list containing only the inherited results.
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, path, boundry));
		return _results;
	}
	
	/**
	 * Both methods delegate to NavigationNodeReference. This class adds no state to compare.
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
