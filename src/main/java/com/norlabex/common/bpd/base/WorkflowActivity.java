/*
 * Models a workflow activity that adds a workflowName attribute, one WorkflowReference and an
 * ordered list of FieldDefinitionReference entries to what ParameterisedActivity holds. The DOM
 * constructor fills these from the element's attribute and child elements. getElementContents and
 * addElements write them back in the same order: attribute, then workflow, then fields.
 * findReferences walks the same two child slots after the superclass, and copyFrom and
 * cloneShallow copy the three fields by reference. The fields array is grown and shrunk by
 * building a fresh array on each add or remove.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IFieldDefinitionReference;
import com.norlabex.common.bpd.interfaces.IWorkflowActivity;
import com.norlabex.common.bpd.interfaces.IWorkflowReference;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

@SuppressWarnings("all")
public class WorkflowActivity extends ParameterisedActivity implements IWorkflowActivity {

    private String workflowName;
    private WorkflowReference workflow;
    private FieldDefinitionReference[] fields;

    public WorkflowActivity() {
    }

    /**
     * Reads the optional workflowName attribute, then scans the child nodes; a missing attribute
     * leaves workflowName null.
     */
    public WorkflowActivity(Node _node, Converter _c) {
        super(_node, _c);
        NamedNodeMap attributes = _node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("workflowName");
        if (attribute != null) {
            this.workflowName = attribute.getNodeValue();
        }

        Vector fieldsV = new Vector();
        this.fields = new FieldDefinitionReference[0];
        // Children whose names start with '#', which DOM uses for text, comment and similar nodes,
        // and names ending in "_loc" are skipped. Each other child is first looked up with
        // getConverted, and is only converted on a miss, with the result stored through
        // putConverted.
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
                    nodeName = "WorkflowActivity$" + nodeName;
                    // The nested lookup runs only when the top-level conversion gave null, and it
                    // receives the prefixed name, e.g. "WorkflowActivity$Foo" for a child named
                    // Foo.
                    if (nodeObject == null) {
                        nodeObject = _c.elementToNestedObject(this, WorkflowActivity.class, nodeName, childNode);
                        putConverted(childNode, nodeObject);
                    }
                }

                // If several WorkflowReference children appear, the last one in document order
                // wins; FieldDefinitionReference children are kept in document order, and any
                // other type is dropped here.
                if (nodeObject instanceof WorkflowReference) {
                    this.workflow = (WorkflowReference) nodeObject;
                } else if (nodeObject instanceof FieldDefinitionReference) {
                    fieldsV.addElement(nodeObject);
                }
            }
        }
        // Passing the zero-length array gives toArray the element type, so the result is a
        // FieldDefinitionReference[] sized to the vector; with no field children it stays empty
        // rather than null.
        this.fields = (FieldDefinitionReference[]) (fieldsV.toArray(this.fields));
    }

    public String getTypeName() {
        return "WorkflowActivity";
    }

    /**
     * The cast throws ClassCastException if object is not a WorkflowActivity. The fields array is
     * shared, not copied, so setField on a clone also changes the source.
     */
    public void copyFrom(Object object) {
        super.copyFrom(object);
        WorkflowActivity sourceObject = (WorkflowActivity) object;
        this.workflowName = sourceObject.workflowName;
        this.workflow = sourceObject.workflow;
        this.fields = sourceObject.fields;
    }

    public WorkflowActivity cloneShallow() {
        WorkflowActivity copiedObject = new WorkflowActivity();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer _sb) {
        super.addAttributes(_sb);
        addAttribute(_sb, "workflowName", this.workflowName);
    }

    /**
     * The superclass is always called with false whatever _addLoc holds, and the workflow element
     * is emitted before the fields, matching getElementContents.
     */
    protected void addElements(StringBuffer _sb, boolean _addLoc) {
        super.addElements(_sb, false);
        addElement(_sb, this.workflow);
        addArrayOfElements(_sb, this.fields);
    }

    public Node getElementNode(Document _doc) {
        Element element = _doc.createElement("WorkflowActivity");
        getElementContents(_doc, element);
        return element;
    }

    /**
     * workflowName is written only when non-null; every entry of fields must be non-null here,
     * since getElementNode is called on each one.
     */
    protected void getElementContents(Document _doc, Element _element) {
        super.getElementContents(_doc, _element);
        if (this.workflowName != null) {
            _element.setAttribute("workflowName", this.workflowName + "");
        }

        if (this.workflow != null) {
            _element.appendChild(this.workflow.getElementNode(_doc));
        }

        if (this.fields != null) {
            for (int i = 0; i < this.fields.length; i++) {
                _element.appendChild(this.fields[i].getElementNode(_doc));
            }
        }
    }

    /**
     * Location paths get ".workflow" or ".fields" appended; field entries share one suffix with no
     * index, so matches in different fields report the same location.
     */
    public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion _c, com.norlabex.common.bpd.base.analysers.IAnalyserFactory _analyser, String _location, String _inType) {
        java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
        _results.addAll(super.findReferences(_c, _analyser, _location, _inType));
        addToResults(_c, _analyser, _results, this.workflow, _location + ".workflow", _inType);
        for (int i = 0; this.fields != null && i < this.fields.length; i++) {
            addToResults(_c, _analyser, _results, this.fields[i], _location + ".fields", _inType);
        }
        return _results;
    }

    /**
     * Delegates entirely to the superclass, so workflowName, workflow and fields play no part in
     * equality or hashing.
     */
    public boolean equals(Object _object) {
        return super.equals(_object);
    }

    public int hashCode() {
        return super.hashCode();
    }

    public String getWorkflowName() {
        return this.workflowName;
    }

    public void setWorkflowName(String workflowName) {
        this.workflowName = workflowName;
    }

    public WorkflowReference getWorkflow() {
        return this.workflow;
    }

    public void setWorkflow(WorkflowReference workflow) {
        this.workflow = workflow;
    }

    public IWorkflowReference getIWorkflow() {
        return getWorkflow();
    }

    public FieldDefinitionReference[] getFields() {
        return this.fields;
    }

    public void setFields(FieldDefinitionReference[] fields) {
        this.fields = fields;
    }

    public IFieldDefinitionReference[] getIFields() {
        return getFields();
    }

    /**
     * Replaces the array with _l null slots, each of which must be filled with setField before
     * serialising.
     */
    public FieldDefinitionReference[] newFields(int _l) {
        this.fields = new FieldDefinitionReference[_l];
        return this.fields;
    }

    /**
     * Copies into an array one longer and puts _e last; on a null array the result holds only _e.
     * Each call is linear in the current length.
     */
    public void addField(FieldDefinitionReference _e) {
        FieldDefinitionReference[] elementArray;
        if (this.fields == null) {
            elementArray = new FieldDefinitionReference[1];
        } else {
            elementArray = new FieldDefinitionReference[this.fields.length + 1];
            System.arraycopy(this.fields, 0, elementArray, 0, this.fields.length);
        }
        this.fields = elementArray;
        this.fields[this.fields.length - 1] = _e;
    }

    public FieldDefinitionReference getField(int _i) {
        return this.fields[_i];
    }

    public IFieldDefinitionReference getIField(int _i) {
        return getField(_i);
    }

    /**
     * Vector.remove drops only the first entry equal to _e by equals; with no match the contents
     * stay the same, and a null fields array becomes an empty one.
     */
    public void removeField(FieldDefinitionReference _e) {
        Vector list = new Vector();
        if (this.fields != null) {
            for (int i = 0; i < this.fields.length; i++) {
                list.addElement(this.fields[i]);
            }
        }
        list.remove(_e);

        this.fields = new FieldDefinitionReference[0];
        this.fields = (FieldDefinitionReference[]) (list.toArray(this.fields));
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for _i outside 0..length-1, and NullPointerException
     * if fields is null; getField behaves the same way.
     */
    public void setField(int _i, FieldDefinitionReference _e) {
        this.fields[_i] = _e;
    }

    public int getNumberFields() {
        return this.fields != null ? this.fields.length : 0;
    }
}
