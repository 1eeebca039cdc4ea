/*
 * Reference whose target must be an IdentityDefinition. It adds no fields; canReference and
 * getReferenceableType fix the accepted target type, and getIdentityDefinition returns the
 * resolved target cast to that type. Parsing, writing, copying and search all pass through to
 * SecurityConstraintReference.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IIdentityDefinition;
import com.norlabex.common.bpd.interfaces.IIdentityDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Model element for an IdentityDefinitionReference.
 */
public class IdentityDefinitionReference extends SecurityConstraintReference implements IIdentityDefinitionReference
{

    /** Constructor */
    public IdentityDefinitionReference()
    {
        super();
    }

    /**
     * Constructor
     */
    public IdentityDefinitionReference(Node _element, Converter _converter)
    {
        super(_element, _converter);

    }

    public String getTypeName()
    {
        return "IdentityDefinitionReference";
    }

    public void copyFrom(Object _source)
    {
        super.copyFrom(_source);
    }

    public IdentityDefinitionReference cloneShallow()
    {
        // The clone is always of this exact class and holds whatever superclass state copyFrom
        // copies.
        IdentityDefinitionReference _result = new IdentityDefinitionReference();
        _result.copyFrom(this);
        return _result;
    }

    protected void addAttributes(StringBuffer _result)
    {
        super.addAttributes(_result);
    }

    protected void addElements(StringBuffer _result, boolean localeWritten)
    {
        // localeWritten is not forwarded; the superclass is always given false.
        super.addElements(_result, false);
    }

    public Node getElementNode(Document document)
    {
        Element _node = document.createElement("IdentityDefinitionReference");
        getElementContents(document, _node);
        return _node;
    }

    protected void getElementContents(Document document, Element _node)
    {
        super.getElementContents(document, _node);
    }

    public List<IReference> findReferences(ISearchCriterion _criteria, IAnalyserFactory _analyserFactory,
            String location, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_criteria, _analyserFactory, location, objectType));
        return _results;
    }

    public final IdentityDefinition getIdentityDefinition()
    {
        // A null target passes through the cast as null, while a target of any other class throws
        // ClassCastException; the method is final, so subclasses cannot change this cast.
        return (IdentityDefinition)getObject();
    }

    /**
     * Get the identity definition.
     *
     * @return Returns the identity definition.
     */
    public IIdentityDefinition getIIdentityDefinition()
    {
        // Returns the same object, typed as the interface.
        return getIdentityDefinition();
    }

    public boolean canReference(Object _object)
    {
        // Accepts IdentityDefinition and its subclasses; null is rejected because instanceof is
        // false for null.
        return (_object instanceof IdentityDefinition);
    }

    public String getReferenceableType()
    {
        // Names the accepted type with the same string that IdentityDefinition.getTypeName
        // returns.
        return "IdentityDefinition";
    }
}
