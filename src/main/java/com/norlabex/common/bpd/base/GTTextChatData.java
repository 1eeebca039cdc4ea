/*
 * Declares GTTextChatData over GTConnectionData with no fields of its own, handing construction,
 * copying, serialisation, reference search, equality and hashing to the parent. Its own addition
 * is the esInstanceMethodParams set, filled by a static block with eleven names, which
 * esHasInstanceMethod checks before asking the superclass. Each of those names also has a public
 * name/hash constant pair. getElementNode wraps whatever the parent writes in an element named
 * GTTextChatData.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTTextChatData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTTextChatData extends GTConnectionData implements IGTTextChatData
{
    /**
    * The name of the eS class corresponding to this class.
    */
    private static final String esClassname = "GTTextChatData";	

    public GTTextChatData()
    {
    }
    
    public GTTextChatData(Node iNode, Converter iConverter)
    {
        // All reading of the node is left to the GTConnectionData constructor; this class has no
        // fields of its own to fill.
        super(iNode, iConverter);
    }

    public String getTypeName()
    {
        return esClassname;
    }
    
    /**
     * Copy internal fields from the supplied object
     */    
    public void copyFrom(Object iCopyValues)
    {
        
        super.copyFrom(iCopyValues);
    }

    /**
     * Create a copy of this element
     */
    public GTTextChatData cloneShallow()
    {
        // Because copyFrom only defers to the parent, the clone holds exactly what the parent's
        // copyFrom transfers from this object.
        GTTextChatData clonedObject = new GTTextChatData();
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
        // The element is created detached; getElementContents then fills it from the parent, and
        // the caller must append the returned node to place it in the document.
        Element child = iDocument.createElement(esClassname);
        getElementContents(iDocument, child);
        return child;
    }
	
    /*
     * Present as DOM
     */
    protected void getElementContents(Document iDocument, Element iElement)
    {
        super.getElementContents(iDocument, iElement);
        return;
    }

    
    /**
     * Nothing adds to this set, so esHasClassMethod always reports what the superclass reports.
     */
    private static final Set esClassMethodParams = new HashSet();
    public boolean esHasClassMethod(String iMethodName) 
    {
        return 
            (esClassMethodParams.contains(iMethodName))
            || 
            (super.esHasClassMethod(iMethodName));
    }

    
    /**
     * This declaration must stay above the static block: Java initialises statics in textual order
     * and rejects a simple-name forward reference, so the block's add calls need the set to exist
     * first.
     */
    private static final Set esInstanceMethodParams = new HashSet();
    public boolean esHasInstanceMethod(String iMethodName) 
    {
        // The local set is checked first and the superclass only on a miss; for example
        // isConsultChat returns true here, while a name outside the eleven depends on the
        // superclass. HashSet.contains(null) returns false, so a null name also reaches the
        // superclass.
        return 
            (esInstanceMethodParams.contains(iMethodName) ) 
            || 
            (super.esHasInstanceMethod(iMethodName)     );
    }
    
    public static String getESClassname()
    {
        return esClassname;
    }
    
    public List<IReference> findReferences(ISearchCriterion iCriterion, IAnalyserFactory iAnalyserFactory, String xpath, String iObjectType)
    {
        List<IReference> _results = new ArrayList<IReference>();

        // Copying into a new ArrayList gives the caller a list it owns; a null result from the
        // parent would make addAll throw NullPointerException.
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
    
    static {
      //InstanceMethodParams
       esInstanceMethodParams.add("getTextChatId");
       esInstanceMethodParams.add("createTextChatId");
       esInstanceMethodParams.add("getWorkgroupName");
       esInstanceMethodParams.add("isConsultChat");
       esInstanceMethodParams.add("isAgentToAgentChat");
       esInstanceMethodParams.add("isTransferredChat");
       esInstanceMethodParams.add("setAgentToAgentChat");
       esInstanceMethodParams.add("getCustomerTextChatId");
       esInstanceMethodParams.add("setMaximumNumberOfInteractionsReached");
       esInstanceMethodParams.add("isDroppedByOtherParty");
       esInstanceMethodParams.add("setNameClashSuffix");
       


   } 
    
    
    public static final String esIMgetTextChatIdString = "getTextChatId";
    /**
     * Each Hash is String.hashCode of the paired name, computed at class initialisation; because
     * String.hashCode is defined by the Java library, it equals the hash of the same text
     * anywhere.
     */
    public static final int esIMgetTextChatIdHash = esIMgetTextChatIdString.hashCode();
    public static final String esIMcreateTextChatIdString = "createTextChatId";
    public static final int esIMcreateTextChatIdHash = esIMcreateTextChatIdString.hashCode();
    public static final String esIMgetWorkgroupNameString = "getWorkgroupName";
    public static final int esIMgetWorkgroupNameHash = esIMgetWorkgroupNameString.hashCode();
    public static final String esIMisConsultChatString = "isConsultChat";
    public static final int esIMisConsultChatHash = esIMisConsultChatString.hashCode();
    public static final String esIMisAgentToAgentChatString = "isAgentToAgentChat";
    public static final int esIMisAgentToAgentChatHash = esIMisAgentToAgentChatString.hashCode();
    public static final String esIMisTransferredChatString = "isTransferredChat";
    public static final int esIMisTransferredChatHash = esIMisTransferredChatString.hashCode();
    public static final String esIMsetAgentToAgentChatString = "setAgentToAgentChat";
    public static final int esIMsetAgentToAgentChatHash = esIMsetAgentToAgentChatString.hashCode();
    public static final String esIMgetCustomerTextChatIdString = "getCustomerTextChatId";
    public static final int esIMgetCustomerTextChatIdHash = esIMgetCustomerTextChatIdString.hashCode();
    public static final String esIMsetMaximumNumberOfInteractionsReachedString = "setMaximumNumberOfInteractionsReached";
    public static final int esIMsetMaximumNumberOfInteractionsReachedHash = esIMsetMaximumNumberOfInteractionsReachedString.hashCode();
    public static final String esIMisDroppedByOtherPartyString = "isDroppedByOtherParty";
    public static final int esIMisDroppedByOtherPartyHash = esIMisDroppedByOtherPartyString.hashCode();
    public static final String esIMsetNameClashSuffixString = "setNameClashSuffix";
    public static final int esIMsetNameClashSuffixHash = esIMsetNameClashSuffixString.hashCode();
    
}
