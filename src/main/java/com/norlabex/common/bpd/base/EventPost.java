/*
 * Builds an event-post node of the process model from a DOM element and writes it back out as text
 * or as DOM elements. The node keeps the event reference to post and the parameter for it.
 * Construction walks the element's children once, converting each through the Converter and
 * sorting the results into eventType or parameter by runtime type. copyFrom, both writers and
 * findReferences each run the superclass step first and then handle eventType followed by
 * parameter.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEventDefinitionReference;
import com.norlabex.common.bpd.interfaces.IEventPost;
import com.norlabex.common.bpd.interfaces.IParameter;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EventPost extends ExecutableNavigationNode implements IEventPost
{

	public String getTypeName()
	{
		return "EventPost";
	}

/////////////////////////////////////////////////////////////////////////////////
// Construction
///////////////////

	public EventPost()
	{
	}

	public EventPost(Node node, Converter converter)
	{
		super(node, converter);
		// Children whose names end in "_loc" or start with '#' (DOM text and comment nodes) are
		// skipped. Each other child is looked up with getConverted first, and the converter is
		// asked only when that yields null.
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
		{
			String nodeName = child.getNodeName();
			if (!nodeName.endsWith("_loc") && (nodeName.charAt(0) != '#'))
			{
				Object nestedObject = getConverted(child);
				if (nestedObject == null)
				{
					nestedObject = converter.elementToObject(nodeName, child);
					putConverted(child, nestedObject);
				}
				// A result that is missing or not a Definition gets its name prefixed, so a child
				// named "foo" becomes "EventPost$foo". The prefixed name is passed on only when
				// the plain lookup returned null.
				if (nestedObject == null || !(nestedObject instanceof Definition))
				{
					nodeName = "EventPost$" + nodeName;
					if (nestedObject == null)
					{
						nestedObject = converter.elementToNestedObject(this, EventPost.class, nodeName, child);
						putConverted(child, nestedObject);
					}
				}
				// The runtime type alone picks the field, so child order does not matter. Other
				// types are dropped, and if two children yield the same type, the later one wins.
				if (nestedObject instanceof EventDefinitionReference)
					eventType = (EventDefinitionReference) nestedObject;
				else if (nestedObject instanceof Parameter)
					parameter = (Parameter) nestedObject;
			}
		}
	}

/////////////////////////////////////////////////////////////////////////////////
// Copying and cloning
//////////////////////

	public void copyFrom(Object source)
	{
		super.copyFrom(source);
		// Throws ClassCastException when source is not an EventPost. Both fields are assigned by
		// reference, so source and copy share the same objects.
		EventPost that = (EventPost) source;
		this.eventType = that.eventType;
		this.parameter = that.parameter;
	}

	public EventPost cloneShallow()
	{
		EventPost result = new EventPost();
		// The new object starts empty and takes all of its state from copyFrom.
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
		addElement(result, eventType);
		addElement(result, parameter);
	}

	public Node getElementNode(Document document)
	{
		Element elem = document.createElement("EventPost");
		getElementContents(document, elem);
		return elem;
	}

	protected void getElementContents(Document document, Element elem)
	{
		super.getElementContents(document, elem);
		// A null field produces no child, so the output holds zero, one or both children, event
		// type first.
		if (eventType != null)
			elem.appendChild(eventType.getElementNode(document));
		if (parameter != null)
			elem.appendChild(parameter.getElementNode(document));
	}

/////////////////////////////////////////////////////////////////////////////////
// Finding references within the object
///////////////////////////////////////

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String locator, String objectType)
	{
		List<IReference> result = new ArrayList<IReference>();
		result.addAll(super.findReferences(criterion, factory, locator, objectType));
		// With locator "flow.post", the event type is searched under "flow.post.eventType" and the
		// parameter under "flow.post.parameter".
		addToResults(criterion, factory, result, eventType, locator + ".eventType", objectType);
		addToResults(criterion, factory, result, parameter, locator + ".parameter", objectType);
		return result;
	}

/////////////////////////////////////////////////////////////////////////////////
// Equality
///////////////

	public boolean equals(Object obj)
	{
		// Equality and hash code come wholly from the superclass; nothing here compares eventType
		// or parameter.
		return super.equals(obj);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

//*********************************************************************************
// Begin user modifiable area. Do not remove or modify this marker.
//*********************************************************************************

//Member variables/methods for Event Post Activity

	/**
	 * The event that is to be posted
	 */
	private EventDefinitionReference eventType = null;

	/**
	 * <p>Getter for "eventType"</p>
	 * <p>The event that is to be posted</p>	 */
	public EventDefinitionReference getEventType()
	{
		return eventType;
	}

	/**
	 * <p>Setter for "eventType"</p>
	 * <p>The event that is to be posted</p>	 */
	public void setEventType(EventDefinitionReference eventType)
	{
		this.eventType = eventType;
	}

	/**
	 * <p>Get IEventType</p>
	 * <p>From IEventPost</p>	 */
	public IEventDefinitionReference getIEventType()
	{
		// Returns the same object as getEventType, typed through the interface.
		return getEventType();
	}

/**
	 * The parameter used for the event
	 */
	private Parameter parameter = null;

	/**
	 * <p>Getter for "parameter"</p>
	 * <p>The parameter used for the event</p>	 */
	public Parameter getParameter()
	{
		return parameter;
	}

	/**
	 * <p>Setter for "parameter"</p>
	 * <p>The parameter used for the event</p>	 */
	public void setParameter(Parameter parameter)
	{
		this.parameter = parameter;
	}

	/**
	 * <p>Get IParameter</p>
	 * <p>From IEventPost</p>	 */
	public IParameter getIParameter()
	{
		return getParameter();
	}


//*********************************************************************************
// End user modifiable area. Do not remove or modify this marker
//*********************************************************************************
}
