/*
 * An abstract Definition that adds no fields of its own: copyFrom and getElementContents are
 * empty, and the other overrides pass straight to Definition. Its XML form is therefore a bare
 * ScreenDecoration element, and its text output is whatever the inherited attribute and element
 * writers emit. The Node-based constructor has an empty body, so building an instance from XML
 * reads nothing from the element beyond what the implicit superclass constructor does.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IScreenDecoration;

public abstract class ScreenDecoration
    extends Definition
    implements IScreenDecoration
{
	/**
	 * Constructor
	 */
	public ScreenDecoration()
	{
	}
	/**
	 * Constructor given an Element
	 */
	public ScreenDecoration(org.w3c.dom.Node element, Converter converter)
	{
	}
	public String getTypeName()
	{
		return "ScreenDecoration";
	}
	public void copyFrom(Object object)
	{
	}

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		// The caller's localeWritten flag is not forwarded; false is always passed to the
		// superclass.
		super.addElements(buffer, false);
	}
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
	{
		// getElementContents is empty here, so the returned element has no children unless a
		// subclass overrides that method.
		org.w3c.dom.Element node = document.createElement("ScreenDecoration");
		getElementContents(document, node);
		return node;
	}
	protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element node)
	{
	}
	
	public java.util.List<IReference> findReferences(ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType)
	{
		java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
		// Results are copied into a fresh list, so the caller receives a list separate from the
		// one the superclass returned.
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
