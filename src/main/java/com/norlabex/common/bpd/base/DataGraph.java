/*
 * Models a data graph: a name, an integer exception strategy, one parameter node, one result node,
 * and arrays of data nodes, mappings, sync lines and exception handlers. The DOM constructor uses
 * a Converter to turn each child element into an object and sorts it into a field by its runtime
 * type. addAttributes/addElements and getElementNode/getElementContents write the same state back
 * out, in one fixed child order. findReferences searches every part. The array mutators never
 * resize in place: they always install a new array, so arrays taken earlier from a getter keep
 * their old contents.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataGraph;
import com.norlabex.common.bpd.interfaces.IDataMapping;
import com.norlabex.common.bpd.interfaces.IDataNode;
import com.norlabex.common.bpd.interfaces.IExceptionHandler;
import com.norlabex.common.bpd.interfaces.IParameterDataNode;
import com.norlabex.common.bpd.interfaces.IResultDataNode;
import com.norlabex.common.bpd.interfaces.ISyncLine;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <p>Title: DataGraph</p>
 *
 * <p>Description: The implementation of the DataGraph element.</p>
 *
 */
public class DataGraph
    extends Definition
    implements IDataGraph {
    private String name;
    private ParameterDataNode parameterNode;
    private ResultDataNode resultNode;
    /**
     * The DOM constructor always leaves this and the other three arrays non-null, possibly empty.
     * The default constructor leaves them null, which the getNumber methods report as zero.
     */
    private DataNode[] nodes;
    private DataMapping[] mappings;
    private SyncLine[] syncLines;
    private ExceptionHandler[] exceptionHandlers;
    /**
     * Stays 0 when the external form has no exceptionStrategy attribute. Values are stored and
     * written back without any range check.
     */
    private int exceptionStrategy;

    /**
     * Default constructor.
    */
    public DataGraph() {
    }

    /** Constructor to convert external form to java.
     *
     * @param node External form of DataGraph required to be converted.
     * @param converter Converter containing any other information required.
     */
    public DataGraph(Node node, Converter converter) {
        NamedNodeMap attributes = node.getAttributes();
        Node           attribute = null;

        // Each attribute is optional; a missing one leaves the field at its Java default.
        attribute = attributes.getNamedItem("name");

        if (attribute != null) {
            name = attribute.getNodeValue();
        }

        attribute = attributes.getNamedItem("exceptionStrategy");

        if (attribute != null) {
            // Integer.parseInt throws NumberFormatException for text that is not a decimal
            // integer, so a value like "abc" aborts the whole conversion.
            exceptionStrategy = Integer.parseInt(attribute.getNodeValue());
        }

        Vector   nodesV = new Vector();
        Object nodeObject;
        // These zero-length typed arrays are the fallback result if no child matches, and they are
        // the seed that gives toArray its element type at the end.
        nodes = new DataNode[0];

        Vector   mappingsV = new Vector();
        mappings = new DataMapping[0];

        Vector   syncLinesV = new Vector();
        syncLines = new SyncLine[0];

        Vector   exceptionHandlersV = new Vector();
        exceptionHandlers = new ExceptionHandler[0];

        for (Node childNode = node.getFirstChild(); childNode != null;
                     childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();

            // Skips children whose names end in "_loc" and DOM pseudo-nodes such as "#text" and
            // "#comment", whose names start with '#'.
            if (!(nodeName.endsWith("_loc") || (nodeName.charAt(0) == '#'))) {
                // A child already converted and recorded through putConverted is reused rather
                // than converted a second time. Otherwise the converter is asked and the result is
                // recorded.
                nodeObject = getConverted(childNode);

                if (nodeObject == null) {
                    nodeObject = converter.elementToObject(nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
                // When the plain element name gives no Definition, the name is qualified with this
                // class. An element "Foo" becomes "DataGraph$Foo". Nested conversion is only tried
                // when nothing was produced at all; a non-null non-Definition object is kept as it
                // is.
                if ( ( nodeObject == null ) ||
                     ( !( nodeObject instanceof Definition ) ) ) {
                    nodeName = "DataGraph$" + nodeName;
                    if (nodeObject == null) {
                        nodeObject = converter.elementToNestedObject(this, DataGraph.class, nodeName, childNode);
                        putConverted(childNode, nodeObject);
                    }
                }

                // The type tests run in this order and the first match wins. A repeated parameter
                // or result element overwrites the earlier one, so the last one seen is kept. An
                // object matching none of the types is dropped.
                if (nodeObject instanceof ParameterDataNode) {
                    parameterNode = (ParameterDataNode) nodeObject;
                } else if (nodeObject instanceof ResultDataNode) {
                    resultNode = (ResultDataNode) nodeObject;
                } else if (nodeObject instanceof DataNode) {
                    nodesV.addElement(nodeObject);
                } else if (nodeObject instanceof DataMapping) {
                    mappingsV.addElement(nodeObject);
                } else if (nodeObject instanceof SyncLine) {
                    syncLinesV.addElement(nodeObject);
                } else if (nodeObject instanceof ExceptionHandler) {
                    exceptionHandlersV.addElement(nodeObject);
                }
            }
        }

        // toArray with a typed seed returns an array whose runtime type is DataNode[], so the cast
        // succeeds. For example, three matching children give a new array of length 3.
        nodes = (DataNode[]) nodesV.toArray(nodes);
        mappings = (DataMapping[]) mappingsV.toArray(mappings);
        syncLines = (SyncLine[]) syncLinesV.toArray(syncLines);
        exceptionHandlers = (ExceptionHandler[])
                            exceptionHandlersV.toArray(exceptionHandlers);
    }

    /**
     * Name for this element used in external language.
     *  @return "DataGraph"
     */
    public String getTypeName() {
        return "DataGraph";
    }

    /**
     * Copy a DataGraph
     * @param object DataGraph which is required to be cloned. (Note that the
     * contents are NOT cloned.)
     */
    public void copyFrom(Object object) {
        // Throws ClassCastException unless the argument is a DataGraph. The arrays are shared, not
        // copied. A later setNode on either graph changes both, until one of them installs a new
        // array through add, remove, new or set.
        DataGraph sourceObject = (DataGraph) object;
        name = sourceObject.name;
        parameterNode = sourceObject.parameterNode;
        resultNode = sourceObject.resultNode;
        nodes = sourceObject.nodes;
        mappings = sourceObject.mappings;
        syncLines = sourceObject.syncLines;
        exceptionHandlers = sourceObject.exceptionHandlers;
        exceptionStrategy = sourceObject.exceptionStrategy;
        }

        /**
         * Clone a DataGraph object (Note that the new object contains the same references
     * internally as this one).
         * @return DataGraph object
         */
        public DataGraph cloneShallow() {
        // Builds an empty graph and fills it through copyFrom, so the clone shares every array and
        // node with this graph.
        DataGraph copiedObject = new DataGraph();

        copiedObject.copyFrom(this);

        return copiedObject;
        }

        /**
         * Add attributes for external form to stringbuffer (used when toXML
     * called)
         * @param buffer StringBuffer where the form required is added.
         */
        protected void addAttributes(StringBuffer buffer) {
        // Superclass attributes come first. exceptionStrategy is written through the int overload,
        // so it is emitted even when it is 0.
        super.addAttributes(buffer);
        addAttribute(buffer, "name", name);
       addAttribute(buffer, "exceptionStrategy", exceptionStrategy);
    }

        /** Add sub-elements for external form to stringbuffer (used when toXML
     * called).
         * @param buffer StringBuffer where the form required is added.
         * @param localeWritten Is locale already added (in Definition).
         */
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // The superclass always receives false here, whatever localeWritten is. The children
        // follow in the same order getElementContents uses: parameter, result, nodes, mappings,
        // sync lines, then handlers.
        super.addElements(buffer, false);
        addElement(buffer, parameterNode);
        addElement(buffer, resultNode);
        addArrayOfElements(buffer, nodes);
        addArrayOfElements(buffer, mappings);
        addArrayOfElements(buffer, syncLines);
        addArrayOfElements(buffer, exceptionHandlers);
    }

    /**
     * Method used for creating XML
     * @param document The document to create the XML Node in.
     * @return an element in external form.
     */
    public Node getElementNode(Document document) {
        // The element is always named "DataGraph", matching getTypeName.
        Element element = document.createElement("DataGraph");
        getElementContents(document, element);
        return element;
    }

    /**
     * Method used for creating XML
     * @param document The document to create the XML Node in.
     * @param element The element on which this is operating.
     */
    protected void getElementContents(Document document, Element element) {
        // A null name writes no attribute, whereas exceptionStrategy is always written at the end.
        if (name != null) {
            element.setAttribute("name", name + "");
        }

        if (parameterNode != null) {
            element.appendChild(parameterNode.getElementNode(document));
        }
        if (resultNode != null) {
            element.appendChild(resultNode.getElementNode(document));
        }


        // A null array contributes no children. A present array is written element by element in
        // index order.
        if (nodes != null) {
            for (int i = 0; i < nodes.length; i++) {
                element.appendChild(nodes[i].getElementNode(document));
            }
        }

        if (mappings != null) {
            for (int i = 0; i < mappings.length; i++) {
                element.appendChild(mappings[i].getElementNode(document));
            }
        }

        if (syncLines != null) {
            for (int i = 0; i < syncLines.length; i++) {
                element.appendChild(syncLines[i].getElementNode(document));
            }
        }

        if (exceptionHandlers != null) {
            for (int i = 0; i < exceptionHandlers.length; i++) {
                element.appendChild(exceptionHandlers[i].getElementNode(document));
            }
        }

        // Concatenating with "" turns the int into decimal text, so a strategy of 2 becomes "2".
        // The constructor can parse this back.
        element.setAttribute("exceptionStrategy", exceptionStrategy + "");
    }

    /**
     * Searches for references to the supplied object.
     * @param criterion The <tt>ISearchCriterion</tt> to use.
     * @param analyserFactory The <tt>IAnalyserFactory</tt> to use to do the analysis
     * @param location The calling classes location. (eg. subprocess id.dataGraph.nodes)
     * @param objectType the object type the location is pointing to.
     * @return <tt>List<IReference></tt>
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
                                   String location, String objectType) {
        // Superclass matches come first, then each part in the same order as the XML output.
        List<IReference> _results = new ArrayList<IReference>();

        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        addToResults(criterion, analyserFactory, _results, parameterNode, location + ".parameterNode", objectType);
        addToResults(criterion, analyserFactory, _results, resultNode, location + ".resultNode", objectType);
        for (int i = 0; i < nodes.length; i++) {
            // Every node is reported under the same ".nodes" suffix, with no index. With location
            // "sub1.dataGraph", all nodes report "sub1.dataGraph.nodes". The same holds for
            // mappings, sync lines and handlers.
            addToResults(criterion, analyserFactory, _results, nodes[i], location + ".nodes", objectType);
        }
        for (int i = 0; i < mappings.length; i++) {
            addToResults(criterion, analyserFactory, _results, mappings[i], location + ".mappings", objectType);
        }
        for (int i = 0; i < syncLines.length; i++) {
            addToResults(criterion, analyserFactory, _results, syncLines[i], location + ".syncLines", objectType);
        }
        for (int i = 0; i < exceptionHandlers.length; i++) {
            addToResults(criterion, analyserFactory, _results, exceptionHandlers[i], location + ".exceptionHandlers", objectType);
        }
        return _results;
    }

     /**
     * Equality is delegated to the superclass.
     * @param o Object being compared.
     * @return boolean Does the comparison work.
     */
    public boolean equals(Object o) {
     // Only the superclass decides equality. The graph's own fields, such as its nodes, play no
     // part in this method.
     return super.equals(o);
    }

    /**
     * The hash code is delegated to the superclass.
      * @return int the hashcode.
     */
    public int hashCode() {
     return super.hashCode();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ParameterDataNode getParameterNode() {
        return parameterNode;
    }

    public void setParameterNode(ParameterDataNode parameterNode) {
        this.parameterNode = parameterNode;
    }

        /**
         * @see com.norlabex.common.bpd.interfaces.IDataGraph#getIParameterNode()
         */
        public IParameterDataNode getIParameterNode() {
                return this.getParameterNode();
        }

        public ResultDataNode getResultNode() {
        return resultNode;
    }

    public void setResultNode(ResultDataNode resultNode) {
        this.resultNode = resultNode;
    }

        /**
         * @see com.norlabex.common.bpd.interfaces.IDataGraph#getIResultNode()
         */
        public IResultDataNode getIResultNode() {
                return this.getResultNode();
        }

        public DataNode[] getNodes() {
        return nodes;
    }

    public void setNodes(DataNode[] nodes) {
        this.nodes = nodes;
    }

    /**
     * @see com.norlabex.common.bpd.interfaces.IDataGraph#getINodes()
     */
    public IDataNode[] getINodes() {
        return this.getNodes();
    }

    /**
     * Replaces the current array with n null slots, which callers then fill through setNode. A
     * negative n throws NegativeArraySizeException.
     */
    public DataNode[] newNodes(int n) {
        this.nodes = new DataNode[n];
        return nodes;
    }

    /**
     * Copies into an array one longer and puts the new node last. Three nodes become four, with
     * the new one at index 3. A null array becomes a one-element array. Each add copies the whole
     * array.
     */
    public void addNode(DataNode node) {
        DataNode[] newArray;

        if (nodes == null) {
            newArray  = new DataNode[1];
        } else {
            newArray = new DataNode[nodes.length +1];
            System.arraycopy(nodes, 0, newArray, 0, nodes.length);
        }
        nodes = newArray;
        nodes[nodes.length - 1] = node;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for an index outside 0..length-1, and
     * NullPointerException while the array is null.
     */
    public DataNode getNode(int n) {
        return nodes[n];
    }

    /**
     * @see com.norlabex.common.bpd.interfaces.IDataGraph#getINode(int)
     */
    public IDataNode getINode(int n) {
        return getNode(n);
    }

    /**
     * Vector.remove(Object) deletes only the first element that equals the argument. Duplicates
     * beyond the first stay, and an absent node leaves the contents unchanged. A null array ends
     * up as an empty array.
     */
    public void removeNode(DataNode node) {
        Vector   nodesV = new Vector();
        if (nodes != null) {
            for (int i=0; i < nodes.length; i++) {
                nodesV.addElement(nodes[i]);
            }
        }
        nodesV.remove(node);
        nodes = new DataNode[0];
        nodes = (DataNode[]) nodesV.toArray(nodes);

    }

    public void setNode(int n, DataNode node) {
        nodes[n] = node;
    }

    /**
     * Treats a null array as empty, unlike getNodes, which returns the null itself.
     */
    public int getNumberNodes() {
        return nodes != null ? nodes.length : 0;
    }

    public DataMapping[] getMappings() {
        return mappings;
    }

    public void setMappings(DataMapping[] mappings) {
        this.mappings = mappings;
    }

    /**
     * @see com.norlabex.common.bpd.interfaces.IDataGraph#getIMappings()
     */
    public IDataMapping[] getIMappings() {
        return this.getMappings();
    }

    /**
     * Discards the existing mappings in favour of n null slots. A negative n throws
     * NegativeArraySizeException.
     */
    public DataMapping[] newMappings(int n) {
        this.mappings = new DataMapping[n];
        return mappings;
    }

    /**
     * Grows the array by one and appends at the end, starting a one-element array when the field
     * is null.
     */
    public void addMapping(DataMapping mapping) {
        DataMapping[] newArray;

        if (mappings == null) {
            newArray  = new DataMapping[1];
        } else {
            newArray = new DataMapping[mappings.length +1];
            System.arraycopy(mappings, 0, newArray, 0, mappings.length);
        }
        mappings = newArray;
        mappings[mappings.length - 1] = mapping;
    }

    public DataMapping getMapping(int n) {
        return mappings[n];
    }

    /**
     * @see com.norlabex.common.bpd.interfaces.IDataGraph#getIMapping(int)
     */
    public IDataMapping getIMapping(int n) {
        return getMapping(n);
    }

    /**
     * Removes only the first mapping equal to the argument. A null array becomes an empty one, and
     * an absent mapping leaves the contents unchanged.
     */
    public void removeMapping(DataMapping mapping) {
        Vector   mappingsV = new Vector();
        if (mappings != null) {
            for (int i=0; i < mappings.length; i++) {
                mappingsV.addElement(mappings[i]);
            }
        }
        mappingsV.remove(mapping);
        mappings = new DataMapping[0];
        mappings = (DataMapping[]) mappingsV.toArray(mappings);

    }

    /**
     * Writes in place, so every holder of the same array, including a shallow clone, sees the
     * change.
     */
    public void setMapping(int n, DataMapping mapping) {
        mappings[n] = mapping;
    }

    public int getNumberMappings() {
        return mappings != null ? mappings.length : 0;
    }

    public SyncLine[] getSyncLines() {
        return syncLines;
    }

    public void setSyncLines(SyncLine[] syncLines) {
        this.syncLines = syncLines;
    }

    /**
     * @see com.norlabex.common.bpd.interfaces.IDataGraph#getISyncLines()
     */
    public ISyncLine[] getISyncLines() {
        return this.getSyncLines();
    }

    /**
     * Replaces the sync lines with n null slots, to be filled through setSyncLine.
     */
    public SyncLine[] newSyncLines(int n) {
        this.syncLines = new SyncLine[n];
        return syncLines;
    }

    /**
     * Appends by copying into a new array one element longer, so an array previously returned by
     * getSyncLines does not see the addition.
     */
    public void addSyncLine(SyncLine syncLine) {
        SyncLine[] newArray;

        if (syncLines == null) {
            newArray  = new SyncLine[1];
        } else {
            newArray = new SyncLine[syncLines.length +1];
            System.arraycopy(syncLines, 0, newArray, 0, syncLines.length);
        }
        syncLines = newArray;
        syncLines[syncLines.length - 1] = syncLine;
    }

    public SyncLine getSyncLine(int n) {
        return syncLines[n];
    }

    /**
     * @see com.norlabex.common.bpd.interfaces.IDataGraph#getISyncLine(int)
     */
    public ISyncLine getISyncLine(int n) {
        return this.getSyncLine(n);
    }

    /**
     * Rebuilds the array without the first sync line equal to the argument. With lines [a, b, a],
     * removing a gives [b, a].
     */
    public void removeSyncLine(SyncLine syncLine) {
        Vector   syncLinesV = new Vector();
        if (syncLines != null) {
            for (int i=0; i < syncLines.length; i++) {
                syncLinesV.addElement(syncLines[i]);
            }
        }
        syncLinesV.remove(syncLine);
        syncLines = new SyncLine[0];
        syncLines = (SyncLine[]) syncLinesV.toArray(syncLines);

    }

    public void setSyncLine(int n, SyncLine syncLine) {
        syncLines[n] = syncLine;
    }

    /**
     * Reports 0 for a null array, so a default-constructed graph has no sync lines to iterate.
     */
    public int getNumberSyncLines() {
        return syncLines != null ? syncLines.length : 0;
    }

    public ExceptionHandler[] getExceptionHandlers() {
        return exceptionHandlers;
    }

    public void setExceptionHandlers(ExceptionHandler[] exceptionHandlers) {
        this.exceptionHandlers = exceptionHandlers;
    }
    /**
     * @see com.norlabex.common.bpd.interfaces.IDataGraph#getIExceptionHandlers()
     */
    public IExceptionHandler[] getIExceptionHandlers() {
        return this.getExceptionHandlers();
    }

    /**
     * Replaces the handlers with n null slots. A negative n throws NegativeArraySizeException.
     */
    public ExceptionHandler[] newExceptionHandlers(int n) {
        this.exceptionHandlers = new ExceptionHandler[n];
        return exceptionHandlers;
    }

    /**
     * Appends as the last handler. Since handlers are also written in index order, the order of
     * adds is the order in the XML output.
     */
    public void addExceptionHandler(ExceptionHandler exceptionHandler) {
        ExceptionHandler[] newArray;

        if (exceptionHandlers == null) {
            newArray  = new ExceptionHandler[1];
        } else {
            newArray = new ExceptionHandler[exceptionHandlers.length +1];
            System.arraycopy(exceptionHandlers, 0, newArray, 0, exceptionHandlers.length);
        }
        exceptionHandlers = newArray;
        exceptionHandlers[exceptionHandlers.length - 1] = exceptionHandler;
    }

    public ExceptionHandler getExceptionHandler(int n) {
        return exceptionHandlers[n];
    }

    /**
     * @see com.norlabex.common.bpd.interfaces.IDataGraph#getIExceptionHandler(int)
     */
    public IExceptionHandler getIExceptionHandler(int n) {
        return this.getExceptionHandler(n);
    }

    /**
     * Removes the first handler equal to the argument, and only that one. A null array becomes an
     * empty array.
     */
    public void removeExceptionHandler(ExceptionHandler exceptionHandler) {
        Vector   exceptionHandlersV = new Vector();
        if (exceptionHandlers != null) {
            for (int i=0; i < exceptionHandlers.length; i++) {
                exceptionHandlersV.addElement(exceptionHandlers[i]);
            }
        }
        exceptionHandlersV.remove(exceptionHandler);
        exceptionHandlers = new ExceptionHandler[0];
        exceptionHandlers = (ExceptionHandler[]) exceptionHandlersV.toArray(exceptionHandlers);

    }

    /**
     * Throws if n is out of range or the array is null. The slot is overwritten, not inserted.
     */
    public void setExceptionHandler(int n, ExceptionHandler exceptionHandler) {
        exceptionHandlers[n] = exceptionHandler;
    }

    public int getNumberExceptionHandlers() {
        return exceptionHandlers != null ? exceptionHandlers.length : 0;
    }

    public int getExceptionStrategy() {
        return exceptionStrategy;
    }

    /**
     * Any int is accepted and is written out as decimal text by both XML paths.
     */
    public void setExceptionStrategy(int exceptionStrategy) {
        this.exceptionStrategy = exceptionStrategy;
    }
}
