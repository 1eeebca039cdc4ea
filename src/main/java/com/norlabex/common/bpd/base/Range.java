/*
 * Holds a start and an end as raw strings, with no parsing and no check that start comes before
 * end. The node constructor copies both attributes when present. getElementContents writes them
 * back only when they are non-null, and addAttributes appends them after the base attributes.
 * copyFrom and cloneShallow duplicate just these two fields.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRange;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Range extends Definition implements IRange {

    public Range() {
        super();
    }

    public Range(Node node, Converter converter) {
        // Only the two attributes are read. A missing attribute leaves its field null, and child
        // elements are ignored.
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("start");
        if (attribute != null) {
            start = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("end");
        if (attribute != null) {
            end = attribute.getNodeValue();
        }
    }

    @Override
    public String getTypeName() {
        return "Range";
    }

    public void copyFrom(Object object) {
        // Copies start and end only. The cast throws ClassCastException unless object is a Range.
        Range sourceObject = (Range) object;
        start = sourceObject.start;
        end = sourceObject.end;
    }

    public Range cloneShallow() {
        Range copiedObject = new Range();
        copiedObject.copyFrom(this);
        return (copiedObject);
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "start", start);
        addAttribute(buffer, "end", end);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
    }

    public Node getElementNode(Document document) {
        Element element = document.createElement("Range");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element) {
        // The null checks keep absent bounds absent, so a Range read without an end attribute is
        // written back without one.
        if (start != null) {
            element.setAttribute("start", start + "");
        }
        if (end != null) {
            element.setAttribute("end", end + "");
        }

    }

    public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        java.util.List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }

    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Stored exactly as the attribute text. Nothing here converts it or compares it with end.
     */
    private java.lang.String start;

    public java.lang.String getStart() {
        return start;
    }

    public void setStart(java.lang.String start) {
        this.start = start;
    }

    private java.lang.String end;

    public java.lang.String getEnd() {
        return end;
    }

    public void setEnd(java.lang.String end) {
        this.end = end;
    }

}
