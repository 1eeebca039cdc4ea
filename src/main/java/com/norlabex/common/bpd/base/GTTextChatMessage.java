/*
 * Declares GTTextChatMessage as a Definition subtype with no instance fields that serialises to an
 * empty element named GTTextChatMessage. A static block lists four method names in
 * esInstanceMethodParams, which esHasInstanceMethod checks before the superclass, and each name
 * also has a string and hash constant.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTTextChatMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTTextChatMessage extends Definition implements IGTTextChatMessage
{
    /**
    * The name of the eS class corresponding to this class.
    */
    private static final String esClassname = "GTTextChatMessage";	

    public GTTextChatMessage()
    {
    }
    
    public GTTextChatMessage(Node iNode, Converter iConverter)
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
    public GTTextChatMessage cloneShallow()
    {
        // copyFrom here ignores its argument, so the clone carries only what the no-argument
        // constructor and its superclass set.
        GTTextChatMessage clonedObject = new GTTextChatMessage();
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
        // The element is detached until the caller appends it, and getElementContents writes
        // nothing into it here.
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

        // Returns a new list the caller owns; addAll throws NullPointerException should the parent
        // return null.
        _results.addAll(super.findReferences(iCriterion, iAnalyserFactory, xpath, iObjectType));
        
        return _results;

    }
    
    public boolean equals(Object iObject)
    {        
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
     * No code adds to this set, so class-method lookups rest on the superclass.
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
     * Declared above the static block that fills it, as Java requires for a simple-name reference
     * in a static initialiser.
     */
    private static final Set esInstanceMethodParams = new HashSet();
    public boolean esHasInstanceMethod(String bsName) 
    {
        // getText, for instance, is found locally and returns true at once; an unlisted name, or
        // null, which HashSet.contains treats as absent, goes to the superclass.
        return 
            (esInstanceMethodParams.contains(bsName) ) 
            || 
            (super.esHasInstanceMethod(bsName)     );
    }
    
   
    static {
      //InstanceMethodParams
       esInstanceMethodParams.add("getTimestamp");
       esInstanceMethodParams.add("getSender");
       esInstanceMethodParams.add("getSenderType");
       esInstanceMethodParams.add("getText");
       


   } 
    
    
    public static final String esIMgetTimestampString = "getTimestamp";
    /**
     * The Hash values are String.hashCode of the adjacent names, computed when the class
     * initialises.
     */
    public static final int esIMgetTimestampHash = esIMgetTimestampString.hashCode();
    public static final String esIMgetSenderString = "getSender";
    public static final int esIMgetSenderHash = esIMgetSenderString.hashCode();
    public static final String esIMgetSenderTypeString = "getSenderType";
    public static final int esIMgetSenderTypeHash = esIMgetSenderTypeString.hashCode();
    public static final String esIMgetTextString = "getText";
    public static final int esIMgetTextHash = esIMgetTextString.hashCode();

    
}
