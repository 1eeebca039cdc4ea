/*
 * Makes an event definition reference that is written under its own "EventSignature" element name.
 * Parsing, copying, output, reference search and equality are all inherited unchanged from
 * EventDefinitionReference.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEventSignature;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EventSignature extends EventDefinitionReference implements IEventSignature
{

	public String getTypeName()
	{
		return "EventSignature";
	}

/////////////////////////////////////////////////////////////////////////////////
// Construction
///////////////////

	public EventSignature()
	{
	}

	public EventSignature(Node node, Converter converter)
	{
		// All parsing of the node's children is done by the superclass constructor.
		super(node, converter);
	}

/////////////////////////////////////////////////////////////////////////////////
// Copying and cloning
//////////////////////

	public void copyFrom(Object source)
	{
		// There are no fields of its own, so copying is only the superclass step.
		super.copyFrom(source);
	}

	public EventSignature cloneShallow()
	{
		// The result is a new EventSignature, so cloning keeps the subtype rather than producing a
		// plain EventDefinitionReference.
		EventSignature result = new EventSignature();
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
		// The incoming ignoreLocaliseAttributes flag is not forwarded; the superclass always
		// receives false.
		super.addElements(result, false);
	}

	public Node getElementNode(Document document)
	{
		// Only the tag name is set here; children come from the inherited getElementContents.
		Element elem = document.createElement("EventSignature");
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
		// Adds nothing beyond what the superclass finds, copied into a new list.
		result.addAll(super.findReferences(criterion, factory, locator, objectType));
		return result;
	}

	public boolean equals(Object obj)
	{
		// Two signatures compare and hash exactly as EventDefinitionReference decides.
		return super.equals(obj);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

//*********************************************************************************
// Begin user modifiable area. Do not remove or modify this marker
//*********************************************************************************

//*********************************************************************************
// End user modifiable area. Do not remove or modify this marker
//*********************************************************************************
}
