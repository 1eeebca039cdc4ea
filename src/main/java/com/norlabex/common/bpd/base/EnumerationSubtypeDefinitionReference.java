/*
 * Reference to an enumeration subtype definition, built from an XML node by the superclass
 * constructor and written out as an element named EnumerationSubtypeDefinitionReference. Copying,
 * buffer output, DOM output and reference search all defer to SubtypeDefinitionReference. The
 * class adds its element and type names, a typed accessor over getObject, and the rule in
 * canReference that only EnumerationSubtypeDefinition instances are acceptable targets.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEnumerationSubtypeDefinition;
import com.norlabex.common.bpd.interfaces.IEnumerationSubtypeDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Definition - <code>EnumerationSubtypeDefinitionReference</code> - This class represents a
 * reference to a EnumerationSubtypeDefinition.
 */
public class EnumerationSubtypeDefinitionReference extends SubtypeDefinitionReference implements IEnumerationSubtypeDefinitionReference
{
	public EnumerationSubtypeDefinitionReference()
	{
	}

	public EnumerationSubtypeDefinitionReference(Node node, Converter converter)
	{
		super(node, converter);
	}

	public String getTypeName()
	{
		return "EnumerationSubtypeDefinitionReference";
	}

	public void copyFrom(Object other)
	{
		super.copyFrom(other);
	}

	public EnumerationSubtypeDefinitionReference cloneShallow()
	{
		EnumerationSubtypeDefinitionReference copiedObject = new EnumerationSubtypeDefinitionReference();
		// Built with the no-argument constructor, so all state comes from copyFrom, which here is
		// just the superclass copy.
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		// The caller's flag is overwritten, so the superclass always receives false whatever was
		// passed in.
		localeWritten = false;
		super.addElements(buffer, localeWritten);
	}

	// Materialisation interface

    public Node getElementNode(Document doc)
    {
        // The element name matches getTypeName, and the superclass fills in the attributes and
        // children.
        Element objectNode = doc.createElement("EnumerationSubtypeDefinitionReference");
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
	    List<IReference> _results = new ArrayList<IReference>();

	    // Add in superclass references.
	    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

	    return _results;
	}

	// Convenience methods

	public final EnumerationSubtypeDefinition getEnumerationSubtypeDefinition()
	{
		// Casts whatever getObject returns; a target of any other type throws ClassCastException,
		// while a null target returns null.
		return (EnumerationSubtypeDefinition)getObject();
	}

	public IEnumerationSubtypeDefinition getIEnumerationSubtypeDefinition()
	{
		return getEnumerationSubtypeDefinition();
	}

	public boolean canReference(Object object)
	{
		// instanceof is false for null, so a null object is never accepted; subclasses of
		// EnumerationSubtypeDefinition pass.
		return object instanceof EnumerationSubtypeDefinition;
	}

	public String getReferenceableType()
	{
	    // Names the target type, kept in step with the class tested in canReference.
	    return "EnumerationSubtypeDefinition";
	}
}
