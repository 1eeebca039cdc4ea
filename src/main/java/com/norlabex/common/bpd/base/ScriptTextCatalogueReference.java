/*
 * A reference whose target must be a ScriptTextCatalogue, built on ObjectDefinitionReference,
 * which holds the target and does the reading and writing. canReference and getReferenceableType
 * restrict the target to that type by instance check and by name, and getScriptTextCatalogue casts
 * whatever getObject returns. getIScriptTextCatalogue exposes the same object through the
 * interface type.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IScriptTextCatalogue;
import com.norlabex.common.bpd.interfaces.IScriptTextCatalogueReference;

public class ScriptTextCatalogueReference
    extends ObjectDefinitionReference
    implements IScriptTextCatalogueReference
{
	/**
	 * Constructor
	 */
	public ScriptTextCatalogueReference()
	{
	}
	/**
	 * Constructor given an Element
	 */
	public ScriptTextCatalogueReference(org.w3c.dom.Node element, Converter converter)
	{
		super(element, converter);
	}
	public String getTypeName()
	{
		return "ScriptTextCatalogueReference";
	}
	public void copyFrom(Object object)
	{
	    super.copyFrom(object);
	}
	public ScriptTextCatalogueReference cloneShallow()
	{
		// The clone is created as this subtype and then filled by the superclass copyFrom, so it
		// keeps its type restriction.
		ScriptTextCatalogueReference _object = new ScriptTextCatalogueReference();
		_object.copyFrom(this);
		return _object;
	}

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		// false is always passed as localeWritten, whatever the caller supplied.
		super.addElements(buffer, false);
	}
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
	{
		org.w3c.dom.Element node = document.createElement("ScriptTextCatalogueReference");
		getElementContents(document, node);
		return node;
	}
	protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element node)
	{
        super.getElementContents(document, node);
	}
	
	public java.util.List<IReference> findReferences(ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType)
	{
		java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	public final ScriptTextCatalogue getScriptTextCatalogue()
	{
		// A null target passes through as null, but a target of any other type makes the cast
		// throw ClassCastException.
		return (ScriptTextCatalogue)getObject();
	}
	public IScriptTextCatalogue getIScriptTextCatalogue()
	{
		return getScriptTextCatalogue();
	}
	public boolean canReference(Object object)
	{
		// Subclasses of ScriptTextCatalogue also pass this check, while null is rejected because
		// instanceof is false for null.
		return (object instanceof ScriptTextCatalogue);
	}
	public String getReferenceableType()
	{
		// The string matches the value ScriptTextCatalogue.getTypeName returns.
		return "ScriptTextCatalogue";
	}
}
