package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFormItem;
import com.norlabex.common.bpd.interfaces.IFormItemReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FormItemReference extends Reference implements IFormItemReference
{
	public FormItemReference ()
	{
	}

	public FormItemReference (Node node, Converter converter)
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
		return "FormItemReference";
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
	public FormItemReference cloneShallow ()
	{
		FormItemReference copiedObject = new FormItemReference ();

		copiedObject.copyFrom (this);

		return copiedObject;
	}
	protected void addAttributes (StringBuffer buffer)
	{
		super.addAttributes (buffer);
	}

	protected void addElements (StringBuffer buffer, boolean localeWritten)
	{
		super.addElements (buffer, false);
	}
	public Node getElementNode (Document document)
	{
		Element element = document.createElement("FormItemReference");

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
	 * Throws ClassCastException if the referenced object is not a FormItem, and returns null when
	 * getObject does.
	 */
	public final FormItem getFormItem ()
	{
		return (FormItem) getObject();
	}

	public IFormItem getIFormItem ()
	{
		return (IFormItem) getFormItem();
	}
}
