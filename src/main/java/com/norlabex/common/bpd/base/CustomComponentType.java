/*
 * Models a custom component type that is read from and written to XML. The DOM constructor reads
 * optional attributes and sorts the converted child elements into an icon, a display and arrays of
 * property and function definitions. The same state is written back as text through addAttributes
 * and addElements, or as DOM through getElementNode, and findReferences walks the same children.
 * The bound object type is held as an int index into BOUNDOBJECTTYPE_ENUMS.
 * convertEnumForBoundObjectType maps it from a name on reading, and
 * getStringEnumForBoundObjectType maps it back on writing.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICustomComponentDisplay;
import com.norlabex.common.bpd.interfaces.ICustomComponentFunctionDefinition;
import com.norlabex.common.bpd.interfaces.ICustomComponentIcon;
import com.norlabex.common.bpd.interfaces.ICustomComponentPropertyDefinition;
import com.norlabex.common.bpd.interfaces.ICustomComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class CustomComponentType extends Reference implements ICustomComponentType
{
    /**
     * Leaves every field at its default so cloneShallow can fill it through copyFrom; both
     * definition arrays stay null here, unlike after parsing.
     */
    public CustomComponentType(  )
    {
    }
    
    public CustomComponentType( Node node, Converter converter )
    {
        // The superclass reads the same node first; each attribute below is read only when
        // present, so a missing one keeps the field default.
        super(node, converter);      
        NamedNodeMap attributes = node.getAttributes();
        Node attribute;
        attribute = attributes.getNamedItem("description");
        if (attribute != null)
        {
            description = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("initFunction");
        if (attribute != null)
        {
            initFunction = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("boundObjectPath");
        if (attribute != null)
        {
            boundObjectPath = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("boundObjectType");
        if (attribute != null)
        {
            // An unknown name becomes -1, e.g. "DATE" gives 5 but "LONG" gives -1; with no
            // attribute the field stays Integer.MAX_VALUE.
            boundObjectType = convertEnumForBoundObjectType(attribute.getNodeValue());
        }
        attribute = attributes.getNamedItem("hide");
        if (attribute != null)
        {
            // Boolean.valueOf gives true only for "true" in any letter case; any other text gives
            // false.
            hide = Boolean.valueOf(attribute.getNodeValue());
        }
        attribute = attributes.getNamedItem("logicalName");
        if (attribute != null)
        {
            logicalName = attribute.getNodeValue();
        }
        Node nodes = node.getFirstChild();
        Vector propertyDefinitionsV = new Vector();
        // Starting from empty arrays means a parsed type with no such children reports zero
        // definitions rather than null, and gives toArray below its element type.
        propertyDefinitions = new CustomComponentPropertyDefinition[0];
        Vector functionDefinitionsV = new Vector();
        functionDefinitions = new CustomComponentFunctionDefinition[0];
        while (nodes != null)
        {
            String key = nodes.getNodeName();
            // DOM text and comment nodes have names beginning with '#', so whitespace between
            // elements is skipped along with _loc elements.
            if (key.endsWith("_loc") || (key.charAt(0) == '#'))
            {
            	//Ignore the tags that begin with the character # or else end with the string _loc
            }
            else
            {
                // getConverted is asked first; only when it returns null does the converter build
                // the object, which putConverted then records against this node.
                Object nodeObject = getConverted(nodes);
                if (nodeObject == null)
                {
                	nodeObject = converter.elementToObject(key, nodes);
                	putConverted(nodes, nodeObject);
                }
                // Any result that is not a Definition, null included, gets the
                // "CustomComponentType$" prefix, but the nested conversion is tried only when
                // nothing was built at all.
                if (!(nodeObject instanceof Definition)) // if it's not an object then see if it's something nested
                {
                    key = "CustomComponentType$" + key;
                	if (nodeObject == null)
                	{
                		nodeObject = converter.elementToNestedObject(this, CustomComponentType.class, key, nodes);
                		putConverted(nodes, nodeObject);
                	}
                }
                // With several icon or display children the last one is kept; converted objects of
                // other types are not kept.
                if (nodeObject instanceof CustomComponentIcon)
                {
                    icon =  (CustomComponentIcon)nodeObject;
                }
                else if (nodeObject instanceof CustomComponentDisplay)
                {
                    display =  (CustomComponentDisplay)nodeObject;
                }
                else if (nodeObject instanceof CustomComponentPropertyDefinition) 
                {
                    // Definitions keep their document order; Vectors collect them because the
                    // count is unknown until the loop ends.
                    propertyDefinitionsV.addElement(nodeObject);
                }
                else if (nodeObject instanceof CustomComponentFunctionDefinition) 
                {
                    functionDefinitionsV.addElement(nodeObject);
                }
            }
            nodes = nodes.getNextSibling();
        }
        // toArray with a zero-length typed array allocates a new array of that element type sized
        // to the Vector, so the cast holds; when nothing was collected the empty array itself
        // comes back.
        propertyDefinitions = ((CustomComponentPropertyDefinition[])propertyDefinitionsV.toArray(propertyDefinitions));
        functionDefinitions = ((CustomComponentFunctionDefinition[])functionDefinitionsV.toArray(functionDefinitions));
    }
    public String getTypeName()
    {
    	return "CustomComponentType";
    }
    public void copyFrom(Object object)
    {
        // The superclass copies its own state first; the cast then throws ClassCastException if
        // the source is not a CustomComponentType.
        super.copyFrom(object);
        CustomComponentType sourceObject = (CustomComponentType) object;
        description = sourceObject.description;
        initFunction = sourceObject.initFunction;
        boundObjectPath = sourceObject.boundObjectPath;
        boundObjectType = sourceObject.boundObjectType;
        // Child objects and both arrays are shared by reference, so setPropertyDefinition or
        // setFunctionDefinition on a copy also changes the source.
        icon = sourceObject.icon;
        display = sourceObject.display;
        propertyDefinitions = sourceObject.propertyDefinitions;
        functionDefinitions = sourceObject.functionDefinitions;
        hide = sourceObject.hide;
        logicalName = sourceObject.logicalName;
    }
    
    public CustomComponentType cloneShallow()
    {
        // The result shares its children and arrays with this instance, as copyFrom assigns
        // references.
        CustomComponentType copiedObject = new CustomComponentType();
        copiedObject.copyFrom(this);
        return copiedObject;
    }
	
    protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
		addAttribute(buffer, "description", description);
		addAttribute(buffer, "initFunction", initFunction);
		addAttribute(buffer, "boundObjectPath", boundObjectPath);
		// An unset or unknown bound type is written as "OBJECT", so reading the text back gives 0
		// rather than -1 or Integer.MAX_VALUE.
		addAttribute(buffer, "boundObjectType", getStringEnumForBoundObjectType(boundObjectType));
		addAttribute(buffer, "hide", hide);
		addAttribute(buffer, "logicalName", logicalName);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		// The localeWritten argument is not used; the superclass is always called with false.
		super.addElements(buffer, false);
        addElement(buffer, icon);
        addElement(buffer, display);
		addArrayOfElements(buffer, propertyDefinitions);
		addArrayOfElements(buffer, functionDefinitions);
	}
    
    public Node getElementNode(Document document)
    {
    	// The element is created in the given document but not attached to it; the caller must
    	// append it.
    	Element element = document.createElement("CustomComponentType");
    	getElementContents(document, element);
    	return element;
    }
    
    protected void getElementContents(Document document, Element element)
    {
    	super.getElementContents(document, element);
        if (description != null)
        {
	        element.setAttribute( "description", description + "" );
        }
        if (initFunction != null)
        {
	        element.setAttribute( "initFunction", initFunction + "" );
        }
        if (boundObjectPath != null)
        {
	        element.setAttribute( "boundObjectPath", boundObjectPath + "" );
        }
        // Unlike the null-guarded attributes, boundObjectType and hide are always set, so a DOM
        // round trip turns an unset bound type into "OBJECT".
        element.setAttribute( "boundObjectType", getStringEnumForBoundObjectType( boundObjectType ) );
	
        // Children are appended as icon, display, property definitions, then function definitions;
        // the constructor accepts them in any order.
        if ( icon != null )
        {
            element.appendChild ( icon.getElementNode( document));
        }
        if ( display != null )
        {
            element.appendChild ( display.getElementNode( document));
        }
        // A null entry, as left by newPropertyDefinitions before filling, throws
        // NullPointerException in these loops.
        if (propertyDefinitions != null)
        {
        	for (int i = 0; i < propertyDefinitions.length;i++)
        	{
	            element.appendChild ( propertyDefinitions[i].getElementNode( document));
        	}
        }
        if (functionDefinitions != null)
        {
        	for (int i = 0; i < functionDefinitions.length;i++)
        	{
	            element.appendChild ( functionDefinitions[i].getElementNode( document));
        	}
        }
        element.setAttribute( "hide", hide + "" );
        if (logicalName != null)
        {
	        element.setAttribute( "logicalName", logicalName + "" );
        }
    }
    
    
	/**
	 * Superclass matches come first, then each child in field order; location gains a suffix per
	 * child, e.g. "root" becomes "root.icon", and all property definitions share
	 * "root.propertyDefinitions" with no index.
	 */
	public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType )
    {
        List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		addToResults(criterion, analyserFactory, _results, icon, location + ".icon", objectType);
		addToResults(criterion, analyserFactory, _results, display, location + ".display", objectType);
		if (propertyDefinitions != null)
			for(int i = 0; i < propertyDefinitions.length; i++)
				addToResults(criterion, analyserFactory, _results, propertyDefinitions[i], location + ".propertyDefinitions", objectType);
		if (functionDefinitions != null)
			for(int i = 0; i < functionDefinitions.length; i++)
				addToResults(criterion, analyserFactory, _results, functionDefinitions[i], location + ".functionDefinitions", objectType);
        return _results;
    }
    
    /**
     * Both equals and hashCode defer to the superclass, which keeps the two consistent with each
     * other.
     */
    public boolean equals(Object obj)
    {
       return super.equals(obj);
    }
    
	public int hashCode()
    {
        return super.hashCode();
    }
	private String description;
	private String initFunction;
	private String boundObjectPath;
	/**
	 * Integer.MAX_VALUE marks an unset value and lies outside the codes 0 to 8.
	 */
	private int boundObjectType = Integer.MAX_VALUE;
	private CustomComponentIcon icon;
	private CustomComponentDisplay display;
	/**
	 * Null after the no-argument constructor and empty after parsing; the count methods below
	 * treat null as zero.
	 */
	private CustomComponentPropertyDefinition[] propertyDefinitions;
	private CustomComponentFunctionDefinition[] functionDefinitions;
	private boolean hide;
	private String logicalName;
	
	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getInitFunction()
	{
		return initFunction;
	}

	public void setInitFunction(String initFunction)
	{
		this.initFunction = initFunction;
	}

	public String getBoundObjectPath()
	{
		return boundObjectPath;
	}

	public void setBoundObjectPath(String boundObjectPath)
	{
		this.boundObjectPath = boundObjectPath;
	}

	public int getBoundObjectType()
	{
		return boundObjectType;
	}

	public void setBoundObjectType(int boundObjectType)
	{
		this.boundObjectType = boundObjectType;
	}

	public CustomComponentIcon getIcon()
	{
		return icon;
	}

	public void setIcon(CustomComponentIcon icon)
	{
		this.icon = icon;
	}
	
	public ICustomComponentIcon getIIcon()
	{
		return getIcon();
	}
	public CustomComponentDisplay getDisplay()
	{
		return display;
	}

	public void setDisplay(CustomComponentDisplay display)
	{
		this.display = display;
	}
	
	public ICustomComponentDisplay getIDisplay()
	{
		return getDisplay();
	}
	/**
	 * Returns the array held by this object, so edits to it change this object.
	 */
	public CustomComponentPropertyDefinition[] getPropertyDefinitions()
	{
		return propertyDefinitions;
	}

	public void setPropertyDefinitions(CustomComponentPropertyDefinition[] propertyDefinitions)
	{
		this.propertyDefinitions = propertyDefinitions;
	}

	public ICustomComponentPropertyDefinition[] getIPropertyDefinitions()
	{
		return getPropertyDefinitions();
	}

	/**
	 * Replaces any existing definitions with len null slots for setPropertyDefinition to fill; a
	 * negative len throws NegativeArraySizeException.
	 */
	public CustomComponentPropertyDefinition[] newPropertyDefinitions(int len)
	{
		propertyDefinitions = new CustomComponentPropertyDefinition[len];
		return propertyDefinitions;
	}

    /**
     * Each call copies into a new array one longer, e.g. length 2 becomes 3 with the new entry at
     * index 2; a null array starts a new one of length 1.
     */
    public void addPropertyDefinition(CustomComponentPropertyDefinition propertyDefinition)
    {
		CustomComponentPropertyDefinition[] tempArray;
		if (propertyDefinitions == null)
		{
			tempArray = new CustomComponentPropertyDefinition[1];
		}
		else
		{
	        tempArray = new CustomComponentPropertyDefinition[propertyDefinitions.length + 1];
	        System.arraycopy(propertyDefinitions, 0, tempArray, 0, propertyDefinitions.length);
		}
        propertyDefinitions = tempArray;
        propertyDefinitions[propertyDefinitions.length-1] = propertyDefinition;
    }
    
	public CustomComponentPropertyDefinition getPropertyDefinition(int index)
	{
		// No checks here: an index outside 0 to length-1 throws ArrayIndexOutOfBoundsException,
		// and a null array throws NullPointerException.
		return propertyDefinitions[index];
	}
	
	public ICustomComponentPropertyDefinition getIPropertyDefinition(int index)
	{
		return getPropertyDefinition(index);
	}

	/**
	 * Vector.remove drops only the first element equal to the argument; with no match the array is
	 * rebuilt unchanged. The result is never null, even if the array was null before.
	 */
	public void removePropertyDefinition(CustomComponentPropertyDefinition propertyDefinition)
	{
		Vector tempVector = new Vector();
		if (propertyDefinitions!= null)
		{
			for (int i=0; i<propertyDefinitions.length; i++)
			{
				tempVector.addElement(propertyDefinitions[i]);
			}
		}
		tempVector.remove(propertyDefinition);
		  
		propertyDefinitions = new CustomComponentPropertyDefinition[0];
		propertyDefinitions = (CustomComponentPropertyDefinition[]) tempVector.toArray(propertyDefinitions);
	}
	
	public void setPropertyDefinition(int index, CustomComponentPropertyDefinition propertyDefinition)
	{
		propertyDefinitions[index] = propertyDefinition;
	}
    
    /**
     * Null counts as zero so callers can loop without a null check.
     */
    public int getNumberPropertyDefinitions()
    {
        return propertyDefinitions != null? propertyDefinitions.length: 0;
    }
    
	public CustomComponentFunctionDefinition[] getFunctionDefinitions()
	{
		return functionDefinitions;
	}

	public void setFunctionDefinitions(CustomComponentFunctionDefinition[] functionDefinitions)
	{
		this.functionDefinitions = functionDefinitions;
	}

	public ICustomComponentFunctionDefinition[] getIFunctionDefinitions()
	{
		return getFunctionDefinitions();
	}

	public CustomComponentFunctionDefinition[] newFunctionDefinitions(int len)
	{
		functionDefinitions = new CustomComponentFunctionDefinition[len];
		return functionDefinitions;
	}

    /**
     * Same scheme as addPropertyDefinition: one full copy per call, with the new entry placed
     * last.
     */
    public void addFunctionDefinition(CustomComponentFunctionDefinition functionDefinition)
    {
		CustomComponentFunctionDefinition[] tempArray;
		if (functionDefinitions == null)
		{
			tempArray = new CustomComponentFunctionDefinition[1];
		}
		else
		{
	        tempArray = new CustomComponentFunctionDefinition[functionDefinitions.length + 1];
	        System.arraycopy(functionDefinitions, 0, tempArray, 0, functionDefinitions.length);
		}
        functionDefinitions = tempArray;
        functionDefinitions[functionDefinitions.length-1] = functionDefinition;
    }
    
	public CustomComponentFunctionDefinition getFunctionDefinition(int index)
	{
		return functionDefinitions[index];
	}
	
	public ICustomComponentFunctionDefinition getIFunctionDefinition(int index)
	{
		return getFunctionDefinition(index);
	}

	/**
	 * As in removePropertyDefinition, only the first equal entry goes and the array ends up
	 * non-null.
	 */
	public void removeFunctionDefinition(CustomComponentFunctionDefinition functionDefinition)
	{
		Vector tempVector = new Vector();
		if (functionDefinitions!= null)
		{
			for (int i=0; i<functionDefinitions.length; i++)
			{
				tempVector.addElement(functionDefinitions[i]);
			}
		}
		tempVector.remove(functionDefinition);
		  
		functionDefinitions = new CustomComponentFunctionDefinition[0];
		functionDefinitions = (CustomComponentFunctionDefinition[]) tempVector.toArray(functionDefinitions);
	}
	
	public void setFunctionDefinition(int index, CustomComponentFunctionDefinition functionDefinition)
	{
		functionDefinitions[index] = functionDefinition;
	}
    
    public int getNumberFunctionDefinitions()
    {
        return functionDefinitions != null? functionDefinitions.length: 0;
    }
	public boolean getHide()
	{
		return hide;
	}

	public void setHide(boolean hide)
	{
		this.hide = hide;
	}

	public String getLogicalName()
	{
		return logicalName;
	}

	public void setLogicalName(String logicalName)
	{
		this.logicalName = logicalName;
	}



    /**
     * Each code is the index of its name in BOUNDOBJECTTYPE_ENUMS, so the constants and the array
     * must stay in the same order.
     */
    public static final int BOUNDOBJECTTYPE_OBJECT = 0;
    public static final int BOUNDOBJECTTYPE_STRING = 1;
    public static final int BOUNDOBJECTTYPE_INTEGER = 2;
    public static final int BOUNDOBJECTTYPE_FLOAT = 3;
    public static final int BOUNDOBJECTTYPE_DECIMAL = 4;
    public static final int BOUNDOBJECTTYPE_DATE = 5;
    public static final int BOUNDOBJECTTYPE_NUMBER = 6;
    public static final int BOUNDOBJECTTYPE_CHARACTER = 7;
    public static final int BOUNDOBJECTTYPE_BOOLEAN = 8;
    private static final String BOUNDOBJECTTYPE_ENUMS[] = {
        "OBJECT",
        "STRING",
        "INTEGER",
        "FLOAT",
        "DECIMAL",
        "DATE",
        "NUMBER",
        "CHARACTER",
        "BOOLEAN",
    };

    /**
     * Linear, case-sensitive search returning the matching index, e.g. "STRING" gives 1 and
     * "string" gives -1; a null argument throws NullPointerException.
     */
    public static int convertEnumForBoundObjectType(String enm)
    {
        int i;

        for (i = 0; i < BOUNDOBJECTTYPE_ENUMS.length; i += 1)
        {
            if (enm.equals(BOUNDOBJECTTYPE_ENUMS[i])) { return i; }
        }
        return -1;
    }

    public static String getStringEnumForBoundObjectType(int enm)
    {
        // Both -1 from a failed lookup and the Integer.MAX_VALUE default land in this branch and
        // become "OBJECT".
        if ((enm < 0) || (enm >= BOUNDOBJECTTYPE_ENUMS.length)) { return BOUNDOBJECTTYPE_ENUMS[0]; }	// Default = OBJECT
        return BOUNDOBJECTTYPE_ENUMS[enm];
    }

}
