package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICondition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A condition defined as a JavaScript function with a value.
 * 
 *  
 */
public class Condition extends JavascriptFunction implements ICondition {
    public Condition() {
		// do nothing
	}
    
    /**
     * Creates the definition object from the parse tree produced by the parser
     * 
     *  
     */
	public Condition(Node elem, Converter converter) {
        // value is taken as the raw attribute string; it stays null when absent.
        super(elem, converter);
        NamedNodeMap map = elem.getAttributes();
        Node attr = null;
        attr = map.getNamedItem("value");
        if (attr != null) {
            String val = attr.getNodeValue();
            value = val;
        }
    }

    /**
     * The textual name of this type
     * 
     *  
     */
    public String getTypeName() {
        return "Condition";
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
        // The JavascriptFunction state is copied first, then value.
        super.copyFrom(o);
        Condition ct = (Condition) o;
        value = ct.value;
    }

    /**
     * Returns a copy of this object. Only properties of this class, and none of
     * the super-classes, need to be copied. No new objects need to be created.
     * 
     * @return the copy
     *  
     */
    public Condition cloneShallow() {
        Condition copy = new Condition();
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
        addAttribute(s, "value", value);
    }

    /**
     * Adds the elements of this class to the XML element. The elements of
     * superclasses are added first.
     * 
     *  
     */
    protected void addElements(StringBuffer s, boolean localeWritten) {
        super.addElements(s, false);
    }

    /**
     * Return a DOM Element Node that represents this Object
     */
    public Node getElementNode(Document doc) {
        Element e = doc.createElement("Condition");
        getElementContents(doc, e);
        return e;
    }

    /**
     * Add to the given Element the att and element values that represent this
     * object.
     */
    protected void getElementContents(Document doc, Element e) {
        super.getElementContents(doc, e);
        // Omitted from the DOM when null, so an absent value stays absent on a round trip.
        if (value != null) {
            e.setAttribute("value", value + "");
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
        // A condition adds no references of its own; value is not searched.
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
        // Only the superclass decides equality; value is not compared.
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
     * The value of the condition, read from the "value" attribute.
     */
    private String value;

    /**
     * @return the value of the condition.
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the condition.
     */
    public void setValue(String val) {
        value = val;
    }

}
