/*
 * A MessageCatalogue subtype that differs only in its type name and in the element name it writes.
 * Reading, copying, attribute output and element contents are all handled by MessageCatalogue.
 * cloneShallow creates an empty instance and copies the superclass state into it, so the clone
 * keeps the ScriptTextCatalogue runtime type.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IScriptTextCatalogue;

public class ScriptTextCatalogue
    extends MessageCatalogue
    implements IScriptTextCatalogue
{
	/**
	 * Constructor
	 */
	public ScriptTextCatalogue()
	{
	}
	/**
	 * Constructor given an Element
	 */
	public ScriptTextCatalogue(org.w3c.dom.Node element, Converter converter)
	{
		super(element, converter);
	}
	public String getTypeName()
	{
		return "ScriptTextCatalogue";
	}
	public void copyFrom(Object object)
	{
	    super.copyFrom(object);
	}
	public ScriptTextCatalogue cloneShallow()
	{
		// Creating this subtype before calling copyFrom makes sure the clone is a
		// ScriptTextCatalogue, not a plain MessageCatalogue.
		ScriptTextCatalogue _object = new ScriptTextCatalogue();
		_object.copyFrom(this);
		return _object;
	}

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		// The localeWritten argument is replaced by false before delegating.
		super.addElements(buffer, false);
	}
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
	{
		// The tag name is set here while the children come from MessageCatalogue, so the same
		// contents serialise under this subtype's element name.
		org.w3c.dom.Element node = document.createElement("ScriptTextCatalogue");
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
		// A new list is returned, holding only what the superclass found.
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

public boolean equals(Object object) {
        return super.equals(object);
}

public int hashCode() {
        return super.hashCode();
}
}
