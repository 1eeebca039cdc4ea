/*
 * Reference subtype named IgnoredProcedure with no fields of its own; its type name, DOM element
 * name and clone class are its only differences from Reference.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IIgnoredProcedure;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Model element for an IgnoredProcedure.
 */
public class IgnoredProcedure extends Reference implements IIgnoredProcedure
{

    /*
     *  Constructors
     */
    public IgnoredProcedure()
    {
        super();
    }

    public IgnoredProcedure(Node _element, Converter _converter)
    {
        // Nothing is read beyond what Reference reads.
        super(_element, _converter);

    }

    public String getTypeName()
    {
        return "IgnoredProcedure";
    }

    public void copyFrom(Object _source)
    {
        // Only Reference state is copied, and no cast is made.
        super.copyFrom(_source);
    }

    public IgnoredProcedure cloneShallow()
    {
        // Always yields an IgnoredProcedure, whatever the runtime class of the receiver.
        IgnoredProcedure _result = new IgnoredProcedure();
        _result.copyFrom(this);
        return _result;
    }

    protected void addAttributes(StringBuffer _result)
    {
        super.addAttributes(_result);
    }

    protected void addElements(StringBuffer _result, boolean localeWritten)
    {
        // localeWritten is discarded; the superclass is always called with false.
        super.addElements(_result, false);
    }

    public Node getElementNode(Document document)
    {
        // The DOM element is named IgnoredProcedure and filled by the superclass through
        // getElementContents.
        Element _node = document.createElement("IgnoredProcedure");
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
        // Copies the superclass results into a new list and adds none.
        _results.addAll(super.findReferences(_criteria, _analyserFactory, location, objectType));
        return _results;
    }

    public boolean equals(Object _object)
    {
        // Equality and hash are Reference's alone.
        return super.equals(_object);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

}
