package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTReferenceField;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTReferenceField extends GTField implements IGTReferenceField
{
	// Constructors
	public GTReferenceField()
	{
	}

	public GTReferenceField(final Node node, final Converter converter)
	{
		super(node, converter);
	}

	// Abstract
	public String getTypeName()
	{
		return "GTReferenceField";
	}

	// Definition Copying
	public void copyFrom(final Object object)
	{
		super.copyFrom(object);
	}

	public GTReferenceField cloneShallow()
	{
		GTReferenceField copiedObject = new GTReferenceField();

		copiedObject.copyFrom(this);
		return copiedObject;
	}

	// Protected Method
	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{

		// The superclass always receives false whatever localeWritten says.
		super.addElements(buffer, false);
	}

	// Node Creation/Update
	public Node getElementNode(final Document document)
	{
		Element element = document
				.createElement("GTReferenceField");

		getElementContents(document, element);
		return element;
	}

	protected void getElementContents(final Document document,
			final Element element)
	{
		super.getElementContents(document, element);
	}

	// searching references
	/**
	 * Find all the references to an object from this point in the hierarchy
	 * 
	 * @param criterion
	 * @param factory
	 * @param location
	 * @param type
	 * @return List of References or Empty list
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory factory, String location, String type)
	{

		// create a list to hold a list of references found at this point of the
		// object,
		// call super to find out if the object has any references at this point
		// and add them to the list
		// return this list.
		List<IReference> _results = new ArrayList<IReference>();

		// Results are copied into a fresh list owned by the caller; a null from super makes addAll
		// throw NullPointerException.
		_results.addAll(super.findReferences(criterion, factory, location, type));

		return _results;
	}

	// Object Implementation
	public boolean equals(Object o)
	{
		return super.equals(o);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	// Definition
	private static final String esClassname = "GTReferenceField";

	public static String getESClassname()
	{
		return esClassname;
	}

	static private final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String methodName)
	{
		return esClassMethodParams.contains(methodName)
				|| super.esHasClassMethod(methodName);
	}

	/**
	 * This set must stay above the static block. Initializers run in textual order, and the block
	 * would otherwise add to a null set.
	 */
	static private final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String methodName)
	{
		return esInstanceMethodParams.contains(methodName)
				|| super.esHasInstanceMethod(methodName);
	}

	public static final String esIMgetTypeReferenceString = "getTypeReference";
	/**
	 * The value is the same on every JVM, as String.hashCode is a fixed formula. The hash is not
	 * unique to this name.
	 */
	public static final int esIMgetTypeReferenceHash = esIMgetTypeReferenceString
			.hashCode();

	static
	{
		// getTypeReference is the only name this class adds; all other lookups, class methods
		// included, fall through to the superclass.
		esInstanceMethodParams.add(esIMgetTypeReferenceString);
	}

}
