/*
 * A ProcessDefinition variant that adds no fields of its own. Construction, copying,
 * serialisation, reference search, equality and hashing all delegate to the superclass, with
 * "CampaignProcess" as both the type name and the DOM element name. Its own content is the
 * method-name lookup: createList and createStringList are registered as class methods. The
 * instance method set is empty, and any name not found falls through to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICampaignProcess;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Class CampaignProcess
 */
public class CampaignProcess extends ProcessDefinition implements ICampaignProcess
{
    private static final String esClassname = "GTCampaignProcess";

    public CampaignProcess()
    {
    }

    public CampaignProcess(Node node, Converter conv)
    {
        super(node, conv);
    }

    public String getTypeName()
    {
        return "CampaignProcess";
    }

    /**
     * copyFrom method takes an object of the same class and copies its
     * properties into this object
     */
    public void copyFrom(Object source)
    {
        super.copyFrom(source);

    }

    /**
     * Clone a CampaignProcess
     */
    public CampaignProcess cloneShallow()
    {
        // copyFrom copies only what ProcessDefinition copies, since this class has no state of its
        // own.
        CampaignProcess ret = new CampaignProcess();
        ret.copyFrom(this);
        return ret;
    }

    protected void addAttributes(StringBuffer buf)
    {
        super.addAttributes(buf);
    }

    protected void addElements(StringBuffer buf, boolean localeWritten)
    {
        super.addElements(buf, false);

    }

    public Node getElementNode(Document doc)
    {
        // The element name matches getTypeName.
        Element e = doc.createElement("CampaignProcess");
        getElementContents(doc, e);
        return (Node) e;
    }

    protected void getElementContents(Document document, Element retval)
    {
        super.getElementContents(document, retval);
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String location, String objectType) {
        List<IReference> results = new ArrayList<>();
        results.addAll(super.findReferences(criterion, factory, location, objectType));
        return results;
    }

    /**
     * Standard equals method
     */
    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    /**
     * Standard hashCode method
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    // Enterprise Studio properties

    public static String getESClassname()
    {
        return "GTCampaignProcess";
    }

    private static final Set esClassMethodParams = new HashSet();

    /**
     * Filled once at class load; for these two names esHasClassMethod answers true without asking
     * the superclass.
     */
    static
    {
        esClassMethodParams.add("createList");
        esClassMethodParams.add("createStringList");
    }

    public boolean esHasClassMethod(String methodName)
    {
        if (esClassMethodParams.contains(methodName))
            return true;
        return super.esHasClassMethod(methodName);
    }

    /**
     * Nothing adds to this set, so esHasInstanceMethod always defers to the superclass.
     */
    private static final Set esInstanceMethodParams = new HashSet();

    public boolean esHasInstanceMethod(String methodName)
    {
        if (esInstanceMethodParams.contains(methodName))
            return true;
        return super.esHasInstanceMethod(methodName);
    }

    public static final String esCMcreateListString = "createList";

    /**
     * Computed once at class load with String.hashCode of the method name, as is the hash below.
     */
    public static final int esCMcreateListHash = esCMcreateListString.hashCode();

    public static final String esCMcreateStringListString = "createStringList";

    public static final int esCMcreateStringListHash = esCMcreateStringListString.hashCode();

}
