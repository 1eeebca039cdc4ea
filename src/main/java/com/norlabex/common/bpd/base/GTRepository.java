package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTRepository extends Definition implements IGTRepository
{
	// Constructors
	public GTRepository()
	{
	}

	public GTRepository(final Node node, final Converter converter)
	{
	}

	// Abstract
	public String getTypeName()
	{
		return "GTRepository";
	}

	// Definition Copying
	public void copyFrom(final Object object)
	{
	}

	public GTRepository cloneShallow()
	{
		GTRepository copiedObject = new GTRepository();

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

		// false is always passed up, whatever localeWritten holds.
		super.addElements(buffer, false);
	}

	// Node Creation/Update
	public Node getElementNode(final Document document)
	{
		Element element = document
				.createElement("GTRepository");

		getElementContents(document, element);
		return element;
	}

	protected void getElementContents(final Document document,
			final Element element)
	{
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

		// Results land in a new list the caller owns; a null from super makes addAll throw
		// NullPointerException.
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
	private static final String esClassname = "GTRepository";

	public static String getESClassname()
	{
		return esClassname;
	}

	/**
	 * This set must be declared above the static block. Static initializers run top to bottom, and
	 * the block would otherwise add to a null set.
	 */
	static private final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String methodName)
	{
		// A name counts as a class method if this set or any superclass lists it; removing it here
		// does not hide a superclass entry.
		return esClassMethodParams.contains(methodName)
				|| super.esHasClassMethod(methodName);
	}

	static private final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String methodName)
	{
		return esInstanceMethodParams.contains(methodName)
				|| super.esHasInstanceMethod(methodName);
	}

	public static final String esCMgetChildNamesString = "getChildNames";
	/**
	 * The hash follows the String.hashCode formula, so it is stable across JVMs, though two names
	 * may share it.
	 */
	public static final int esCMgetChildNamesHash = esCMgetChildNamesString
			.hashCode();

	public static final String esCMgetChildPathsString = "getChildPaths";
	public static final int esCMgetChildPathsHash = esCMgetChildPathsString
			.hashCode();

	public static final String esCMisFileString = "isFile";
	public static final int esCMisFileHash = esCMisFileString.hashCode();

	public static final String esCMisDirectoryString = "isDirectory";
	public static final int esCMisDirectoryHash = esCMisDirectoryString
			.hashCode();

	public static final String esCMloadLocationString = "loadLocation";
	public static final int esCMloadLocationHash = esCMloadLocationString
			.hashCode();

	static
	{
		// These five names are class methods only. The instance method set stays empty, so
		// instance lookups rest on the superclass.
		esClassMethodParams.add(esCMgetChildNamesString);
		esClassMethodParams.add(esCMgetChildPathsString);
		esClassMethodParams.add(esCMisFileString);
		esClassMethodParams.add(esCMisDirectoryString);
		esClassMethodParams.add(esCMloadLocationString);
	}

}
