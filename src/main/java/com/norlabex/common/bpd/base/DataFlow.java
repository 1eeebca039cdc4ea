/*
 * Models a data flow as an optional from node, an optional to node, an ordered list of flow
 * entries and an optional graph node list, built from a DataFlow DOM element. The node constructor
 * converts each child through the converter, using a per-node cache and a nested-name fallback,
 * and files the result into one of the four fields by type. The same four fields then drive XML
 * text output, DOM element output and reference searching, always in the order from, to, entries,
 * node list. Copies share the field values, and equality is left wholly to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataFlow;
import com.norlabex.common.bpd.interfaces.IDataFlowEntry;
import com.norlabex.common.bpd.interfaces.IFromNode;
import com.norlabex.common.bpd.interfaces.IGraphNodeList;
import com.norlabex.common.bpd.interfaces.IToNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Class Object for DataFlow
 */
public class DataFlow extends ObjectModelElement implements IDataFlow {

	/**
	 * Create a new DataFlow
	 */
	public DataFlow() {
	}

	/**
	 * Create a new object from the DataFlow node and converter
	 * provided.
	 * 
	 * @param node
	 *            the DataFlow DOM node
	 * @param converter
	 *            the bpd converter
	 */
	public DataFlow(Node node, Converter converter) {
		// The superclass parses first and supplies the conversion cache used by the child loop.
		super(node, converter);
		{
			Vector dataFlowsV = new Vector();
			dataFlows = new DataFlowEntry[0];
			// Starting with an empty entries array means a node with no entry children leaves
			// dataFlows empty, never null.
			for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
				String nodeName = childNode.getNodeName();

				// DOM text and comment nodes (names starting '#') and elements whose names end in
				// "_loc" are not flow content.
				if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
					continue;

				// A cached conversion is reused, so a DOM node shared with other parsers maps to
				// the same object.
				Object nodeObject = getConverted(childNode);
				if (nodeObject == null) {
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				// The "DataFlow$" prefix matters only when the plain conversion returned null;
				// only then is the nested conversion attempted and cached.
				if ((nodeObject == null) || (!(nodeObject instanceof Definition))) {
					nodeName = "DataFlow$" + nodeName;
					if (nodeObject == null) {
						nodeObject = converter.elementToNestedObject(this, DataFlow.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				// The tests run in a fixed order, so an object matching more than one type lands
				// only in the first matching field. Repeated from, to or node-list children
				// overwrite each other, and the last one wins.
				if (nodeObject instanceof FromNode) {
					fromProcess = (FromNode) (nodeObject);
				} else if (nodeObject instanceof ToNode) {
					toProcess = (ToNode) (nodeObject);
				} else if (nodeObject instanceof DataFlowEntry) {
					dataFlowsV.addElement(nodeObject);
				} else if (nodeObject instanceof GraphNodeList) {
					graphNodeList = (GraphNodeList) (nodeObject);
				}
			}
			// Entries keep document order; any child matching none of the four types is dropped.
			dataFlows = (DataFlowEntry[]) dataFlowsV.toArray(dataFlows);
		}
	}

	/**
	 * Returns the xml name of this class object
	 */
	@Override
	public String getTypeName() {
		return "DataFlow";
	}

	/**
	 * Provides a shallow copy of the given object
	 */
	@Override
	public void copyFrom(java.lang.Object object) {
		super.copyFrom(object);
		DataFlow sourceObject = (DataFlow) object;
		fromProcess = sourceObject.fromProcess;
		toProcess = sourceObject.toProcess;
		// Arrays and child objects are shared, not duplicated, so setDataFlow on one copy is seen
		// by the other.
		dataFlows = sourceObject.dataFlows;
		graphNodeList = sourceObject.graphNodeList;
	}

	/**
	 * Creates a copy of the object
	 * 
	 * @return the copied object
	 */
	public DataFlow cloneShallow() {
		DataFlow copiedObject = new DataFlow();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Create the DataFlow attributes.
	 */
	@Override
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	/**
	 * Create the DataFlow elements
	 */
	@Override
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// Children are written as from, to, entries, then node list, and the subclass always
		// reports no locale written.
		super.addElements(buffer, false);
		addElement(buffer, fromProcess);
		addElement(buffer, toProcess);
		addArrayOfElements(buffer, dataFlows);
		addElement(buffer, graphNodeList);
	}

	// Node Creation
	public Node getElementNode(Document document) {
		Element element = document.createElement("DataFlow");
		getElementContents(document, element);
		return element;
	}

	@Override
	protected void getElementContents(Document document, Element element) {
		// Superclass children come first; each null single field is simply omitted from the
		// element.
		super.getElementContents(document, element);
		if (fromProcess != null) {
			element.appendChild(fromProcess.getElementNode(document));
		}
		if (toProcess != null) {
			element.appendChild(toProcess.getElementNode(document));
		}
		if (dataFlows != null) {
			for (int i = 0; i < dataFlows.length; i++) {
				element.appendChild(dataFlows[i].getElementNode(document));
			}
		}
		if (graphNodeList != null) {
			element.appendChild(graphNodeList.getElementNode(document));
		}
	}

	@Override
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		addToResults(criterion, analyserFactory, _results, fromProcess, location + ".fromProcess", objectType);
		// Null single fields are passed straight to addToResults; unlike the array, they are not
		// checked here.
		addToResults(criterion, analyserFactory, _results, toProcess, location + ".toProcess", objectType);
		if (dataFlows != null) {
			for (int i = 0; i < dataFlows.length; i++) {
				// All entries share the ".dataFlows" suffix, with no per-entry index.
				addToResults(criterion, analyserFactory, _results, dataFlows[i], location + ".dataFlows", objectType);
			}
		}
		addToResults(criterion, analyserFactory, _results, graphNodeList, location + ".graphNodeList", objectType);
		return _results;
	}

	@Override
	public boolean equals(Object o) {
		// The four fields here do not affect equality or hashing.
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	// getter/setter methods for attributes and elements

	private FromNode fromProcess;

	public FromNode getFromProcess() {
		return fromProcess;
	}

	public void setFromProcess(FromNode fromProcess) {
		this.fromProcess = fromProcess;
	}

	@Override
	public IFromNode getIFromProcess() {
		return getFromProcess();
	}

	private ToNode toProcess;

	public ToNode getToProcess() {
		return toProcess;
	}

	public void setToProcess(ToNode toProcess) {
		this.toProcess = toProcess;
	}

	@Override
	public IToNode getIToProcess() {
		return getToProcess();
	}

	private DataFlowEntry[] dataFlows;

	public DataFlowEntry[] getDataFlows() {
		return dataFlows;
	}

	public void setDataFlows(DataFlowEntry[] dataFlows) {
		this.dataFlows = dataFlows;
	}

	@Override
	public IDataFlowEntry[] getIDataFlows() {
		return getDataFlows();
	}

	public DataFlowEntry[] newDataFlows(int size) {
		// The fresh array holds nulls until setDataFlow fills it.
		dataFlows = new DataFlowEntry[size];
		return dataFlows;
	}

	public void addDataFlow(DataFlowEntry dataFlow) {
		DataFlowEntry[] newArray;
		if (dataFlows == null) {
			newArray = new DataFlowEntry[1];
		} else {
			// Growing by one each time copies the whole array; for example, three entries become
			// four, with the new entry at index 3.
			newArray = new DataFlowEntry[dataFlows.length + 1];
			System.arraycopy(dataFlows, 0, newArray, 0, dataFlows.length);
		}
		dataFlows = newArray;
		dataFlows[dataFlows.length - 1] = dataFlow;
	}

	public DataFlowEntry getDataFlow(int index) {
		return dataFlows[index];
	}

	@Override
	public IDataFlowEntry getIDataFlow(int index) {
		return getDataFlow(index);
	}

	public void removeDataFlow(DataFlowEntry value) {
		Vector vector = new Vector();
		if (dataFlows != null) {
			for (int i = 0; i < dataFlows.length; i++) {
				vector.addElement(dataFlows[i]);
			}
		}
		// Only the first entry equal to value is removed; a null dataFlows comes out as an empty
		// array.
		vector.remove(value);
		dataFlows = new DataFlowEntry[0];
		dataFlows = (DataFlowEntry[]) vector.toArray(dataFlows);
	}

	public void setDataFlow(int index, DataFlowEntry value) {
		// Throws if dataFlows is null or the index is out of range.
		dataFlows[index] = value;
	}

	@Override
	public int getNumberDataFlows() {
		// A null array reports zero entries.
		return dataFlows != null ? dataFlows.length : 0;
	}

	private GraphNodeList graphNodeList;

	public GraphNodeList getGraphNodeList() {
		return graphNodeList;
	}

	public void setGraphNodeList(GraphNodeList graphNodeList) {
		this.graphNodeList = graphNodeList;
	}

	public IGraphNodeList getIGraphNodeList() {
		return getGraphNodeList();
	}
}
