/*
 * Declares a Definition subtype with no instance fields of its own that writes itself as an empty
 * DOM element named GTTextAlignment. Method-name lookups check per-class sets before the
 * superclass, and three name/hash constant pairs cover the alignment values.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTTextAlignment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTTextAlignment extends Definition implements IGTTextAlignment
{
    /**
    * The name of the eS class corresponding to this class.
    */
    private static final String esClassname = "GTTextAlignment";	

    public GTTextAlignment()
    {
    }
    
    public GTTextAlignment(Node iNode, Converter iConverter)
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
    public GTTextAlignment cloneShallow()
    {
        // The clone comes from the no-argument constructor plus copyFrom, which here reads nothing
        // from its argument, so it carries only what construction sets up.
        GTTextAlignment clonedObject = new GTTextAlignment();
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
        // createElement leaves the node detached, so the caller must append it; getElementContents
        // adds nothing, so the element is always empty.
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

        // A fresh list is returned, so callers may change it without touching the parent's;
        // ArrayList.addAll throws NullPointerException if the parent returns null.
        _results.addAll(super.findReferences(iCriterion, iAnalyserFactory, xpath, iObjectType));
        
        return _results;

    }
    
    public boolean equals(Object iObject)
    {        
        // equals and hashCode both defer to the superclass, which keeps the two consistent.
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
     * No code in this class adds to esClassMethodParams or esInstanceMethodParams, so both lookups
     * always take the superclass answer.
     */
    private static final Set esClassMethodParams = new HashSet();
    public boolean esHasClassMethod(String bsName) 
    {
        return 
            (esClassMethodParams.contains(bsName))
            || 
            (super.esHasClassMethod(bsName));
    }

    
    private static final Set esInstanceMethodParams = new HashSet();
    public boolean esHasInstanceMethod(String bsName) 
    {
        return 
            (esInstanceMethodParams.contains(bsName) ) 
            || 
            (super.esHasInstanceMethod(bsName)     );
    }
    
    public static final String esCFLEFT_ALIGNEDString = "LEFT_ALIGNED";
    /**
     * Each Hash value is String.hashCode of the name above it, fixed at class initialisation and
     * identical to the hash of any equal string.
     */
    public static final int esCFLEFT_ALIGNEDHash = esCFLEFT_ALIGNEDString.hashCode();
    public static final String esCFCENTRE_ALIGNEDString = "CENTRE_ALIGNED";
    public static final int esCFCENTRE_ALIGNEDHash = esCFCENTRE_ALIGNEDString.hashCode();
    public static final String esCFRIGHT_ALIGNEDString = "RIGHT_ALIGNED";
    public static final int esCFRIGHT_ALIGNEDHash = esCFRIGHT_ALIGNEDString.hashCode();

    
}
