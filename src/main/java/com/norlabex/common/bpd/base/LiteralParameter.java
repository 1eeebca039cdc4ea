package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEventSignatureReference;
import com.norlabex.common.bpd.interfaces.ILiteralParameter;
import com.norlabex.common.bpd.interfaces.IProcedureReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 *	Definition class for the Literal Parameter.<p>
 *
 */
public class LiteralParameter extends ParameterReference implements ILiteralParameter
{
	/**
	 * Default constructor
	 */
	 public LiteralParameter()
	 {
	 	
	 }
	
	/**
	 * Construct the definition instance from the supplied xml (dom) node.
	 * <p>
	 * The child nodes are converted and the event and listValuesMethod
	 * roles are taken from them.
	 *
	 * @param node      the dom node that the definition instance is to be
	 *                  created from.
	 * @param converter the xml to java converter that is being used to convert
	 *                  the xml nodes into java objects.
	 */
	public LiteralParameter(Node node, Converter converter)
	{
		
		// The superclass reads its part of the node first. This constructor then adds its own
		// attributes and child roles.
		super(node, converter);

		
		// Parse this node's local data.
		// Extract Attributes from the node.
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		
		// Attribute isOptional. 
		attribute = attributes.getNamedItem("isOptional");
		// A missing isOptional attribute keeps the default false.
		if (attribute != null)
		{
			// Boolean.valueOf yields true only for "true" in any letter case. Any other text, such
			// as "yes" or "1", gives false without an exception.
			isOptional = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		}
		
		// Attribute descriptionText
		attribute = attributes.getNamedItem("descriptionText");
		if (attribute != null)
		{
			// A missing descriptionText leaves it null, and getElementContents then omits it.
			descriptionText = attribute.getNodeValue();
		}
		

		// Process our single Child Nodes.
		for(Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
		{
			// Get the name of the child node.
			String nodeName = childNode.getNodeName();
		
			// Skip locale nodes and nodes starting with a '#' (text or comment nodes).
			if((!nodeName.endsWith("_loc")) && (nodeName.charAt(0) != '#'))
			{		
				// Firstly get an object regardless of type.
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
					// Nested lookup name, e.g. element x gives LiteralParameter$x. It is used only
					// when the plain conversion returned null.
					String name = "LiteralParameter$" + nodeName;
									
					// Convert this object in the context of this class.
					if (nodeObject == null)
					{
						nodeObject = converter.elementToNestedObject(this, LiteralParameter.class, name, childNode);
						putConverted(childNode, nodeObject);
					}
				}				
				
			
				// Put single child roles into the correct attribute.
				if(nodeObject instanceof EventSignatureReference)
				{
					// Each EventSignatureReference child overwrites event, so the last one wins.
					event = (EventSignatureReference)nodeObject;
				}						
				else if(nodeObject instanceof ProcedureReference)
				{
					// This check runs only after the event test fails, so an object passing that
					// test is never taken as listValuesMethod. Here too the last match wins.
					listValuesMethod = (ProcedureReference)nodeObject;
				}						
												
			}
		}
	}	


	/**
	 * @return the name of the definition Class.
	 */
	public String getTypeName()
	{
		return "LiteralParameter";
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
		// Superclass fields are copied first. The cast throws ClassCastException unless the source
		// is a LiteralParameter.
		super.copyFrom(object);
		
		LiteralParameter sourceObject     = (LiteralParameter) object;
		 
		// event and listValuesMethod are shared by reference with the source, not copied.
		this.event = sourceObject.event;
		this.isOptional = sourceObject.isOptional;
		this.descriptionText = sourceObject.descriptionText;
		this.listValuesMethod = sourceObject.listValuesMethod;
	}

	/**
	 * Construct a copy of this instance of this class. The copy only contains
	 * copies of the data being held by this instance, no child objects are also
	 * cloned (consider the consequences of this).
	 *
	 * @return a copy of this definition instance
	 */	 
	public LiteralParameter cloneShallow()
	{
		LiteralParameter copiedObject = new LiteralParameter();
		// Shallow: the role objects are shared with this instance.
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
		// Superclass attributes come first, then isOptional and descriptionText in that order.
		super.addAttributes(xmlAttributes);
		addAttribute(xmlAttributes, "isOptional", isOptional);
		addAttribute(xmlAttributes, "descriptionText", descriptionText);
		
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
		
		// event is written before listValuesMethod, the same order getElementContents uses.
		addElement(xmlElements, event);		
		addElement(xmlElements, listValuesMethod);		
		
	}

	/**
	 * Create a "LiteralParameter" element node for this definition instance.
	 *
	 * @param newDoc is the document used to create the xml elements and nodes.
	 * @return the xml (dom) node that represents this definition instance
	 */
	public Node getElementNode(Document newDoc)
	{
		Element element = newDoc.createElement("LiteralParameter");		
		getElementContents(newDoc, element);				
		return element;		
	}
	
	/**
	 * Add the contents of the super class, the attributes and the child roles
	 * of this definition to the element.
	 *
	 * @param newDoc is the document that the node will be a child of.
	 * @param element is the element to fill.
	 */
	protected void getElementContents(Document newDoc, Element element)
	{
		// Default case.
		super.getElementContents(newDoc, element);

		// 1st the event.
		if(event != null)
		{
			// Child order is superclass children, then event, then listValuesMethod. Attributes
			// set between them do not affect that order.
			element.appendChild(event.getElementNode(newDoc));
		}
				
		// Always written, as "true" or "false", even when it holds the default.
		element.setAttribute("isOptional",							isOptional + "");
		
		// 2nd the descriptionText.
		if(descriptionText != null)
		{
			// Omitted when null rather than written as the text null.
			element.setAttribute("descriptionText",							descriptionText + "");
		}
		
		// 3rd the listValuesMethod.
		if(listValuesMethod != null)
		{
			element.appendChild(listValuesMethod.getElementNode(newDoc));	
		}

		
	}
	
	/**
	 * Find the references found in the super, then those of the event and
	 * the listValuesMethod.
	 *
	 *	@param searchCriterion for the search
	 *  @param analyserFactory to use for the search
	 *	@param xpath the 'path' to this object within its definition.
	 *	@param xpathType the object type passed on to the search
	 *	@return the direct references for the specified criterion from within this method.
	 */
	 public List<IReference> findReferences(ISearchCriterion searchCriterion,IAnalyserFactory analyserFactory, String xpath, String xpathType)
	 {
			// The results already found.
			List<IReference> _results = new ArrayList<IReference>();
			
			// Always add the super references.
			_results.addAll(super.findReferences(searchCriterion, analyserFactory, xpath, xpathType));
			

	 		// Look for the event and the listValuesMethod.
	 		addToResults(searchCriterion, analyserFactory, _results, event, xpath + ".event", xpathType);				
	 		// Each role is reported under its own path, e.g. xpath a gives a.event and
	 		// a.listValuesMethod.
	 		addToResults(searchCriterion, analyserFactory, _results, listValuesMethod, xpath + ".listValuesMethod", xpathType);				
			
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
		// Delegates like equals so that the two stay consistent.
		return super.hashCode();
	}	 	  	    
	
	// Roles	 

	// The one and only reference to an instance of this role.
	private EventSignatureReference event = null;
	/**
	 * @return the event
	 */
	public EventSignatureReference getEvent()
	{
		return this.event;
	}

	/**
	  * Sets the single reference to an instance of Event
	  * 
	  * @param event, automatically matches type of event
	  */ 
	  public void setEvent(EventSignatureReference event)
	  {
		  this.event = event;
	  }

	/**
	 * @return respective interface object.
	 */
	public IEventSignatureReference getIEvent()
	{
		 // Same object as getEvent, viewed through the interface type; null stays null.
		 return (IEventSignatureReference)getEvent();
	}
				
	// Attributes	 
	private boolean isOptional = false;
	
	/**
	 * Returns the value for the attribute isOptional for this object
	 */ 
	public boolean getIsOptional()
	{
		return this.isOptional;
	}
	
	/**
	 * Sets the value for the attribute isOptional for this object
	 * 
	 * @param newValue automatically matches type of isOptional
	 */
	public void setIsOptional(boolean newValue)
	{
		isOptional = newValue;
	}	
	 
	/**
	 * Null until set from the node or a setter.
	 */
	private String descriptionText = null;
	
	/**
	 * Returns the value for the attribute descriptionText for this object
	 */ 
	public String getDescriptionText()
	{
		return this.descriptionText;
	}
	
	/**
	 * Sets the value for the attribute descriptionText for this object
	 * 
	 * @param newValue automatically matches type of descriptionText
	 */
	public void setDescriptionText(String newValue)
	{
		descriptionText = newValue;
	}		
	
	// The one and only reference to an instance of this role.
	private ProcedureReference listValuesMethod = null;
	/**
	 * @return the listValuesMethod
	 */
	public ProcedureReference getListValuesMethod()
	{
		return this.listValuesMethod;
	}

	/**
	  * Sets the single reference to an instance of ListValuesMethod
	  * 
	  * @param listValuesMethod, automatically matches type of listValuesMethod
	  */ 
	  public void setListValuesMethod(ProcedureReference listValuesMethod)
	  {
		  this.listValuesMethod = listValuesMethod;
	  }

	/**
	 * @return respective interface object.
	 */
	public IProcedureReference getIListValuesMethod()
	{
		 // Same object as getListValuesMethod, viewed through the interface type; null stays null.
		 return (IProcedureReference)getListValuesMethod();
	}
											
}
