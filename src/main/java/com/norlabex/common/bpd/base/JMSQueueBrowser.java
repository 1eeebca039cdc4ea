package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSQueueBrowser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Queue browser node in the definition tree. It adds no attributes or sub-elements of its own, so
 * printing, XML content, equality and reference search all come from Definition.
 */
public class JMSQueueBrowser extends Definition implements IJMSQueueBrowser
{
	/**
	 * Private to this class, so each subclass declares its own name and overrides getTypeName and
	 * getESClassname to return it.
	 */
	private static final String esClassname = "JMSQueueBrowser";
	
	
	/////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////

	// Expose default constructor
	public JMSQueueBrowser()
	{
		super();
	}

	// Constructor from XML 
	public JMSQueueBrowser(Node domElement, Converter converter)
	{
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
	{}
	
	/**
	Create a new node of the same class containing a duplicate of the attributes (no sub-elements)
	@return the newly created object
	*/
	public JMSQueueBrowser cloneShallow()
	{
		// Built through the no-arg constructor so the copy has this exact runtime type; it holds
		// whatever copyFrom carries over from the template.
		JMSQueueBrowser copiedObject = new JMSQueueBrowser();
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
		// The tag is the class name, so this node is written as "JMSQueueBrowser"; a subclass
		// needs its own override to get its own tag.
		Element domElement = domFactory.createElement(esClassname);
		getElementContents(domFactory, domElement);
		return domElement;
	}
	
	protected void getElementContents(Document domFactory, Element domElement)
	{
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

		// No field of this class is compared, so two browsers are equal exactly when Definition
		// says they are.
		return	true;
	}
	
	public int hashCode()
	{
		// Kept in step with equals: if equals ever compares a field of this class, this hash must
		// take that field in too.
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
		// This class registers no class methods, so the answer comes from the ancestors alone.
		return esClassMethodParams.contains(method) || super.esHasClassMethod(method);
	}
	

	/////////////////////////////
	// Instance Methods
	/////////////////////////////
	private static final Set esInstanceMethodParams = new HashSet();
	public boolean esHasInstanceMethod(String method)
	{
		// A name is found here first and then up the superclass chain; the lookup is by name only,
		// with no parameter types.
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}
	

	public static final String
		esIMcloseString = "close",
		esIMgetMessagesString = "getMessages",
		esIMgetMessageSelectorString = "getMessageSelector",
		esIMgetQueueString = "getQueue";

	/**
	 * String.hashCode is fixed by the Java spec, so these values are the same on every run.
	 * Distinct names can still share a hash, so confirm a match against the string.
	 */
	public static final int
		esIMcloseHash = esIMcloseString.hashCode(),
		esIMgetMessagesHash = esIMgetMessagesString.hashCode(),
		esIMgetMessageSelectorHash = esIMgetMessageSelectorString.hashCode(),
		esIMgetQueueHash = esIMgetQueueString.hashCode();

	/**
	 * Static initializers run in textual order, so the set declared above already exists when
	 * these adds run.
	 */
	static
	{

		// *** Add-methods ***
		esInstanceMethodParams.add(esIMcloseString);
		esInstanceMethodParams.add(esIMgetMessagesString);
		esInstanceMethodParams.add(esIMgetMessageSelectorString);
		esInstanceMethodParams.add(esIMgetQueueString);
	}

}
