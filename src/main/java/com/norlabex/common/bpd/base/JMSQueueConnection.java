package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSQueueConnection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Queue flavour of JMSConnection. Its only addition is the instance method name
 * createQueueSession.
 */
public class JMSQueueConnection extends JMSConnection implements IJMSQueueConnection
{
	private static final String esClassname = "JMSQueueConnection";
	
	
	/////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////

	// Expose default constructor
	public JMSQueueConnection()
	{
		super();
	}

	// Constructor from XML 
	public JMSQueueConnection(Node domElement, Converter converter)
	{
		// The XML node is read by JMSConnection; this class has no attributes of its own to parse.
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
	public JMSQueueConnection cloneShallow()
	{
		// Overridden so the copy has this runtime type rather than the parent's; the attributes
		// come over through copyFrom.
		JMSQueueConnection copiedObject = new JMSQueueConnection();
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
		// Written as a "JMSQueueConnection" element; getElementContents below fills it from the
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

		// A fresh list is returned, so the caller may change it without touching the list the
		// superclass gave back.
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

		// Equality rests wholly on JMSConnection; hashCode below delegates the same way to keep
		// the two consistent.
		return	true;
	}
	
	public int hashCode()
	{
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
		// No class methods are registered here, so only the ancestors can answer true.
		return esClassMethodParams.contains(method) || super.esHasClassMethod(method);
	}
	

	/////////////////////////////
	// Instance Methods
	/////////////////////////////
	private static final Set esInstanceMethodParams = new HashSet();
	public boolean esHasInstanceMethod(String method)
	{
		// Checks this class's names, then every ancestor's, so a name listed anywhere up the chain
		// counts.
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}
	

	public static final String
		esIMcreateQueueSessionString = "createQueueSession";

	/**
	 * Same rule as every hash constant here: stable across runs, but an int match alone does not
	 * prove the name.
	 */
	public static final int
		esIMcreateQueueSessionHash = esIMcreateQueueSessionString.hashCode();

	/**
	 * The set must be declared above this block, because static initializers run top to bottom.
	 */
	static
	{

		// *** Add-methods ***
		esInstanceMethodParams.add(esIMcreateQueueSessionString);
	}

}
