/*
 * Models a StandardPrompt variant that carries one extra string attribute, eventComponent. The XML
 * constructor lets the superclass read the node and then picks up eventComponent if it is present.
 * getElementContents and addAttributes write it back after the superclass output, and copyFrom and
 * cloneShallow carry it across along with the inherited fields.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.INoInput;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class NoInput extends StandardPrompt implements INoInput {
    public NoInput() {
    }

    public NoInput(Node xmlNode, Converter converter) {
        // Superclass attributes are read first; a missing eventComponent attribute leaves the
        // field null.
        super(xmlNode, converter);
        NamedNodeMap attributes = xmlNode.getAttributes();
        Node attributeNode = null;
        attributeNode = attributes.getNamedItem("eventComponent");
        if (attributeNode != null) {
            eventComponent = attributeNode.getNodeValue();
        }
    }

    public String getTypeName() {
        return "NoInput";
    }

    public void copyFrom(Object from) {
        super.copyFrom(from);
        // The cast throws ClassCastException when from is not a NoInput, for instance another
        // StandardPrompt subtype.
        NoInput f = (NoInput) from;
        eventComponent = f.eventComponent;
    }

    public NoInput cloneShallow() {
        NoInput newObject = new NoInput();
        newObject.copyFrom(this);
        return newObject;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
        addAttribute(sb, "eventComponent", eventComponent);
    }

    protected void addElements(StringBuffer sb, boolean localeWritten) {
        // localeWritten is ignored and false is always passed upward; no child elements are added
        // here.
        super.addElements(sb, false);
    }

    /**
     * Return a Document Element Node for this object
     *
     * @param doc the Document in which this Node will be placed
     * @return The Element Node for this object
     */
    public Node getElementNode(Document doc) {
        Element elementNode = doc.createElement("NoInput");
        getElementContents(doc, elementNode);
        return elementNode;
    }

    /**
     * Return the elements of this object when serialized as an XML node
     *
     * @param doc
     * @param elementNode the Element Node that will contain these contents
     */
    protected void getElementContents(Document doc, Element elementNode) {
        super.getElementContents(doc, elementNode);
        // A null eventComponent is left out entirely instead of being written as the text null.
        if (eventComponent != null) {
            elementNode.setAttribute("eventComponent", eventComponent + "");
        }
    }

    /**
     * Overrides the findReferences method.
     */
    public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory factory, String location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        // eventComponent is not included in the reference search; only the inherited results are
        // returned.
        _results.addAll(super.findReferences(criteria, factory, location, objectType));
        return _results;
    }

    public boolean equals(Object anObject) {
        // Equality and hashing come entirely from the superclass, so eventComponent affects
        // neither.
        return super.equals(anObject);
    }

    public int hashCode() {
        return super.hashCode();
    }

    private String eventComponent;

    public String getEventComponent() {
        return eventComponent;
    }

    public void setEventComponent(String value) {
        eventComponent = value;
    }
}
