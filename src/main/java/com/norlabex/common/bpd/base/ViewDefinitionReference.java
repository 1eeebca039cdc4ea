/*
 * Typed reference to a ViewDefinition that adds no fields of its own: parsing, copying, text
 * output, DOM output and reference search all pass straight to TypeDefinitionReference, and only
 * the element name ViewDefinitionReference and the type checks below set it apart.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ViewDefinitionReference extends
        com.norlabex.common.bpd.base.TypeDefinitionReference implements com.norlabex.common.bpd.interfaces.IViewDefinitionReference {

    public ViewDefinitionReference() {
    }

    public ViewDefinitionReference(Node _node, com.norlabex.common.bpd.base.Converter _converter) {
        // Get attributes

        super(_node, _converter);

    }

    public String getTypeName() {
        return "ViewDefinitionReference";
    }

    public void copyFrom(Object _sourceObject) {
        super.copyFrom(_sourceObject);
    }

    public ViewDefinitionReference cloneShallow() {
        ViewDefinitionReference copiedObject = new ViewDefinitionReference();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer code) {
        super.addAttributes(code);

    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // Passes false for localeWritten regardless of the argument and adds no child elements.
        super.addElements(buffer, false);

    }







    /**
     * Get an XML element representing this object
     */
    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document builder) {
        Element element = builder.createElement("ViewDefinitionReference");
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
        // Returns a fresh list holding whatever the superclass finds, since this class has no
        // children of its own to search.
        java.util.List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_criterion, _analyserFactory, __location, __type));
        return _results;
    }


    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }


    // Accessors


    public final com.norlabex.common.bpd.base.ViewDefinition getViewDefinition() { return (com.norlabex.common.bpd.base.ViewDefinition)this.getObject(); }
    /**
     * Returns the same object as getViewDefinition, which casts getObject at run time, so a
     * resolved object that is not a ViewDefinition throws ClassCastException and a null from
     * getObject comes back as null.
     */
    public com.norlabex.common.bpd.interfaces.IViewDefinition getIViewDefinition() { return this.getViewDefinition(); }
    /**
     * Accepts only ViewDefinition instances, subclasses included; null fails the instanceof test
     * and is refused.
     */
    public boolean canReference(Object _object) { return (_object instanceof ViewDefinition); }
    /**
     * Names the type this reference may point at, the same string that ViewDefinition.getTypeName
     * returns.
     */
    public String getReferenceableType() { return "ViewDefinition"; }

}
