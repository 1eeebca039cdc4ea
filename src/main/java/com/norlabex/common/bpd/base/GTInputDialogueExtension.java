/*
 * Extends the dialogue extension with input-specific lookup names: instance methods for verify and
 * change handlers, prompts and platform properties. Construction from a DOM node, copying, element
 * content and reference search all pass through to GTDialogueExtension. The only output this class
 * changes is the wrapper tag, which getElementNode names after this type. Static initialisers fill
 * the instance set at class load, and nothing adds to the class set, so class lookups are answered
 * by the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTInputDialogueExtension;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTInputDialogueExtension extends GTDialogueExtension implements IGTInputDialogueExtension
{
    // **********************************************************************************

    public GTInputDialogueExtension()
    {
    }
    
    public GTInputDialogueExtension(Node pDialogueExtensionNode, Converter pConverter)
    {
        // Reading the node is left entirely to GTDialogueExtension, since this class has no
        // instance fields of its own to fill.
        super(pDialogueExtensionNode, pConverter);
    }

    // **********************************************************************************

    public String getTypeName()
    {
        return "GTInputDialogueExtension";
    }
    
    // **********************************************************************************

    public void copyFrom(Object pSource)
    {
        super.copyFrom(pSource);
    }

    /**
     * Because copyFrom calls the superclass, the clone carries whatever GTDialogueExtension's
     * copyFrom transfers onto the fresh instance.
     */
    public GTInputDialogueExtension cloneShallow()
    {
        GTInputDialogueExtension _result = new GTInputDialogueExtension();
        _result.copyFrom(this);
        return _result;
    }

    // **********************************************************************************

    protected void addAttributes(StringBuffer pResult)
    {
        super.addAttributes(pResult);
    }

    protected void addElements(StringBuffer pResult, boolean localeWritten)
    {
        // localeWritten is ignored and the superclass always receives false.
        super.addElements(pResult, false);   
    }

    public Node getElementNode(Document pDoc)
    {
        // The tag comes from this class but the content comes from the superclass's
        // getElementContents, so the output keeps the parent's content under the name
        // GTInputDialogueExtension. The node is not attached to pDoc until the caller appends it.
        Element _result = pDoc.createElement("GTInputDialogueExtension");
        getElementContents(pDoc, _result);
        return _result;
    }

    protected void getElementContents(Document pDoc, Element pResult)
    {
        super.getElementContents(pDoc, pResult);
    }
    
    // **********************************************************************************

    public List<IReference> findReferences(ISearchCriterion pCriterion, IAnalyserFactory pAnalyserFactory, String location, String pSubType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(pCriterion, pAnalyserFactory, location, pSubType));
        return _results;
    }

    // **********************************************************************************

    public boolean equals(Object pOther)
    {
        return super.equals(pOther);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    // **********************************************************************************

    public static String getESClassname()
    {
        // Static, so the class named at the call selects the value, not an object's runtime type.
        return esClassname;
    }

    private static final String esClassname = "GTInputDialogueExtension";

    /**
     * No block in this class adds to this set, so esHasClassMethod always defers to the
     * superclass.
     */
    private static final Set esClassMethodParams = new HashSet();

    public boolean esHasClassMethod(String pName)
    {
        return esClassMethodParams.contains(pName) || super.esHasClassMethod(pName);
    }

    // **********************************************************************************

    private static final Set esInstanceMethodParams = new HashSet();

    public static final String esIMsetVerifyString = "setVerify";
    /**
     * The hash is computed once at class initialisation by String.hashCode, whose algorithm is
     * fixed by the String specification and so gives the same value in every run.
     */
    public static final int esIMsetVerifyHash = esIMsetVerifyString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMsetVerifyString);
    }

    public static final String esIMsetOnChangeString = "setOnChange";
    public static final int esIMsetOnChangeHash = esIMsetOnChangeString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMsetOnChangeString);
    }

    public static final String esIMgetAllPromptsString = "getAllPrompts";
    public static final int esIMgetAllPromptsHash = esIMgetAllPromptsString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMgetAllPromptsString);
    }

    public static final String esIMgetPlatformPropertiesString = "getPlatformProperties";
    public static final int esIMgetPlatformPropertiesHash = esIMgetPlatformPropertiesString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMgetPlatformPropertiesString);
    }

    public boolean esHasInstanceMethod(String pName)
    {
        // A local hit such as "setVerify" returns true at once; any other name, including null
        // (which HashSet.contains reports as absent), is decided by GTDialogueExtension.
        return esInstanceMethodParams.contains(pName) || super.esHasInstanceMethod(pName);
    }

    // **********************************************************************************

}
