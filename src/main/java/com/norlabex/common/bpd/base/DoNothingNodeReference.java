package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDoNothingNode;
import com.norlabex.common.bpd.interfaces.IDoNothingNodeReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reference that accepts only DoNothingNode targets. It adds no attributes, elements or search
 * paths of its own; every override defers to NavigationNodeReference.
 */
public class DoNothingNodeReference extends NavigationNodeReference implements IDoNothingNodeReference {

    /**
     * Default constructor
     */
    public DoNothingNodeReference() {
        super();
    }

    /**
     * Constructor from a node
     */
    public DoNothingNodeReference(Node nodeToImport, Converter _converter) {
        super(nodeToImport, _converter);
    }

    /**
     * Method to get the type name.
     */
    public String getTypeName() {
        return "DoNothingNodeReference";
    }

    /**
     * Method to copy from another DoNothingNodeReference.
     * @param sourceObject - the DoNothingNodeReference to copy
     */
    public void copyFrom(Object sourceObject) {
        super.copyFrom(sourceObject);
    }

    /**
     * Method to clone this DoNothingNodeReference.
     * @return clone - the cloned DoNothingNodeReference
     */
    public DoNothingNodeReference cloneShallow() {
        // Shallow: copyFrom shares whatever the superclass copies rather than duplicating it.
        DoNothingNodeReference clone = new DoNothingNodeReference();
        clone.copyFrom(this);
        return clone;
    }


    /**
     * Method to add this DoNothingNodeReference's attributes to a string buffer.
     * @param s - the string buffer to add the attributes to
     */
    protected  void addAttributes(StringBuffer s) {
        super.addAttributes(s);
    }

    /**
     * Method to add this DoNothingNodeReference's elements to a string buffer.
     * @param s - the string buffer to add the elements to
     */
    protected  void addElements(StringBuffer s, boolean localeWritten) {
        // The localeWritten flag is ignored and false is always passed up.
        super.addElements(s,false);
    }

    /**
     * Method to build an node from this DoNothingNodeReference.
     * @param doc - the document being written to
     * @return element - the built node
     */
    public Node getElementNode(Document doc) {
        Element element = doc.createElement("DoNothingNodeReference");
        getElementContents(doc, element);
        return element;
    }

    /**
     * Method to build the supplied element from this DoNothingNodeReference.
     * @param doc - the document being written to
     * @param element - the element to build from this DoNothingNodeReference
     */
    protected void getElementContents(Document doc, Element element) {
        super.getElementContents(doc, element);
    }

    /**
     *
     * Finds the references giving a SearchCriterion e.g ExactMatchSearchCriterion.
     *
     */
    public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory analyserFactory, String currentLocation,String objectType) {
        // A fresh list is returned, so callers can add to it without touching the list the
        // superclass produced.
        List<IReference> _results = new ArrayList<IReference>();
         _results.addAll(super.findReferences(criterion,analyserFactory, currentLocation, objectType));
         return _results;
    }

    /**
     * Shortcut to get the referenced DoNothingNode. This is equivalent to getObject()
     */
    public final DoNothingNode getDoNothingNode() {
        // The cast succeeds only when the referenced object is a DoNothingNode, the same test
        // canReference applies. Any other target throws ClassCastException here.
        return (DoNothingNode) getObject();
    }

    /**
     * Shortcut to get the referenced object. This is equivalent to getObject()
     */
    public IDoNothingNode getIDoNothingNode() {
        return getDoNothingNode();
    }

    /**
     * Method to test if an object can be referenced by this DoNothingNodeReference.
     */
    public  boolean canReference(Object object) {
        return object instanceof DoNothingNode;
    }

    /**
     * Method to return a string representing the type of object that can be referenced.
     * Must correspond to canReference(Object object).
     */
    public String getReferenceableType()  {
        // Must name the class tested in canReference, so the two stay in step if the target type
        // ever changes.
        return "DoNothingNode";
    }
}
