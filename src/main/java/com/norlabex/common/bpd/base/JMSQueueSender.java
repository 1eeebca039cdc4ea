package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSQueueSender;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Queue flavour of JMSMessageProducer. It adds the instance method names getQueue and send.
 */
public class JMSQueueSender extends JMSMessageProducer implements IJMSQueueSender
{
	private static final String esClassname = "JMSQueueSender";
	
	
	/////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////

	// Expose default constructor
	public JMSQueueSender()
	{
		super();
	}

	// Constructor from XML 
	public JMSQueueSender(Node domElement, Converter converter)
	{
		// The XML node is read entirely by JMSMessageProducer.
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
	public JMSQueueSender cloneShallow()
	{
		// Keeps the clone's runtime type as JMSQueueSender; attributes arrive through copyFrom.
		JMSQueueSender copiedObject = new JMSQueueSender();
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
		// Written as a "JMSQueueSender" element; contents come from the ancestors.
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

		// Sender equality is the producer's equality; no field here is compared.
		return	true;
	}
	
	public int hashCode()
	{
		// Delegating like equals keeps equal senders on equal hashes.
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
		return esClassMethodParams.contains(method) || super.esHasClassMethod(method);
	}
	

	/////////////////////////////
	// Instance Methods
	/////////////////////////////
	private static final Set esInstanceMethodParams = new HashSet();
	public boolean esHasInstanceMethod(String method)
	{
		// Names are matched exactly and case-sensitively, first here and then up the chain.
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}
	

	public static final String
		esIMgetQueueString = "getQueue",
		esIMsendString = "send";

	/**
	 * String.hashCode is fixed by the Java spec. For example "send" is 115·31³ + 101·31² + 110·31
	 * + 100 = 3526536 on every run.
	 */
	public static final int
		esIMgetQueueHash = esIMgetQueueString.hashCode(),
		esIMsendHash = esIMsendString.hashCode();

	/**
	 * The set must already be declared above this block, since static initialization runs top to
	 * bottom.
	 */
	static
	{

		// *** Add-methods ***
		esInstanceMethodParams.add(esIMgetQueueString);
		esInstanceMethodParams.add(esIMsendString);

		// *** Overloaded methods ***
		esInstanceMethodParams.add(esIMsendString);
		// A set keeps one copy of a name, so all overloads of send share the single entry; these
		// repeated adds leave the set as it is.
		esInstanceMethodParams.add(esIMsendString);
		esInstanceMethodParams.add(esIMsendString);
	}

}
