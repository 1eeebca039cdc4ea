package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSQueue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class represents a JMS Queue definition.
 */
public class JMSQueue extends Definition 
							implements IJMSQueue
{
	
    //default constructor
	public JMSQueue() {
        super();
    }

	//constructor for unmarshalling from dom
    public JMSQueue(Node node, Converter converter) {
        super();
    }
	   
    @Override
    public String getTypeName() {
        return "JMSQueue";
    }

        
    
    public void copyFrom (Object source) {
	}

	
	
	public JMSQueue cloneShallow() {
		JMSQueue copiedObject = new JMSQueue();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	
	@Override
	protected void addAttributes(StringBuffer text) {
        super.addAttributes(text);
	}
    
    @Override
    protected void addElements(StringBuffer text, boolean localeWritten) {
        super.addElements(text, false);
	}
    
	
	public Node getElementNode(Document document) {
        // The element is named after the simple class name, the same text as getTypeName, so
        // renaming the class changes the element name written.
        Element elem = document.createElement(JMSQueue.class.getSimpleName());
        getElementContents(document, elem);
        return elem;
    }

    protected void getElementContents(Document document, Element element) {
	}
    

	
	@SuppressWarnings("unused")
	@Override
	public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, 
										String xpathTo,  String objectType) {

		List<IReference> results = new ArrayList<IReference>();
		// Results come only from the superclass, copied into a new list that callers may change
		// freely.
		results.addAll(super.findReferences(searchCriterion, analyserFactory, xpathTo, objectType));

		return results;
	}
	
	

	
	@Override
    public boolean equals(Object obj) {
    	
    	boolean isEqual = false;
    	
    	// Equality and hashCode both defer to the superclass, which keeps the two consistent.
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
	
	
	//Static class name
	private static final String esClassname = "JMSQueue"; 
    
    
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
        // esClassMethodParams is private and nothing adds to it, so this always misses and the
        // answer always comes from the superclass.
        esReturn = JMSQueue.esClassMethodParams.contains(esMethodName);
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
        // Names not registered here are passed to the superclass, so inherited instance method
        // names also answer true.
        esReturn = JMSQueue.esInstanceMethodParams.contains(esMethodName);
        if (esReturn == false)
        {
            return super.esHasInstanceMethod(esMethodName);
        }
        else
        {
            return true;
        }
    }
    
    
    public static final String esIMgetQueueNameString = "getQueueName";
    public static final int esIMgetQueueNameHash;
    /**
     * toString is registered as an instance method name, so esHasInstanceMethod("toString")
     * answers true here without asking the superclass.
     */
    public static final String esIMtoStringString = "toString";
    public static final int esIMtoStringHash;

    /**
     * Runs once when the class loads. String.hashCode has a specified algorithm, so each cached
     * Hash value is the same on every JVM. A new method name needs both its constants and an entry
     * here.
     */
    static
    {
		//Register the instance methods and cache their hash codes
		
		//Method getQueueName
		esIMgetQueueNameHash = esIMgetQueueNameString.hashCode();
		JMSQueue.esInstanceMethodParams.add(esIMgetQueueNameString);
	    
	    //Method toString
	    esIMtoStringHash = esIMtoStringString.hashCode();
	    JMSQueue.esInstanceMethodParams.add(esIMtoStringString);
    }
    

}
