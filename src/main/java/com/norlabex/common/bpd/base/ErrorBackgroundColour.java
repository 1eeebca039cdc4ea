/*
 * Error-background colour reference that adds nothing to ColourDefinitionReference beyond its type
 * name and element name. Parsing, copying, buffer and DOM output, reference search, equality and
 * hashing each pass straight to the superclass, so any change in behaviour belongs there.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IErrorBackgroundColour;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Definition - <code>ErrorBackgroundColour</code> - This type represents a colour for an error background.
 */
public class ErrorBackgroundColour extends ColourDefinitionReference implements IErrorBackgroundColour
{
	public ErrorBackgroundColour()
	{
	}

	public ErrorBackgroundColour(Node node, Converter converter)
	{
		super(node, converter);
	}

	public String getTypeName()
	{
		return "ErrorBackgroundColour";
	}

	public void copyFrom(Object other)
	{
		super.copyFrom(other);
	}

	public ErrorBackgroundColour cloneShallow()
	{
		// A fresh instance filled by copyFrom, which here is only the superclass copy.
		ErrorBackgroundColour copiedObject = new ErrorBackgroundColour();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		localeWritten = false;
		// Whatever flag the caller passes, the superclass is always given false.
		super.addElements(buffer, localeWritten);
	}

	// Materialisation interface

    public Node getElementNode(Document doc)
    {
        // The element name ErrorBackgroundColour is the same string that getTypeName reports.
        Element objectNode = doc.createElement("ErrorBackgroundColour");
        getElementContents(doc, objectNode);
        return objectNode;
    }

    protected void getElementContents(Document doc, Element objectNode)
    {
	    super.getElementContents(doc, objectNode);
	}

	// Analysis interface
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
	    // A fresh list holding only the superclass's references, so callers may change it without
	    // altering the list the superclass returned.
	    List<IReference> _results = new ArrayList<IReference>();

	    // Add in superclass references.
	    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

	    return _results;
	}

	// Convenience methods

	public boolean equals(Object obj)
	{
		// Equality and hashCode both come from the superclass and so agree with each other.
		return super.equals(obj);
	}


	public int hashCode()
	{
		return super.hashCode();
	}


}
