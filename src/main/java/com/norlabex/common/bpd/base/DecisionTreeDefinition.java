package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDecisionNode;
import com.norlabex.common.bpd.interfaces.IDecisionTreeDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Definition representing a Decision Node tree. The tree is made up of
 * DecisionNode objects, starting from a single root node.
 */
public class DecisionTreeDefinition extends TypeDefinition implements
        IDecisionTreeDefinition {
    /**
     * The parent (or top) node
     */
    private DecisionNode root;

    /**
     * Default constructor
     */
    public DecisionTreeDefinition() {
    }

    /**
     * Constructor; used when reading parsing through (Java) DOM tree
     * 
     * @param parent
     *            The node in parsing the XML, containing information defining
     *            this object
     * @param converter
     *            the parent class doing the parsing
     */
    public DecisionTreeDefinition(Node parent, Converter converter) {
        super(parent, converter);
        // If several child elements convert to a DecisionNode, the last one becomes root; if none
        // does, root stays null.
        for (Node child = parent.getFirstChild(); child != null; child = child
                .getNextSibling()) {
            String name = child.getNodeName();
            if (name.endsWith("_loc")) {
                // locale elements are not part of the tree
            } else if (name.charAt(0) == '#') {
                // text, comment and similar nodes are skipped
            } else {
                Object base = getConverted(child);

                if (base == null) {
                    base = converter.elementToObject(name, child);
                    putConverted(child, base);
                }

                // A result that is not a Definition is retried as a nested type named
                // "DecisionTreeDefinition$" plus the element name, but only when the first
                // conversion gave null.
                if ((base == null) || !(base instanceof Definition)) {
                    name = "DecisionTreeDefinition$" + name;
                    if (base == null) {
                        base = converter.elementToNestedObject(this,
                                DecisionTreeDefinition.class, name, child);
                        putConverted(child, base);
                    }
                }

                if (base instanceof DecisionNode)
                    root = (DecisionNode) base;

            }

        }
    }

    /**
     * Return the defintion type name; this is the name which the XSD defines
     */
    public String getTypeName() {
        return "DecisionTreeDefinition";
    }

    public void copyFrom(Object from) {
        super.copyFrom(from);
        DecisionTreeDefinition f = (DecisionTreeDefinition) from;
        // root is shared, not copied, so a cloneShallow copy and its source point at the same tree
        // of nodes.
        root = f.root;
    }

    public DecisionTreeDefinition cloneShallow() {
        DecisionTreeDefinition copy = new DecisionTreeDefinition();
        copy.copyFrom(this);
        return copy;
    }

    protected void addAttributes(StringBuffer buffer) {

        super.addAttributes(buffer);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
        addElement(buffer, root);

    }

    public Node getElementNode(Document factory) {
        Element node = factory.createElement("DecisionTreeDefinition");
        getElementContents(factory, node);
        return node;
    }

    protected void getElementContents(Document factory, Element node) {
        super.getElementContents(factory, node);
        // A null root writes no child element, and reading that output back leaves root null
        // again.
        if (root != null) {
            node.appendChild(root.getElementNode(factory));
        }
    }

    public List<IReference> findReferences(ISearchCriterion criterion,
            IAnalyserFactory analyserFactory, String location, String typeName) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory,
                location, typeName));
        // The ".root" suffix marks in the reference location that a match came from the tree.
        addToResults(criterion, analyserFactory, _results, root, location
                + ".root", typeName);
        return _results;
    }

    /**
     * Equality test
     */
    public boolean equals(Object obj) {
        // root takes no part here, so trees differing only in their nodes compare as decided by
        // the superclass.
        return super.equals(obj);
    }

    /**
     * Number hash index
     */
    public int hashCode() {
        return super.hashCode();
    }

    public DecisionNode getRoot() {
        return root;
    }

    public void setRoot(DecisionNode root) {
        this.root = root;
    }

    public IDecisionNode getIRoot() {
        return getRoot();
    }
}
