/*
 * A reference used as a remote event's procedure, adding no data beyond the inherited Reference.
 * Each method forwards to the superclass and fixes only the type name and the element name
 * "RemoteEventProcedure"; RemoteEvent keeps a converted child of this type as its eventProcedure.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IRemoteEventProcedure;

public class RemoteEventProcedure extends Reference implements IRemoteEventProcedure
{

    public RemoteEventProcedure()
    {
        super();
    }

    public RemoteEventProcedure(org.w3c.dom.Node node, Converter converter)
    {
        super(node, converter);
    }

    public String getTypeName()
    {
        return "RemoteEventProcedure";
    }

    public void copyFrom(Object object)
    {
        super.copyFrom(object);
    }

    public RemoteEventProcedure cloneShallow()
    {
        // A fresh instance is filled through copyFrom, so the clone carries exactly what the
        // inherited Reference copies.
        RemoteEventProcedure copiedObject = new RemoteEventProcedure();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
        // The caller's localeWritten value is not passed on; the superclass always receives false.
        super.addElements(buffer, false);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
    {
        org.w3c.dom.Element element = document.createElement("RemoteEventProcedure");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element)
    {
        super.getElementContents(document, element);
    }

    public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType)
    {
        java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
        // Search results come only from the superclass, copied into a new list the caller may
        // change freely.
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }

    public boolean equals(Object o)
    {
        // Equality and hash code are decided entirely by the superclass.
        return super.equals(o);
    }

    public int hashCode()
    {
        return super.hashCode();
    }
}
