package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Abstract base for sessions; only subclasses such as JMSQueueSession are created. It lists the
 * session method names and the acknowledge-mode names.
 */
public abstract class JMSSession extends Definition implements IJMSSession
{
	/**
	 * Private, so JMSQueueSession keeps its own name and does not see this one.
	 */
	private static final String esClassname = "JMSSession";
	
	
	/////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////

	// Expose default constructor
	public JMSSession()
	{
		super();
	}

	// Constructor from XML 
	public JMSSession(Node domElement, Converter converter)
	{
	}
	
	/////////////////////////////////////////
	// Description
	/////////////////////////////////////////
	public String getTypeName()
	{
		// JMSQueueSession overrides this, so on such an instance this method is not reached.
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
		// JMSQueueSession overrides getElementNode, so this "JMSSession" tag is used only where no
		// subclass does.
		Element domElement = domFactory.createElement(esClassname);
		getElementContents(domFactory, domElement);
		return domElement;
	}
	
	protected void getElementContents(Document domFactory, Element domElement)
	{}
	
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

		// A new list is returned, so callers may change it without affecting Definition's result.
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

		return	true;
	}
	
	public int hashCode()
	{
		// Kept in step with equals, which also only delegates.
		return super.hashCode();
	}


	/////////////////////////////////////////////////////////////
	// Method, ato, attribute and relation helper
	/////////////////////////////////////////////////////////////

	public static String getESClassname()
	{
		// Static, so the call is bound at compile time to the class named in the source, not to
		// the runtime type.
		return esClassname;
	
	}
	
	
	/////////////////////////////
	// Methods
	/////////////////////////////
	private static final Set esClassMethodParams = new HashSet();
	public boolean esHasClassMethod(String method)
	{
		// No class methods are registered here; only Definition's answer counts.
		return esClassMethodParams.contains(method) || super.esHasClassMethod(method);
	}
	

	/////////////////////////////
	// Instance Methods
	/////////////////////////////
	private static final Set esInstanceMethodParams = new HashSet();
	public boolean esHasInstanceMethod(String method)
	{
		// Subclasses reach this through their own super calls, so every name added below also
		// counts for them.
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}
	

	/**
	 * The CF names are kept as constants only; the static block below never adds them to a set, so
	 * esHasInstanceMethod and esHasClassMethod return true for them only if an ancestor lists
	 * them.
	 */
	public static final String
		esCFAUTO_ACKNOWLEDGEString = "AUTO_ACKNOWLEDGE",
		esCFCLIENT_ACKNOWLEDGEString = "CLIENT_ACKNOWLEDGE",
		esCFDUPS_OK_ACKNOWLEDGEString = "DUPS_OK_ACKNOWLEDGE",
		esIMcloseString = "close",
		esIMcommitString = "commit",
		esIMcreateMessageString = "createMessage",
		esIMcreateTextMessageString = "createTextMessage",
		esIMgetTransactedString = "getTransacted",
		esIMrecoverString = "recover",
		esIMrollbackString = "rollback";

	/**
	 * String.hashCode is fixed by the Java spec, so these are the same on every run; two names may
	 * still collide, so confirm a match against the string.
	 */
	public static final int
		esCFAUTO_ACKNOWLEDGEHash = esCFAUTO_ACKNOWLEDGEString.hashCode(),
		esCFCLIENT_ACKNOWLEDGEHash = esCFCLIENT_ACKNOWLEDGEString.hashCode(),
		esCFDUPS_OK_ACKNOWLEDGEHash = esCFDUPS_OK_ACKNOWLEDGEString.hashCode(),
		esIMcloseHash = esIMcloseString.hashCode(),
		esIMcommitHash = esIMcommitString.hashCode(),
		esIMcreateMessageHash = esIMcreateMessageString.hashCode(),
		esIMcreateTextMessageHash = esIMcreateTextMessageString.hashCode(),
		esIMgetTransactedHash = esIMgetTransactedString.hashCode(),
		esIMrecoverHash = esIMrecoverString.hashCode(),
		esIMrollbackHash = esIMrollbackString.hashCode();

	/**
	 * Static initializers run top to bottom, so the set declared above exists before these adds.
	 */
	static
	{

		// *** Add-methods ***
		esInstanceMethodParams.add(esIMcloseString);
		// createTextMessage is added again under the overloads below; the set keeps one entry, so
		// every overload answers to that name.
		esInstanceMethodParams.add(esIMcommitString);
		esInstanceMethodParams.add(esIMcreateMessageString);
		esInstanceMethodParams.add(esIMcreateTextMessageString);
		esInstanceMethodParams.add(esIMgetTransactedString);
		esInstanceMethodParams.add(esIMrecoverString);
		esInstanceMethodParams.add(esIMrollbackString);

		// *** Overloaded methods ***
		esInstanceMethodParams.add(esIMcreateTextMessageString);
	}

}
