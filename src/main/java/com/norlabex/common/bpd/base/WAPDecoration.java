/*
 * A ScreenDecoration variant with no state of its own: construction, copying, text and DOM output,
 * reference search, equality and hashing all defer to the superclass, and only the type name and
 * DOM element name WAPDecoration set it apart.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WAPDecoration extends
        com.norlabex.common.bpd.base.ScreenDecoration implements com.norlabex.common.bpd.interfaces.IWAPDecoration {

    public WAPDecoration() {
    }

    public WAPDecoration(Node _node, com.norlabex.common.bpd.base.Converter _converter) {
        // Get attributes

        super(_node, _converter);

    }

    public String getTypeName() {
        return "WAPDecoration";
    }

    public void copyFrom(Object _sourceObject) {
        super.copyFrom(_sourceObject);
    }

    /**
     * Makes an empty instance and fills it through copyFrom, so the clone holds exactly what
     * ScreenDecoration.copyFrom copies.
     */
    public WAPDecoration cloneShallow() {
        WAPDecoration copiedObject = new WAPDecoration();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer code) {
        super.addAttributes(code);

    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // Passes false for localeWritten whatever the caller gave, and adds no elements of its
        // own.
        super.addElements(buffer, false);

    }







    /**
     * Get an XML element representing this object
     */
    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document builder) {
        Element element = builder.createElement("WAPDecoration");
        getElementContents(builder, element);
        return element;
    }

    protected void getElementContents(org.w3c.dom.Document builder, Element element) {
        super.getElementContents(builder, element);
    }

    // Inspect methods

    public java.util.List<IReference> findReferences(ISearchCriterion _criterion,
                                                           IAnalyserFactory _analyserFactory,
                                                           String __location, String __type) {
        // Returns a new list filled from the superclass result, so a caller adding to it leaves
        // the superclass list untouched.
        java.util.List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_criterion, _analyserFactory, __location, __type));
        return _results;
    }


    /**
     * Equality and hash both come from the superclass, so they agree with each other as far as the
     * superclass versions do.
     */
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

}
