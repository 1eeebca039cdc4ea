/*
 * Declares GTTextFieldDialogueExtension over GTInputDialogueExtension with no fields of its own,
 * leaving construction, copying, serialisation, reference search, equality and hashing to the
 * parent. A static block lists three method names in esInstanceMethodParams, which
 * esHasInstanceMethod consults before the superclass, and each name has a public string and hash
 * constant. getElementNode places the parent's content under an element named
 * GTTextFieldDialogueExtension.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTTextFieldDialogueExtension;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTTextFieldDialogueExtension extends GTInputDialogueExtension implements IGTTextFieldDialogueExtension
{
    /**
    * The name of the eS class corresponding to this class.
    */
    private static final String esClassname = "GTTextFieldDialogueExtension";	

    public GTTextFieldDialogueExtension()
    {
    }
    
    public GTTextFieldDialogueExtension(Node iNode, Converter iConverter)
    {
        // Node reading is left entirely to the GTInputDialogueExtension constructor.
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
    public GTTextFieldDialogueExtension cloneShallow()
    {
        // The clone gets exactly the state the parent's copyFrom transfers, because this class's
        // copyFrom adds nothing.
        GTTextFieldDialogueExtension clonedObject = new GTTextFieldDialogueExtension();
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
        // The returned element is detached; the caller must append it after getElementContents has
        // filled it from the parent.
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
     * Nothing adds to this set, so class-method lookups fall through to the superclass.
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
     * Declared before the static block that fills it, as static initialisation runs in textual
     * order.
     */
    private static final Set esInstanceMethodParams = new HashSet();
    public boolean esHasInstanceMethod(String iMethodName) 
    {
        // setInputType, for example, returns true from the local set without asking the
        // superclass; unlisted names and null defer to it.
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

        // The caller receives its own ArrayList; a null from the parent would make addAll throw
        // NullPointerException.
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
       esInstanceMethodParams.add("setInputType");
       esInstanceMethodParams.add("setGrammarReference");
       esInstanceMethodParams.add("getRecordingProperties");
       


   } 
    
    
    public static final String esIMsetInputTypeString = "setInputType";
    /**
     * Each Hash is String.hashCode of its paired name, computed at class initialisation.
     */
    public static final int esIMsetInputTypeHash = esIMsetInputTypeString.hashCode();
    public static final String esIMsetGrammarReferenceString = "setGrammarReference";
    public static final int esIMsetGrammarReferenceHash = esIMsetGrammarReferenceString.hashCode();
    public static final String esIMgetRecordingPropertiesString = "getRecordingProperties";
    public static final int esIMgetRecordingPropertiesHash = esIMgetRecordingPropertiesString.hashCode();
    
}
