package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IListDummyData;
import com.norlabex.common.bpd.interfaces.IObjectDummyData;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 *	Definition class for the List Dummy Data Definition.<p>
 *
 */
public class ListDummyData extends Definition implements IListDummyData
{
	/**
	 * Default constructor
	 */
	public ListDummyData()
	{
	}

	/**
	 * Construct the definition instance from the supplied xml (dom) node.
	 * <p>
	 * The child nodes are converted and any ObjectDummyData instances found
	 * are collected into the objects of this definition.
	 *
	 * @param node      the dom node that the definition instance is to be
	 *                  created from.
	 * @param converter the xml to java converter that is being used to convert
	 *                  the xml nodes into java objects.
	 */ 
	public ListDummyData(Node node, Converter converter)
	{
		// Extract Attributes from the node.
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		
		// Attribute listName		
		attribute = attributes.getNamedItem("listName");
		// A missing listName attribute leaves the field null, and getElementContents then writes
		// no listName attribute, so the null survives a round trip.
		if (attribute != null)
		{
			listName = attribute.getNodeValue();
		}		
		
		// Objects
		Vector objectsV = new Vector();		
		// Starts as a zero-length typed array so that toArray below yields ObjectDummyData[]. With
		// no matching children, objects ends up empty, never null.
		objects = new ObjectDummyData[0];
	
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
					// The nested lookup name joins this class name and the element name with '$',
					// e.g. element x gives ListDummyData$x. It is used only when the plain
					// conversion returned null.
					String name = "ListDummyData$" + nodeName;
									
					// Convert this object in the context of this class.
					if (nodeObject == null)
					{
						nodeObject = converter.elementToNestedObject(this, ListDummyData.class, name, childNode);
						putConverted(childNode, nodeObject);
					}
				}				
			
				// Collect the child roles of each type.
				if(nodeObject instanceof ObjectDummyData)
				{
					// Only ObjectDummyData children are kept, in document order. Other converted
					// children are dropped from this definition.
					objectsV.addElement(nodeObject);
				
				}						
			}
		}				
		
		// Transfer the object data from the vector into an array			
		objects = (ObjectDummyData[])objectsV.toArray(objects);			
	}
	
	/**
	 * @return the name of the definition Class.
	 */
	public String getTypeName()
	{
		return "ListDummyData";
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
		// Throws ClassCastException unless the source is a ListDummyData. Only the fields declared
		// in this class are copied.
		ListDummyData sourceObject = (ListDummyData) object;
			
		listName = sourceObject.listName;
		// The array is shared, not copied. setObject on either instance shows in both, while
		// addObject and removeObject replace the array and so detach the two.
		objects = sourceObject.objects;		
	}
	
	/**
	 * Construct a copy of this instance of this class. The copy only contains
	 * copies of the data being held by this instance, no child objects are also
	 * cloned (consider the consequences of this).
	 *
	 * @return a copy of this definition instance
	 */		
	public ListDummyData cloneShallow()
	{
		ListDummyData copiedObject = new ListDummyData();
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
		super.addAttributes(xmlAttributes);
		addAttribute(xmlAttributes, "listName", listName);		
		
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

		// Write each child role within this ListDummyData.
		addArrayOfElements(xmlElements, objects);

	}

	/**
	 * Create a "ListDummyData" element node for this definition instance.
	 *
	 * @param newDoc is the document used to create the xml elements and nodes.
	 * @return the xml (dom) node that represents this definition instance
	 */
	public Node getElementNode(Document newDoc)
	{
		Element element = newDoc.createElement("ListDummyData");		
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
		// Now do all the listName.
		if(listName != null)
		{
			// Omitted when null rather than written as the text null.
			element.setAttribute("listName",	listName + "");	
		}				

		// Now do all the objects.
		if(objects != null)
		{
			for(int index = 0; index <objects.length; index++)
			{
				element.appendChild(objects[index].getElementNode(newDoc));	
			}
		}		
	}
	
	/**
	 * Find the references found in the super, then those of each of the objects.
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
			
			// Go through each of the objects looking for specific references.
			for(int index =0; objects != null && index<objects.length; index++)
			{
			 	// A null objects array, as the default constructor leaves it, adds nothing here.
			 	// Every entry is reported under the same path, e.g.
			 	// xpath a gives a.objects, with no index.
			 	addToResults(searchCriterion, analyserFactory, _results, objects[index], xpath + ".objects", xpathType);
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
		// Delegates wholly to the superclass; nothing declared in this class is compared here.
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
	private String listName;
	
	/**
	 * @return value for the attribute listName for this object
	 */
	public String getListName()
	{
		return this.listName;
	}

	/**
	 * Sets the value for the attribute listName for this object
	 * 
	 * @param newValue automatically matches type of listName
	 */
	public void setListName(String newValue)
	{
		listName = newValue;
	}	

	// Roles
	
	// The current array of objects for this ListDummyData
	private ObjectDummyData[] objects;

	/**
	 * @return the array of objects
	 */
	public ObjectDummyData[] getObjects()
	{
		// Returns the internal array, so changes made through it change this definition.
		return objects;
	}

	/**
	 * Sets the array of objects for this ListDummyData
	 * 
	 * @param newObjects automatically matches type of objects
	 */
	public void setObjects(ObjectDummyData[] newObjects)
	{
		// Stores the caller's array as is, so later changes to it show through here.
		objects = newObjects;
	}

	/**
	 * @return the array of objects as interface objects
	 */
	public IObjectDummyData[] getIObjects()
	{
		 // Same array as getObjects, viewed through the interface type; null stays null.
		 return (IObjectDummyData[])getObjects();
	}

	/**
	 * Create a new empty array of objects.
	 * 
	 * @param size the size of the array to create
	 * @return the new array
	 */
	public ObjectDummyData[] newObjects(int size)
	{
		// Discards the current entries; the new array holds size nulls until filled. A negative
		// size throws NegativeArraySizeException.
		objects = new ObjectDummyData[size];		
		return objects;
	}

	/**
	 * Add the specified object to the objects
	 * 
	 * @param newObject the new object added to the Objects[]
	 */	
	public void addObject(ObjectDummyData newObject)
	{		
		ObjectDummyData[] tryArray = null;
		
		// A null array is treated as empty, so the first add makes a one-element array.
		if(objects == null)
		{
			tryArray = new ObjectDummyData[1];
		}
		else
		{
			// Grows by exactly one and copies every entry on each call, e.g. 3 entries become 4
			// with the new one at index 3.
			tryArray = new ObjectDummyData[objects.length + 1];
			System.arraycopy(objects, 0, tryArray, 0, objects.length);
		}
		
		objects = tryArray;
		
		objects[objects.length - 1] = newObject;
	}


	/**
	 * @param index the index into the array of Objects for the object returned.
	 * @return an object to the value at index within the array of Objects
	 */
	public ObjectDummyData getObject(int index)
	{
		// Throws ArrayIndexOutOfBoundsException outside 0 to length-1, and NullPointerException
		// while objects is null.
		return objects[index]; 
	}

	/**
	 * @param index the index into the array of Objects for the interface value returned.
	 * @return the object at index as an interface object
	 */
	public IObjectDummyData getIObject(int index)
	{
		return getObject(index);
	}	

	/**
	 * Remove the specified object from the array.
	 * 
	 * @param thisObject the object to be removed from the array of these objects	 
	 */
	public void removeObject(ObjectDummyData thisObject)
	{
		Vector vector = new Vector();
		
		if(objects != null)
		{
			for(int i=0; i < objects.length; i++)
			{
				vector.addElement(objects[i]);
			}
		}
		
		// Vector.remove drops only the first entry equal to thisObject, by equals. Duplicates
		// stay, and an absent object leaves the contents unchanged.
		vector.remove(thisObject);
		// A new array is always built, so even a removal that finds nothing replaces the array,
		// and a null array becomes an empty one.
		objects = new ObjectDummyData[0];
		objects = (ObjectDummyData[])vector.toArray(objects);				
	}	

	/**
	 * Set the object at the specified index with the value given
	 * @param index the index to be replaced	 
	 * @param newObject the new value
	 */
	public void setObject(int index, ObjectDummyData newObject)
	{
		objects[index] = newObject;
	}

	/**
	 * @return the number of objects currently available.
	 */ 	
	public int getNumberObjects()
	{
		return objects != null ? objects.length : 0;
	}

}
