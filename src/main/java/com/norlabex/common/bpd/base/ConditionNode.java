package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IConditionNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A condition node.
 * 
 *  
 */
public class ConditionNode extends Definition implements IConditionNode {
    public ConditionNode() {
		// do nothing
	}
    
    /**
     * Creates the definition object from the parse tree produced by the parser
     * 
     *  
     */
	public ConditionNode(Node elem, Converter converter) {
        // No superclass constructor is given elem, so only x, y and id are read. Absent attributes
        // stay 0.
        NamedNodeMap map = elem.getAttributes();
        Node attr = null;
        attr = map.getNamedItem("x");
        if (attr != null) {
            String val = attr.getNodeValue();
            // Throws NumberFormatException for non-integer text; "-3" parses as -3, but "1.5"
            // throws.
            x = Integer.parseInt(val);
        }
        attr = map.getNamedItem("y");
        if (attr != null) {
            String val = attr.getNodeValue();
            y = Integer.parseInt(val);
        }
        attr = map.getNamedItem("id");
        if (attr != null) {
            String val = attr.getNodeValue();
            id = Integer.parseInt(val);
        }
    }

    /**
     * The textual name of this type
     * 
     *  
     */
    public String getTypeName() {
        return "ConditionNode";
    }

    /**
     * Makes this object a copy of the given object. The two objects should be
     * of the same derived class. No attempt will be made to change the unique
     * key of the object or cause any kind of relocation of this object. Only
     * the properties in this current class need to be made identical (new
     * object).
     * 
     * @param o
     *            the source of the copy
     *  
     */
    public void copyFrom(Object o) {
        // Copies only x, y and id; the superclass state of this object is left unchanged.
        ConditionNode ct = (ConditionNode) o;
        x = ct.x;
        y = ct.y;
        id = ct.id;
    }

    /**
     * Returns a copy of this object. Only properties of this class, and none of
     * the super-classes, need to be copied. No new objects need to be created.
     * 
     * @return the copy
     *  
     */
    public ConditionNode cloneShallow() {
        ConditionNode copy = new ConditionNode();
        copy.copyFrom(this);
        return copy;
    }

    /**
     * Adds the relevant attributes of this class to the XML element. The
     * attributes of superclasses are added first.
     * 
     *  
     */
    protected void addAttributes(StringBuffer s) {
        super.addAttributes(s);
        addAttribute(s, "x", x);
        addAttribute(s, "y", y);
        addAttribute(s, "id", id);
    }

    /**
     * Adds the elements of this class to the XML element. The elements of
     * superclasses are added first.
     * 
     *  
     */
    protected void addElements(StringBuffer s, boolean localeWritten) {
        // The superclass always receives false; this class has no child elements.
        super.addElements(s, false);
    }

    /**
     * Return a DOM Element Node that represents this Object
     */
    public Node getElementNode(Document doc) {
        Element e = doc.createElement("ConditionNode");
        getElementContents(doc, e);
        return e;
    }

    /**
     * Add to the given Element the att and element values that represent this
     * object.
     */
    protected void getElementContents(Document doc, Element e) {
            // All three are always written, even 0, so a node parsed without id comes back with
            // id="0". Nothing from the superclass is added here.
            e.setAttribute("x", x + "");
            e.setAttribute("y", y + "");
            e.setAttribute("id", id + "");
    }

    /**
     * Adds the references in this class to the results. Steps through the
     * objects in this class and if any refer to the object specified in the
     * criteria, sends them to the analyser and adds the results to the
     * result-list.
     * 
     *  
     */
    public List<IReference> findReferences(
            ISearchCriterion criterion,
            IAnalyserFactory analyserFactory,
            String initialLocation,
            String objectType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(
                super.findReferences(
                        criterion,
                        analyserFactory,
                        initialLocation,
                        objectType));
        // A condition node adds no references of its own.
        return _results;
    }

    /**
     * Returns true if the given object is equal to this instance. This
     * comparison only takes into account the properties of this objects and any
     * of the super classes.
     * 
     *  
     */
    public boolean equals(Object o) {
        // Only the superclass decides equality; two nodes that differ only in x, y or id are not
        // told apart here.
        return super.equals(o);
    }

    /**
     * Returns the hashcode of this object
     * 
     *  
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * The location of the condition node in the graph.
     */
    private int x;

    /**
     * @return the same value of the {@see ConditionNode#getX}.
     */
    public int getX() {
        return x;
    }

    /**
     * This will set the same value as the {@see ConditionNode#setX}.
     */
    public void setX(int val) {
        x = val;
    }

    private int y;

    /**
     * @return the same value of the {@see ConditionNode#getY}.
     */
    public int getY() {
        return y;
    }

    /**
     * This will set the same value as the {@see ConditionNode#setY}.
     */
    public void setY(int val) {
        y = val;
    }

    /**
     * The ID of the node
     */
    private int id;

    /**
     * @return the same value of the {@see ConditionNode#getId}.
     */
    public int getId() {
        return id;
    }

    /**
     * This will set the same value as the {@see ConditionNode#setId}.
     */
    public void setId(int o) {
        id = o;
    }

}
