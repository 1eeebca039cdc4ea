package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTRecordType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Every name it exposes through esHasInstanceMethod or esHasClassMethod comes from the superclass,
 * plus the four instance method names registered below.
 */
public class GTRecordType extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IGTRecordType
{
	// Constructors
	public GTRecordType()
	{
	}

	public GTRecordType(final Node node, final Converter converter)
	{
		super(node, converter);
	}

	// Abstract
	public String getTypeName()
	{
		return "GTRecordType";
	}

	// Definition Copying
	public void copyFrom(final Object object)
	{
		super.copyFrom(object);
	}

	public GTRecordType cloneShallow()
	{
		GTRecordType copiedObject = new GTRecordType();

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

		// The localeWritten argument is not passed on; the superclass always receives false.
		super.addElements(buffer, false);
	}

	// Node Creation/Update
	public Node getElementNode(final Document document)
	{
		Element element = document
				.createElement("GTRecordType");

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

		// The caller gets a new list it can change without affecting the one super returned. If
		// super returns null, addAll throws NullPointerException.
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
	private static final String esClassname = "GTRecordType";

	public static String getESClassname()
	{
		return esClassname;
	}

	/**
	 * No class methods are registered here, so esHasClassMethod answers only through the
	 * superclass.
	 */
	static private final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String methodName)
	{
		return esClassMethodParams.contains(methodName)
				|| super.esHasClassMethod(methodName);
	}

	/**
	 * This set must be created before the static block below fills it. Java runs static
	 * initializers in textual order, so moving this declaration after that block would leave it
	 * null there.
	 */
	static private final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String methodName)
	{
		return esInstanceMethodParams.contains(methodName)
				|| super.esHasInstanceMethod(methodName);
	}

	public static final String esIMgetTypeString = "getType";
	/**
	 * The value is fixed by the String.hashCode formula, so it is the same on every JVM. Distinct
	 * names can share a hash, so a match should be confirmed against the string.
	 */
	public static final int esIMgetTypeHash = esIMgetTypeString.hashCode();

	public static final String esIMgetInstanceFieldsString = "getInstanceFields";
	public static final int esIMgetInstanceFieldsHash = esIMgetInstanceFieldsString
			.hashCode();

	public static final String esIMgetStaticFieldsString = "getStaticFields";
	public static final int esIMgetStaticFieldsHash = esIMgetStaticFieldsString
			.hashCode();

	public static final String esIMgetReflectionTypeString = "getReflectionType";
	public static final int esIMgetReflectionTypeHash = esIMgetReflectionTypeString
			.hashCode();

	static
	{
		esInstanceMethodParams.add(esIMgetTypeString);
		esInstanceMethodParams.add(esIMgetInstanceFieldsString);
		esInstanceMethodParams.add(esIMgetStaticFieldsString);
		esInstanceMethodParams.add(esIMgetReflectionTypeString);
	}

}
