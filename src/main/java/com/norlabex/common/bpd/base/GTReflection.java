/*
 * Defines a definition node that writes itself as an XML element named "GTReflection" and hands
 * copying, element contents, reference search, equality and hashing to ObjectDefinition. It also
 * names the members that scripts may call on it. A static block puts five class-method names into
 * esClassMethodParams, and esHasClassMethod checks that set first before asking the superclass.
 * esHasInstanceMethod has no own entries in this class, so its answer comes from the superclass
 * alone.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTReflection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTReflection extends
		com.norlabex.common.bpd.implementation.ObjectDefinition implements
		IGTReflection
{
	// Constructors
	public GTReflection()
	{
	}

	/**
	 * Builds the definition from an existing DOM node, leaving all parsing to ObjectDefinition.
	 */
	public GTReflection(final Node node, final Converter converter)
	{
		super(node, converter);
	}

	// Abstract
	public String getTypeName()
	{
		return "GTReflection";
	}

	// Definition Copying
	public void copyFrom(final Object object)
	{
		super.copyFrom(object);
	}

	/**
	 * Creates an empty instance, then fills it through copyFrom, so how much is copied is decided
	 * by ObjectDefinition.copyFrom.
	 */
	public GTReflection cloneShallow()
	{
		GTReflection copiedObject = new GTReflection();

		copiedObject.copyFrom(this);
		return copiedObject;
	}

	// Protected Method
	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}

	/**
	 * The localeWritten argument is ignored: false is always passed to the superclass.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{

		super.addElements(buffer, false);
	}

	// Node Creation/Update
	public Node getElementNode(final Document document)
	{
		// The new element is created by the given document but not appended anywhere, so the
		// caller must attach the returned node.
		Element element = document
				.createElement("GTReflection");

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

		// The superclass results are copied into a new ArrayList, so the caller always gets a
		// fresh list, which is empty when nothing matches.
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
	private static final String esClassname = "GTReflection";

	public static String getESClassname()
	{
		return esClassname;
	}

	/**
	 * Filled once, when the class is initialised, by the static block at the end of the class.
	 */
	static private final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String methodName)
	{
		// The lookup is an exact, case-sensitive match, so "createInstance" is found here while
		// "CreateInstance" falls through to the superclass.
		return esClassMethodParams.contains(methodName)
				|| super.esHasClassMethod(methodName);
	}

	/**
	 * Nothing is added to this set in this class.
	 */
	static private final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String methodName)
	{
		return esInstanceMethodParams.contains(methodName)
				|| super.esHasInstanceMethod(methodName);
	}

	/**
	 * Each Hash constant holds String.hashCode of its paired name, computed once when the class
	 * loads.
	 */
	public static final String esCMcreateInstanceString = "createInstance";
	public static final int esCMcreateInstanceHash = esCMcreateInstanceString
			.hashCode();

	public static final String esCMinvokeStaticMethodString = "invokeStaticMethod";
	public static final int esCMinvokeStaticMethodHash = esCMinvokeStaticMethodString
			.hashCode();

	public static final String esCMgetTypeString = "getType";
	public static final int esCMgetTypeHash = esCMgetTypeString.hashCode();

	public static final String esCMgetConstructorString = "getConstructor";
	public static final int esCMgetConstructorHash = esCMgetConstructorString
			.hashCode();

	public static final String esCMcreateInstanceFromConstructorString = "createInstanceFromConstructor";
	public static final int esCMcreateInstanceFromConstructorHash = esCMcreateInstanceFromConstructorString
			.hashCode();

	/**
	 * These field names are not put into either set, so esHasClassMethod and esHasInstanceMethod
	 * do not report them from this class.
	 */
	public static final String esCFOBJECT_TYPEString = "OBJECT_TYPE";
	public static final int esCFOBJECT_TYPEHash = esCFOBJECT_TYPEString
			.hashCode();

	public static final String esCFRECORD_TYPEString = "RECORD_TYPE";
	public static final int esCFRECORD_TYPEHash = esCFRECORD_TYPEString
			.hashCode();

	public static final String esCFVERB_SIGNATURE_TYPEString = "VERB_SIGNATURE_TYPE";
	public static final int esCFVERB_SIGNATURE_TYPEHash = esCFVERB_SIGNATURE_TYPEString
			.hashCode();

	public static final String esCFPROCESS_TYPEString = "PROCESS_TYPE";
	public static final int esCFPROCESS_TYPEHash = esCFPROCESS_TYPEString
			.hashCode();

	public static final String esCFINTERFACE_TYPEString = "INTERFACE_TYPE";
	public static final int esCFINTERFACE_TYPEHash = esCFINTERFACE_TYPEString
			.hashCode();

	public static final String esCFENTITY_INTERFACE_TYPEString = "ENTITY_INTERFACE_TYPE";
	public static final int esCFENTITY_INTERFACE_TYPEHash = esCFENTITY_INTERFACE_TYPEString
			.hashCode();

	/**
	 * Static initialisers run in textual order, so this block needs esClassMethodParams to be
	 * declared above it; moving that declaration below would make add fail on a null set.
	 */
	static
	{
		esClassMethodParams.add(esCMcreateInstanceString);
		esClassMethodParams.add(esCMinvokeStaticMethodString);
		esClassMethodParams.add(esCMgetTypeString);
		esClassMethodParams.add(esCMgetConstructorString);
		esClassMethodParams.add(esCMcreateInstanceFromConstructorString);
	}

}
