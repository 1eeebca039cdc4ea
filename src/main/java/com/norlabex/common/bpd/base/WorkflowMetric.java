/*
 * Models a process metric that, on top of ProcessMetric, holds an ordered list of WorkflowActivity
 * elements. The DOM constructor collects WorkflowActivity children in document order.
 * getElementContents and addElements write them back after the superclass content, and
 * findReferences searches each one under the ".workflowActivitys" location. copyFrom and
 * cloneShallow share the array, and the add and remove methods replace it with a new array each
 * time.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IWorkflowActivity;
import com.norlabex.common.bpd.interfaces.IWorkflowMetric;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@SuppressWarnings("all")
public class WorkflowMetric extends ProcessMetric implements IWorkflowMetric {

    private WorkflowActivity[] workflowActivitys;

    public WorkflowMetric() {
    }

    /**
     * Skips '#'-named DOM nodes and "_loc" children, and reuses any object getConverted already
     * holds for a node. It falls back to a nested lookup, named "WorkflowMetric$" plus the element
     * name, only when top-level conversion returns null.
     */
    public WorkflowMetric(Node _node, Converter _c) {
        super(_node, _c);

        Vector workflowActivitysV = new Vector();
        this.workflowActivitys = new WorkflowActivity[0];
        for (Node childNode = _node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();
            if (!nodeName.endsWith("_loc") && (nodeName.charAt(0) != '#')) {
                Object nodeObject = getConverted(childNode);
                if (nodeObject == null) {
                    nodeObject = _c.elementToObject(nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
                // Elements that are not top-level definitions are resolved as nested types of this class
                if (nodeObject == null || !(nodeObject instanceof Definition)) {
                    nodeName = "WorkflowMetric$" + nodeName;
                    if (nodeObject == null) {
                        nodeObject = _c.elementToNestedObject(this, WorkflowMetric.class, nodeName, childNode);
                        putConverted(childNode, nodeObject);
                    }
                }

                // Children that convert to anything other than WorkflowActivity are discarded
                // here, though they stay registered through putConverted.
                if (nodeObject instanceof WorkflowActivity) {
                    workflowActivitysV.addElement(nodeObject);
                }
            }
        }
        // The empty typed array makes toArray return a WorkflowActivity[]; a metric with no
        // activities ends with length 0, not null.
        this.workflowActivitys = (WorkflowActivity[]) (workflowActivitysV.toArray(this.workflowActivitys));
    }

    public String getTypeName() {
        return "WorkflowMetric";
    }

    /**
     * The cast throws ClassCastException for a source that is not a WorkflowMetric; the activity
     * array is shared, so setWorkflowActivity on either object is seen by both.
     */
    public void copyFrom(Object object) {
        super.copyFrom(object);
        WorkflowMetric sourceObject = (WorkflowMetric) object;
        this.workflowActivitys = sourceObject.workflowActivitys;
    }

    public WorkflowMetric cloneShallow() {
        WorkflowMetric copiedObject = new WorkflowMetric();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer _sb) {
        super.addAttributes(_sb);
    }

    /**
     * Passes false to the superclass regardless of _addLoc, then appends every activity.
     */
    protected void addElements(StringBuffer _sb, boolean _addLoc) {
        super.addElements(_sb, false);
        addArrayOfElements(_sb, this.workflowActivitys);
    }

    public Node getElementNode(Document _doc) {
        Element element = _doc.createElement("WorkflowMetric");
        getElementContents(_doc, element);
        return element;
    }

    /**
     * Each array slot must be non-null, because its getElementNode is called; slots left empty by
     * newWorkflowActivitys must be filled first.
     */
    protected void getElementContents(Document _doc, Element _element) {
        super.getElementContents(_doc, _element);
        if (this.workflowActivitys != null) {
            for (int i = 0; i < this.workflowActivitys.length; i++) {
                _element.appendChild(this.workflowActivitys[i].getElementNode(_doc));
            }
        }
    }

    public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion _c, com.norlabex.common.bpd.base.analysers.IAnalyserFactory _analyser, String _location, String _inType) {
        java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
        _results.addAll(super.findReferences(_c, _analyser, _location, _inType));
        // All activities share the same ".workflowActivitys" suffix with no index.
        for (int i = 0; this.workflowActivitys != null && i < this.workflowActivitys.length; i++) {
            addToResults(_c, _analyser, _results, this.workflowActivitys[i], _location + ".workflowActivitys", _inType);
        }
        return _results;
    }

    /**
     * Equality and hash come only from the superclass; the activity list is not compared.
     */
    public boolean equals(Object _object) {
        return super.equals(_object);
    }

    public int hashCode() {
        return super.hashCode();
    }

    public WorkflowActivity[] getWorkflowActivitys() {
        return this.workflowActivitys;
    }

    public void setWorkflowActivitys(WorkflowActivity[] workflowActivitys) {
        this.workflowActivitys = workflowActivitys;
    }

    public IWorkflowActivity[] getIWorkflowActivitys() {
        return getWorkflowActivitys();
    }

    public WorkflowActivity[] newWorkflowActivitys(int _l) {
        this.workflowActivitys = new WorkflowActivity[_l];
        return this.workflowActivitys;
    }

    /**
     * Grows by one with a full copy, so adding n activities one at a time copies about n*n/2
     * references; e.g. three adds starting from null give lengths 1, 2 and 3.
     */
    public void addWorkflowActivity(WorkflowActivity _e) {
        WorkflowActivity[] elementArray;
        if (this.workflowActivitys == null) {
            elementArray = new WorkflowActivity[1];
        } else {
            elementArray = new WorkflowActivity[this.workflowActivitys.length + 1];
            System.arraycopy(this.workflowActivitys, 0, elementArray, 0, this.workflowActivitys.length);
        }
        this.workflowActivitys = elementArray;
        this.workflowActivitys[this.workflowActivitys.length - 1] = _e;
    }

    public WorkflowActivity getWorkflowActivity(int _i) {
        return this.workflowActivitys[_i];
    }

    public IWorkflowActivity getIWorkflowActivity(int _i) {
        return getWorkflowActivity(_i);
    }

    /**
     * Removes only the first entry equal to _e; if none matches, the array is rebuilt with the
     * same contents, and a null array becomes empty.
     */
    public void removeWorkflowActivity(WorkflowActivity _e) {
        Vector list = new Vector();
        if (this.workflowActivitys != null) {
            for (int i = 0; i < this.workflowActivitys.length; i++) {
                list.addElement(this.workflowActivitys[i]);
            }
        }
        list.remove(_e);

        this.workflowActivitys = new WorkflowActivity[0];
        this.workflowActivitys = (WorkflowActivity[]) (list.toArray(this.workflowActivitys));
    }

    /**
     * The index must be in 0..length-1, or ArrayIndexOutOfBoundsException is thrown; a null array
     * gives NullPointerException.
     */
    public void setWorkflowActivity(int _i, WorkflowActivity _e) {
        this.workflowActivitys[_i] = _e;
    }

    public int getNumberWorkflowActivitys() {
        return this.workflowActivitys != null ? this.workflowActivitys.length : 0;
    }
}
