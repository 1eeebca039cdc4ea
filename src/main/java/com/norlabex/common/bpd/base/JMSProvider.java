/*
 * Holds a provider definition made of one class-name string and an ordered array of argument
 * definitions, which can be read from a DOM element, written back either as text through the
 * Definition hooks or as a DOM element, and searched for references. The DOM constructor fills
 * both fields from the attribute and the child elements, caching each converted child on its node;
 * the array accessors below then grow, shrink, replace or index that array. A static table lists
 * the method names for which the instance-method check answers true, and any other name falls back
 * to Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSProvider;
import com.norlabex.common.bpd.interfaces.IJMSProviderArgument;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This class represents a JMS provider definition.
 */
public class JMSProvider extends Definition 
							implements IJMSProvider
{
	
	/**
	 * Read from and written to the "classname" attribute; stays null when the attribute is absent,
	 * in which case getElementContents writes no attribute.
	 */
	private String classname;

    /**
     * Ordered argument children. The DOM constructor always leaves a non-null array, but the
     * default constructor, setArgumentss and copyFrom can leave it null, so the readers below
     * check for null.
     */
    private JMSProviderArgument[] argumentss;

	
    //default constructor
	public JMSProvider() {
        super();
	}

	//constructor for unmarshalling from dom
    public JMSProvider(Node node, Converter converter) {
        super();
        // Attributes are read first; a missing "classname" attribute leaves the field null rather
        // than failing.
        NamedNodeMap attributes = node.getAttributes();
        Node nodeAttribute = null;
        
        //PROCESS THE ATTRIBUTES
        nodeAttribute = attributes.getNamedItem("classname"); 
        if ((nodeAttribute != null))
        {
            this.classname = nodeAttribute.getNodeValue();
        } 
    
        
        
        //HANDLE ELEMENTS
        
            //ELEMENTS THAT COULD APPEAR MULTIPLE TIMES
        Vector tempArgumentssList = new Vector();
        // Seeded with a zero-length typed array so the later toArray call returns a
        // JMSProviderArgument[] of the right size, and so the field is an empty array, not null,
        // when the node has no matching children.
        this.argumentss = new JMSProviderArgument[0];
        
        

        Object value = null;

        // Walks the direct children in document order, so the argument array keeps the order in
        // which the arguments appear in the XML.
        Node nextChild = node.getFirstChild();
        while (nextChild != null) {
            String elementName = nextChild.getNodeName();
            // Children whose name ends in "_loc" are skipped entirely.
            if (!elementName.endsWith("_loc")) {
                // Names starting with '#' are DOM pseudo-nodes such as #text or #comment, so
                // whitespace and comments between elements are ignored.
                if (elementName.charAt(0) != '#')
                {
                    
                    // A node that was already converted reuses its cached object, so a node
                    // reached twice yields one shared instance; only a cache miss calls the
                    // converter, and its result is stored on the node.
                    value = getConverted(nextChild);
                    if ((value == null)) {
                        value = converter.elementToObject(elementName, nextChild);
                        putConverted(nextChild, value);
                    }
                    
                    //Children that are not definitions are resolved as nested objects of this class
                    if (	
               			(value == null)
                    	|| (!( value instanceof Definition)) 
                    )
                    {
                    	// A child that did not convert to a Definition is renamed with the
                    	// "JMSProvider$" prefix, so child "arg" becomes "JMSProvider$arg"; the
                    	// nested-object conversion under that name runs only when the first
                    	// conversion gave null.
                    	elementName = "JMSProvider$" + elementName;
                    	if ((value == null)) {
                    		value = converter.elementToNestedObject(this, JMSProvider.class, elementName, nextChild);
                        	putConverted(nextChild, value);                    		
                    	}
                    	
                    }
                    
                    
                    // Only children that ended up as JMSProviderArgument are kept; any other
                    // converted child is dropped from this object's state.
                    if (value instanceof JMSProviderArgument)                    
                    {
                    	
                        tempArgumentssList.addElement(value);
                    }
                }
            }
            nextChild = nextChild.getNextSibling();
        }

        
        
        //COLLECTED ELEMENTS, EXTRACTED INTO THE PROPER ARRAY
        this.argumentss = (JMSProviderArgument[]) tempArgumentssList.toArray(this.argumentss);
	}
	   
    @Override
    public String getTypeName() {
        return "JMSProvider";
    }

        
    
    public void copyFrom (Object source) {
    	// A source that is not a JMSProvider throws ClassCastException; a null source throws
    	// NullPointerException at the first field read.
    	JMSProvider castedSource = (JMSProvider) source;

        
        this.classname = castedSource.classname;

        
        // The array reference itself is shared, not copied, so after copyFrom both objects see any
        // setArguments change made through either; addArguments and removeArguments replace the
        // array and so end the sharing.
        this.argumentss = castedSource.argumentss;
	}

	
	
	/**
	 * Shallow: the new object shares the classname and the same argument array, elements included,
	 * with this one.
	 */
	public JMSProvider cloneShallow() {
		JMSProvider copiedObject = new JMSProvider();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	
	@Override
	protected void addAttributes(StringBuffer text) {
        // The parent runs first, so inherited attributes come before "classname" in the text.
        super.addAttributes(text);
        

            addAttribute(text, "classname", this.classname);
	}
    
    @Override
    protected void addElements(StringBuffer text, boolean localeWritten) {
        // The incoming localeWritten flag is not forwarded; the parent always receives false.
        // Arguments are appended after the parent's elements.
        super.addElements(text, false);
        

            addArrayOfElements(text, this.argumentss);
	}
    
	
	public Node getElementNode(Document document) {
        // The element is named after the simple class name, "JMSProvider".
        Element elem = document.createElement(JMSProvider.class.getSimpleName());
        getElementContents(document, elem);
        return elem;
    }

    protected void getElementContents(Document document, Element element) {
		if (this.classname != null) {
			element.setAttribute("classname", this.classname + "");
		}
        

			// argumentss is array (can be multiple)
			if (this.argumentss != null) 
			for (int index = 0; index < this.argumentss.length; index++) {
				// Each argument appends its own element in array order, so reading the result back
				// through the DOM constructor keeps the same order.
				element.appendChild(this.argumentss[index].getElementNode(document));
			}
	}
    

	
	@SuppressWarnings("unused")
	@Override
	public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, 
										String xpathTo,  String objectType) {

		// The parent's references come first, then those found in each argument in array order.
		List<IReference> results = new ArrayList<IReference>();
		
		results.addAll(super.findReferences(searchCriterion, analyserFactory, xpathTo, objectType));
		
		
		{
		//argumentss is array (can be multiple)
		if (this.argumentss != null)
		for (int index = 0; index < this.argumentss.length; index++) {
			// Each argument is searched with the path extended by ".argumentss"; for example
			// xpathTo "root.provider" becomes "root.provider.argumentss" for every element, with
			// no index added.
			addToResults(searchCriterion, analyserFactory, results, this.argumentss[index], xpathTo + ".argumentss", objectType);
		}
		}

		return results;
	}
	
	

	
	@Override
    public boolean equals(Object obj) {
    	
    	boolean isEqual = false;
    	
    	// Equality and the hash code come wholly from Definition; classname and the arguments take
    	// no part, which keeps equals and hashCode consistent with each other.
    	if (super.equals(obj)) {
			isEqual = true;
        }  
    	
    	return isEqual;
    }
    	
	@Override
    public int hashCode(){
        int HashCode = super.hashCode();
        
        return HashCode;
    }
	
	

    public String getClassname()
    {
        return this.classname;
    }

	public void setClassname(String classname) {
    	this.classname = classname;
    }      

     
    /**
     * Returns the live array, not a copy, so writes into it change this object.
     */
    public JMSProviderArgument[] getArgumentss()
    {
        return this.argumentss;
    }

	/**
	 * Stores the given array as is, null included; later changes made by the caller to that array
	 * show through.
	 */
	public void setArgumentss(JMSProviderArgument[] argumentss) {
    	this.argumentss = argumentss;
    }      
    
    /**
     * Works because Java arrays are covariant: a JMSProviderArgument[] is also an
     * IJMSProviderArgument[], but storing a different IJMSProviderArgument implementation into the
     * returned array throws ArrayStoreException.
     */
    public IJMSProviderArgument[] getIArgumentss(){
    	return getArgumentss();
    }
    
    /**
     * Replaces the current arguments with theLength null slots and returns that same array for the
     * caller to fill; a negative length throws NegativeArraySizeException.
     */
    public JMSProviderArgument[] newArgumentss(int theLength) {
        this.argumentss = new JMSProviderArgument[theLength];
        return this.argumentss;
    }
     
    /**
     * Grows by exactly one slot per call, copying the old entries: with 2 arguments a 3-slot array
     * is made, indices 0 and 1 are copied and the new one lands at index 2. A null array is
     * treated as empty, giving a 1-slot array; duplicates and null are accepted.
     */
    public void addArguments(JMSProviderArgument toBeAddedArguments) {
        JMSProviderArgument[] temp;
        if (this.argumentss == null)
        {
            temp = new JMSProviderArgument[1];
        }
        else
        {
        	temp = new JMSProviderArgument[this.argumentss.length + 1];
            System.arraycopy(this.argumentss, 0, temp, 0, this.argumentss.length);   
        }
        
        this.argumentss = temp;
        this.argumentss[this.argumentss.length - 1] = toBeAddedArguments;
    }   
    
    public JMSProviderArgument getArguments(int argumentsIndex) {
        // No bounds or null check: a bad index throws ArrayIndexOutOfBoundsException and a null
        // array throws NullPointerException.
        return this.argumentss[argumentsIndex];
    }   
    
    public IJMSProviderArgument getIArguments(int argumentsIndex) {
        return getArguments(argumentsIndex);
    }
     
    public void removeArguments(JMSProviderArgument toBeRemovedArguments) {
        // Copies into a Vector and removes the first element equal to the argument under equals,
        // here Definition.equals; only one match is removed even if several compare equal. With no
        // match, or a null array, the result is a fresh array of the remaining entries, empty for
        // null.
        Vector temp = new Vector();
        if (this.argumentss != null)
        {
            for (int i=0; i < this.argumentss.length; i++)
            {
                temp.addElement(this.argumentss[i]);
            }
        }
        temp.remove(toBeRemovedArguments);
        // Zero-length typed array so toArray returns a JMSProviderArgument[] sized to what
        // remains.
        this.argumentss = new JMSProviderArgument[0];
        this.argumentss = (JMSProviderArgument[]) temp.toArray(argumentss);
    }    
    
    public void setArguments(int argumentsIndex, JMSProviderArgument replacedArguments) {
        // Overwrites in place, so the change is also seen by any clone still sharing this array.
        this.argumentss[argumentsIndex] = replacedArguments;
    }      
    
    public int getNumberArgumentss() {
        // Treats a null array as zero arguments, unlike the index accessors.
        return (this.argumentss != null ? this.argumentss.length: 0);
    }

    
	//Static class name
	private static final String esClassname = "JMSProvider"; 
    
    
    /**
     * Static string method which allows the convenient access
     * to this class name
     * @return static String
     */
    static public String getESClassname()
    {
        return esClassname;
    }    
    
    //Class methods
    private static final Set esClassMethodParams = new HashSet();
    
    /**
     * This method checks the String param against 
     * the class methodParams Set and then against the
     * parent to return a boolean of whether or not
     * the String is a class method of this object.
     * @param esMethodName
     * @return boolean
     */
    public boolean esHasClassMethod(String esMethodName) 
    {
        boolean esReturn = false;
        // The class-method set is never filled in this class, so every answer comes from
        // Definition's check.
        esReturn = JMSProvider.esClassMethodParams.contains(esMethodName);
        if (esReturn == false)
        {
            return super.esHasClassMethod(esMethodName);
        }
        else
        {
            return true;
        }
    }    
    
    
    //Instance methods
    private static final Set esInstanceMethodParams = new HashSet();
    
    /**
     * This method checks the String param against 
     * the instance methodParams Set and then against the
     * parent to return a boolean of whether or not
     * the String is an instance method of this object.
     * @param esMethodName
     * @return boolean
     */
    public boolean esHasInstanceMethod(String esMethodName) 
    {
        boolean esReturn = false;    	
        // True as soon as the name exactly matches one registered in the static block below;
        // otherwise the parent decides, so names known to Definition also count.
        esReturn = JMSProvider.esInstanceMethodParams.contains(esMethodName);
        if (esReturn == false)
        {
            return super.esHasInstanceMethod(esMethodName);
        }
        else
        {
            return true;
        }
    }
    
    
    /**
     * Each method name is paired with its String.hashCode; the hash fields are blank finals
     * assigned once in the static block below.
     */
    public static final String esIMcreateQueueConnectionFactoryString = "createQueueConnectionFactory";
    public static final int esIMcreateQueueConnectionFactoryHash;
    public static final String esIMlookupQueueConnectionFactoryString = "lookupQueueConnectionFactory";
    public static final int esIMlookupQueueConnectionFactoryHash;
    public static final String esIMcreateXAQueueConnectionFactoryString = "createXAQueueConnectionFactory";
    public static final int esIMcreateXAQueueConnectionFactoryHash;
    public static final String esIMcreateTopicConnectionFactoryString = "createTopicConnectionFactory";
    public static final int esIMcreateTopicConnectionFactoryHash;
    public static final String esIMlookupTopicConnectionFactoryString = "lookupTopicConnectionFactory";
    public static final int esIMlookupTopicConnectionFactoryHash;
    public static final String esIMcreateXATopicConnectionFactoryString = "createXATopicConnectionFactory";
    public static final int esIMcreateXATopicConnectionFactoryHash;
    public static final String esIMcreateXidString = "createXid";
    public static final int esIMcreateXidHash;
    public static final String esIMcreateQueueString = "createQueue";
    public static final int esIMcreateQueueHash;
    public static final String esIMlookupQueueString = "lookupQueue";
    public static final int esIMlookupQueueHash;
    public static final String esIMcreateTopicString = "createTopic";
    public static final int esIMcreateTopicHash;
    public static final String esIMlookupTopicString = "lookupTopic";
    public static final int esIMlookupTopicHash;
    public static final String esIMsetConnectionFactoryPropertyString = "setConnectionFactoryProperty";
    public static final int esIMsetConnectionFactoryPropertyHash;
    public static final String esIMgetConnectionFactoryPropertyString = "getConnectionFactoryProperty";
    public static final int esIMgetConnectionFactoryPropertyHash;
    public static final String esIMsetQueueConnectionFactoryPropertyString = "setQueueConnectionFactoryProperty";
    public static final int esIMsetQueueConnectionFactoryPropertyHash;
    public static final String esIMgetQueueConnectionFactoryPropertyString = "getQueueConnectionFactoryProperty";
    public static final int esIMgetQueueConnectionFactoryPropertyHash;
    public static final String esIMsetTopicConnectionFactoryPropertyString = "setTopicConnectionFactoryProperty";
    public static final int esIMsetTopicConnectionFactoryPropertyHash;
    public static final String esIMgetTopicConnectionFactoryPropertyString = "getTopicConnectionFactoryProperty";
    public static final int esIMgetTopicConnectionFactoryPropertyHash;
    public static final String esIMsetDestinationPropertyString = "setDestinationProperty";
    public static final int esIMsetDestinationPropertyHash;
    public static final String esIMgetDestinationPropertyString = "getDestinationProperty";
    public static final int esIMgetDestinationPropertyHash;
    public static final String esIMsetQueuePropertyString = "setQueueProperty";
    public static final int esIMsetQueuePropertyHash;
    public static final String esIMgetQueuePropertyString = "getQueueProperty";
    public static final int esIMgetQueuePropertyHash;
    public static final String esIMsetTopicPropertyString = "setTopicProperty";
    public static final int esIMsetTopicPropertyHash;
    public static final String esIMgetTopicPropertyString = "getTopicProperty";
    public static final int esIMgetTopicPropertyHash;

    /**
     * Runs once when the class is initialised, so the instance-method set and the cached hashes
     * are complete before any esHasInstanceMethod call.
     */
    static
    {
		//Register the instance methods and cache their hash codes
		
		//Method createQueueConnectionFactory
		esIMcreateQueueConnectionFactoryHash = esIMcreateQueueConnectionFactoryString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMcreateQueueConnectionFactoryString);
	    
	    //Method lookupQueueConnectionFactory
	    esIMlookupQueueConnectionFactoryHash = esIMlookupQueueConnectionFactoryString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMlookupQueueConnectionFactoryString);
	    
	    //Method createXAQueueConnectionFactory
	    esIMcreateXAQueueConnectionFactoryHash = esIMcreateXAQueueConnectionFactoryString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMcreateXAQueueConnectionFactoryString);
	    
	    //Method createTopicConnectionFactory
	    esIMcreateTopicConnectionFactoryHash = esIMcreateTopicConnectionFactoryString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMcreateTopicConnectionFactoryString);
	    
	    //Method lookupTopicConnectionFactory
	    esIMlookupTopicConnectionFactoryHash = esIMlookupTopicConnectionFactoryString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMlookupTopicConnectionFactoryString);
	    
	    //Method createXATopicConnectionFactory
	    esIMcreateXATopicConnectionFactoryHash = esIMcreateXATopicConnectionFactoryString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMcreateXATopicConnectionFactoryString);
	    
	    //Method createXid
	    esIMcreateXidHash = esIMcreateXidString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMcreateXidString);
	    
	    //Method createQueue
	    esIMcreateQueueHash = esIMcreateQueueString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMcreateQueueString);
	    
	    //Method lookupQueue
	    esIMlookupQueueHash = esIMlookupQueueString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMlookupQueueString);
	    
	    //Method createTopic
	    esIMcreateTopicHash = esIMcreateTopicString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMcreateTopicString);
	    
	    //Method lookupTopic
	    esIMlookupTopicHash = esIMlookupTopicString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMlookupTopicString);
	    
	    //Method setConnectionFactoryProperty
	    esIMsetConnectionFactoryPropertyHash = esIMsetConnectionFactoryPropertyString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMsetConnectionFactoryPropertyString);
	    
	    //Method getConnectionFactoryProperty
	    esIMgetConnectionFactoryPropertyHash = esIMgetConnectionFactoryPropertyString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMgetConnectionFactoryPropertyString);
	    
	    //Method setQueueConnectionFactoryProperty
	    esIMsetQueueConnectionFactoryPropertyHash = esIMsetQueueConnectionFactoryPropertyString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMsetQueueConnectionFactoryPropertyString);
	    
	    //Method getQueueConnectionFactoryProperty
	    esIMgetQueueConnectionFactoryPropertyHash = esIMgetQueueConnectionFactoryPropertyString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMgetQueueConnectionFactoryPropertyString);
	    
	    //Method setTopicConnectionFactoryProperty
	    esIMsetTopicConnectionFactoryPropertyHash = esIMsetTopicConnectionFactoryPropertyString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMsetTopicConnectionFactoryPropertyString);
	    
	    //Method getTopicConnectionFactoryProperty
	    esIMgetTopicConnectionFactoryPropertyHash = esIMgetTopicConnectionFactoryPropertyString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMgetTopicConnectionFactoryPropertyString);
	    
	    //Method setDestinationProperty
	    esIMsetDestinationPropertyHash = esIMsetDestinationPropertyString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMsetDestinationPropertyString);
	    
	    //Method getDestinationProperty
	    esIMgetDestinationPropertyHash = esIMgetDestinationPropertyString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMgetDestinationPropertyString);
	    
	    //Method setQueueProperty
	    esIMsetQueuePropertyHash = esIMsetQueuePropertyString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMsetQueuePropertyString);
	    
	    //Method getQueueProperty
	    esIMgetQueuePropertyHash = esIMgetQueuePropertyString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMgetQueuePropertyString);
	    
	    //Method setTopicProperty
	    esIMsetTopicPropertyHash = esIMsetTopicPropertyString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMsetTopicPropertyString);
	    
	    //Method getTopicProperty
	    esIMgetTopicPropertyHash = esIMgetTopicPropertyString.hashCode();
	    JMSProvider.esInstanceMethodParams.add(esIMgetTopicPropertyString);
    }
}
