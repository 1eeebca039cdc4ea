package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILoadBootstrap;
import com.norlabex.common.bpd.interfaces.IUserBootstrap;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 *	Definition class for the Load Bootstrap.<p>
 *
 */
public class LoadBootstrap extends Definition implements ILoadBootstrap
{
	/**
	 * Default constructor
	 */
	public LoadBootstrap()
	{
	}

	/**
	 * Construct the definition instance from the supplied xml (dom) node.
	 * <p>
	 * The child nodes are converted and any UserBootstrap instances found
	 * are collected into the userBootstraps of this definition.
	 *
	 * @param node      the dom node that the definition instance is to be
	 *                  created from.
	 * @param converter the xml to java converter that is being used to convert
	 *                  the xml nodes into java objects.
	 */ 
	public LoadBootstrap(Node node, Converter converter)
	{
		// Extract Attributes from the node.
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		
		// Attribute name		
		attribute = attributes.getNamedItem("name");
		// A missing name attribute keeps the default "DefaultTestName", so name is non-null unless
		// it is later set to null.
		if (attribute != null)
		{
			name = attribute.getNodeValue();
		}		
		
		// Attribute agentIdentifier		
		attribute = attributes.getNamedItem("agentIdentifier");
		// Missing agentIdentifier or serverUrl attributes leave those fields null, and
		// getElementContents then omits them.
		if (attribute != null)
		{
			agentIdentifier = attribute.getNodeValue();
		}		
		
		// Attribute serverUrl		
		attribute = attributes.getNamedItem("serverUrl");
		if (attribute != null)
		{
			serverUrl = attribute.getNodeValue();
		}		
		
		// Attribute milliSecondsInBetween		
		attribute = attributes.getNamedItem("milliSecondsInBetween");
		// A missing attribute keeps the default of 1.
		if (attribute != null)
		{
			// Integer.parseInt throws NumberFormatException for text that is not a whole number in
			// int range, e.g. "1.5" or "3000000000", and the exception escapes the constructor.
			// Negative values are accepted as is.
			milliSecondsInBetween = Integer.parseInt(attribute.getNodeValue());
		}		
		
		// Attribute logPages		
		attribute = attributes.getNamedItem("logPages");
		if (attribute != null)
		{
			// Only "true", in any letter case, gives true; every other value gives false.
			logPages = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		}		
		
		// UserBootstraps
		Vector userBootstrapsV = new Vector();		
		// Zero-length typed array for toArray below. With no UserBootstrap children the result is
		// empty, never null.
		userBootstraps = new UserBootstrap[0];
	
		// Process the child nodes.
		for( Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
		{
			// Get the name of the child node.
			String nodeName = childNode.getNodeName();
		
			// Skip locale nodes and nodes starting with a '#' (text or comment nodes).
			if((!nodeName.endsWith("_loc")) && (nodeName.charAt(0) != '#'))
			{			
				// Get an object regardless of type.
				Object nodeObject = getConverted(childNode);
				// A node that already has a stored conversion is reused rather than converted
				// again.
				if(nodeObject == null)
				{
					// Not converted yet.
					nodeObject = converter.elementToObject(nodeName, childNode);					
					putConverted(childNode, nodeObject);
				}
				
				// Convert in the context of this class, but only if it is not a sub-class
				// of definition
				if(nodeObject == null || !(nodeObject instanceof Definition))
				{				
					// This local name shadows the name field inside this block only, so the
					// attribute value read above is untouched. For example, element x gives
					// LoadBootstrap$x, used only when the plain conversion returned null.
					String name = "LoadBootstrap$" + nodeName;
									
					// Convert this object in the context of this class.
					if (nodeObject == null)
					{
						nodeObject = converter.elementToNestedObject(this, LoadBootstrap.class, name, childNode);
						putConverted(childNode, nodeObject);
					}
				}				
			
				// Collect the child roles of each type.
				if(nodeObject instanceof UserBootstrap)
				{
					// Only UserBootstrap children are kept, in document order; others are dropped.
					userBootstrapsV.addElement(nodeObject);
				
				}						
			}
		}				
		
		// Transfer the userBootstrap data from the vector into an array			
		userBootstraps = (UserBootstrap[])userBootstrapsV.toArray(userBootstraps);			
	}
	
	/**
	 * @return the name of the definition Class.
	 */
	public String getTypeName()
	{
		return "LoadBootstrap";
	}		

	/**
	 * Copy the values from the other definition instance of this type into this
	 * one.
	 *
	 * @param object is the instance from which values are to be copied. It
	 * 		is still of type Object and must be cast into the correct type 
	 *		before values can be copied
	 */
	public void copyFrom(Object object)
	{
		// Throws ClassCastException unless the source is a LoadBootstrap. Only the fields declared
		// here are copied.
		LoadBootstrap sourceObject = (LoadBootstrap) object;
			
		name = sourceObject.name;
		agentIdentifier = sourceObject.agentIdentifier;
		serverUrl = sourceObject.serverUrl;
		milliSecondsInBetween = sourceObject.milliSecondsInBetween;
		logPages = sourceObject.logPages;
		// The array is shared. setUserBootstrap on either instance shows in both, while add and
		// remove replace the array and detach the two.
		userBootstraps = sourceObject.userBootstraps;		
	}
	
	/**
	 * Construct a copy of this instance of this class. The copy only contains
	 * copies of the data being held by this instance, no child objects are also
	 * cloned (consider the consequences of this).
	 *
	 * @return a copy of this definition instance
	 */		
	public LoadBootstrap cloneShallow()
	{
		LoadBootstrap copiedObject = new LoadBootstrap();
		copiedObject.copyFrom(this);
		return copiedObject;
	}		

	/**
	 * Append the definition attributes to the buffer in the form
	 * attribute1="value1" attribute2="value2" ...
	 *
	 * @param xmlAttributes is the StringBuffer to which this method will 
	 * 		append the xml attributes
	 */
	protected void addAttributes(StringBuffer xmlAttributes)
	{
		// Superclass attributes come first, then the five fields in declaration order.
		super.addAttributes(xmlAttributes);
		addAttribute(xmlAttributes, "name", name);		
		addAttribute(xmlAttributes, "agentIdentifier", agentIdentifier);		
		addAttribute(xmlAttributes, "serverUrl", serverUrl);		
		addAttribute(xmlAttributes, "milliSecondsInBetween", milliSecondsInBetween);		
		addAttribute(xmlAttributes, "logPages", logPages);		
		
	}

	/**
	 * Append the child elements of this definition to the buffer.
	 *
	 * @param xmlElements is the StringBuffer to which this method will 
	 * 		append the xml elements
	 * @param localeWritten not used by this class
	 */
	protected void addElements(StringBuffer xmlElements, boolean localeWritten)
	{
		super.addElements(xmlElements, false);		

		// Write each child role within this LoadBootstrap.
		addArrayOfElements(xmlElements, userBootstraps);

	}

	/**
	 * Create a "LoadBootstrap" element node for this definition instance.
	 *
	 * @param newDoc is the document used to create the xml elements and nodes.
	 * @return the xml (dom) node that represents this definition instance
	 */
	public Node getElementNode(Document newDoc)
	{
		Element element = newDoc.createElement("LoadBootstrap");		
		getElementContents(newDoc, element);				
		return element;		
	}
	
	/**
	 * Add the attributes and the child roles of this definition to the element.
	 *
	 * @param newDoc is the document that the node will be a child of.
	 * @param element is the element to fill.
	 */
	protected void getElementContents(Document newDoc, Element element)
	{
		// Now do all the name.
		if(name != null)
		{
			// name is written unless it was set to null.
			element.setAttribute("name",	name + "");	
		}				
		
		// Now do all the agentIdentifier.
		if(agentIdentifier != null)
		{
			element.setAttribute("agentIdentifier",	agentIdentifier + "");	
		}				
		
		// Now do all the serverUrl.
		if(serverUrl != null)
		{
			// agentIdentifier and serverUrl are omitted when null. milliSecondsInBetween and
			// logPages below are always written, even at their defaults.
			element.setAttribute("serverUrl",	serverUrl + "");	
		}				
		
		// Now do all the milliSecondsInBetween.
		element.setAttribute("milliSecondsInBetween",	milliSecondsInBetween + "");		
		
		// Now do all the logPages.
		element.setAttribute("logPages",	logPages + "");		

		// Now do all the userBootstraps.
		if(userBootstraps != null)
		{
			// A null array, as after the default constructor, yields no child elements.
			for(int index = 0; index <userBootstraps.length; index++)
			{
				element.appendChild(userBootstraps[index].getElementNode(newDoc));	
			}
		}		
	}
	
	/**
	 * Find the references found in the super, then those of each of the userBootstraps.
	 *
	 *	@param searchCriterion for the search
	 *  @param analyserFactory to use for the search
	 *	@param xpath the 'path' to this object within its definition.
	 *	@param xpathType the object type passed on to the search
	 *	@return the direct references for the specified criterion from within this method.
	 */
	 public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String xpath, String xpathType)
	 {
			// The results already found.
			List<IReference> _results = new ArrayList<IReference>();
			
			// Always add the super references.
			_results.addAll(super.findReferences(searchCriterion, analyserFactory, xpath, xpathType));
			
			// Go through each of the UserBootstraps looking for specific references.
			for(int index =0; index<getNumberUserBootstraps(); index++)
			{
			 	// A null array, as after the default constructor, is treated as empty. Every
			 	// entry shares the path xpath +
			 	// ".userBootstraps", with no index.
			 	addToResults(searchCriterion, analyserFactory, _results, userBootstraps[index], xpath + ".userBootstraps", xpathType);
			}						
			
			// Return the results which we found.
			return _results;
	}	
	 
	/**
	 * Default implementation	 
	 * 
	 * @param objectToCompare other object to compare our object to	 
	 * @return true if all objects are equal else false.	 
	 */ 
	public boolean equals(Object objectToCompare)
	{
		// Delegates wholly to the superclass; fields declared here are not compared.
		return super.equals(objectToCompare);
	}
	 
	/**
	 * The hashCode is used by to help HashMaps and sets work.
	 * @return the hash code for this object.
	 */
	public int hashCode()
	{
		return super.hashCode();
	}	 	  	    	
	
	// Attributes.
	private String name = "DefaultTestName";
	
	/**
	 * @return value for the attribute name for this object
	 */
	public String getName()
	{
		return this.name;
	}

	/**
	 * Sets the value for the attribute name for this object
	 * 
	 * @param newValue automatically matches type of name
	 */
	public void setName(String newValue)
	{
		name = newValue;
	}	
	private String agentIdentifier;
	
	/**
	 * @return value for the attribute agentIdentifier for this object
	 */
	public String getAgentIdentifier()
	{
		return this.agentIdentifier;
	}

	/**
	 * Sets the value for the attribute agentIdentifier for this object
	 * 
	 * @param newValue automatically matches type of agentIdentifier
	 */
	public void setAgentIdentifier(String newValue)
	{
		agentIdentifier = newValue;
	}	
	private String serverUrl;
	
	/**
	 * @return value for the attribute serverUrl for this object
	 */
	public String getServerUrl()
	{
		return this.serverUrl;
	}

	/**
	 * Sets the value for the attribute serverUrl for this object
	 * 
	 * @param newValue automatically matches type of serverUrl
	 */
	public void setServerUrl(String newValue)
	{
		serverUrl = newValue;
	}	
	/**
	 * The default of 1 applies when the attribute is absent. No range is enforced, so zero or
	 * negative values are kept.
	 */
	private int milliSecondsInBetween = 1;
	
	/**
	 * @return value for the attribute milliSecondsInBetween for this object
	 */
	public int getMilliSecondsInBetween()
	{
		return this.milliSecondsInBetween;
	}

	/**
	 * Sets the value for the attribute milliSecondsInBetween for this object
	 * 
	 * @param newValue automatically matches type of milliSecondsInBetween
	 */
	public void setMilliSecondsInBetween(int newValue)
	{
		milliSecondsInBetween = newValue;
	}	
	private boolean logPages = false;
	
	/**
	 * @return value for the attribute logPages for this object
	 */
	public boolean getLogPages()
	{
		return this.logPages;
	}

	/**
	 * Sets the value for the attribute logPages for this object
	 * 
	 * @param newValue automatically matches type of logPages
	 */
	public void setLogPages(boolean newValue)
	{
		logPages = newValue;
	}	

	// Roles
	
	// The current array of userBootstraps for this LoadBootstrap
	private UserBootstrap[] userBootstraps;

	/**
	 * @return the array of userBootstraps
	 */
	public UserBootstrap[] getUserBootstraps()
	{
		// Returns the internal array, so changes made through it change this definition.
		return userBootstraps;
	}

	/**
	 * Sets the array of userBootstraps for this LoadBootstrap
	 * 
	 * @param newUserBootstraps automatically matches type of userBootstraps
	 */
	public void setUserBootstraps(UserBootstrap[] newUserBootstraps)
	{
		// Stores the caller's array without copying it.
		userBootstraps = newUserBootstraps;
	}

	/**
	 * @return the array of userBootstraps as interface objects
	 */
	public IUserBootstrap[] getIUserBootstraps()
	{
		 // Same array viewed through the interface type; null stays null.
		 return (IUserBootstrap[])getUserBootstraps();
	}

	/**
	 * Create a new empty array of userBootstraps.
	 * 
	 * @param size the size of the array to create
	 * @return the new array
	 */
	public UserBootstrap[] newUserBootstraps(int size)
	{
		// Discards the current entries; the new array holds size nulls. A negative size throws
		// NegativeArraySizeException.
		userBootstraps = new UserBootstrap[size];		
		return userBootstraps;
	}

	/**
	 * Add the specified userBootstrap to the userBootstraps 
	 * 
	 * @param newUserBootstrap the new userBootstrap added to the UserBootstraps[]
	 */	
	public void addUserBootstrap(UserBootstrap newUserBootstrap)
	{		
		UserBootstrap[] tryArray = null;
		
		// A null array is treated as empty, so the first add makes a one-element array.
		if(userBootstraps == null)
		{
			tryArray = new UserBootstrap[1];
		}
		else
		{
			// Grows by one and copies every entry on each call, e.g. 2 entries become 3 with the
			// new one at index 2.
			tryArray = new UserBootstrap[userBootstraps.length + 1];
			System.arraycopy(userBootstraps, 0, tryArray, 0, userBootstraps.length);
		}
		
		userBootstraps = tryArray;
		
		userBootstraps[userBootstraps.length - 1] = newUserBootstrap;
	}


	/**
	 * @param index the index into the array of UserBootstraps for the userBootstrap returned.
	 * @return an userBootstrap to the value at index within the array of UserBootstraps
	 */
	public UserBootstrap getUserBootstrap(int index)
	{
		// Throws ArrayIndexOutOfBoundsException outside 0 to length-1, and NullPointerException
		// while the array is null.
		return userBootstraps[index]; 
	}

	/**
	 * @param index the index into the array of UserBootstraps for the interface value returned.
	 * @return the userBootstrap at index as an interface object
	 */
	public IUserBootstrap getIUserBootstrap(int index)
	{
		return getUserBootstrap(index);
	}	

	/**
	 * Remove the specified userBootstrap from the array.
	 * 
	 * @param thisUserBootstrap the userBootstrap to be removed from the array of these userBootstraps	 
	 */
	public void removeUserBootstrap(UserBootstrap thisUserBootstrap)
	{
		Vector vector = new Vector();
		
		if(userBootstraps != null)
		{
			for(int i=0; i < userBootstraps.length; i++)
			{
				vector.addElement(userBootstraps[i]);
			}
		}
		
		// Removes only the first entry equal to thisUserBootstrap, by equals. Duplicates stay, and
		// an absent entry leaves the contents unchanged.
		vector.remove(thisUserBootstrap);
		// A fresh array is always built, so a null array becomes an empty one even if nothing was
		// removed.
		userBootstraps = new UserBootstrap[0];
		userBootstraps = (UserBootstrap[])vector.toArray(userBootstraps);				
	}	

	/**
	 * Set the userBootstrap at the specified index with the value given
	 * @param index the index to be replaced	 
	 * @param newUserBootstrap the new value
	 */
	public void setUserBootstrap(int index, UserBootstrap newUserBootstrap)
	{
		userBootstraps[index] = newUserBootstrap;
	}

	/**
	 * @return the number of userBootstraps currently available.
	 */ 	
	public int getNumberUserBootstraps()
	{
		return userBootstraps != null ? userBootstraps.length : 0;
	}

}
