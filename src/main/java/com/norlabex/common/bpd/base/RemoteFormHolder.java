/*
 * A form holder used for remote forms, adding no data beyond the inherited FormHolder.
 * Serialisation, copying and searching all forward to the superclass under the type and element
 * name "RemoteFormHolder". The class also answers script lookups by name through two private sets
 * and reports a fixed class name through getESClassname.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IRemoteFormHolder;

import java.util.HashSet;

// Referenced classes of package com.norlabex.common.bpd.base:
//            FormHolder

public class RemoteFormHolder extends FormHolder implements IRemoteFormHolder
{

    public RemoteFormHolder()
    {
        super();
    }

    public RemoteFormHolder(org.w3c.dom.Node node, Converter converter)
    {
        super(node, converter);
    }

    public String getTypeName()
    {
        return "RemoteFormHolder";
    }

    public void copyFrom(Object object)
    {
        super.copyFrom(object);
    }

    public RemoteFormHolder cloneShallow()
    {
        // A fresh instance is filled through copyFrom, so the clone holds exactly what FormHolder
        // copies.
        RemoteFormHolder copiedObject = new RemoteFormHolder();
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
        org.w3c.dom.Element element = document.createElement("RemoteFormHolder");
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
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }

    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    public static String getESClassname()
    {
        // Being static, this returns the same fixed text whatever the instance or subclass.
        return "GTRemoteFormHolder";
    }

    private static final String esClassname = "GTRemoteFormHolder";
    /**
     * Nothing in this class adds entries to this private set, so the class-method check below
     * falls through to the superclass answer.
     */
    private static final java.util.Set esClassMethodParams = new HashSet();

    public boolean esHasClassMethod(String name)
    {
        return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
    }

    /**
     * Nothing in this class adds entries to this private set either, so the instance-method check
     * below returns whatever the superclass decides.
     */
    private static final java.util.Set esInstanceMethodParams = new HashSet();

    public boolean esHasInstanceMethod(String name)
    {
        return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
    }

}
