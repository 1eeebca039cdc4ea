package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICompoundComponentLabel;
import com.norlabex.common.bpd.interfaces.ITextLabel;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This defines the label of a compound component.
 * 
 *  
 */
public class CompoundComponentLabel extends Definition implements ICompoundComponentLabel {
    public CompoundComponentLabel() {
		// do nothing
	}
    
    /**
     * Creates the definition object from the parse tree produced by the parser
     * 
     *  
     */
	public CompoundComponentLabel(Node elem, Converter converter) {
        // No superclass constructor is given elem, so only the children below are read; there are
        // no attributes.
        for (Node child = elem.getFirstChild(); child != null; child =
                child.getNextSibling()) {
            Object o;
            String name = child.getNodeName();
            // Skips "_loc" children and DOM pseudo-nodes whose names start with '#'.
            if (name.endsWith("_loc") || name.charAt(0) == '#') {
                continue;
            }
            // Reuses a cached conversion for this child, so a node is never converted twice.
            o = getConverted(child);
            if (o == null) {
                o = converter.elementToObject(name, child);
                putConverted(child, o);
            }
            if (o != null && (o instanceof Definition)) {
                // keep the name of this element
            }
            else {
                // Non-Definition children are looked up as "CompoundComponentLabel$" plus the
                // element name.
                name = "CompoundComponentLabel$" + name;
                if (o == null) {
                    o =
                            converter.elementToNestedObject(
                                    this,
                                    CompoundComponentLabel.class,
                                    name,
                                    child);
                    putConverted(child, o);
                }
            }
            // With several text labels the last one wins; other children are ignored.
            if (o instanceof TextLabel) {
                label = (TextLabel) o;
            }
        }
    }

    /**
     * The textual name of this type
     * 
     *  
     */
    public String getTypeName() {
        return "CompoundComponentLabel";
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
        // Copies only label; the superclass state of this object is left unchanged.
        CompoundComponentLabel ct = (CompoundComponentLabel) o;
        label = ct.label;
    }

    /**
     * Returns a copy of this object. Only properties of this class, and none of
     * the super-classes, need to be copied. No new objects need to be created.
     * 
     * @return the copy
     *  
     */
    public CompoundComponentLabel cloneShallow() {
        CompoundComponentLabel copy = new CompoundComponentLabel();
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
    }

    /**
     * Adds the elements of this class to the XML element. The elements of
     * superclasses are added first.
     * 
     *  
     */
    protected void addElements(StringBuffer s, boolean localeWritten) {
        // The superclass always receives false.
        super.addElements(s, false);
        addElement(s, label);
    }

    /**
     * Return a DOM Element Node that represents this Object
     */
    public Node getElementNode(Document doc) {
        Element e = doc.createElement("CompoundComponentLabel");
        getElementContents(doc, e);
        return e;
    }

    /**
     * Add to the given Element the att and element values that represent this
     * object.
     */
    protected void getElementContents(Document doc, Element e) {
        // The DOM output holds only the label; nothing from the superclass is added here.
        if (label != null) {
            e.appendChild(label.getElementNode(doc));
        }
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
        // label may still be null here when no text label child was present.
        addToResults(
                criterion,
                analyserFactory,
                _results,
                label,
                initialLocation + ".label",
                objectType);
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
        // Only the superclass decides equality; label is not compared.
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
     * The text label shown for the compound component.
     */
    private TextLabel label;

    /**
     * @return the text label.
     */
    public TextLabel getLabel() {
        return label;
    }

    /**
     * Sets the text label.
     */
    public void setLabel(TextLabel o) {
        label = o;
    }

    /* the label returned through its interface type */
    public ITextLabel getILabel() {
        return getLabel();
    }

}
