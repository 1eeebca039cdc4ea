package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEndGroupStatementDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Statement that ends a group of statements.
 */
public class EndGroupStatementDefinition
	extends GroupStatementDefinition
	implements IEndGroupStatementDefinition
{

	/**
	 * Constructs completely uninitialized instance of class EndGroupStatementDefinition,
	 * that must be initialized by its accessor methods.
	 * The constructor is intended mainly for internal use. Keep in mind, objects created
	 * in this way are inconsistent unless initialized with valid values, and should therefore
	 * not be inserted into Object Model, which may cause undesired behaviour.
	 */
	public EndGroupStatementDefinition()
	{
	}

	/**
	 * Constructs an instance of IEndGroupStatementDefinition class from a Document Model's node
	 */
	public EndGroupStatementDefinition(Node node, Converter converter)
	{
		// Has no fields of its own; all parsing is done by the superclass.
		super(node, converter);
	}

	public String getTypeName()
	{
		return "EndGroupStatementDefinition";
	}

	public void copyFrom(Object object)
	{
		// Nothing to copy beyond the inherited state.
		super.copyFrom(object);
	}

	public EndGroupStatementDefinition cloneShallow()
	{
		// Shallow: the copy shares whatever objects the inherited copyFrom shares.
		EndGroupStatementDefinition copiedObject = new EndGroupStatementDefinition();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Adds all attributes of class <code>EndGroupStatementDefinition</code> to the string representation of an existing Object Model node.
	 * @param sb The StringBuffer object that holds the string representation of the OM Object.
	 */
	protected void addAttributes(StringBuffer sb)
	{
		super.addAttributes(sb);
	}

	protected void addElements(StringBuffer sb, boolean localeWritten)
	{
		// Always passes false, whatever localeWritten is.
		super.addElements(sb, false);
	}

	/**
	 * Returns an XML tree node which this object should be represented by
	 */
	public Node getElementNode(Document document)
	{
		// The element name matches getTypeName.
		Element element = document.createElement("EndGroupStatementDefinition");
		getElementContents(document, element);
		return element;
	}

	protected void getElementContents(Document document, Element element)
	{
		super.getElementContents(document, element);
	}

	/**
	 * Collects the references matching the criterion found in this object.
	 * @param criterion the searching criterion.
	 * @param analyserFactory the factory that creates the analysers for the criterion.
	 * @param location the location of this object, used to build the locations of the references.
	 * @param objectType the object type used by the search.
	 * @return List with the references matching the criterion, an empty List if there are none.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		// Copies into a new list, so the caller gets a list it owns.
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	public boolean equals(Object o)
	{
		// Equality and hash come wholly from the superclass.
		return super.equals(o);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

}
