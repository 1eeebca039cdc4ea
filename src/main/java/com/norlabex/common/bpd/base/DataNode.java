/*
 * Holds one data node, which adds an id, synchronisation flag, sector, permitted flag, condition
 * string and optional condition parameters to what the Vertice superclass stores. The Node
 * constructor fills the object from a DOM element. addAttributes/addElements write it as text, and
 * getElementNode/getElementContents build a DOM element from it; each step runs the superclass
 * part first. Child elements go through a shared conversion cache (getConverted/putConverted) and
 * the Converter, and only a ConditionParameters child is kept. copyFrom and cloneShallow share the
 * conditionParameters reference rather than duplicating it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IConditionParameters;
import com.norlabex.common.bpd.interfaces.IDataNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A vertex holding data node attributes and optional condition parameters.
 *
 *
 *
 */
public class DataNode extends Vertice implements IDataNode {

	/**
	 * Reference ID of the data node.
	 *
	 */
	private int id;

	/**
	 * Whether or not the data node is a synchronisation node.
	 *
	 */
	private boolean synchronisationNode;

	/**
	 * Sector of the data node.
	 *
	 */
	private int sector;

	/**
	 * Whether or not the data node is permitted.
	 *
	 */
	private boolean permitted;

	/**
	 * The condition for activating the data node.
	 *
	 */
	private String condition;

	/**
	 * Parameters of the condition.
	 * 
	 */
	private ConditionParameters conditionParameters;

	public DataNode() {
	}

	public DataNode(Node node, Converter converter) {
		// The superclass reads its own attributes and children first, then this constructor reads
		// the five attributes it declares and scans the children. An absent attribute leaves the
		// field at its default: 0, false or null.
		super(node, converter);

		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;

		attribute = attributes.getNamedItem("id");
		if (attribute != null) {
			// Integer.parseInt throws NumberFormatException for a non-numeric value such as "abc",
			// so a malformed id or sector aborts construction.
			id = Integer.parseInt(attribute.getNodeValue());
		}

		attribute = attributes.getNamedItem("synchronisationNode");
		if (attribute != null) {
			// Boolean.valueOf returns true only for "true" in any letter case, so a value such as
			// "yes" or "1" becomes false.
			synchronisationNode = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		}

		attribute = attributes.getNamedItem("sector");
		if (attribute != null) {
			sector = Integer.parseInt(attribute.getNodeValue());
		}

		attribute = attributes.getNamedItem("permitted");
		if (attribute != null) {
			permitted = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		}

		attribute = attributes.getNamedItem("condition");
		if (attribute != null) {
			condition = attribute.getNodeValue();
		}

		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			String nodeName = child.getNodeName();
			// Names ending in "_loc" are skipped, and so are DOM text and comment nodes, whose
			// names begin with '#'.
			if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
				// A child already converted elsewhere is reused from the cache. Otherwise the
				// Converter tries a top-level conversion, and only if that gives null does it try
				// a nested conversion under the prefixed name, e.g.
				// "DataNode$ConditionParameters". Either result is cached for the child.
				Object obj = getConverted(child);
				if (obj == null) {
					obj = converter.elementToObject(nodeName, child);
					putConverted(child, obj);
				}
				if (obj == null || !(obj instanceof Definition)) {
					nodeName = "DataNode$" + nodeName;
					if (obj == null) {
						obj = converter.elementToNestedObject(this, DataNode.class, nodeName, child);
						putConverted(child, obj);
					}
				}
				if (obj instanceof ConditionParameters) {
					// Each ConditionParameters child overwrites the field, so with several such
					// children only the last one is kept.
					conditionParameters = (ConditionParameters) obj;
				}
			}
		}
	}

	public String getTypeName() {
		return "DataNode";
	}

	public void copyFrom(Object ob) {
		super.copyFrom(ob);
		DataNode src = (DataNode) ob;
		id = src.id;
		synchronisationNode = src.synchronisationNode;
		sector = src.sector;
		permitted = src.permitted;
		condition = src.condition;
		// ConditionParameters is copied by reference, so a shallow clone and its source share the
		// same parameters object.
		conditionParameters = src.conditionParameters;
	}

	public DataNode cloneShallow() {
		DataNode cl = new DataNode();
		cl.copyFrom(this);
		return cl;
	}

	protected void addAttributes(StringBuffer sb) {
		super.addAttributes(sb);
		addAttribute(sb, "id", id);
		addAttribute(sb, "synchronisationNode", synchronisationNode);
		addAttribute(sb, "sector", sector);
		addAttribute(sb, "permitted", permitted);
		addAttribute(sb, "condition", condition);
	}

	protected void addElements(StringBuffer sb, boolean localeWritten) {
		// Always passes false to the superclass, whatever localeWritten the caller gave.
		super.addElements(sb, false);
		addElement(sb, conditionParameters);
	}

	public Node getElementNode(Document doc) {
		Element node = doc.createElement("DataNode");
		getElementContents(doc, node);
		return node;
	}

	protected void getElementContents(Document doc, Element node) {
		super.getElementContents(doc, node);
		// id, synchronisationNode, sector and permitted are always written, defaults included;
		// condition and the parameters child are written only when non-null, which keeps null from
		// being written as the text "null".
		node.setAttribute("id", id + "");
		node.setAttribute("synchronisationNode", synchronisationNode + "");
		node.setAttribute("sector", sector + "");
		node.setAttribute("permitted", permitted + "");
		if (condition != null) {
			node.setAttribute("condition", condition + "");
		}
		if (conditionParameters != null) {
			node.appendChild(conditionParameters.getElementNode(doc));
		}
	}

	public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
			String location, String type) {
		java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, type));
		// The location is extended for the child, so a caller location "process.node" reports hits
		// as "process.node.conditionParameters".
		addToResults(criterion, analyserFactory, _results, this.conditionParameters,
				location + ".conditionParameters", type);
		return _results;
	}

	public boolean equals(Object other) {
		// Equality and hashing are left wholly to the superclass; the fields declared here are not
		// compared by this method.
		return super.equals(other);
	}

	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Gets id
	 *
	 */
	public int getId() {
		return this.id;
	}

	/**
	 * Sets id
	 *
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Gets synchronisationNode
	 *
	 */
	public boolean getSynchronisationNode() {
		return this.synchronisationNode;
	}

	/**
	 * Sets synchronisationNode
	 *
	 */
	public void setSynchronisationNode(boolean synchronisationNode) {
		this.synchronisationNode = synchronisationNode;
	}

	/**
	 * Gets sector
	 *
	 */
	public int getSector() {
		return this.sector;
	}

	/**
	 * Sets sector
	 *
	 */
	public void setSector(int sector) {
		this.sector = sector;
	}

	/**
	 * Gets permitted
	 *
	 */
	public boolean getPermitted() {
		return this.permitted;
	}

	/**
	 * Sets permitted
	 *
	 */
	public void setPermitted(boolean permitted) {
		this.permitted = permitted;
	}

	/**
	 * Gets condition
	 *
	 */
	public String getCondition() {
		return this.condition;
	}

	/**
	 * Sets condition
	 *
	 */
	public void setCondition(String condition) {
		this.condition = condition;
	}

	/**
	 * Gets conditionParameters
	 *
	 */
	public ConditionParameters getConditionParameters() {
		return this.conditionParameters;
	}

	/**
	 * Sets conditionParameters
	 *
	 */
	public void setConditionParameters(ConditionParameters conditionParameters) {
		this.conditionParameters = conditionParameters;
	}

	/**
	 * Gets conditionParameters
	 *
	 */
	public IConditionParameters getIConditionParameters() {
		return getConditionParameters();
	}

}
