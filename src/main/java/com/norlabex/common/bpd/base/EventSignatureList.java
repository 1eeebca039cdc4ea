/*
 * Keeps an ordered array of EventSignature objects read from a DOM node's children and writes them
 * back out in the same order. The array is the only state. It may be null after the no-argument
 * constructor, and getNumberEventSignatures and findReferences treat null as empty.
 * addEventSignature and removeEventSignature build a new array each time, while setEventSignature
 * writes into the current one. A caller still holding the array from getEventSignatures may
 * therefore see it change or go stale.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEventSignature;
import com.norlabex.common.bpd.interfaces.IEventSignatureList;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EventSignatureList extends Definition implements IEventSignatureList
{

	public String getTypeName()
	{
		return "EventSignatureList";
	}

/////////////////////////////////////////////////////////////////////////////////
// Construction
///////////////////

	public EventSignatureList()
	{
	}

	public EventSignatureList(Node node, Converter converter)
	{
		// The empty array is the type template for toArray and keeps the field non-null even if no
		// child matches. Only the implicit no-argument superclass constructor runs, so only this
		// loop reads the node.
		Vector eventSignaturesV = new Vector();
		eventSignatures = new EventSignature[ 0 ];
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
					nodeName = "EventSignatureList$" + nodeName;
					if (nestedObject == null)
					{
						nestedObject = converter.elementToNestedObject(this, EventSignatureList.class, nodeName, child);
						putConverted(child, nestedObject);
					}
				}
				// Only EventSignature results are stored; any other child is passed to
				// putConverted but kept nowhere here.
				if (nestedObject instanceof EventSignature)
					eventSignaturesV.addElement(nestedObject);
			}
		}
		// With three EventSignature children, toArray allocates an array of length 3 in document
		// order. With none, the empty template itself is returned.
		eventSignatures = (EventSignature[]) eventSignaturesV.toArray(eventSignatures);
	}

/////////////////////////////////////////////////////////////////////////////////
// Copying and cloning
//////////////////////

		public void copyFrom(Object source)
		{
			EventSignatureList that = (EventSignatureList) source;
			// The array reference is shared, not copied, so setEventSignature on either list
			// changes both until one of them gets a new array.
			this.eventSignatures = that.eventSignatures;
		}

		public EventSignatureList cloneShallow()
		{
			EventSignatureList result = new EventSignatureList();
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
			addArrayOfElements(result, eventSignatures);
		}

		public Node getElementNode(Document document)
		{
			Element elem = document.createElement("EventSignatureList");
			getElementContents(document, elem);
			return elem;
		}

		protected void getElementContents(Document document, Element elem)
		{
			// Entries are appended in array order, and each must be non-null, since a null entry
			// throws NullPointerException here.
			if (eventSignatures != null)
			{
				for (int i = 0; i < eventSignatures.length; i++)
				{
					Node sub = eventSignatures[i].getElementNode(document);
					elem.appendChild(sub);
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
		// Every element uses the same locator with no index, so with "defs" each one is searched
		// under "defs.eventSignatures".
		if (eventSignatures != null)
			for (int i = 0; i < eventSignatures.length; i++)
				addToResults(criterion, factory, result, eventSignatures[i], locator + ".eventSignatures", objectType);
		return result;
	}

/////////////////////////////////////////////////////////////////////////////////
// Equality
///////////////

	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

//*********************************************************************************
// Begin user modifiable area. Do not remove or modify this marker
//*********************************************************************************

	private EventSignature[] eventSignatures;

	/**
	 * <p>Getter for "eventSignatures"</p>	 */
	public EventSignature[] getEventSignatures()
	{
		return eventSignatures;
	}

	/**
	 * <p>Setter for "eventSignatures"</p>	 */
	public void setEventSignatures(EventSignature[] _eventSignatures)
	{
		eventSignatures = _eventSignatures;
	}

	/**
	 * <p>Get IEventSignatures</p>
	 * <p>From IEventSignatureList</p>	 */
	public IEventSignature[] getIEventSignatures()
	{
		return getEventSignatures();
	}

	 /**
	 * <p>New EventSignatures method</p>
	 */
	public EventSignature[] newEventSignatures(int newSize)
	{
		// Entries start as null and must be filled through setEventSignature before the list is
		// written out. A negative size throws NegativeArraySizeException.
		eventSignatures = new EventSignature[newSize];
		return eventSignatures;
	}
	/**
	 * <p>Add the given eventSignature element.</p>
	 * @param eventSignature An EventSignature
	 */
	public void addEventSignature(EventSignature eventSignature)
	{
		EventSignature foundArray[] = null;
		if (eventSignatures == null)
			foundArray = new EventSignature[1];
		else
		{
			// Growing copies the old entries and puts the new one last, so a length-2 array
			// becomes length 3 with the addition at index 2. Null and duplicates are accepted.
			foundArray = new EventSignature[ eventSignatures.length + 1 ];
			System.arraycopy( eventSignatures, 0, foundArray, 0, eventSignatures.length );
		}
		foundArray[foundArray.length-1] = eventSignature;
		eventSignatures = foundArray;
	}

	/**
	 * <p>Getter for an element.</p>
	 */
	public EventSignature getEventSignature(int n)
	{
		return eventSignatures[n];
	}

	/**
	 * <p>Getter for an element.</p>
	 * <p>From IEventSignatureList</p>
	 */
	public IEventSignature getIEventSignature(int n)
	{
		return getEventSignature(n);
	}

	/**
	 * <p>Remove the given eventSignature element.</p>
	 * @param eventSignature An EventSignature
	 */
	public void removeEventSignature( EventSignature eventSignature )
	{
		java.util.Vector recs = new java.util.Vector();
		if (eventSignatures != null)
			for (int i = 0; i < eventSignatures.length; ++i)
				recs.addElement(eventSignatures[i]);
		// Vector.remove drops only the first entry that is equal by equals, so duplicates stay. If
		// nothing matches, the contents are unchanged, though still placed in a fresh array.
		recs.remove(eventSignature);
		eventSignatures = new EventSignature[0];
		// A null array comes out as an empty one here, never as null.
		eventSignatures = (EventSignature[]) recs.toArray(eventSignatures);
	}

	/**
	 * <p>Setter for an element.</p>
	 * @param i The index of the element
	 * @param _eventSignature An EventSignature
	 */
	public void setEventSignature(int i, EventSignature _eventSignature)
	{
		// The index must lie within the current length; this does not grow the array.
		eventSignatures[i] = _eventSignature;
	}

	/**
	 * <p>Getter for the number of eventSignatures elements.</p>
	 * <p>From IEventSignatureList</p>
	 */
	public int getNumberEventSignatures()
	{
		return eventSignatures != null ? eventSignatures.length : 0 ;
	}

//*********************************************************************************
// End user modifiable area. Do not remove or modify this marker
//*********************************************************************************
}
