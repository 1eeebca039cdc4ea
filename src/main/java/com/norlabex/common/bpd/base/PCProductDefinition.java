/*
 * A product definition type built on ObjectDefinition from the implementation package, with no
 * fields of its own. Parsing, copying, XML text output, DOM output and reference search all defer
 * to that superclass. The only details set here are the type name and the "PCProductDefinition"
 * element tag. PCProductDefinitionReference in the same package accepts only instances of this
 * class as its target.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPCProductDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*----------------------------------------------------------------------------*/
public class PCProductDefinition extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IPCProductDefinition
{
    /*------------------------------------------------------------------------*/
    public PCProductDefinition()
    {
    }

    /*------------------------------------------------------------------------*/
    public PCProductDefinition(Node node, Converter converter)
    {
        super(node, converter);
    }

    public String getTypeName()
    {
        return "PCProductDefinition";
    }

    /*------------------------------------------------------------------------*/
    public void copyFrom(Object object)
    {
        super.copyFrom(object);
    }
    
    /*------------------------------------------------------------------------*/
    public PCProductDefinition cloneShallow()
    {
        // The shallow clone is a new empty instance filled by copyFrom, so it holds whatever the
        // superclass copies, at the depth it copies.
        PCProductDefinition copiedObject = new PCProductDefinition();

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
        // The tag matches getTypeName, and the contents are the superclass's.
        Element element = document.createElement("PCProductDefinition");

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

    @Override
	public boolean equals(Object o) {
		// Equality and hash are the superclass's, since no state is declared here.
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
}
