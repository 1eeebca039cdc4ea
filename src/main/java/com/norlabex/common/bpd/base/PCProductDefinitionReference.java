/*
 * A typed reference whose target must be a PCProductDefinition. Storage, parsing and serialising
 * come from ObjectDefinitionReference. canReference and getReferenceableType tell that superclass
 * which targets are allowed. getPCProductDefinition casts the stored target back to the concrete
 * type.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPCProductDefinition;
import com.norlabex.common.bpd.interfaces.IPCProductDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*----------------------------------------------------------------------------*/
public class PCProductDefinitionReference extends ObjectDefinitionReference implements IPCProductDefinitionReference
{
    /*------------------------------------------------------------------------*/
    public PCProductDefinitionReference()
    {
    }
    
    /*------------------------------------------------------------------------*/
    public PCProductDefinitionReference(Node node, Converter converter)
    {
        super(node, converter);
    }

    public String getTypeName()
    {
        return "PCProductDefinitionReference";
    }

    /*------------------------------------------------------------------------*/
    public void copyFrom(Object object)
    {
        super.copyFrom(object);
    }
    
    /*------------------------------------------------------------------------*/
    public PCProductDefinitionReference cloneShallow()
    {
        // Built by copyFrom on a new instance, so the clone has the same reference state as the
        // superclass copies.
        PCProductDefinitionReference copiedObject = new PCProductDefinitionReference();

        copiedObject.copyFrom(this);

        return copiedObject;
    }

    /*------------------------------------------------------------------------*/
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
    }
    
    /*------------------------------------------------------------------------*/
    protected void addElements
    (
        StringBuffer buffer,
        boolean localeWritten
    )
    {
        // Passes false for localeWritten regardless of the argument.
        super.addElements(buffer, false);
    }

    /*------------------------------------------------------------------------*/
    public Node getElementNode(Document document)
    {
        // The element is tagged "PCProductDefinitionReference", with contents from the superclass.
        Element element = document.createElement("PCProductDefinitionReference");

        getElementContents(document, element);

        return element;
    }
    
    /*------------------------------------------------------------------------*/
    protected void getElementContents(Document document, Element element)
    {
        super.getElementContents(document, element);
    }

    /*------------------------------------------------------------------------*/
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {        
        List<IReference> _results = new ArrayList<IReference>();

        // Call the superclass version.
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        return _results;
    }

    public final PCProductDefinition getPCProductDefinition()
    {
        // The cast throws ClassCastException if getObject returns anything that is not a
        // PCProductDefinition. A null target casts to null.
        return (PCProductDefinition)getObject();
    }

    public IPCProductDefinition getIPCProductDefinition()
    {
        return getPCProductDefinition();
    }

    public boolean canReference(Object object)
    {
        // Accepts PCProductDefinition and any subclass of it; null is rejected because instanceof
        // is false for null.
        return object instanceof PCProductDefinition;
    }

    public String getReferenceableType()
    {
        // The string matches PCProductDefinition.getTypeName().
        return "PCProductDefinition";
    }
}
