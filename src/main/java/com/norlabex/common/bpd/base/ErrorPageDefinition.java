/*
 * Error page definition whose only own data are the type name and element name
 * ErrorPageDefinition. XML construction, copying, buffer output, DOM output, reference search,
 * equality and hashing each pass straight through to the superclass, so StandardPageDefinition
 * governs how this type behaves.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IErrorPageDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Definition - <code>ErrorPageDefinition</code> - This type represents the definition of an error page. This extends <code>StandardPageDefinition</code> without modification.
 */
public class ErrorPageDefinition extends StandardPageDefinition implements IErrorPageDefinition
{
	public ErrorPageDefinition()
	{
	}

	public ErrorPageDefinition(Node node, Converter converter)
	{
		super(node, converter);
	}

	public String getTypeName()
	{
		return "ErrorPageDefinition";
	}

	public void copyFrom(Object other)
	{
		super.copyFrom(other);
	}

	public ErrorPageDefinition cloneShallow()
	{
		// Returns this subtype rather than StandardPageDefinition, filled by the superclass copy.
		ErrorPageDefinition copiedObject = new ErrorPageDefinition();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		// The caller's flag is overwritten, so false always reaches the superclass.
		localeWritten = false;
		super.addElements(buffer, localeWritten);
	}

	// Materialisation interface

    public Node getElementNode(Document doc)
    {
        // Renaming this element without changing getTypeName would make the two names disagree.
        Element objectNode = doc.createElement("ErrorPageDefinition");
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
	    // A new list holding the superclass's references; nothing specific to this type is added.
	    List<IReference> _results = new ArrayList<IReference>();

	    // Add in superclass references.
	    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

	    return _results;
	}

	// Convenience methods

	public boolean equals(Object obj)
	{
		// Equality and hashing both defer to the superclass.
		return super.equals(obj);
	}


	public int hashCode()
	{
		return super.hashCode();
	}


}
