package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSQueueConnectionFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Queue flavour of JMSConnectionFactory. Its only addition is the instance method name
 * createQueueConnection.
 */
public class JMSQueueConnectionFactory extends JMSConnectionFactory implements IJMSQueueConnectionFactory
{
	private static final String esClassname = "JMSQueueConnectionFactory";
	
	
	/////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////

	// Expose default constructor
	public JMSQueueConnectionFactory()
	{
		super();
	}

	// Constructor from XML 
	public JMSQueueConnectionFactory(Node domElement, Converter converter)
	{
		// All parsing of the XML node happens in JMSConnectionFactory.
		super(domElement, converter);
	}
	
	/////////////////////////////////////////
	// Description
	/////////////////////////////////////////
	public String getTypeName()
	{
		return esClassname;
	}
	
	
	/////////////////////////////////////////
	// Shallow copy
	/////////////////////////////////////////
	
	/**
	Make this object a duplicate of a template (no sub-elements are created unless there is a corresponding template sub-element)
	@param template The template
	*/
	public void copyFrom(Object template)
	{
		super.copyFrom(template);
		
	}
	
	/**
	Create a new node of the same class containing a duplicate of the attributes (no sub-elements)
	@return the newly created object
	*/
	public JMSQueueConnectionFactory cloneShallow()
	{
		// Overriding keeps the clone's runtime type as this class; an inherited cloneShallow would
		// build the parent type.
		JMSQueueConnectionFactory copiedObject = new JMSQueueConnectionFactory();
		copiedObject.copyFrom(this);	// Pass the template
		return copiedObject;
	}
	

	
	/////////////////////////////////////////
	// Serialization Handlers
	/////////////////////////////////////////

	/**
	Appends the attributes to a printed representation.
	@param destination The buffer to add the attributes to
	**/
	protected void addAttributes(StringBuffer destination)
	{
		// Add the attributes of the super-class
		super.addAttributes(destination);
	}	


	/**
	Adds the sub-element nodes to a printed representation.
	@param destination The string buffer to add the attributes to
	@param localeWritten Whether the per-locale variations should be added.
	**/
	protected void addElements(StringBuffer destination, boolean localeWritten)
	{
		// Add said sub-elements from the ancestors
		super.addElements(destination, false);		// Recursive
	}
	
	/**
	Creates an XML representation.
	@param domFactory The document in which this node will reside
	@return An XML representation of this object.
	**/
	public Node getElementNode(Document domFactory)
	{
		// Tag is "JMSQueueConnectionFactory"; the body is filled in by getElementContents from the
		// ancestors.
		Element domElement = domFactory.createElement(esClassname);
		getElementContents(domFactory, domElement);
		return domElement;
	}
	
	protected void getElementContents(Document domFactory, Element domElement)
	{
		// Append ancestor's sub-elements
		super.getElementContents(domFactory, domElement);
	}
	
	/**
	Lookup for objects that refer to the current objects.
	@param criterion The criterion for the usages to match.
	@param factory Factory used to create the analyser.
	@param location The XML name of this associating property
	@param qualifiedTypeName The sub-type under consideration
	@return Zero or more references
	*/
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String location, String qualifiedTypeName)
	{
		// Results list
		List<IReference> results = new ArrayList<IReference>();
		
		// Search super class(es)
		results.addAll(
			super.findReferences(criterion, factory, location, qualifiedTypeName)
		);

		// Only the superclass's references are returned; this class contributes none.
		return results;
	}
	
	
	/////////////////////////////////////////
	// Equivalence Method
	/////////////////////////////////////////

	/**
	Test for equivalence with another object.
	@param p_compareableObject The object to compare to.
	@return boolean {@literal <br>}
		{@literal <ul>}
		{@literal <li>}true, if it represents the same logical entity.{@literal </li>}
		{@literal <li>}false, otherwise.{@literal </li>}
		{@literal </ul>}
	**/
	public boolean equals(Object p_compareableObject)
	{

		// -Equivalence with ancestor(s)-
		if (!super.equals(p_compareableObject))
			return false;

		// No field of this class takes part, so equality is decided by JMSConnectionFactory alone.
		return	true;
	}
	
	public int hashCode()
	{
		// Must keep matching equals: equal objects need equal hashes.
		return super.hashCode();
	}


	/////////////////////////////////////////////////////////////
	// Method, ato, attribute and relation helper
	/////////////////////////////////////////////////////////////

	public static String getESClassname()
	{
		return esClassname;
	
	}
	
	
	/////////////////////////////
	// Methods
	/////////////////////////////
	private static final Set esClassMethodParams = new HashSet();
	public boolean esHasClassMethod(String method)
	{
		// The class-method set stays empty, so the result comes from the ancestors.
		return esClassMethodParams.contains(method) || super.esHasClassMethod(method);
	}
	

	/////////////////////////////
	// Instance Methods
	/////////////////////////////
	private static final Set esInstanceMethodParams = new HashSet();
	public boolean esHasInstanceMethod(String method)
	{
		// Lookup is by bare method name; overloads are not told apart.
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}
	

	public static final String
		esIMcreateQueueConnectionString = "createQueueConnection";

	public static final int
		esIMcreateQueueConnectionHash = esIMcreateQueueConnectionString.hashCode();

	/**
	 * A set holds each name once, so every overload of createQueueConnection answers to this one
	 * entry and the second add leaves the set as it was.
	 */
	static
	{

		// *** Add-methods ***
		esInstanceMethodParams.add(esIMcreateQueueConnectionString);

		// *** Overloaded methods ***
		esInstanceMethodParams.add(esIMcreateQueueConnectionString);
	}

}
