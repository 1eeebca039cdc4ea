package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSMessageProducer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class represents a JMS message producer definition.
 */
public class JMSMessageProducer extends Definition 
							implements IJMSMessageProducer
{
	
    //default constructor
	public JMSMessageProducer() {
        super();
    }

	//constructor for unmarshalling from dom
    public JMSMessageProducer(Node node, Converter converter) {
        super();
    }
	   
    @Override
    public String getTypeName() {
        return "JMSMessageProducer";
    }

        
    
    public void copyFrom (Object source) {
	}

	
	
	public JMSMessageProducer cloneShallow() {
		JMSMessageProducer copiedObject = new JMSMessageProducer();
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
        Element elem = document.createElement(JMSMessageProducer.class.getSimpleName());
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
		// Results come only from the superclass. They are copied into a new list, so callers can
		// change the returned list without affecting the superclass result.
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
	private static final String esClassname = "JMSMessageProducer"; 
    
    
    /**
     * Static string method which allows the convenient access
     * to this class name
     * @return static String
     */
    static public String getESClassname()
    {
        // Same text as getTypeName returns.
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
        esReturn = JMSMessageProducer.esClassMethodParams.contains(esMethodName);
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
        esReturn = JMSMessageProducer.esInstanceMethodParams.contains(esMethodName);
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
     * Each name string has a matching Hash constant that is assigned only in the static block
     * below.
     */
    public static final String esIMcloseString = "close";
    public static final int esIMcloseHash;
    public static final String esIMgetDeliveryModeString = "getDeliveryMode";
    public static final int esIMgetDeliveryModeHash;
    public static final String esIMgetDisableMessageIDString = "getDisableMessageID";
    public static final int esIMgetDisableMessageIDHash;
    public static final String esIMgetDisableMessageTimestampString = "getDisableMessageTimestamp";
    public static final int esIMgetDisableMessageTimestampHash;
    public static final String esIMgetPriorityString = "getPriority";
    public static final int esIMgetPriorityHash;
    public static final String esIMgetTimeToLiveString = "getTimeToLive";
    public static final int esIMgetTimeToLiveHash;
    public static final String esIMsetDeliveryModeString = "setDeliveryMode";
    public static final int esIMsetDeliveryModeHash;
    public static final String esIMsetDisableMessageIDString = "setDisableMessageID";
    public static final int esIMsetDisableMessageIDHash;
    public static final String esIMsetDisableMessageTimestampString = "setDisableMessageTimestamp";
    public static final int esIMsetDisableMessageTimestampHash;
    public static final String esIMsetPriorityString = "setPriority";
    public static final int esIMsetPriorityHash;
    public static final String esIMsetTimeToLiveString = "setTimeToLive";
    public static final int esIMsetTimeToLiveHash;

    /**
     * Runs once when the class loads. String.hashCode has a specified algorithm, so each cached
     * Hash value is the same on every JVM. A new method name needs both its constants and an entry
     * here, or esHasInstanceMethod will not report it.
     */
    static
    {
		//Register the instance methods and cache their hash codes
		
		//Method close
		esIMcloseHash = esIMcloseString.hashCode();
		JMSMessageProducer.esInstanceMethodParams.add(esIMcloseString);
	    
	    //Method getDeliveryMode
	    esIMgetDeliveryModeHash = esIMgetDeliveryModeString.hashCode();
	    JMSMessageProducer.esInstanceMethodParams.add(esIMgetDeliveryModeString);
	    
	    //Method getDisableMessageID
	    esIMgetDisableMessageIDHash = esIMgetDisableMessageIDString.hashCode();
	    JMSMessageProducer.esInstanceMethodParams.add(esIMgetDisableMessageIDString);
	    
	    //Method getDisableMessageTimestamp
	    esIMgetDisableMessageTimestampHash = esIMgetDisableMessageTimestampString.hashCode();
	    JMSMessageProducer.esInstanceMethodParams.add(esIMgetDisableMessageTimestampString);
	    
	    //Method getPriority
	    esIMgetPriorityHash = esIMgetPriorityString.hashCode();
	    JMSMessageProducer.esInstanceMethodParams.add(esIMgetPriorityString);
	    
	    //Method getTimeToLive
	    esIMgetTimeToLiveHash = esIMgetTimeToLiveString.hashCode();
	    JMSMessageProducer.esInstanceMethodParams.add(esIMgetTimeToLiveString);
	    
	    //Method setDeliveryMode
	    esIMsetDeliveryModeHash = esIMsetDeliveryModeString.hashCode();
	    JMSMessageProducer.esInstanceMethodParams.add(esIMsetDeliveryModeString);
	    
	    //Method setDisableMessageID
	    esIMsetDisableMessageIDHash = esIMsetDisableMessageIDString.hashCode();
	    JMSMessageProducer.esInstanceMethodParams.add(esIMsetDisableMessageIDString);
	    
	    //Method setDisableMessageTimestamp
	    esIMsetDisableMessageTimestampHash = esIMsetDisableMessageTimestampString.hashCode();
	    JMSMessageProducer.esInstanceMethodParams.add(esIMsetDisableMessageTimestampString);
	    
	    //Method setPriority
	    esIMsetPriorityHash = esIMsetPriorityString.hashCode();
	    JMSMessageProducer.esInstanceMethodParams.add(esIMsetPriorityString);
	    
	    //Method setTimeToLive
	    esIMsetTimeToLiveHash = esIMsetTimeToLiveString.hashCode();
	    JMSMessageProducer.esInstanceMethodParams.add(esIMsetTimeToLiveString);
    }
    

}
