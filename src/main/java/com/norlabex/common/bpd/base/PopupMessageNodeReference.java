/*
 * Represents a reference to a PopupMessageNode. NavigationNodeReference does the serialisation,
 * DOM reading and reference search, and this class adds only its element and type names, a typed
 * accessor for the referenced object and the test of which objects it may point at.
 * getReferenceableType returns the same string that PopupMessageNode.getTypeName returns, and
 * canReference accepts only PopupMessageNode instances.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPopupMessageNode;
import com.norlabex.common.bpd.interfaces.IPopupMessageNodeReference;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PopupMessageNodeReference extends NavigationNodeReference 
    implements IPopupMessageNodeReference
{
    @Override
    public String getTypeName()
    {
        return "PopupMessageNodeReference";
    }

    /**
     * No fields are declared here, so the copy is wholly the superclass's.
     */
    public void copyFrom(Object other)
    {
        super.copyFrom(other);
    
    }

    public PopupMessageNodeReference cloneShallow()
    {
        PopupMessageNodeReference r = new PopupMessageNodeReference();
        r.copyFrom(this);
        return r;
    }

    @Override
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
    }

    @Override
    protected void addElements(StringBuffer buffer, boolean suppressLocale)
    {
        // The superclass receives false whatever suppressLocale holds.
        super.addElements(buffer, false);
    }

    public Node getElementNode(Document document)
    {
        Element result = document.createElement("PopupMessageNodeReference");
        getElementContents(document, result);
        return result;
    }

    protected void getElementContents(Document document, Element result)
    {
    
        super.getElementContents(document, result);
    }

    public List<IReference> findReferences(
        ISearchCriterion criterion,
        IAnalyserFactory analyserFactory,
        String location,
        String objectClassName)
    {
        List<IReference> _results =  new java.util.ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectClassName));
        return _results;
    }

    /**
     * The cast throws ClassCastException if getObject returns anything other than a
     * PopupMessageNode; a null object comes back as null.
     */
    public final  PopupMessageNode getPopupMessageNode()
    {
        return (PopupMessageNode)this.getObject();
    }
    public IPopupMessageNode getIPopupMessageNode()
    {
        return this.getPopupMessageNode();
    }











    public  PopupMessageNodeReference()
    {
        super();
    }


    public PopupMessageNodeReference(Node node, Converter converter)
    {
        super(node, converter);
    }

    /**
     * Subclasses of PopupMessageNode pass too; null fails because instanceof is false for null.
     */
    public boolean canReference(Object object)
    {
        return object instanceof PopupMessageNode;
    }

    public String getReferenceableType()
    {
        return "PopupMessageNode";
    }

}
