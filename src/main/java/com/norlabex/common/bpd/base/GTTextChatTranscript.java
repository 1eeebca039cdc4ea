/*
 * Declares GTTextChatTranscript as a Definition subtype with no instance fields, written as an
 * empty element named GTTextChatTranscript. Its one listed instance method name, getMessages, is
 * held in esInstanceMethodParams and exposed with a string and hash constant, and other lookups
 * defer to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTTextChatTranscript;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTTextChatTranscript extends Definition implements IGTTextChatTranscript
{
    /**
    * The name of the eS class corresponding to this class.
    */
    private static final String esClassname = "GTTextChatTranscript";	

    public GTTextChatTranscript()
    {
    }
    
    public GTTextChatTranscript(Node iNode, Converter iConverter)
    {
    }

    public String getTypeName()
    {
        return esClassname;
    }
    
    public void copyFrom(Object iCopyValues)
    {
    }

    /**
     * Create a copy of this element
     */
    public GTTextChatTranscript cloneShallow()
    {
        // copyFrom in this class takes nothing from its argument, so the clone reflects only
        // construction.
        GTTextChatTranscript clonedObject = new GTTextChatTranscript();
        clonedObject.copyFrom(this);
        return clonedObject;
    }

    protected void addAttributes (StringBuffer oBuffer)
    {
        super.addAttributes(oBuffer);
     } 
    
    protected void addElements (StringBuffer oBuffer, boolean localeWritten)
    {
        // The parent always receives false, whatever localeWritten holds.
        super.addElements(oBuffer, false);
    }    
		
	 /*
     * Present as DOM node
     */
    public Node getElementNode(Document iDocument)
    {
        // Creates a detached element that the caller must append; getElementContents adds nothing
        // to it.
        Element child = iDocument.createElement(esClassname);
        getElementContents(iDocument, child);
        return child;
    }
	
    /*
     * Present as DOM
     */
    protected void getElementContents(Document iDocument, Element iElement)
    {
        
        return;
    }

    public List<IReference> findReferences(ISearchCriterion iCriterion, IAnalyserFactory iAnalyserFactory, String xpath, String iObjectType)
    {
        List<IReference> _results = new ArrayList<IReference>();

        // The parent's results are copied into a list the caller owns; a null parent result would
        // make addAll throw NullPointerException.
        _results.addAll(super.findReferences(iCriterion, iAnalyserFactory, xpath, iObjectType));
        
        return _results;

    }
    
    public boolean equals(Object iObject)
    {        
        // equals and hashCode both defer to the superclass, so they stay consistent.
        return super.equals(iObject);
    }
    
    public int hashCode()
    {        
        return super.hashCode();
    }
    
    public static String getESClassname()
    {
        return esClassname; 
    }
    
    
    /**
     * Left empty, so esHasClassMethod always returns the superclass answer.
     */
    private static final Set esClassMethodParams = new HashSet();
    public boolean esHasClassMethod(String bsName) 
    {
        return 
            (esClassMethodParams.contains(bsName))
            || 
            (super.esHasClassMethod(bsName));
    }

    
    /**
     * Must stay above the static block that adds getMessages, since statics initialise in textual
     * order.
     */
    private static final Set esInstanceMethodParams = new HashSet();
    public boolean esHasInstanceMethod(String bsName) 
    {
        // Only getMessages is answered locally; every other name, including null, is decided by
        // the superclass.
        return 
            (esInstanceMethodParams.contains(bsName) ) 
            || 
            (super.esHasInstanceMethod(bsName)     );
    }
    
   
    static {
      //InstanceMethodParams
       esInstanceMethodParams.add("getMessages");
       


   } 
    
    
    public static final String esIMgetMessagesString = "getMessages";
    /**
     * String.hashCode of getMessages, computed at class initialisation.
     */
    public static final int esIMgetMessagesHash = esIMgetMessagesString.hashCode();

    
}
