/*
 * Models a statement definition that adds two string attributes, eventType and navigationURL, to
 * WaitingStatementDefinition. The XML constructor lets the superclass read the node first and then
 * reads these two attributes. getElementContents writes them back as DOM attributes after the
 * superclass contents, and addAttributes appends them to the StringBuffer form. copyFrom and
 * cloneShallow carry both fields across by reference, which leaves the two objects independent
 * because strings are immutable.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.INavigateStatementDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class NavigateStatementDefinition extends WaitingStatementDefinition implements INavigateStatementDefinition {
    public NavigateStatementDefinition() {
    }

    public NavigateStatementDefinition(Node xmlNode, Converter converter) {
        // The superclass constructor runs first, so inherited attributes are set before this class
        // reads its own; a missing attribute leaves its field null.
        super(xmlNode, converter);
        NamedNodeMap attributes = xmlNode.getAttributes();
        Node attributeNode = null;
        attributeNode = attributes.getNamedItem("eventType");
        if (attributeNode != null) {
            eventType = attributeNode.getNodeValue();
        }
        attributeNode = attributes.getNamedItem("navigationURL");
        if (attributeNode != null) {
            navigationURL = attributeNode.getNodeValue();
        }
    }

    public String getTypeName() {
        return "NavigateStatementDefinition";
    }

    public void copyFrom(Object from) {
        super.copyFrom(from);
        // The cast throws ClassCastException if from is not a NavigateStatementDefinition;
        // inherited fields have already been copied by then.
        NavigateStatementDefinition f = (NavigateStatementDefinition) from;
        eventType = f.eventType;
        navigationURL = f.navigationURL;
    }

    public NavigateStatementDefinition cloneShallow() {
        NavigateStatementDefinition newObject = new NavigateStatementDefinition();
        newObject.copyFrom(this);
        return newObject;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
        addAttribute(sb, "eventType", eventType);
        addAttribute(sb, "navigationURL", navigationURL);
    }

    protected void addElements(StringBuffer sb, boolean localeWritten) {
        // The localeWritten argument is ignored and false is always passed upward; this class adds
        // no child elements of its own.
        super.addElements(sb, false);
    }

    /**
     * Return a Document Element Node for this object
     *
     * @param doc the Document in which this Node will be placed
     * @return The Element Node for this object
     */
    public Node getElementNode(Document doc) {
        Element elementNode = doc.createElement("NavigateStatementDefinition");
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
        // Each attribute is set only when its field is non-null, so an unset field is left out
        // rather than written as the text null.
        if (eventType != null) {
            elementNode.setAttribute("eventType", eventType + "");
        }
        if (navigationURL != null) {
            elementNode.setAttribute("navigationURL", navigationURL + "");
        }
    }

    /**
     * Overrides the findReferences method.
     */
    public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory factory, String location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        // Only the superclass results are returned; eventType and navigationURL are not searched
        // for references.
        _results.addAll(super.findReferences(criteria, factory, location, objectType));
        return _results;
    }

    public boolean equals(Object anObject) {
        return super.equals(anObject);
    }

    public int hashCode() {
        // Equality and hashing come entirely from the superclass, so neither added field affects
        // them.
        return super.hashCode();
    }

    private String eventType;
    private String navigationURL;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String value) {
        eventType = value;
    }

    public String getNavigationURL() {
        return navigationURL;
    }

    public void setNavigationURL(String value) {
        navigationURL = value;
    }
}
