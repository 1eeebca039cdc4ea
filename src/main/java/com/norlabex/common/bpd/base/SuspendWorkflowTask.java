/*
 * A Task subtype with no state of its own: every parse, copy, serialisation, comparison and search
 * step defers to Task. The class supplies only the type name and the "SuspendWorkflowTask" element
 * tag.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISuspendWorkflowTask;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SuspendWorkflowTask extends Task implements ISuspendWorkflowTask
{
    // Constructors

    public SuspendWorkflowTask()
    {
    }

    /**
     * The node is read entirely through Task's constructor, and no attributes or child elements
     * are examined here.
     */
    public SuspendWorkflowTask(Node node, Converter converter)
    {
        super(node, converter);
    }

    // Methods

    public String getTypeName()
    {
        return "SuspendWorkflowTask";
    }

    public void copyFrom(Object object)
    {
        super.copyFrom(object);
    }

    /**
     * Produces a new instance populated through copyFrom(this), which in turn is just Task's copy.
     */
    public SuspendWorkflowTask cloneShallow()
    {
        SuspendWorkflowTask copiedObject = new SuspendWorkflowTask();

        copiedObject.copyFrom(this);

        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
        super.addElements(buffer, false);
    }

    /**
     * The element tag is fixed here, and getElementContents adds only what Task writes.
     */
    public Node getElementNode(Document document)
    {
        Element element = document.createElement("SuspendWorkflowTask");

        getElementContents(document, element);

        return element;
    }

    protected void getElementContents(Document document, Element element)
    {
        super.getElementContents(document, element);
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();

        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        return _results;
    }

    /**
     * Equality and hashing both rely on Task, so instances compare the way Task instances do and
     * the two methods stay consistent.
     */
    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

}
