package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.INavigationNode;
import com.norlabex.common.bpd.interfaces.INavigationNodeReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A reference whose target is a NavigationNode. It adds no state of its own, so parsing, copying
 * and serializing all defer to the superclass.
 */
public class NavigationNodeReference extends Reference implements INavigationNodeReference {
    public NavigationNodeReference() {
    }

    public NavigationNodeReference(Node xmlNode, Converter converter) {
        super(xmlNode, converter);
    }

    public String getTypeName() {
        return "NavigationNodeReference";
    }

    public void copyFrom(Object from) {
        super.copyFrom(from);
    }

    public NavigationNodeReference cloneShallow() {
        NavigationNodeReference newObject = new NavigationNodeReference();
        newObject.copyFrom(this);
        return newObject;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
    }

    protected void addElements(StringBuffer sb, boolean localeWritten) {
        super.addElements(sb, false);
    }

    /**
     * Return a Document Element Node for this object
     *
     * @param doc the Document in which this Node will be placed
     * @return The Element Node for this object
     */
    public Node getElementNode(Document doc) {
        Element elementNode = doc.createElement("NavigationNodeReference");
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
    }

    /**
     * Overrides the findReferences method.
     */
    public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory factory, String location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criteria, factory, location, objectType));
        return _results;
    }

    /**
     * Casts the referenced object, so a target of any other type throws ClassCastException, while
     * a null target is returned as null. Being final, subclasses cannot change it.
     */
    public final NavigationNode getNavigationNode() {
        return (NavigationNode) getObject();
    }

    /**
     * @return the NavigationNode object referred to.
     */
    public INavigationNode getINavigationNode() {
        // Returns the same object as getNavigationNode, typed as the interface.
        return getNavigationNode();
    }
}
