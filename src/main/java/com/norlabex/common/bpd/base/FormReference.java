package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IForm;
import com.norlabex.common.bpd.interfaces.IFormReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
*	FormReference Class. Represents an reference to a definition entity which refers to a Form.
*/
public class FormReference extends TypeDefinitionReference implements IFormReference
{
	/**
	 * No-argument constructor needed by cloneShallow, which creates an empty instance and fills it
	 * through copyFrom.
	 */
	public FormReference()
	{
		super();
	}

	/**
	*	Creates a FormReference based on a DOM node.
	*	@param element Node to construct this FormReference from.
	*	@param converter Converter of this FormReference.
	*/
	public FormReference(Node element, Converter converter)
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
		return "FormReference";
	}

	/**
	*	Makes this FormReference a copy of another.
	*	@param fromObject FormReference to make a copy of.
	*/
	public void copyFrom(Object fromObject)
	{
		super.copyFrom(fromObject);
	}

	/**
	*	Returns a shallow copy of this FormReference.
	*   @return the copy
	*/
	public FormReference cloneShallow()
	{
		// This class adds no fields, so the copy holds exactly what
		// TypeDefinitionReference.copyFrom transfers.
		FormReference copiedObject = new FormReference();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	*	Appends the attributes of this FormReference to a StringBuffer.
	*	@param attributes StringBuffer to append to.
	*/
	protected void addAttributes(StringBuffer attributes)
	{
		super.addAttributes(attributes);
	}

	/**
	*	Appends the elements of this FormReference to a StringBuffer.
	*	@param elements StringBuffer to append to.
	*/
	protected void addElements(StringBuffer elements, boolean localeWritten)
	{
		// The localeWritten flag is not forwarded. The superclass is always called with false, whatever the
		// caller passed.
		super.addElements(elements, false);
	}

	/**
	*	Returns the element as a Node, such that it can be added to an XML Document.
	*	@param document Document that will be the parent Document of this FormReference.
	*	@return XML representation of this FormReference
	*/
	public Node getElementNode(Document document)
	{
		Element element = document.createElement("FormReference");
		getElementContents(document, element);
		return element;
	}

	/**
	*	Makes the element contents of an element represent this FormReference.
	*	@param document Document that will be the parent Document of this FormReference.
	*	@param element Element to associate with this FormReference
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
		// Returns a fresh list owned by the caller. This class adds no references beyond the
		// inherited ones.
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, path, boundry));
		return _results;
	}
	
	/**
	*	Returns the Form that this reference points to.
	*	@return Form that this reference points to.
	*/
	public final Form getForm()
	{
		// A null target returns null. Any non-Form target throws ClassCastException. canReference
		// accepts only Form instances, which matches this cast.
		return (Form)getObject();
	}
	
	/**
	*	Returns the Form that this reference points to.
	*	@return Object that this reference points to.
	*/
	public IForm getIForm()
	{
		return getForm();
	}

	/**
	*	States whether this entity can have a reference to an object.
	*	@param object Object to consider creating a reference to.
	*	@return Boolean indicating whether this reference can reference the object.
	*/
	public boolean canReference(Object object)
	{
		// Null gives false because instanceof is false for null. Subclasses of Form are accepted.
		return (object instanceof Form);
	}

	/**
	*	Returns a String indicating which objects this reference can reference.
	*	@return String indicating which objects this reference can reference.
	*/
	public String getReferenceableType()
	{
		// Keep this in step with canReference and the cast in getForm.
		return "Form";
	}	
}
