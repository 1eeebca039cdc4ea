/*
 * Points at a PageTemplates definition through TypeDefinitionReference, which does the storage,
 * copying, XML output and reference search. This class adds only the type name, the XML element
 * name and the check on which objects it may point at.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPageTemplates;
import com.norlabex.common.bpd.interfaces.IPageTemplatesReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PageTemplatesReference extends TypeDefinitionReference implements IPageTemplatesReference {
    // Default constructor for Definition objects
    public PageTemplatesReference() {
        super();
    }

    // XML constructor
    public PageTemplatesReference(Node definitionNode, Converter converter) {
        super(definitionNode, converter);
    }

    public String getTypeName() {
        return "PageTemplatesReference";
    }

    public void copyFrom(Object otherObject) {
        super.copyFrom(otherObject);
    }

    public PageTemplatesReference cloneShallow() {
        PageTemplatesReference copiedObject = new PageTemplatesReference();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buff) {
        super.addAttributes(buff);
    }

    protected void addElements(StringBuffer buff, boolean locElementOnly) {
        // Always passes false to the parent, whatever locElementOnly is.
        super.addElements(buff,false);
    }

    public Node getElementNode(Document doc) {
        Element elementNode;

        elementNode = doc.createElement("PageTemplatesReference");

        getElementContents(doc,elementNode);
        return elementNode;
    }

    /**
     * Adds no children of its own, so the element carries only what the parent class writes.
     */
    protected void getElementContents(Document doc, Element pageTemplatesReferenceNode) {
        super.getElementContents(doc,pageTemplatesReferenceNode);
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, final String location, final String objectType)
    {
        final List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }

    public final PageTemplates getPageTemplates()
    {
        // A null target is returned as null; a non-null target that is not PageTemplates throws
        // ClassCastException here.
        return (PageTemplates)getObject();
    }

    public IPageTemplates getIPageTemplates() {
        return getPageTemplates();
    }

    public boolean canReference(Object otherObject) {
        // instanceof is false for null, so null cannot be referenced.
        return (otherObject instanceof PageTemplates);
    }

    public String getReferenceableType() {
        return "PageTemplates";
    }

}
