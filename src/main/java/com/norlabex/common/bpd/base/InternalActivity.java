/*
 * An Activity subtype that declares no fields. Parsing, copying, serialisation, reference search,
 * equality and hashing all defer to Activity, and only the type name and the DOM element name are
 * changed to "InternalActivity".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IInternalActivity;

import java.util.ArrayList;
import java.util.List;

public class InternalActivity extends Activity
    implements IInternalActivity
{
public InternalActivity()
{
}

public InternalActivity(org.w3c.dom.Node pNode,
    Converter pConverter)
{
    super(pNode,pConverter);
}

public String getTypeName()
{
    return "InternalActivity";
}

public void copyFrom(java.lang.Object pSource)
{
    super.copyFrom(pSource);
}

/**
 * A new InternalActivity is created rather than a plain Activity, so the copy keeps this subtype
 * and its type name.
 */
public InternalActivity cloneShallow()
{
InternalActivity _clone = new InternalActivity();
_clone.copyFrom(this);
    return _clone;
}

protected void addAttributes(java.lang.StringBuffer buffer)
{
    super.addAttributes(buffer);
}

/**
 * pLocalised is ignored, and the superclass is always called with false.
 */
protected void addElements(java.lang.StringBuffer buffer, boolean pLocalised)
{
    super.addElements(buffer, false);
}

/**
 * The element name is fixed here, while its contents are produced by the inherited
 * getElementContents.
 */
public org.w3c.dom.Node getElementNode(org.w3c.dom.Document pDocument)
{
    org.w3c.dom.Element _element = pDocument.createElement("InternalActivity");
    getElementContents(pDocument, _element);
    return _element;
}

protected void getElementContents(org.w3c.dom.Document pDocument, org.w3c.dom.Element pElement)
{
    super.getElementContents(pDocument, pElement);
}

/**
 * Superclass results are copied into a new list, so a caller can change the returned list without
 * affecting the superclass's list.
 */
public List<IReference> findReferences(ISearchCriterion pCriterion,IAnalyserFactory pAnalyserFactory,String pLocation, String pType)
{
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(pCriterion,pAnalyserFactory,pLocation,pType));
    return _results;
}

public boolean equals(Object pOther)
{
    return super.equals(pOther);
}

public int hashCode()
{
    return super.hashCode();
}
}
