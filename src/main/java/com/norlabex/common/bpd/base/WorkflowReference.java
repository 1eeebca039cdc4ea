/*
 * A typed reference to a Workflow definition that adds no state of its own to
 * ObjectDefinitionReference. It only fixes the element name, the type name and which objects it
 * may point at, while construction, copying, serialisation and reference search all defer to the
 * superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IWorkflow;
import com.norlabex.common.bpd.interfaces.IWorkflowReference;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@SuppressWarnings("all")
public class WorkflowReference extends ObjectDefinitionReference implements IWorkflowReference {

    public WorkflowReference() {
    }

    public WorkflowReference(Node _node, Converter _c) {
        super(_node, _c);
    }

    public String getTypeName() {
        return "WorkflowReference";
    }

    public void copyFrom(Object object) {
        super.copyFrom(object);
    }

    public WorkflowReference cloneShallow() {
        WorkflowReference copiedObject = new WorkflowReference();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer _sb) {
        super.addAttributes(_sb);
    }

    protected void addElements(StringBuffer _sb, boolean _addLoc) {
        super.addElements(_sb, false);
    }

    public Node getElementNode(Document _doc) {
        Element element = _doc.createElement("WorkflowReference");
        getElementContents(_doc, element);
        return element;
    }

    protected void getElementContents(Document _doc, Element _element) {
        super.getElementContents(_doc, _element);
    }

    public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion _c, com.norlabex.common.bpd.base.analysers.IAnalyserFactory _analyser, String _location, String _inType) {
        java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
        _results.addAll(super.findReferences(_c, _analyser, _location, _inType));
        return _results;
    }

    /**
     * Casts whatever getObject returns, so a referenced object that is not a Workflow throws
     * ClassCastException.
     */
    public final Workflow getWorkflow() {
        return (Workflow) getObject();
    }

    public IWorkflow getIWorkflow() {
        return getWorkflow();
    }

    /**
     * Returns true only for Workflow instances, and false for null, since instanceof never matches
     * null.
     */
    public boolean canReference(Object _object) {
        return _object instanceof Workflow;
    }

    public String getReferenceableType() {
        return "Workflow";
    }
}
