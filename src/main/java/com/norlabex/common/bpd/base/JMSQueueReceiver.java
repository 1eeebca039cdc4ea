package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSQueueReceiver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Queue flavour of JMSMessageConsumer. Its only addition is the instance method name getQueue.
 */
public class JMSQueueReceiver extends JMSMessageConsumer implements IJMSQueueReceiver
{
	private static final String esClassname = "JMSQueueReceiver";
	
	
	/////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////

	// Expose default constructor
	public JMSQueueReceiver()
	{
		super();
	}

	// Constructor from XML 
	public JMSQueueReceiver(Node domElement, Converter converter)
	{
		// The XML node is handed whole to JMSMessageConsumer; nothing is read here.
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
	public JMSQueueReceiver cloneShallow()
	{
		// The no-arg constructor plus copyFrom gives a copy of this exact type with the attributes
		// copied over.
		JMSQueueReceiver copiedObject = new JMSQueueReceiver();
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
		// Written as a "JMSQueueReceiver" element, filled through the ancestors'
		// getElementContents.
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

		// A new list each call, so callers may add to or clear it freely.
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

		// Equal exactly when the consumer-level comparison says so; nothing receiver-specific is
		// compared.
		return	true;
	}
	
	public int hashCode()
	{
		// Delegates like equals does, so equal receivers always hash alike.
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
		// No class methods are registered here; only ancestors can answer true.
		return esClassMethodParams.contains(method) || super.esHasClassMethod(method);
	}
	

	/////////////////////////////
	// Instance Methods
	/////////////////////////////
	private static final Set esInstanceMethodParams = new HashSet();
	public boolean esHasInstanceMethod(String method)
	{
		// Searches this class and then each ancestor in turn, by name only.
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}
	

	/**
	 * getQueue is also declared by JMSQueueBrowser and JMSQueueSender. Each class owns its own
	 * constant and set, so changing one leaves the others as they are.
	 */
	public static final String
		esIMgetQueueString = "getQueue";

	public static final int
		esIMgetQueueHash = esIMgetQueueString.hashCode();

	static
	{

		// *** Add-methods ***
		esInstanceMethodParams.add(esIMgetQueueString);
	}

}
