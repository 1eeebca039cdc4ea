/*
 * A reference to a field definition whose behaviour comes wholly from FieldDefinitionReference,
 * adding no state of its own. It differs from its superclass only in the type name "OutField" and
 * in the DOM tag it creates. Building, copying, serialising and reference search each call
 * straight through to the superclass versions.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IOutField;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*----------------------------------------------------------------------------*/
public class OutField extends FieldDefinitionReference implements IOutField
{
    /*------------------------------------------------------------------------*/
    public OutField()
    {
    }

    /*------------------------------------------------------------------------*/
    public OutField(Node node, Converter converter)
    {
        super(node, converter);
    }

    public String getTypeName()
    {
        return "OutField";
    }

    /*------------------------------------------------------------------------*/
    public void copyFrom(Object object)
    {
        super.copyFrom(object);
    }

    /*------------------------------------------------------------------------*/
    public OutField cloneShallow()
    {
        // copyFrom only defers to the superclass, so the copy holds whatever
        // FieldDefinitionReference copies.
        OutField copiedObject = new OutField();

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
        // Passes false for localeWritten no matter what the caller supplied.
        super.addElements(buffer, false);
    }

    /*------------------------------------------------------------------------*/
    public Node getElementNode(Document document)
    {
        Element element = document.createElement("OutField");

        // The children and attributes come from the superclass's getElementContents, wrapped under
        // an "OutField" tag.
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
		// No fields are added here, so equality and hash are exactly the superclass's.
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
