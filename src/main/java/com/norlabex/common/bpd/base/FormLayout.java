package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFormLayout;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Layout used for forms. It adds no state, so parsing, copying, equality and XML all follow
 * Layout, under the element and type name "FormLayout".
 */
public class FormLayout extends Layout implements IFormLayout
{
	public FormLayout ()
	{
	}

	public FormLayout (Node node, Converter converter)
	{
		super (node, converter);
	}

	/**
	 * Obtains a String that uniquely identifies the type of object.
	 *
	 * @return String that uniquely identifies the type of object.
	 */
	public String getTypeName ()
	{
		return "FormLayout";
	}

	/**
	 * Copies the details of a given object into this object.
	 *
	 * @param object Object to copy from
	 */
	public void copyFrom (Object object)
	{
		super.copyFrom (object);
	}

	/**
	 * Creates a shallow copy of the object and returns it.
	 *
	 * @return Copy of the object.
	 */
	public FormLayout cloneShallow ()
	{
		FormLayout copiedObject = new FormLayout ();

		copiedObject.copyFrom (this);

		return copiedObject;
	}
	protected void addAttributes (StringBuffer buffer)
	{
		super.addAttributes (buffer);
	}

	protected void addElements (StringBuffer buffer, boolean localeWritten)
	{
		// Passing false tells the superclass no locale has been written yet.
		super.addElements (buffer, false);
	}
	public Node getElementNode (Document document)
	{
		Element element = document.createElement("FormLayout");

		getElementContents (document, element);

		return (Node) element;
	}

	protected void getElementContents (Document document,
				  Element element)
	{
		super.getElementContents (document, element);
	}
	public List<IReference> findReferences (ISearchCriterion criterion,
		IAnalyserFactory analyserFactory, String location,
		String objectType)
	{
		// A new list is built on each call, so callers may change it freely.
		List<IReference> _results = new ArrayList<IReference> ();

		_results.addAll (super.findReferences (criterion, analyserFactory, 
			location, objectType));

		return _results;
	}

	/**
	 * Standard equality check
	 */
	public boolean equals (Object o)
	{
		return super.equals (o);
	}

	public int hashCode()
	{
		return super.hashCode();
	}
}
