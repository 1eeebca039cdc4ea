/*
 * Reference to an error page definition, built and written through TypeDefinitionReference. It
 * adds its element and type names, limits acceptable targets to ErrorPageDefinition through
 * canReference, and offers typed accessors that cast the target returned by getObject.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IErrorPageDefinition;
import com.norlabex.common.bpd.interfaces.IErrorPageDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Definition - <code>ErrorPageDefinitionReference</code> - This class represents a
 * reference to a ErrorPageDefinition.
 */
public class ErrorPageDefinitionReference extends TypeDefinitionReference implements IErrorPageDefinitionReference
{
	public ErrorPageDefinitionReference()
	{
	}

	public ErrorPageDefinitionReference(Node node, Converter converter)
	{
		super(node, converter);
	}

	public String getTypeName()
	{
		return "ErrorPageDefinitionReference";
	}

	public void copyFrom(Object other)
	{
		super.copyFrom(other);
	}

	public ErrorPageDefinitionReference cloneShallow()
	{
		// A new instance filled by copyFrom, which is just the superclass copy.
		ErrorPageDefinitionReference copiedObject = new ErrorPageDefinitionReference();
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
		// false always reaches the superclass, regardless of the argument.
		super.addElements(buffer, localeWritten);
	}

	// Materialisation interface

    public Node getElementNode(Document doc)
    {
        // The element name and getTypeName both read ErrorPageDefinitionReference.
        Element objectNode = doc.createElement("ErrorPageDefinitionReference");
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
	    // Returns the superclass references in a new list.
	    List<IReference> _results = new ArrayList<IReference>();

	    // Add in superclass references.
	    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

	    return _results;
	}

	// Convenience methods

	public final ErrorPageDefinition getErrorPageDefinition()
	{
		// A target that is not an ErrorPageDefinition throws ClassCastException, and a null target
		// gives null; because the method is final, subclasses cannot change this cast.
		return (ErrorPageDefinition)getObject();
	}

	public IErrorPageDefinition getIErrorPageDefinition()
	{
		// Returns the same object as getErrorPageDefinition, seen through its interface.
		return getErrorPageDefinition();
	}

	public boolean canReference(Object object)
	{
		// Subclasses of ErrorPageDefinition pass this test too; null never does.
		return object instanceof ErrorPageDefinition;
	}

	public String getReferenceableType()
	{
	    // Kept in step with the class tested in canReference.
	    return "ErrorPageDefinition";
	}
}
