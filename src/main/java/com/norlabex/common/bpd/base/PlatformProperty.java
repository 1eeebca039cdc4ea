/*
 * Models one name/value pair that is read from the "name" and "value" attributes of an XML node.
 * It is written back out either as text attributes through addAttributes or as a DOM element
 * through getElementNode, and it is copied field by field for cloning. The two strings are the
 * only state declared here. equals and hashCode delegate to the parent, which cannot see these
 * private fields.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPlatformProperty;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PlatformProperty extends Definition implements IPlatformProperty {

    public PlatformProperty() {
    }

    /**
     * An attribute missing from the node leaves its field null rather than empty, so a later
     * getName or getValue returns null.
     */
    public PlatformProperty(Node pNode, Converter pConverter) {
        NamedNodeMap lAttributes = pNode.getAttributes();
        Node lNode = null;

        lNode = lAttributes.getNamedItem("name");
        if (lNode != null) {
            this.name = lNode.getNodeValue();
        }

        lNode = lAttributes.getNamedItem("value");
        if (lNode != null) {
            this.value = lNode.getNodeValue();
        }

    }

    public String getTypeName() {
        return "PlatformProperty";
    }

    /**
     * The cast is unchecked, so passing anything other than a PlatformProperty throws
     * ClassCastException; only the two fields declared in this class are copied.
     */
    public void copyFrom(Object pSource) {
        PlatformProperty lTypeSource = (PlatformProperty) pSource;
        this.name = lTypeSource.name;
        this.value = lTypeSource.value;

    }

    /**
     * The clone shares the same String instances, which is harmless because strings are immutable.
     */
    public PlatformProperty cloneShallow() {
        PlatformProperty lClone = new PlatformProperty();
        lClone.copyFrom(this);
        return lClone;
    }

    protected void addAttributes(StringBuffer pBuf) {
        super.addAttributes(pBuf);
        addAttribute(pBuf, "name", this.name);
        addAttribute(pBuf, "value", this.value);

    }

    /**
     * Always passes false to the parent, whatever the caller passed.
     */
    protected void addElements(StringBuffer pBuf, boolean pLocaleWritten) {
        super.addElements(pBuf, false);

    }

    public Node getElementNode(Document pDoc) {
        Node lNode = pDoc.createElement("PlatformProperty");
        getElementContents(pDoc, (Element) lNode);
        return lNode;
    }

    /**
     * A null field produces no attribute, so reading the element back through the node constructor
     * restores it as null.
     */
    protected void getElementContents(Document pDoc, Element pElement) {
        if (this.name != null) {
            pElement.setAttribute("name", this.name + "");
        }
        if (this.value != null) {
            pElement.setAttribute("value", this.value + "");
        }

    }

    /**
     * Adds no references of its own: the result is a new list holding the parent's matches, so
     * callers may modify it without touching the parent's list.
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

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
