/*
 * Models a navigation node that points at a workflow definition and carries inward and outward
 * DataFlowEntry lists. Only workflowDefinition travels through the DOM: the constructor reads it
 * from a WorkflowReference child, getElementContents and addElements write it back, and
 * findReferences searches it. The two data-flow arrays are set only through their accessors and
 * are copied by copyFrom, but parsing, serialisation and reference search leave them out. Both
 * arrays use the same pattern of add, remove and index methods, each rebuilding the array on
 * change.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IDataFlowEntry;
import com.norlabex.common.bpd.interfaces.IWorkflowNavigationNode;
import com.norlabex.common.bpd.interfaces.IWorkflowReference;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@SuppressWarnings("all")
public class WorkflowNavigationNode extends NavigationNode implements IWorkflowNavigationNode {

    /**
     * Stays null when the element has no WorkflowReference child.
     */
    private WorkflowReference workflowDefinition;
    /**
     * Null after either constructor until it is set or added to; the count methods report 0 in
     * that case.
     */
    private DataFlowEntry[] inwardDataFlows;
    private DataFlowEntry[] outwardDataFlows;

    public WorkflowNavigationNode() {
    }

    /**
     * No array is built here; only a WorkflowReference child is kept, and with several such
     * children the last one in document order wins.
     */
    public WorkflowNavigationNode(Node _node, Converter _c) {
        super(_node, _c);

        for (Node childNode = _node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();
            // Text, comment and other '#'-named nodes and "_loc" children are skipped; a node that
            // getConverted already holds is not converted again.
            if (!nodeName.endsWith("_loc") && (nodeName.charAt(0) != '#')) {
                Object nodeObject = getConverted(childNode);
                if (nodeObject == null) {
                    nodeObject = _c.elementToObject(nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
                // Elements that are not top-level definitions are resolved as nested types of this class
                if (nodeObject == null || !(nodeObject instanceof Definition)) {
                    nodeName = "WorkflowNavigationNode$" + nodeName;
                    // The nested lookup uses the prefixed name, e.g. "WorkflowNavigationNode$Foo",
                    // and runs only when the top-level conversion returned null.
                    if (nodeObject == null) {
                        nodeObject = _c.elementToNestedObject(this, WorkflowNavigationNode.class, nodeName, childNode);
                        putConverted(childNode, nodeObject);
                    }
                }

                if (nodeObject instanceof WorkflowReference) {
                    this.workflowDefinition = (WorkflowReference) nodeObject;
                }
            }
        }
    }

    public String getTypeName() {
        return "WorkflowNavigationNode";
    }

    /**
     * The cast throws ClassCastException for an argument that is not a WorkflowNavigationNode;
     * both data-flow arrays are shared with the source rather than copied.
     */
    public void copyFrom(Object object) {
        super.copyFrom(object);
        WorkflowNavigationNode sourceObject = (WorkflowNavigationNode) object;
        this.workflowDefinition = sourceObject.workflowDefinition;
        this.inwardDataFlows = sourceObject.inwardDataFlows;
        this.outwardDataFlows = sourceObject.outwardDataFlows;
    }

    public WorkflowNavigationNode cloneShallow() {
        WorkflowNavigationNode copiedObject = new WorkflowNavigationNode();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer _sb) {
        super.addAttributes(_sb);
    }

    /**
     * Always passes false to the superclass, whatever _addLoc holds.
     */
    protected void addElements(StringBuffer _sb, boolean _addLoc) {
        super.addElements(_sb, false);
        addElement(_sb, this.workflowDefinition);
    }

    public Node getElementNode(Document _doc) {
        Element element = _doc.createElement("WorkflowNavigationNode");
        getElementContents(_doc, element);
        return element;
    }

    protected void getElementContents(Document _doc, Element _element) {
        super.getElementContents(_doc, _element);
        if (this.workflowDefinition != null) {
            _element.appendChild(this.workflowDefinition.getElementNode(_doc));
        }
    }

    /**
     * Only the workflow definition is added, under ".workflowDefinition"; entries in the data-flow
     * arrays are not searched.
     */
    public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion _c, com.norlabex.common.bpd.base.analysers.IAnalyserFactory _analyser, String _location, String _inType) {
        java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
        _results.addAll(super.findReferences(_c, _analyser, _location, _inType));
        addToResults(_c, _analyser, _results, this.workflowDefinition, _location + ".workflowDefinition", _inType);

        return _results;
    }

    /**
     * Delegates to the superclass, so neither the workflow definition nor the data flows affect
     * equality or hashing.
     */
    public boolean equals(Object _object) {
        return super.equals(_object);
    }

    public int hashCode() {
        return super.hashCode();
    }

    public WorkflowReference getWorkflowDefinition() {
        return this.workflowDefinition;
    }

    public void setWorkflowDefinition(WorkflowReference workflowDefinition) {
        this.workflowDefinition = workflowDefinition;
    }

    public IWorkflowReference getIWorkflowDefinition() {
        return getWorkflowDefinition();
    }

    public DataFlowEntry[] getInwardDataFlows() {
        return this.inwardDataFlows;
    }

    public void setInwardDataFlows(DataFlowEntry[] inwardDataFlows) {
        this.inwardDataFlows = inwardDataFlows;
    }

    public IDataFlowEntry[] getIInwardDataFlows() {
        return getInwardDataFlows();
    }

    /**
     * Replaces the inward flows with _l null slots for the caller to fill with setInwardDataFlow.
     */
    public DataFlowEntry[] newInwardDataFlows(int _l) {
        this.inwardDataFlows = new DataFlowEntry[_l];
        return this.inwardDataFlows;
    }

    /**
     * Builds an array one longer, copies the old entries and puts _e last; a null array becomes a
     * single-entry array.
     */
    public void addInwardDataFlow(DataFlowEntry _e) {
        DataFlowEntry[] elementArray;
        if (this.inwardDataFlows == null) {
            elementArray = new DataFlowEntry[1];
        } else {
            elementArray = new DataFlowEntry[this.inwardDataFlows.length + 1];
            System.arraycopy(this.inwardDataFlows, 0, elementArray, 0, this.inwardDataFlows.length);
        }
        this.inwardDataFlows = elementArray;
        this.inwardDataFlows[this.inwardDataFlows.length - 1] = _e;
    }

    public DataFlowEntry getInwardDataFlow(int _i) {
        return this.inwardDataFlows[_i];
    }

    public IDataFlowEntry getIInwardDataFlow(int _i) {
        return getInwardDataFlow(_i);
    }

    /**
     * Only the first entry equal to _e by equals is removed; a null array turns into an empty one
     * even when nothing matches.
     */
    public void removeInwardDataFlow(DataFlowEntry _e) {
        Vector list = new Vector();
        if (this.inwardDataFlows != null) {
            for (int i = 0; i < this.inwardDataFlows.length; i++) {
                list.addElement(this.inwardDataFlows[i]);
            }
        }
        list.remove(_e);

        this.inwardDataFlows = new DataFlowEntry[0];
        this.inwardDataFlows = (DataFlowEntry[]) (list.toArray(this.inwardDataFlows));
    }

    /**
     * Needs a non-null array and an index in 0..length-1; otherwise NullPointerException or
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public void setInwardDataFlow(int _i, DataFlowEntry _e) {
        this.inwardDataFlows[_i] = _e;
    }

    public int getNumberInwardDataFlows() {
        return this.inwardDataFlows != null ? this.inwardDataFlows.length : 0;
    }

    public DataFlowEntry[] getOutwardDataFlows() {
        return this.outwardDataFlows;
    }

    public void setOutwardDataFlows(DataFlowEntry[] outwardDataFlows) {
        this.outwardDataFlows = outwardDataFlows;
    }

    public IDataFlowEntry[] getIOutwardDataFlows() {
        return getOutwardDataFlows();
    }

    public DataFlowEntry[] newOutwardDataFlows(int _l) {
        this.outwardDataFlows = new DataFlowEntry[_l];
        return this.outwardDataFlows;
    }

    /**
     * Grows the same way as addInwardDataFlow: e.g. from length 2, the new array has length 3 with
     * _e at index 2.
     */
    public void addOutwardDataFlow(DataFlowEntry _e) {
        DataFlowEntry[] elementArray;
        if (this.outwardDataFlows == null) {
            elementArray = new DataFlowEntry[1];
        } else {
            elementArray = new DataFlowEntry[this.outwardDataFlows.length + 1];
            System.arraycopy(this.outwardDataFlows, 0, elementArray, 0, this.outwardDataFlows.length);
        }
        this.outwardDataFlows = elementArray;
        this.outwardDataFlows[this.outwardDataFlows.length - 1] = _e;
    }

    public DataFlowEntry getOutwardDataFlow(int _i) {
        return this.outwardDataFlows[_i];
    }

    public IDataFlowEntry getIOutwardDataFlow(int _i) {
        return getOutwardDataFlow(_i);
    }

    /**
     * As in removeInwardDataFlow, only the first equal entry is removed, and a null array becomes
     * empty.
     */
    public void removeOutwardDataFlow(DataFlowEntry _e) {
        Vector list = new Vector();
        if (this.outwardDataFlows != null) {
            for (int i = 0; i < this.outwardDataFlows.length; i++) {
                list.addElement(this.outwardDataFlows[i]);
            }
        }
        list.remove(_e);

        this.outwardDataFlows = new DataFlowEntry[0];
        this.outwardDataFlows = (DataFlowEntry[]) (list.toArray(this.outwardDataFlows));
    }

    public void setOutwardDataFlow(int _i, DataFlowEntry _e) {
        this.outwardDataFlows[_i] = _e;
    }

    public int getNumberOutwardDataFlows() {
        return this.outwardDataFlows != null ? this.outwardDataFlows.length : 0;
    }
}
