/*
 * Concrete Handler with no state of its own: its text is read, copied and written by Handler, and
 * only the type name and the DOM element name differ.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IHandlerOnLoad;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class HandlerOnLoad extends Handler implements IHandlerOnLoad {


    public HandlerOnLoad() {
    }

    /**
     * Reading the text attribute is done entirely by the Handler constructor.
     */
    public HandlerOnLoad(org.w3c.dom.Node domNode, Converter converter) {
        super(domNode, converter);

    }

    public String getTypeName() {
        return "HandlerOnLoad";
    }

    public void copyFrom(Object obj) {
        super.copyFrom(obj);

    }

    /**
     * Handler is abstract, so the clone method lives here: it makes a new HandlerOnLoad and lets
     * copyFrom carry over the text.
     */
    public HandlerOnLoad cloneShallow() {
        HandlerOnLoad clone = new HandlerOnLoad();
        clone.copyFrom(this);
        return clone;
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);

    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
    }

    /**
     * Produces an element named HandlerOnLoad carrying the text attribute from Handler; no
     * children are added.
     */
    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
        org.w3c.dom.Element node = document.createElement("HandlerOnLoad");
        getElementContents(document, node);
        return node;
    }

    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element node) {
        super.getElementContents(document, node);
    }

    /**
     * Returns a new list holding exactly what the Handler search returns.
     */
    public List<IReference> findReferences(ISearchCriterion _criteria, IAnalyserFactory _factory, String location, String objectType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(_criteria, _factory, location, objectType));
        return _results;
    }

    public boolean equals(Object object) {
        return super.equals(object);
    }

    public int hashCode() {
        return super.hashCode();
    }


}
