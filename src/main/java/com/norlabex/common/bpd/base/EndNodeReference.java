package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEndNode;
import com.norlabex.common.bpd.interfaces.IEndNodeReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reference to an <code>EndNode</code>.
 */
public class EndNodeReference
	extends ToNode
	implements IEndNodeReference
{
	/**
	 * Constructs completely uninitialized instance of class EndNodeReference,
	 * that must be initialized by its accessor methods.
	 * The constructor is intended mainly for internal use. Keep in mind, objects created
	 * in this way are inconsistent unless initialized with valid values, and should therefore
	 * not be inserted into Object Model, which may cause undesired behaviour.
	 */
	public EndNodeReference()
	{
	}

	/**
	 * Constructs an instance of IEndNodeReference class from a Document Model's node
	 */
	public EndNodeReference(Node node, Converter converter)
	{
		// Holds no state of its own; the referenced object is managed by the superclass.
		super(node, converter);
	}

	public String getTypeName()
	{
		return "EndNodeReference";
	}

	public void copyFrom(Object object)
	{
		super.copyFrom(object);
	}

	public EndNodeReference cloneShallow()
	{
		// The copy refers to the same target node, not a copy of it.
		EndNodeReference copiedObject = new EndNodeReference();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Adds all attributes of class <code>EndNodeReference</code> to the string representation of an existing Object Model node.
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
		Element element = document.createElement("EndNodeReference");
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

	/**
	 * Returns the referenced object, cast to <code>EndNode</code>.
	 */
	public final EndNode getEndNode()
	{
		// Throws ClassCastException if the target is not an EndNode; a null target is returned as
		// null.
		return (EndNode) getObject();
	}

	public IEndNode getIEndNode()
	{
		return this.getEndNode();
	}

	public boolean canReference(Object referencedObject)
	{
		// False for null as well as for other types.
		return referencedObject instanceof EndNode;
	}

	public String getReferenceableType()
	{
		// Must equal EndNode.getTypeName, since it names the type this reference accepts.
		return "EndNode";
	}

}
