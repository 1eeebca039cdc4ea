/*
 * Makes a typed reference to an EventSignature. Construction, copying, text and DOM output and
 * reference search all go to the Reference superclass. This class adds its own element name and
 * getEventSignature, which casts the object the superclass resolves.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEventSignature;
import com.norlabex.common.bpd.interfaces.IEventSignatureReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EventSignatureReference extends Reference implements IEventSignatureReference
{

	public String getTypeName()
	{
		return "EventSignatureReference";
	}

/////////////////////////////////////////////////////////////////////////////////
// Construction
///////////////////

	public EventSignatureReference()
	{
	}

	public EventSignatureReference(Node node, Converter converter)
	{
		// The node is parsed entirely by the Reference constructor.
		super(node, converter);
	}

/////////////////////////////////////////////////////////////////////////////////
// Copying and cloning
//////////////////////

	public void copyFrom(Object source)
	{
		super.copyFrom(source);
	}

	public EventSignatureReference cloneShallow()
	{
		// Built from the no-argument constructor so the clone keeps this subtype; its state
		// arrives only through the superclass copyFrom.
		EventSignatureReference result = new EventSignatureReference();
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
		// The superclass always receives false, regardless of ignoreLocaliseAttributes.
		super.addElements(result, false);
	}

	public Node getElementNode(Document document)
	{
		// Only the tag differs from the superclass output; the contents come from the inherited
		// getElementContents.
		Element elem = document.createElement("EventSignatureReference");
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
		// Collects the superclass's results into a new list and adds none of its own.
		result.addAll(super.findReferences(criterion, factory, locator, objectType));
		return result;
	}

/////////////////////////////////////////////////////////////////////////////////
// Accessors
////////////

	public final EventSignature getEventSignature()
	{
		// Throws ClassCastException if the referenced object is not an EventSignature; a null
		// object is returned as null.
		return (EventSignature) getObject();
	}

	public IEventSignature getIEventSignature()
	{
		// Returns the same object as getEventSignature, typed through the interface.
		return getEventSignature();
	}

//*********************************************************************************
// Begin user modifiable area. Do not remove or modify this marker
//*********************************************************************************

//*********************************************************************************
// End user modifiable area. Do not remove or modify this marker
//*********************************************************************************
}
