package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.INoConstraint;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A security constraint that adds no fields. In XML it differs from its superclass only by the
 * element name "NoConstraint" and by its type name.
 */
public class NoConstraint extends SecurityConstraint implements INoConstraint {
    public NoConstraint() {
    }

    public NoConstraint(Node xmlNode, Converter converter) {
        super(xmlNode, converter);
    }

    public String getTypeName() {
        return "NoConstraint";
    }

    public void copyFrom(Object from) {
        super.copyFrom(from);
    }

    /**
     * A shallow copy holds only what the superclass copyFrom carries over.
     */
    public NoConstraint cloneShallow() {
        NoConstraint newObject = new NoConstraint();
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
        Element elementNode = doc.createElement("NoConstraint");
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
     * Equality and hashing come from the superclass alone, since this class has no fields of its
     * own.
     */
    public boolean equals(Object anObject) {
        return super.equals(anObject);
    }

    public int hashCode() {
        return super.hashCode();
    }
}
