/*
 * Builds a record data node from a DOM element and writes it back either as text into a
 * StringBuffer or as a new DOM element. The constructor reads five boolean flags from attributes
 * and walks the child elements through the Converter, keeping a RecordDefinitionReference child as
 * recordDef. The copy, serialise and reference-search methods each extend the superclass version
 * with that reference and the flags.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRecordDataNode;
import com.norlabex.common.bpd.interfaces.IRecordDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class RecordDataNode extends DataNode implements IRecordDataNode {

	public RecordDataNode() {
	}

	/**
	*  The constructor. It constructs the object, for the supplied node, and use the
	*  converter for sub elements.
	* @param     crit  This is the node the this object is to be constructed from.
	* @param     converter  Used to convert objects which exist below this object.
	*/
	public RecordDataNode(Node crit, Converter converter) {
		super(crit, converter);
		Node attrNd;
		NamedNodeMap attributes = crit.getAttributes();
		attrNd = attributes.getNamedItem("rowInstance");
		if (attrNd != null)
		{
			// Boolean's string constructor gives true only for "true" in any letter case, so
			// "TRUE" reads as true while "yes" or "1" reads as false; a missing attribute keeps
			// the field default of false.
			rowInstance = new Boolean(attrNd.getNodeValue()).booleanValue();
		}
		attrNd = attributes.getNamedItem("type");
		if (attrNd != null)
		{
			type = new Boolean(attrNd.getNodeValue()).booleanValue();
		}
		attrNd = attributes.getNamedItem("compactView");
		if (attrNd != null)
		{
			compactView = new Boolean(attrNd.getNodeValue()).booleanValue();
		}
		attrNd = attributes.getNamedItem("builtIn");
		if (attrNd != null)
		{
			builtIn = new Boolean(attrNd.getNodeValue()).booleanValue();
		}
		attrNd = attributes.getNamedItem("syncNode");
		if (attrNd != null)
		{
			syncNode = new Boolean(attrNd.getNodeValue()).booleanValue();
		}
		// Children whose names end in "_loc", and DOM pseudo-nodes such as "#text" or "#comment",
		// are skipped. Each other child is first looked up among already converted nodes, so the
		// same DOM node isn't converted twice.
		SubElements:
		for (Node subNd = crit.getFirstChild(); subNd != null; subNd = subNd.getNextSibling()) {
			String name = subNd.getNodeName();
			if (name.endsWith("_loc") || (name.charAt(0) == '#')) {
				continue SubElements;
			}
			Object subObj = getConverted(subNd);
			if (subObj == null) {
				subObj = converter.elementToObject(name, subNd);
				putConverted(subNd, subObj);
			}
			// When plain conversion yields nothing, the element name is qualified with this class,
			// e.g. "Foo" becomes "RecordDataNode$Foo", and the child is converted as a nested
			// object of this node; the result is recorded for later lookups.
			if ((subObj == null) || (!(subObj instanceof Definition))) {
				name = "RecordDataNode$" + name;
				if (subObj == null) {
					subObj = converter.elementToNestedObject(this, RecordDataNode.class, name, subNd);
					putConverted(subNd, subObj);
				}
			}
			// Only a RecordDefinitionReference child is kept in a field here; if several appear,
			// the last one wins.
			if (subObj instanceof RecordDefinitionReference) {
				recordDef = (RecordDefinitionReference) subObj;
			}
		}
	}

	public String getTypeName() {
		return "RecordDataNode";
	}

	public void copyFrom(Object obj) {
		super.copyFrom(obj);
		// Assigns the same recordDef object, so source and copy share it afterwards; obj must be a
		// RecordDataNode or the cast throws ClassCastException.
		RecordDataNode instObj = (RecordDataNode) obj;
		recordDef = instObj.recordDef;
		rowInstance = instObj.rowInstance;
		type = instObj.type;
		compactView = instObj.compactView;
		builtIn = instObj.builtIn;
		syncNode = instObj.syncNode;
	}

	public RecordDataNode cloneShallow() {
		RecordDataNode cloneObj = new RecordDataNode();
		cloneObj.copyFrom(this);
		return cloneObj;
	}

	protected void addAttributes(StringBuffer buf) {
		super.addAttributes(buf);
		addAttribute(buf, "rowInstance", rowInstance);
		addAttribute(buf, "type", type);
		addAttribute(buf, "compactView", compactView);
		addAttribute(buf, "builtIn", builtIn);
		addAttribute(buf, "syncNode", syncNode);
	}

	protected void addElements(StringBuffer buf, boolean localeWritten) {
		super.addElements(buf, false);
		addElement(buf, recordDef);
	}

	public Node getElementNode(Document doc) {
		Element nd = doc.createElement("RecordDataNode");
		getElementContents(doc, nd);
		return nd;
	}

	protected void getElementContents(Document doc, Element nd) {
		super.getElementContents(doc, nd);
		// The reference child is added only when set, but all five flags are always written as
		// "true" or "false" attributes, so default values are emitted explicitly.
		if (recordDef != null) {
			nd.appendChild(recordDef.getElementNode(doc));
		}
		nd.setAttribute("rowInstance", rowInstance + "");
		nd.setAttribute("type", type + "");
		nd.setAttribute("compactView", compactView + "");
		nd.setAttribute("builtIn", builtIn + "");
		nd.setAttribute("syncNode", syncNode + "");
	}

	public List<IReference> findReferences(ISearchCriterion crit, IAnalyserFactory factory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(crit, factory, location, objectType));
		// Superclass results come first; recordDef is then checked under the caller's location
		// with ".recordDef" appended, e.g. "root" gives "root.recordDef".
		addToResults(crit, factory, _results, recordDef, location + ".recordDef", objectType);
		return _results;
	}

	/**
	 * Delegates to the superclass; none of the fields declared in this class are compared here.
	 */
	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	// recordDef
	private RecordDefinitionReference recordDef = null;

	public RecordDefinitionReference getRecordDef() {
		return recordDef;
	}

	public void setRecordDef(RecordDefinitionReference val) {
		recordDef = val;
	}
// added for interface
	public IRecordDefinitionReference getIRecordDef() {
		return getRecordDef();
	}

	// rowInstance
	private boolean rowInstance = false;

	public boolean getRowInstance() {
		return rowInstance;
	}

	public void setRowInstance(boolean val) {
		rowInstance = val;
	}

	// type
	private boolean type = false;

	public boolean getType() {
		return type;
	}

	public void setType(boolean val) {
		type = val;
	}

	// compactView
	private boolean compactView = false;

	public boolean getCompactView() {
		return compactView;
	}

	public void setCompactView(boolean val) {
		compactView = val;
	}

	// builtIn
	private boolean builtIn = false;

	public boolean getBuiltIn() {
		return builtIn;
	}

	public void setBuiltIn(boolean val) {
		builtIn = val;
	}

	// syncNode
	private boolean syncNode = false;

	public boolean getSyncNode() {
		return syncNode;
	}

	public void setSyncNode(boolean val) {
		syncNode = val;
	}
}
