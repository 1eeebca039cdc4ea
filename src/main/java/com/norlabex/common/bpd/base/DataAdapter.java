/*
 * Holds a list of data graphs built from a DataAdapter DOM element and writes it back out as XML
 * text, as a DOM element, and as reference-search results. The node constructor walks the
 * element's children, converts each through the converter (with a cache and a nested-name
 * fallback), and keeps only those that come out as DataGraph. The graphs array is the one piece of
 * state shared by every method here. The array-style helpers replace or mutate it in place, and
 * the writers emit its entries after the superclass content, in array order.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.DataAdapterInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.IDataAdapter;
import com.norlabex.common.bpd.interfaces.IDataGraph;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Class Object for DataAdapter
 */
public class DataAdapter extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IDataAdapter {

	/**
	 * Create a new DataAdapter
	 */
	public DataAdapter() {
	}

	/**
	 * Create a new object from the DataAdapter node and converter provided.
	 * 
	 * @param node
	 *            the DataAdapter DOM node
	 * @param converter
	 *            the bpd converter
	 */
	public DataAdapter(Node node, Converter converter) {
		// The superclass must parse the node first, since the child loop below uses its
		// getConverted/putConverted cache.
		super(node, converter);
		{
			Vector graphsV = new Vector();
			graphs = new DataGraph[0];
			// Starting from an empty array means a node with no graph children yields a
			// zero-length array, not null.
			for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
				String nodeName = childNode.getNodeName();

				// Names starting with '#' are DOM text, comment and similar nodes; elements ending
				// in "_loc" are skipped here and not treated as graphs.
				if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
					continue;

				// Reusing an already converted child keeps one object per DOM node, so the same
				// node is never converted twice.
				Object nodeObject = getConverted(childNode);
				if (nodeObject == null) {
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				// Only a null result triggers the nested conversion, with the name prefixed
				// "DataAdapter$"; a non-null non-Definition result is kept as is and the prefix is
				// unused.
				if ((nodeObject == null) || (!(nodeObject instanceof Definition))) {
					nodeName = "DataAdapter$" + nodeName;
					if (nodeObject == null) {
						nodeObject = converter.elementToNestedObject(this, DataAdapter.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				// Any other converted child is dropped, so only DataGraph instances survive into
				// graphs.
				if (nodeObject instanceof DataGraph) {
					graphsV.addElement(nodeObject);
				}
			}
			// Children are kept in document order; for example, graph, text, graph gives a
			// two-element array.
			graphs = (DataGraph[]) graphsV.toArray(graphs);
		}
	}

	/**
	 * Returns the xml name of this class object
	 */
	@Override
	public String getTypeName() {
		return "DataAdapter";
	}

	/**
	 * Provides a shallow copy of the given object
	 */
	@Override
	public void copyFrom(java.lang.Object object) {
		super.copyFrom(object);
		DataAdapter sourceObject = (DataAdapter) object;
		// The array reference itself is shared, so setGraph on either copy changes both, while
		// addGraph or removeGraph on one swaps in a new array and separates them.
		graphs = sourceObject.graphs;
	}

	/**
	 * Creates a copy of the object
	 * 
	 * @return the copied object
	 */
	@Override
	public DataAdapter cloneShallow() {
		DataAdapter copiedObject = new DataAdapter();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Create the DataAdapter attributes.
	 */
	@Override
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	/**
	 * Create the DataAdapter elements
	 */
	@Override
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// The superclass is always told no locale was written, whatever the caller passed.
		super.addElements(buffer, false);
		addArrayOfElements(buffer, graphs);
	}

	private static Initialiser initialiser = new DataAdapterInitialiser();

	@Override
	protected void initialiseDefinition() throws InitialisationException {
		// The guard stops a second run of both the superclass step and the shared static
		// initialiser on an object already initialised.
		if (!initialised) {
			super.initialiseDefinition();
			initialiser.initialise(this);
		}
	}

	// Node Creation
	@Override
	public Node getElementNode(Document document) {
		Element element = document.createElement("DataAdapter");
		getElementContents(document, element);
		return element;
	}

	@Override
	protected void getElementContents(Document document, Element element) {
		// Superclass content goes first, so graph children always follow the inherited children in
		// the element.
		super.getElementContents(document, element);
		if (graphs != null) {
			for (int i = 0; i < graphs.length; i++) {
				element.appendChild(graphs[i].getElementNode(document));
			}
		}
	}

	/**
	 * The data graphs of this adapter
	 */
	private DataGraph[] graphs;

	@Override
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		if (graphs != null) {
			for (int i = 0; i < graphs.length; i++) {
				// Every graph reports the same ".graphs" location suffix, with no index to tell
				// entries apart.
				addToResults(criterion, analyserFactory, _results, graphs[i], location + ".graphs", objectType);
			}
		}
		return _results;
	}

	@Override
	public boolean equals(Object o) {
		// Graphs play no part in equality or hashing; both are left entirely to the superclass.
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	private final static String esClassname = "GTDataAdapter";

	/**
	 * Returns the ecmascript classname
	 *
	 * @return the javascript class name
	 */
	public static String getESClassname() {
		return esClassname;
	}

	private static final java.util.Set esClassMethodParams = new java.util.HashSet();

	@Override
	public boolean esHasClassMethod(String name) {
		// Nothing in this class adds to either name set, so these checks currently fall through to
		// the superclass.
		return (esClassMethodParams.contains(name) || super.esHasClassMethod(name));
	}

	private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

	@Override
	public boolean esHasInstanceMethod(String name) {
		return (esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name));
	}

	// getter/setter methods for attributes and elements

	public DataGraph[] getGraphs() {
		return graphs;
	}

	public void setGraphs(DataGraph[] graphs) {
		this.graphs = graphs;
	}

	@Override
	public IDataGraph[] getIGraphs() {
		return getGraphs();
	}

	public DataGraph[] newGraphs(int size) {
		// The new array is all nulls until filled with setGraph.
		graphs = new DataGraph[size];
		return graphs;
	}

	public void addGraph(DataGraph graph) {
		DataGraph[] newArray;
		if (graphs == null) {
			newArray = new DataGraph[1];
		} else {
			// Each add copies into an array one longer; for example, two graphs become an array of
			// three, with the new one at index 2.
			newArray = new DataGraph[graphs.length + 1];
			System.arraycopy(graphs, 0, newArray, 0, graphs.length);
		}
		graphs = newArray;
		graphs[graphs.length - 1] = graph;
	}

	public DataGraph getGraph(int index) {
		return graphs[index];
	}

	@Override
	public IDataGraph getIGraph(int index) {
		return getGraph(index);
	}

	public void removeGraph(DataGraph value) {
		Vector vector = new Vector();
		if (graphs != null) {
			for (int i = 0; i < graphs.length; i++) {
				vector.addElement(graphs[i]);
			}
		}
		// Vector.remove drops only the first entry equal to value; if none matches, the result has
		// the same contents in a fresh array.
		vector.remove(value);
		graphs = new DataGraph[0];
		// A null graphs field becomes an empty array after any remove.
		graphs = (DataGraph[]) vector.toArray(graphs);
	}

	public void setGraph(int index, DataGraph value) {
		// Throws if graphs is null or the index is outside 0 to length minus one.
		graphs[index] = value;
	}

	@Override
	public int getNumberGraphs() {
		// A null array counts as zero graphs, unlike getGraph, which would throw.
		return graphs != null ? graphs.length : 0;
	}
}
