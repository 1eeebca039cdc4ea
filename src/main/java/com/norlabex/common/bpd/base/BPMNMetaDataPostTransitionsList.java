/*
 * Keeps an ordered array of BPMNMetaDataTransition entries, the type BPMNMetaData holds in its
 * postTransitions field. The DOM constructor converts each element child and keeps only transition
 * objects. addElements, getElementContents and findReferences all walk that array in index order,
 * so the stored order is the output order. Mutators either edit a slot in place or build a new
 * array and swap it into the single field.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBPMNMetaDataPostTransitionsList;
import com.norlabex.common.bpd.interfaces.IBPMNMetaDataTransition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BPMNMetaDataPostTransitionsList extends Definition
	implements IBPMNMetaDataPostTransitionsList
{
	public BPMNMetaDataPostTransitionsList()
	{
		super();
	}
	public BPMNMetaDataPostTransitionsList(Node domNode, Converter converter)
	{
		Vector transitionssV = new Vector();
		transitionss = new BPMNMetaDataTransition[0];
		for (Node node = domNode.getFirstChild(); node != null; 
			node = node.getNextSibling())
		{
			String nodeName = node.getNodeName();
			// Element names ending in "_loc" and DOM names starting with '#' are skipped before
			// any conversion.
			if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
				continue;
			Object factoryClass = getConverted(node);
			if (factoryClass == null)
			{
				factoryClass = converter.elementToObject(nodeName, node);
				putConverted(node, factoryClass);
			}
			// Only when both getConverted and elementToObject give null is elementToNestedObject
			// called, with the name prefixed by "BPMNMetaDataPostTransitionsList$".
			if (factoryClass == null || !(factoryClass instanceof Definition))
			{
				nodeName = "BPMNMetaDataPostTransitionsList$" + nodeName;
				if (factoryClass == null)
				{
					factoryClass = converter.elementToNestedObject(this, 
						BPMNMetaDataPostTransitionsList.class, nodeName, 
						node);
					putConverted(node, factoryClass);
				}
			}
			// Any child that does not convert to a BPMNMetaDataTransition is dropped without
			// error.
			if (factoryClass instanceof BPMNMetaDataTransition)
				transitionssV.addElement(factoryClass);
		}
		// With no transition children toArray hands back the zero-length array, so after this
		// constructor the field is empty, not null.
		transitionss = (BPMNMetaDataTransition[]) transitionssV.toArray(transitionss);
	}
	public String getTypeName()
	{
		return "BPMNMetaDataPostTransitionsList";
	}
	public void copyFrom(Object source)
	{
		BPMNMetaDataPostTransitionsList sourceObject = 
			(BPMNMetaDataPostTransitionsList) source;
		// The array itself is shared; setTransitions on either object is seen by both until one of
		// them installs a new array.
		transitionss = sourceObject.transitionss;
	}
	public BPMNMetaDataPostTransitionsList cloneShallow()
	{
		BPMNMetaDataPostTransitionsList copiedObject = 
			new BPMNMetaDataPostTransitionsList();
		copiedObject.copyFrom(this);
		return copiedObject;
	}
	protected void addAttributes(StringBuffer sbOut)
	{
		super.addAttributes(sbOut);
	}
	protected void addElements(StringBuffer sbOut, boolean bLocale)
	{
		super.addElements(sbOut, false);
		addArrayOfElements(sbOut, transitionss);
	}
	public Node getElementNode(Document domDocument)
	{
		Element element = domDocument.createElement(
			"BPMNMetaDataPostTransitionsList");
		getElementContents(domDocument, element);
		return element;
	}
	protected void getElementContents(Document domDocument, Element element)
	{
		if (transitionss != null)
		{
			for (int i=0; i<transitionss.length; i++)
				element.appendChild(transitionss[i].getElementNode(domDocument));
		}
	}
	public List<IReference> findReferences(ISearchCriterion sc,
		IAnalyserFactory factory, String _location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(sc, factory, _location,
			objectType));
		// A null array is treated as empty, and each entry is reported under
		// "<location>.transitionss".
		if (transitionss != null)
			for (int i=0; i<transitionss.length; i++)
				addToResults(sc, factory, _results, transitionss[i], 
					_location + ".transitionss", objectType);
		return _results;
	}
	public boolean equals(Object object)
	{
		return super.equals(object);
	}
	public int hashCode()
	{
		return super.hashCode();
	}

	public BPMNMetaDataTransition[] getTransitionss()
	{
		return transitionss;
	}
	public void setTransitionss(BPMNMetaDataTransition[] newValue)
	{
		transitionss = newValue;
	}
	public IBPMNMetaDataTransition[] getITransitionss()
	{
		return getTransitionss();
	}
	public BPMNMetaDataTransition[] newTransitionss(int n)
	{
		// New slots are null and must be filled through setTransitions before getElementContents
		// calls getElementNode on each.
		transitionss = new BPMNMetaDataTransition[n];
		return transitionss;
	}
	public void addTransitions(BPMNMetaDataTransition add1)
	{
		// A length-3 array becomes length 4 with add1 in slot 3; a null field becomes a 1-slot
		// array holding add1.
		BPMNMetaDataTransition[] _new;
		if (transitionss == null)
			_new = new BPMNMetaDataTransition[1];
		else
		{
			_new = new BPMNMetaDataTransition[transitionss.length + 1];
			java.lang.System.arraycopy(transitionss, 0, _new, 0, transitionss.length);
		}
		transitionss = _new;
		transitionss[transitionss.length - 1] = add1;
	}
	public BPMNMetaDataTransition getTransitions(int index1)
	{
		// Throws NullPointerException when the field is null and ArrayIndexOutOfBoundsException
		// for an index outside 0 to length-1; setTransitions behaves the same.
		return transitionss[index1];
	}
	public IBPMNMetaDataTransition getITransitions(int index1)
	{
		return getTransitions(index1);
	}
	public void removeTransitions(BPMNMetaDataTransition item)
	{
		Vector transitionssV = new Vector();
		if (transitionss != null)
			for (int i=0; i<transitionss.length; i++)
				transitionssV.addElement(transitionss[i]);
		// Only the first entry equal to item is removed, matched through equals; the field is
		// always replaced by a fresh array, empty if it was null.
		transitionssV.remove(item);
		transitionss = new BPMNMetaDataTransition[0];
		transitionss = (BPMNMetaDataTransition[]) transitionssV.toArray(transitionss);
	}
	public void setTransitions(int index1, BPMNMetaDataTransition value)
	{
		transitionss[index1] = value;
	}
	public int getNumberTransitionss()
	{
		return transitionss != null ? transitionss.length : 0;
	}
	private BPMNMetaDataTransition[] transitionss;
}
