package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEventDefinitionReference;
import com.norlabex.common.bpd.interfaces.IEventProcedure;
import com.norlabex.common.bpd.interfaces.IProcedure;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Event handler that runs a procedure when the event is issued. It may also hold a
 * PropagatingEvent naming an event to pass on. Copies share both children by reference.
 */
public class EventProcedure extends EventHandler implements IEventProcedure
{

	public String getTypeName()
	{
		return "EventProcedure";
	}

/////////////////////////////////////////////////////////////////////////////////
// Construction
///////////////////

	public EventProcedure()
	{
	}

	public EventProcedure(Node node, Converter converter)
	{
		super(node, converter);
		// Same child scan as EventPost: "_loc" and "#" names are skipped, and converted nodes are
		// reused.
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
				if (nestedObject == null || !(nestedObject instanceof Definition))
				{
					// E.g. "Procedure" becomes "EventProcedure$Procedure". The prefixed name is
					// used only for the nested lookup below.
					nodeName = "EventProcedure$" + nodeName;
					if (nestedObject == null)
					{
						nestedObject = converter.elementToNestedObject(this, EventProcedure.class, nodeName, child);
						putConverted(child, nestedObject);
					}
				}
				// Objects of other types are ignored; a later matching child replaces an earlier
				// one.
				if (nestedObject instanceof Procedure)
					procedure = (Procedure) nestedObject;
				else if (nestedObject instanceof PropagatingEvent)
					m_propagatingEvent = (PropagatingEvent) nestedObject;
			}
		}
	}
/////////////////////////////////////////////////////////////////////////////////
// Copying and cloning
//////////////////////

	public void copyFrom(Object source)
	{
		super.copyFrom(source);
		// The copy shares procedure and the same PropagatingEvent holder, whose enclosing instance
		// is still the source.
		EventProcedure that = (EventProcedure) source;
		this.procedure = that.procedure;
		this.m_propagatingEvent = that.m_propagatingEvent;
	}

	public EventProcedure cloneShallow()
	{
		EventProcedure result = new EventProcedure();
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
		super.addElements(result, false);
		addElement(result, procedure);
		// Written after procedure, the same order as getElementContents.
		addElement(result, m_propagatingEvent);
	}

	public Node getElementNode(Document document)
	{
		Element elem = document.createElement("EventProcedure");
		getElementContents(document, elem);
		return elem;
	}

	protected void getElementContents(Document document, Element elem)
	{
		super.getElementContents(document, elem);
		if (procedure != null)
			elem.appendChild(procedure.getElementNode(document));
		if (m_propagatingEvent != null)
			elem.appendChild(m_propagatingEvent.getElementNode(document));
	}

/////////////////////////////////////////////////////////////////////////////////
// Finding references within the object
///////////////////////////////////////

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String locator, String objectType)
	{
		List<IReference> result = new ArrayList<IReference>();
		result.addAll(super.findReferences(criterion, factory, locator, objectType));
		addToResults(criterion, factory, result, procedure, locator + ".procedure", objectType);
		// The locator segment is the field name, not the getter name, e.g.
		// "h1.m_propagatingEvent".
		addToResults(criterion, factory, result, m_propagatingEvent, locator + ".m_propagatingEvent", objectType);
		return result;
	}

/////////////////////////////////////////////////////////////////////////////////
// Equality
///////////////

	public boolean equals(Object obj)
	{
		// Equality ignores procedure and m_propagatingEvent.
		return super.equals(obj);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

//*********************************************************************************
// Begin user modifiable area. Do not remove or modify this marker
//*********************************************************************************

	/**
	 * The procedure that will be executed when the event is issued
	 */
	private Procedure procedure;

	/**
	 * <p>Getter for "procedure"</p>
	 * <p>The procedure that will be executed when the event is issued</p>	 */
	public Procedure getProcedure()
	{
		return this.procedure;
	}

	/**
	 * <p>Setter for "procedure"</p>
	 * <p>The procedure that will be executed when the event is issued</p>	 */
	public void setProcedure(Procedure _procedure)
	{
		procedure = _procedure;
	}

	/**
	 * <p>Get IProcedure</p>
	 * <p>From IEventProcedure</p>	 */
	public IProcedure getIProcedure()
	{
		return getProcedure();
	}

	/**
	 * Holder for the event that is propagated.
	 */
	public class PropagatingEvent extends XMLWriter implements IEventProcedure.IPropagatingEvent
	{
		/**
		 * Inner, non-static class: each holder is bound to one EventProcedure and uses that
		 * procedure's converted-node cache.
		 */
		public String getTypeName()
		{
			return "PropagatingEvent";
		}


	/////////////////////////////////////////////////////////////////////////////////
	// Writing the object out
	//////////////////////////

		protected void addElements(StringBuffer result, boolean ignoreLocaliseAttributes)
		{
			super.addElements(result, false);
			addElement(result, propagatingEvent);
		}
		
		protected void addAttributes(StringBuffer result)
		{
			super.addAttributes(result);
		}

		public Node getElementNode(Document document)
		{
			Element elem = document.createElement("PropagatingEvent");
			getElementContents(document, elem);
			return elem;
		}

		protected void getElementContents(Document document, Element elem)
		{
			// Only the referenced event goes into the element. A null event gives an empty
			// element.
			if (propagatingEvent != null)
				elem.appendChild(propagatingEvent.getElementNode(document));
		}

	/////////////////////////////////////////////////////////////////////////////////
	// Copying and cloning
	//////////////////////

		public void copyFrom(Object source)
		{
			// Only propagatingEvent is copied, and it is shared rather than cloned.
			PropagatingEvent that = (PropagatingEvent) source;
			this.propagatingEvent = that.propagatingEvent;
		}

		public PropagatingEvent cloneShallow()
		{
			// Because it is created inside the inner class, the clone is bound to the same
			// enclosing EventProcedure as this holder.
			PropagatingEvent result = new PropagatingEvent();
			result.copyFrom(this);
			return result;
		}

	/////////////////////////////////////////////////////////////////////////////////
	// Construction
	/////////////////////

		public PropagatingEvent()
		{
		}

		public PropagatingEvent(Node node, Converter converter)
		{
			for ( Node child = node.getFirstChild(); child != null; child = child.getNextSibling() )
			{
				String nodeName = child.getNodeName();
				if (!nodeName.endsWith("_loc") && (nodeName.charAt(0) != '#'))
				{
					// Uses the enclosing procedure's cache, so each nested node is converted once
					// across both objects.
					Object nestedObject = EventProcedure.this.getConverted(child);
					if ( nestedObject == null )
					{
						nestedObject = converter.elementToObject( nodeName, child );
						EventProcedure.this.putConverted(child, nestedObject);
					}
					if ( nestedObject == null || !(nestedObject instanceof Definition) )
					{
						nodeName = "PropagatingEvent$" + nodeName;
						if ( nestedObject == null )
	    				{
							// The holder itself is passed as owner, not the procedure, with the
							// name prefixed "PropagatingEvent$".
							nestedObject = converter.elementToNestedObject(this, PropagatingEvent.class, nodeName, child);
							EventProcedure.this.putConverted(child, nestedObject);
						}
					}
					// Only an EventDefinitionReference is kept; the last one found wins.
					if (nestedObject instanceof EventDefinitionReference)
						propagatingEvent = (EventDefinitionReference) nestedObject;
				}
			}
		}

	/////////////////////////////////////////////////////////////////////////////////
	// Finding references within the object
	///////////////////////////////////////

		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String locator, String objectType)
		{
			List<IReference> result = new ArrayList<IReference>();
			result.addAll(super.findReferences(criterion, factory, locator, objectType));
			addToResults(criterion, factory, result, propagatingEvent, locator + ".propagatingEvent", objectType);
			return result;
		}


	//*********************************************************************************
	// Begin user modifiable area. Do not remove or modify this marker
	//*********************************************************************************

		/**
		 * The propagating event is a pseudo EventDefinitionReference (there doesn't exist a parameter for the event type)
		 */
		private EventDefinitionReference propagatingEvent = null;

		/**
		 * <p>Getter for "propagatingEvent"</p>
		 * <p>The propagating event is a pseudo EventDefinitionReference (there doesn't exist a parameter for the event type)</p>	 */
		public EventDefinitionReference getPropagatingEvent()
		{
			return propagatingEvent;
		}

		/**
		 * <p>Setter for "propagatingEvent"</p>
		 * <p>The propagating event is a pseudo EventDefinitionReference (there doesn't exist a parameter for the event type)</p>	 */
		public void setPropagatingEvent(EventDefinitionReference _propagatingEvent)
		{
			this.propagatingEvent = _propagatingEvent;
		}

		/**
		 * <p>Get IPropagatingEvent</p>
		 * <p>From IEventProcedure.IPropagatingEvent</p>	 */
		public IEventDefinitionReference getIPropagatingEvent()
		{
			return getPropagatingEvent();
		}


	//*********************************************************************************
	// End user modifiable area. Do not remove or modify this marker
	//*********************************************************************************
	}

	/**
	 * <p>Getter for "PropagatingEvent"</p>	 */
	public PropagatingEvent getPropagatingEvent()
	{
		// Returns the holder. The holder's own getPropagatingEvent returns the event reference
		// inside it.
		return this.m_propagatingEvent;
	}

	/**
	 * <p>Setter for "PropagatingEvent"</p>	 */
	public void setPropagatingEvent(PropagatingEvent _PropagatingEvent)
	{
		m_propagatingEvent = _PropagatingEvent;
	}

	/**
	 * <p>Get IPropagatingEvent</p>
	 * <p>From IEventProcedure</p>	 */
	public IEventProcedure.IPropagatingEvent getIPropagatingEvent()
	{
		return getPropagatingEvent();
	}

	private PropagatingEvent m_propagatingEvent;
//*********************************************************************************
// End user modifiable area. Do not remove or modify this marker
//*********************************************************************************
}
