/*
 * Holds an ordered array of BPMNGraphNode entries on top of Definition and moves it between the
 * DOM, text output and reference analysis. The DOM constructor converts each element child through
 * the Converter and keeps only BPMNGraphNode results; addElements, getElementContents and
 * findReferences then walk that one array in index order. The add, remove and set methods edit or
 * replace the same single field, which copyFrom shares rather than duplicates.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBPMNGraphNode;
import com.norlabex.common.bpd.interfaces.IBPMNGraphNodeList;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BPMNGraphNodeList extends Definition
	implements IBPMNGraphNodeList
{
	public BPMNGraphNodeList()
	{
		super();
	}
	public BPMNGraphNodeList(Node domNode, Converter converter)
	{
		Vector bpmnGraphNodesV = new Vector();
		bpmnGraphNodes = new BPMNGraphNode[0];
		for (Node node = domNode.getFirstChild(); node != null; 
			node = node.getNextSibling())
		{
			String nodeName = node.getNodeName();
			// Names ending in "_loc" and DOM names starting with '#', such as #text and #comment,
			// are skipped; for children <BPMNGraphNode/>, whitespace text and <a_loc/>, only the
			// first reaches the converter.
			if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
				continue;
			Object factoryClass = getConverted(node);
			if (factoryClass == null)
			{
				factoryClass = converter.elementToObject(nodeName, node);
				putConverted(node, factoryClass);
			}
			// When neither getConverted nor elementToObject yields an object, the converter is
			// asked again through elementToNestedObject with "BPMNGraphNodeList$" prefixed to the
			// element name.
			if (factoryClass == null || !(factoryClass instanceof Definition))
			{
				nodeName = "BPMNGraphNodeList$" + nodeName;
				if (factoryClass == null)
				{
					factoryClass = converter.elementToNestedObject(this, 
						BPMNGraphNodeList.class, nodeName, node);
					putConverted(node, factoryClass);
				}
			}
			// Children that convert to any other type are dropped without error.
			if (factoryClass instanceof BPMNGraphNode)
				bpmnGraphNodesV.addElement(factoryClass);
		}
		// Passing the zero-length array makes toArray return a BPMNGraphNode[]; with no matching
		// children that empty array itself is kept, so the field is not null after this
		// constructor.
		bpmnGraphNodes = (BPMNGraphNode[]) bpmnGraphNodesV.toArray(bpmnGraphNodes);
	}
	public String getTypeName()
	{
		return "BPMNGraphNodeList";
	}
	public void copyFrom(Object source)
	{
		BPMNGraphNodeList sourceObject = (BPMNGraphNodeList) source;
		// Only the array reference is copied, so a cloneShallow result sees slot changes made
		// through setBpmnGraphNode on the source until either side calls add, remove or
		// newBpmnGraphNodes, which install a new array.
		bpmnGraphNodes = sourceObject.bpmnGraphNodes;
	}
	public BPMNGraphNodeList cloneShallow()
	{
		BPMNGraphNodeList copiedObject = new BPMNGraphNodeList();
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
		addArrayOfElements(sbOut, bpmnGraphNodes);
	}
	public Node getElementNode(Document domDocument)
	{
		Element element = domDocument.createElement("BPMNGraphNodeList");
		getElementContents(domDocument, element);
		return element;
	}
	protected void getElementContents(Document domDocument, Element element)
	{
		if (bpmnGraphNodes != null)
		{
			for (int i=0; i<bpmnGraphNodes.length; i++)
				element.appendChild(bpmnGraphNodes[i].getElementNode(domDocument));
		}
	}
	public List<IReference> findReferences(ISearchCriterion sc,
		IAnalyserFactory factory, String _location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(sc, factory, _location,
			objectType));
		// A null array counts as empty, as in getElementContents.
		if (bpmnGraphNodes != null)
			for (int i=0; i<bpmnGraphNodes.length; i++)
				addToResults(sc, factory, _results, bpmnGraphNodes[i], 
					_location + ".bpmnGraphNodes", objectType);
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

	public BPMNGraphNode[] getBpmnGraphNodes()
	{
		return bpmnGraphNodes;
	}
	public void setBpmnGraphNodes(BPMNGraphNode[] newValue)
	{
		bpmnGraphNodes = newValue;
	}
	public IBPMNGraphNode[] getIBpmnGraphNodes()
	{
		return getBpmnGraphNodes();
	}
	public BPMNGraphNode[] newBpmnGraphNodes(int n)
	{
		// Slots start as null and need filling with setBpmnGraphNode before getElementContents,
		// which calls getElementNode on every entry.
		bpmnGraphNodes = new BPMNGraphNode[n];
		return bpmnGraphNodes;
	}
	public void addBpmnGraphNode(BPMNGraphNode add1)
	{
		// Grows by exactly one: with 2 entries a 3-slot array is made, slots 0 and 1 are copied
		// and add1 goes in slot 2; a null field becomes a 1-slot array.
		BPMNGraphNode[] _new;
		if (bpmnGraphNodes == null)
			_new = new BPMNGraphNode[1];
		else
		{
			_new = new BPMNGraphNode[bpmnGraphNodes.length + 1];
			java.lang.System.arraycopy(bpmnGraphNodes, 0, _new, 0, bpmnGraphNodes.length);
		}
		bpmnGraphNodes = _new;
		bpmnGraphNodes[bpmnGraphNodes.length - 1] = add1;
	}
	public BPMNGraphNode getBpmnGraphNode(int index1)
	{
		return bpmnGraphNodes[index1];
	}
	public IBPMNGraphNode getIBpmnGraphNode(int index1)
	{
		return getBpmnGraphNode(index1);
	}
	public void removeBpmnGraphNode(BPMNGraphNode item)
	{
		Vector bpmnGraphNodesV = new Vector();
		if (bpmnGraphNodes != null)
			for (int i=0; i<bpmnGraphNodes.length; i++)
				bpmnGraphNodesV.addElement(bpmnGraphNodes[i]);
		// Vector.remove drops only the first entry equal to item; if none matches, the entries
		// stay the same but a new array still replaces the field, and a null field becomes an
		// empty array.
		bpmnGraphNodesV.remove(item);
		bpmnGraphNodes = new BPMNGraphNode[0];
		bpmnGraphNodes = (BPMNGraphNode[]) bpmnGraphNodesV.toArray(bpmnGraphNodes);
	}
	public void setBpmnGraphNode(int index1, BPMNGraphNode value)
	{
		bpmnGraphNodes[index1] = value;
	}
	public int getNumberBpmnGraphNodes()
	{
		return bpmnGraphNodes != null ? bpmnGraphNodes.length : 0;
	}
	private BPMNGraphNode[] bpmnGraphNodes;
}
