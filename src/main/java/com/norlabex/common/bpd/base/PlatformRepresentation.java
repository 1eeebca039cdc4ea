/*
 * Representation details for platforms that add no fields. Every operation delegates to
 * RepresentationDetails; only the type name and the "PlatformRepresentation" element tag belong to
 * this class. Parsing goes through the parent constructor. getElementNode creates the tagged
 * element and lets the parent fill it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPlatformRepresentation;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PlatformRepresentation extends RepresentationDetails implements IPlatformRepresentation {

    public PlatformRepresentation() {
    }

    public PlatformRepresentation(Node pNode, Converter pConverter) {
        super(pNode, pConverter);
    }

    public String getTypeName() {
        return "PlatformRepresentation";
    }

    public void copyFrom(Object pSource) {
        super.copyFrom(pSource);
    }

    /**
     * A new instance is filled by the parent's copyFrom, so the result has the same depth of copy
     * as RepresentationDetails gives.
     */
    public PlatformRepresentation cloneShallow() {
        PlatformRepresentation lClone = new PlatformRepresentation();
        lClone.copyFrom(this);
        return lClone;
    }

    protected void addAttributes(StringBuffer pBuf) {
        super.addAttributes(pBuf);
    }

    /**
     * The locale flag from the caller is replaced by false before the parent writes its elements.
     */
    protected void addElements(StringBuffer pBuf, boolean pLocaleWritten) {
        super.addElements(pBuf, false);

    }

    public Node getElementNode(Document pDoc) {
        Node lNode = pDoc.createElement("PlatformRepresentation");
        getElementContents(pDoc, (Element) lNode);
        return lNode;
    }

    protected void getElementContents(Document pDoc, Element pElement) {
        super.getElementContents(pDoc, pElement);
    }

    /**
     * The result is a new list containing only the parent's matches.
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
