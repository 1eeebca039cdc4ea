package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.ListViewDefinitionInitialiser;
import com.norlabex.common.bpd.interfaces.IListViewDefinition;
import com.norlabex.common.bpd.interfaces.IRecordViewDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *
 * This ListViewDefinition extends the RecordViewDefinition with a content object view    
 *
 */ 
 
public class ListViewDefinition extends RecordViewDefinition implements IListViewDefinition
{
	/**
	 * Default constructor
	 */
	public ListViewDefinition()
	{
	}

	/**
	 * Construct the definition instance from the supplied xml (dom) node.
	 * <p>
	 * The child nodes are converted and a RecordViewDefinition found among
	 * them becomes the content object view.
	 *
	 * @param node      the dom node that the definition instance is to be
	 *                  created from.
	 * @param converter the xml to java converter that is being used to convert
	 *                  the xml nodes into java objects.
	 */ 
	public ListViewDefinition(Node node, Converter converter)
	{
		// Extract all the data of the super class
		super(node, converter);

		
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
				// The superclass constructor has already walked these same children. A node that
				// already has a stored conversion is reused, not converted again.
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
					// Nested lookup name, e.g. element x gives ListViewDefinition$x. It is used
					// only when the plain conversion returned null.
					String name = "ListViewDefinition$" + nodeName;
									
					// Convert this object in the context of this class.
					if (nodeObject == null)
					{
						nodeObject = converter.elementToNestedObject(this, ListViewDefinition.class, name, childNode);
						// The result, even if null, is what the role check below tests. Every
						// RecordViewDefinition child overwrites contentObjectView, so the last one
						// wins. A nested ListViewDefinition also qualifies, being a
						// RecordViewDefinition.
						putConverted(childNode, nodeObject);
					}
				}				
			
				// Process all of our single child roles.  
				// Put them into the correct attribute.
				if(nodeObject instanceof RecordViewDefinition)
				{
					// Set this contentObjectView
					this.contentObjectView = (RecordViewDefinition) nodeObject;
				}		
								
			}
		}	


	}
	
	/**
	 * @return the name of the definition Class.
	 */
	public String getTypeName()
	{
		return "ListViewDefinition";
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
		// Superclass fields are copied first. The cast below throws ClassCastException unless the
		// source is a ListViewDefinition.
		super.copyFrom(object);
		
		ListViewDefinition sourceObject = (ListViewDefinition) object;
		// The view is shared by reference, so both definitions point at one RecordViewDefinition.
		this.contentObjectView = sourceObject.contentObjectView;	
	}

	/**
	 * Construct a copy of this instance of this class. The copy only contains
	 * copies of the data being held by this instance, no child objects are also
	 * cloned (consider the consequences of this).
	 *
	 * @return a copy of this definition instance
	 */		
	public ListViewDefinition cloneShallow()
	{
		ListViewDefinition copiedObject = new ListViewDefinition();
		// Shallow: contentObjectView is shared with this instance.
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
		// Nothing of its own to add here; contentObjectView is written as a child element in
		// addElements.
		super.addAttributes(xmlAttributes);
		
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
		// localeWritten is ignored and the superclass always receives false. The content view follows
		// the superclass's elements.
		super.addElements(xmlElements, false);

		// Now do all the contentObjectView.
		addElement(xmlElements, contentObjectView);		

	}

	/**
	 * static data.
	 */
	private static Initialiser initialiser = new ListViewDefinitionInitialiser();		
	
	/**
	 * Calculate any data within this class which can be calculated from the definition
	 */
	protected void initialiseDefinition() throws InitialisationException
	{
		// Is already initialised check
		if (!initialised)
		{
			// Initialise the super class.
			super.initialiseDefinition();		
			
			// Perform all the initialisations to this class data.
			initialiser.initialise(this);
		}
	}		
		

	/**
	 * Create a "ListViewDefinition" element node for this definition instance.
	 *
	 * @param newDoc is the document used to create the xml elements and nodes.
	 * @return the xml (dom) node that represents this definition instance
	 */
	public Node getElementNode(Document newDoc)
	{
		// The element name matches getTypeName.
		Element element = newDoc.createElement("ListViewDefinition");		
		getElementContents(newDoc, element);				
		return element;		
	}
	
	/**
	 * Add the contents of the super class and the content object view to the element.
	 *
	 * @param newDoc is the document that the node will be a child of.
	 * @param element is the node that contains all the elements.	 
	 */
	protected void getElementContents(Document newDoc, Element element)
	{
		// Superclass contents go first, so the content view element follows the superclass's
		// children.
		super.getElementContents(newDoc, element);
		
		// With no content view, no element is appended.
		if(contentObjectView != null)
		{
			element.appendChild(contentObjectView.getElementNode(newDoc));	
		}

	}
	
		 
	
	/**
	 * Find the references found in the super, then those of the content object view.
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
		
	 		// Look for the contentObjectView.
	 		addToResults(searchCriterion, analyserFactory, _results, contentObjectView, xpath + ".contentObjectView", xpathType);			
			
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
		// Delegates wholly to the superclass; contentObjectView is not compared here.
		return super.equals(objectToCompare);
	}
	 
	/**
	 * The hashCode is used by to help HashMaps and sets work.
	 * @return the hash code for this object.
	 */
	public int hashCode()
	{
		// Delegates like equals so that the two stay consistent.
		return super.hashCode();
	}	 	  	    	
	
	// Roles
	
	/**
	 * a ViewDefinition that should be used to represent data within this ListViewDefinition
	 */
	private RecordViewDefinition contentObjectView;

	/**
	 *	Supply the content Object view 
	 *	
	 *  @return the ViewDefinition to be used for content
	 */
	public RecordViewDefinition getContentObjectView()
	{
		// Null when no RecordViewDefinition child was found or set.
		return contentObjectView;
	}

	/**
	 * Sets the RecordViewDefinition to be used for content
	 * @param newRecordViewDefinition the RecordViewDefinition to be used
	 */
	public void setContentObjectView(RecordViewDefinition newRecordViewDefinition)
	{
		// Stored as given. With null, getElementContents appends no content view.
		contentObjectView = newRecordViewDefinition;
	}
			
	/**
	 *	Supply the content Object view 
	 *	
	 *  @return the IRecordViewDefinition to be used for content
	 */
	public IRecordViewDefinition getIContentObjectView()
	{
		// Same object viewed through the interface type; null stays null.
		return (IRecordViewDefinition)getContentObjectView();
	}		
	
	
}
