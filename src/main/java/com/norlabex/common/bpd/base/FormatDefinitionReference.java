package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFormatDefinition;
import com.norlabex.common.bpd.interfaces.IFormatDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
*	FormatDefinitionReference Class. Represents an reference to a definition entity which refers to a FormatDefinition.
*/
public class FormatDefinitionReference extends ObjectDefinitionReference implements IFormatDefinitionReference
{
	/**
	 * No-argument constructor needed by cloneShallow, which fills the new instance through
	 * copyFrom.
	 */
	public FormatDefinitionReference()
	{
		super();
	}

	/**
	*	Creates a FormatDefinitionReference based on a DOM node.
	*	@param element Node to construct this FormatDefinitionReference from.
	*	@param converter Converter of this FormatDefinitionReference.
	*/
	public FormatDefinitionReference(Node element, Converter converter)
	{
		super(element, converter);
	}

	/**
	*	Returns a String representing type name.
	*	@return String representing type name.
	*/
	public String getTypeName()
	{
		// Same string as the element name written by getElementNode; change both together.
		return "FormatDefinitionReference";
	}

	/**
	*	Makes this FormatDefinitionReference a copy of another.
	*	@param fromObject FormatDefinitionReference to make a copy of.
	*/
	public void copyFrom(Object fromObject)
	{
		super.copyFrom(fromObject);
	}

	/**
	*	Returns a shallow copy of this FormatDefinitionReference.
	*   @return the copy
	*/
	public FormatDefinitionReference cloneShallow()
	{
		// This class adds no fields, so the copy carries only what
		// ObjectDefinitionReference.copyFrom transfers.
		FormatDefinitionReference copiedObject = new FormatDefinitionReference();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	*	Appends the attributes of this FormatDefinitionReference to a StringBuffer.
	*	@param attributes StringBuffer to append to.
	*/
	protected void addAttributes(StringBuffer attributes)
	{
		super.addAttributes(attributes);
	}

	/**
	*	Appends the elements of this FormatDefinitionReference to a StringBuffer.
	*	@param elements StringBuffer to append to.
	*/
	protected void addElements(StringBuffer elements, boolean localeWritten)
	{
		// The localeWritten flag is ignored. The superclass always receives false.
		super.addElements(elements, false);
	}

	/**
	*	Returns the element as a Node, such that it can be added to an XML Document.
	*	@param document Document that will be the parent Document of this FormatDefinitionReference.
	*	@return XML representation of this FormatDefinitionReference
	*/
	public Node getElementNode(Document document)
	{
		Element element = document.createElement("FormatDefinitionReference");
		getElementContents(document, element);
		return element;
	}

	/**
	*	Makes the element contents of an element represent this FormatDefinitionReference.
	*	@param document Document that will be the parent Document of this FormatDefinitionReference.
	*	@param element Element to associate with this FormatDefinitionReference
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
		// Copies the inherited results into a new list. This class contributes no references of
		// its own.
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, path, boundry));
		return _results;
	}
	
	/**
	*	Returns the FormatDefinition that this reference points to.
	*	@return FormatDefinition that this reference points to.
	*/
	public final FormatDefinition getFormatDefinition()
	{
		// Returns null when nothing is referenced. Throws ClassCastException when the target is
		// not a FormatDefinition. canReference admits only FormatDefinition instances, which
		// matches this cast.
		return (FormatDefinition)getObject();
	}
	
	/**
	*	Returns the FormatDefinition that this reference points to.
	*	@return Object that this reference points to.
	*/
	public IFormatDefinition getIFormatDefinition()
	{
		return getFormatDefinition();
	}

	/**
	*	States whether this entity can have a reference to an object.
	*	@param object Object to consider creating a reference to.
	*	@return Boolean indicating whether this reference can reference the object.
	*/
	public boolean canReference(Object object)
	{
		// Null yields false. Subclasses of FormatDefinition are accepted.
		return (object instanceof FormatDefinition);
	}

	/**
	*	Returns a String indicating which objects this reference can reference.
	*	@return String indicating which objects this reference can reference.
	*/
	public String getReferenceableType()
	{
		// Must agree with canReference and with the cast in getFormatDefinition.
		return "FormatDefinition";
	}	
}
