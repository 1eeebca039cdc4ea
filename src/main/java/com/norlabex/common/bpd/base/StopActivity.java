/*
 * Adds no state of its own to InternalActivity: parsing, copying, serialization, equality and
 * reference search all defer to the superclass. Only the type name and the DOM element name, both
 * StopActivity, differ from the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStopActivity;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StopActivity extends InternalActivity
    implements IStopActivity
{

    public StopActivity()
    {
    }

    public StopActivity(Node xmlNode, Converter context)
    {
        // All attributes and children are read by the InternalActivity constructor.
        super(xmlNode, context);
    }

    public String getTypeName()
    {
        return "StopActivity";
    }

    public void copyFrom(Object o)
    {
        super.copyFrom(o);
    }

    public StopActivity cloneShallow()
    {
        StopActivity child = new StopActivity();
        child.copyFrom(this);
        return child;
    }

    protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);
    }

    protected void addElements(StringBuffer sb, boolean localeWritten)
    {
        // Passes false for localeWritten whatever the caller supplied.
        super.addElements(sb, false);
    }

    public Node getElementNode(Document d)
    {
        Element e = d.createElement("StopActivity");
        getElementContents(d, e);
        return e;
    }

    protected void getElementContents(Document d, Element e)
    {
        super.getElementContents(d, e);
    }

    public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String ownerTypeName)
    {
        // Copies the superclass result into a fresh list, so the returned list is not the one the
        // superclass built.
        List<IReference> results = new ArrayList<>();
        results.addAll(super.findReferences(searchCriterion, analyserFactory, location, ownerTypeName));
        return results;
    }

    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    public int hashCode()
    {
        return super.hashCode();
    }
}
