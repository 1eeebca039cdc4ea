/*
 * Holds a name and value string pair, read from the "name" and "value" attributes of a DOM element
 * and written back the same way, either as text or as a DOM element, with no child elements.
 * Copying copies both strings; equality, hashing and reference search add nothing to what
 * Definition does.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSProviderArgument;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This class represents a JMS provider argument definition.
 */
public class JMSProviderArgument extends Definition 
							implements IJMSProviderArgument
{
	
	private String name;

    private String value;

	
    //default constructor
	public JMSProviderArgument() {
        super();
    
	}

	//constructor for unmarshalling from dom
    public JMSProviderArgument(Node node, Converter converter) {
        super();
        // Both attributes are optional; an absent one leaves its field null.
        NamedNodeMap attributes = node.getAttributes();
        Node nodeAttribute = null;
        
        //PROCESS THE ATTRIBUTES
        nodeAttribute = attributes.getNamedItem("name"); 
        if ((nodeAttribute != null))
        {
            this.name = nodeAttribute.getNodeValue();
        } 
    
        nodeAttribute = attributes.getNamedItem("value"); 
        if ((nodeAttribute != null))
        {
            this.value = nodeAttribute.getNodeValue();
        } 
    
        
        
        //HANDLE ELEMENTS--NONE
	}
	   
    @Override
    public String getTypeName() {
        return "JMSProviderArgument";
    }

        
    
    public void copyFrom (Object source) {
    	// A source that is not a JMSProviderArgument throws ClassCastException; the two strings
    	// are copied by reference.
    	JMSProviderArgument castedSource = (JMSProviderArgument) source;

        
        this.name = castedSource.name;

        
        this.value = castedSource.value;
	}

	
	
	public JMSProviderArgument cloneShallow() {
		JMSProviderArgument copiedObject = new JMSProviderArgument();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	
	@Override
	protected void addAttributes(StringBuffer text) {
        // Inherited attributes are written first, then name, then value.
        super.addAttributes(text);
        

            addAttribute(text, "name", this.name);
 
        
            addAttribute(text, "value", this.value);
	}
    
    @Override
    protected void addElements(StringBuffer text, boolean localeWritten) {
        // The incoming localeWritten flag is not forwarded; the parent always receives false, and
        // no elements of this class follow.
        super.addElements(text, false);
	}
    
	
	public Node getElementNode(Document document) {
        Element elem = document.createElement(JMSProviderArgument.class.getSimpleName());
        getElementContents(document, elem);
        return elem;
    }

    protected void getElementContents(Document document, Element element) {
		// Null fields are left out of the element, so reading it back through the DOM constructor
		// gives null again.
		if (this.name != null) {
			element.setAttribute("name", this.name + "");
		}
        
		if (this.value != null) {
			element.setAttribute("value", this.value + "");
		}
	}
    

	
	@SuppressWarnings("unused")
	@Override
	public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, 
										String xpathTo,  String objectType) {

		List<IReference> results = new ArrayList<IReference>();
		
		results.addAll(super.findReferences(searchCriterion, analyserFactory, xpathTo, objectType));

		return results;
	}
	
	

	
	@Override
    public boolean equals(Object obj) {
    	
    	boolean isEqual = false;
    	
    	// Only Definition decides equality and the hash code; name and value take no part.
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
	
	

    public String getName()
    {
        return this.name;
    }

	public void setName(String name) {
    	this.name = name;
    }      

     
    public String getValue()
    {
        return this.value;
    }

	public void setValue(String value) {
    	this.value = value;
    }      
}
