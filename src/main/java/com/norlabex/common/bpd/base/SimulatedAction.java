/*
 * Models an action element that carries no state of its own. It takes part in the same copy,
 * serialise and search protocol as its sibling definition classes, but every method either
 * delegates to Definition or does nothing. The DOM form is a bare "SimulatedAction" element.
 */
package com.norlabex.common.bpd.base;

public class SimulatedAction extends com.norlabex.common.bpd.base.Definition implements com.norlabex.common.bpd.interfaces.ISimulatedAction {
    public SimulatedAction() {
        super();
    }

    /**
     * Neither the node nor the converter is read, so the result matches the no-argument
     * constructor.
     */
    public SimulatedAction(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) {
        super();
    }

    public String getTypeName() {
        return "SimulatedAction";
    }

    /**
     * Copies nothing, not even superclass state, so cloneShallow returns a fresh default instance.
     */
    public void copyFrom(Object anotherInstance) {
    }

    public com.norlabex.common.bpd.base.SimulatedAction cloneShallow() {
        com.norlabex.common.bpd.base.SimulatedAction newInstance = new com.norlabex.common.bpd.base.SimulatedAction();
        newInstance.copyFrom(this);
        return newInstance;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
    }

    protected void addElements(StringBuffer sb, boolean localeWritten) {
        super.addElements(sb, false);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
        org.w3c.dom.Element element = document.createElement("SimulatedAction");
        getElementContents(document, element);
        return element;
    }

    /**
     * Adds nothing and does not call the superclass, so getElementNode returns an element with no
     * attributes or children.
     */
    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) {
    }

    public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion searchCriterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String currentLocation, String objectType) {
        java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<>();
        _results.addAll(super.findReferences(searchCriterion, analyserFactory, currentLocation, objectType));
        return _results;
    }

    public boolean equals(Object anotherInstance) {
        return super.equals(anotherInstance);
    }

    public int hashCode() {
        return super.hashCode();
    }
}
