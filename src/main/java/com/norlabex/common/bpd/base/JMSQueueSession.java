package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSQueueSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Queue flavour of JMSSession. It adds the names of the four queue factory methods: createBrowser,
 * createQueue, createReceiver and createSender.
 */
public class JMSQueueSession extends JMSSession implements IJMSQueueSession
{
	private static final String esClassname = "JMSQueueSession";
	
	
	/////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////

	// Expose default constructor
	public JMSQueueSession()
	{
		super();
	}

	// Constructor from XML 
	public JMSQueueSession(Node domElement, Converter converter)
	{
		// Hands the XML node to JMSSession.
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
	public JMSQueueSession cloneShallow()
	{
		// A concrete copy is built here because JMSSession is abstract and cannot make one itself.
		JMSQueueSession copiedObject = new JMSQueueSession();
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
		// Uses its own tag, "JMSQueueSession", rather than the "JMSSession" of the abstract
		// parent.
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

		// Only the session-level references are returned; this class adds none.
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

		// Equal exactly when JMSSession says so.
		return	true;
	}
	
	public int hashCode()
	{
		// Must change together with equals so equal sessions keep equal hashes.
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
		// A name registered in JMSSession, such as commit, also answers true here through the
		// super call.
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}
	

	/**
	 * Each name creates one of the queue types: JMSQueueBrowser, JMSQueueReceiver and
	 * JMSQueueSender.
	 */
	public static final String
		esIMcreateBrowserString = "createBrowser",
		esIMcreateQueueString = "createQueue",
		esIMcreateReceiverString = "createReceiver",
		esIMcreateSenderString = "createSender";

	public static final int
		esIMcreateBrowserHash = esIMcreateBrowserString.hashCode(),
		esIMcreateQueueHash = esIMcreateQueueString.hashCode(),
		esIMcreateReceiverHash = esIMcreateReceiverString.hashCode(),
		esIMcreateSenderHash = esIMcreateSenderString.hashCode();

	/**
	 * Runs after the set above is created, since static initialization goes top to bottom.
	 */
	static
	{

		// *** Add-methods ***
		esInstanceMethodParams.add(esIMcreateBrowserString);
		esInstanceMethodParams.add(esIMcreateQueueString);
		esInstanceMethodParams.add(esIMcreateReceiverString);
		esInstanceMethodParams.add(esIMcreateSenderString);

		// *** Overloaded methods ***
		esInstanceMethodParams.add(esIMcreateBrowserString);
		// Overloads share the entry already added above; a set holds each name once, so the
		// membership answer stays the same.
		esInstanceMethodParams.add(esIMcreateReceiverString);
	}

}
