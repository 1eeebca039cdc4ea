/*
 * A navigation node for plugin contexts that adds no state. Construction from XML, copying,
 * attribute and element output, reference search, equality and hashing all go to NavigationNode.
 * What it fixes is the type name and the "PluginContextNode" tag. getElementNode creates that
 * element, then has the parent fill it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPluginContextNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PluginContextNode extends NavigationNode implements IPluginContextNode {

    public PluginContextNode() {
    }

    public PluginContextNode(Node pNode, Converter pConverter) {
        super(pNode, pConverter);
    }

    public String getTypeName() {
        return "PluginContextNode";
    }

    public void copyFrom(Object pSource) {
        super.copyFrom(pSource);
    }

    /**
     * A new node is filled by the parent's copyFrom, so the clone carries exactly the state
     * NavigationNode copies.
     */
    public PluginContextNode cloneShallow() {
        PluginContextNode lClone = new PluginContextNode();
        lClone.copyFrom(this);
        return lClone;
    }

    protected void addAttributes(StringBuffer pBuf) {
        super.addAttributes(pBuf);
    }

    /**
     * Whatever locale flag the caller passes, the parent receives false.
     */
    protected void addElements(StringBuffer pBuf, boolean pLocaleWritten) {
        super.addElements(pBuf, false);

    }

    /**
     * Only the tag differs from the parent; the contents come from NavigationNode's
     * getElementContents.
     */
    public Node getElementNode(Document pDoc) {
        Node lNode = pDoc.createElement("PluginContextNode");
        getElementContents(pDoc, (Element) lNode);
        return lNode;
    }

    protected void getElementContents(Document pDoc, Element pElement) {
        super.getElementContents(pDoc, pElement);
    }

    /**
     * The result is a new list holding only the parent's matches.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String parentsType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, parentsType));

        return _results;
    }

    public boolean equals(Object pOther) {
        return super.equals(pOther);
    }

    public int hashCode() {
        return super.hashCode();
    }

}
