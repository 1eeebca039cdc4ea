/*
 * References a MultiClientConnectFailedPageDefinition through the machinery of
 * TypeDefinitionReference and adds no fields. Parsing, copying, output and search all delegate to
 * the superclass. canReference accepts only instances of the target class, and
 * getReferenceableType names it with the same string as the target's getTypeName. The typed
 * getters cast the object resolved by getObject.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMultiClientConnectFailedPageDefinition;
import com.norlabex.common.bpd.interfaces.IMultiClientConnectFailedPageDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MultiClientConnectFailedPageDefinitionReference extends TypeDefinitionReference
    implements IMultiClientConnectFailedPageDefinitionReference {

    /**
     * Leaves all state to TypeDefinitionReference; cloneShallow uses it before copyFrom.
     */
    public MultiClientConnectFailedPageDefinitionReference() {}

    public MultiClientConnectFailedPageDefinitionReference(Node element, Converter conv)
    {
        super(element, conv);
    }

    public String getTypeName()
    {
        return "MultiClientConnectFailedPageDefinitionReference";
    }

    public void copyFrom(Object aObject)
    {
        super.copyFrom(aObject);
    }

    public MultiClientConnectFailedPageDefinitionReference cloneShallow()
    {
        MultiClientConnectFailedPageDefinitionReference copiedObject = new MultiClientConnectFailedPageDefinitionReference();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer outputBuffer)
    {
        super.addAttributes(outputBuffer);
    }

    /**
     * The localeWritten flag is not passed on; the superclass always gets false.
     */
    protected void addElements(StringBuffer outputBuffer, boolean localeWritten)
    {
        super.addElements(outputBuffer, false);
    }

    public Node getElementNode(Document aDocument)
    {
        Element element = aDocument.createElement("MultiClientConnectFailedPageDefinitionReference");
        getElementContents(aDocument, element);
        return element;
    }

    protected void getElementContents(Document aDocument, Element element)
    {
        super.getElementContents(aDocument, element);
    }

    /**
     * Returns a fresh list holding only the superclass results, since this class has no fields of
     * its own to search.
     */
    @Override
    public List<IReference> findReferences(ISearchCriterion _aCriterion, 
						                   IAnalyserFactory _aReferenceFactory, String loc, String objectType)
    {
        List<IReference>	_results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_aCriterion, _aReferenceFactory, loc, objectType));
        return _results;
    }

    /**
     * Throws ClassCastException when the resolved object is of another type; null passes through.
     */
    public final MultiClientConnectFailedPageDefinition getMultiClientConnectFailedPageDefinition()
    {
        return (MultiClientConnectFailedPageDefinition)this.getObject();
    }

    public IMultiClientConnectFailedPageDefinition getIMultiClientConnectFailedPageDefinition()
    {
        return this.getMultiClientConnectFailedPageDefinition();
    }

    /**
     * Uses instanceof, so any subclass of the target also passes and null fails.
     */
    public boolean canReference(Object obj)
    {
        return obj instanceof MultiClientConnectFailedPageDefinition;
    }

    /**
     * The string equals the target's getTypeName value, linking this reference to that type by
     * name.
     */
    public String getReferenceableType()
    {
        return "MultiClientConnectFailedPageDefinition";
    }

}
