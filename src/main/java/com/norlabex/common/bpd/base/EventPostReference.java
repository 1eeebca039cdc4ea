/*
 * Refers to an EventPost and adds only typed access and a type check to NavigationNodeReference.
 * Construction, copying, writing and reference search are all delegated to that superclass.
 * getEventPost casts what getObject returns, and canReference accepts EventPost instances, so the
 * two agree on which targets fit.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEventPost;
import com.norlabex.common.bpd.interfaces.IEventPostReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EventPostReference extends NavigationNodeReference implements IEventPostReference
{

	public String getTypeName()
	{
		return "EventPostReference";
	}

/////////////////////////////////////////////////////////////////////////////////
// Construction
///////////////////

	public EventPostReference()
	{
	}

	public EventPostReference(Node node, Converter converter)
	{
		super(node, converter);
	}

/////////////////////////////////////////////////////////////////////////////////
// Copying and cloning
//////////////////////

	public void copyFrom(Object source)
	{
		super.copyFrom(source);
	}

	public EventPostReference cloneShallow()
	{
		// The copy takes its state only from copyFrom, which here is purely the superclass step.
		EventPostReference result = new EventPostReference();
		result.copyFrom(this);
		return result;
	}

/////////////////////////////////////////////////////////////////////////////////
// Writing the object out
//////////////////////////

	protected void addAttributes(StringBuffer result)
	{
		super.addAttributes(result);
	}

	protected void addElements(StringBuffer result, boolean ignoreLocaliseAttributes)
	{
		// The superclass always receives false, whatever ignoreLocaliseAttributes says.
		super.addElements(result, false);
	}

	public Node getElementNode(Document document)
	{
		// Only the element name is set here; the contents come entirely from the superclass.
		Element elem = document.createElement("EventPostReference");
		getElementContents(document, elem);
		return elem;
	}

	protected void getElementContents(Document document, Element elem)
	{
		super.getElementContents(document, elem);
	}

/////////////////////////////////////////////////////////////////////////////////
// Finding references within the object
///////////////////////////////////////

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String locator, String objectType)
	{
		List<IReference> result = new ArrayList<IReference>();
		// Returns a fresh list holding the superclass's results, so callers may change it without
		// touching the list the superclass returned.
		result.addAll(super.findReferences(criterion, factory, locator, objectType));
		return result;
	}

/////////////////////////////////////////////////////////////////////////////////
// Accessors
////////////

	public final EventPost getEventPost()
	{
		// A target that is not an EventPost throws ClassCastException here; a null target passes
		// through the cast and is returned as null.
		return (EventPost) getObject();
	}

	public IEventPost getIEventPost()
	{
		return getEventPost();
	}


/////////////////////////////////////////////////////////////////////////////////
// Implementation of abstract methods
/////////////////////////////////////

	public boolean canReference(Object element)
	{
		// Subclasses of EventPost are accepted as well; null gives false.
		return element instanceof EventPost;
	}

	public String getReferenceableType()
	{
		// Matches the name that EventPost.getTypeName returns.
		return "EventPost";
	}

//*********************************************************************************
// Begin user modifiable area. Do not remove or modify this marker
//*********************************************************************************

//*********************************************************************************
// End user modifiable area. Do not remove or modify this marker
//*********************************************************************************
}
