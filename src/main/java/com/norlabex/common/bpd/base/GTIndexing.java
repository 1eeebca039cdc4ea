/*
 * Represents an indexing definition type that publishes class-level lookup names such as clear,
 * index, importCSV, the query builders, the by-example operations, update and connectToIndex.
 * Static initialisers add each name to the class-method set at class load. Nothing adds to the
 * instance-method set, so instance lookups are answered by Definition. Serialisation, reference
 * search, equality and hashing defer to Definition, and getElementNode wraps the content in an
 * element named after the type.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTIndexing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTIndexing extends Definition implements IGTIndexing
{
    // **********************************************************************************

    public GTIndexing()
    {
    }
    
    public GTIndexing(Node pIndexingNode, Converter pConverter)
    {
    }

    // **********************************************************************************

    public String getTypeName()
    {
        return "GTIndexing";
    }
    
    // **********************************************************************************

    public void copyFrom(Object pSource)
    {
    }

    public GTIndexing cloneShallow()
    {
        // Uses the no-argument constructor and then copyFrom, so the clone holds exactly what
        // copyFrom copies from this object.
        GTIndexing _result = new GTIndexing();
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
        // Creating the element through pDoc ties it to that document without inserting it; the
        // caller must attach the returned node. The overridable getElementContents supplies the
        // content, and here it adds none.
        Element _result = pDoc.createElement("GTIndexing");
        getElementContents(pDoc, _result);
        return _result;
    }

    protected void getElementContents(Document pDoc, Element pResult)
    {
    }
    
    // **********************************************************************************

    public List<IReference> findReferences(ISearchCriterion pCriterion, IAnalyserFactory pAnalyserFactory, String location, String pSubType)
    {
        // Returns a fresh mutable list each time, so callers cannot alter the superclass's list
        // through it; ArrayList.addAll throws NullPointerException on a null argument.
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
        // Static methods are resolved by the class named at the call, so this value does not
        // follow an object's runtime type.
        return esClassname;
    }

    private static final String esClassname = "GTIndexing";

    /**
     * Static initialisers run in source order, and this declaration must stay above every block
     * that adds to it, or javac rejects the forward reference.
     */
    private static final Set esClassMethodParams = new HashSet();

    /**
     * Short-circuits on a local hit: "rebuild" returns true here, while a name not registered here
     * is decided by the superclass. HashSet.contains(null) returns false, so null goes on to the
     * superclass.
     */
    public boolean esHasClassMethod(String pName)
    {
        return esClassMethodParams.contains(pName) || super.esHasClassMethod(pName);
    }

    // **********************************************************************************

    private static final Set esInstanceMethodParams = new HashSet();

    /**
     * The string is a compile-time constant; the hash is computed once at class initialisation by
     * String.hashCode, whose fixed algorithm gives the same value in every run.
     */
    public static final String esCMclearString = "clear";
    public static final int esCMclearHash = esCMclearString.hashCode();

    static
    {
        esClassMethodParams.add(esCMclearString);
    }

    public static final String esCMcreateRangeQueryString = "createRangeQuery";
    public static final int esCMcreateRangeQueryHash = esCMcreateRangeQueryString.hashCode();

    static
    {
        esClassMethodParams.add(esCMcreateRangeQueryString);
    }

    public static final String esCMcreateSubsetQueryString = "createSubsetQuery";
    public static final int esCMcreateSubsetQueryHash = esCMcreateSubsetQueryString.hashCode();

    static
    {
        esClassMethodParams.add(esCMcreateSubsetQueryString);
    }

    public static final String esCMindexString = "index";
    public static final int esCMindexHash = esCMindexString.hashCode();

    static
    {
        esClassMethodParams.add(esCMindexString);
    }

    /**
     * Adding a name a HashSet already holds has no effect, so index is still one entry.
     */
    static
    {
        esClassMethodParams.add(esCMindexString);
    }

    public static final String esCMimportCSVString = "importCSV";
    public static final int esCMimportCSVHash = esCMimportCSVString.hashCode();

    static
    {
        esClassMethodParams.add(esCMimportCSVString);
    }

    public static final String esCMoptimiseString = "optimise";
    public static final int esCMoptimiseHash = esCMoptimiseString.hashCode();

    static
    {
        esClassMethodParams.add(esCMoptimiseString);
    }

    public static final String esCMrebuildString = "rebuild";
    public static final int esCMrebuildHash = esCMrebuildString.hashCode();

    static
    {
        esClassMethodParams.add(esCMrebuildString);
    }

    public static final String esCMgetSizeString = "getSize";
    public static final int esCMgetSizeHash = esCMgetSizeString.hashCode();

    static
    {
        esClassMethodParams.add(esCMgetSizeString);
    }

    public static final String esCMremoveByExampleString = "removeByExample";
    public static final int esCMremoveByExampleHash = esCMremoveByExampleString.hashCode();

    static
    {
        esClassMethodParams.add(esCMremoveByExampleString);
    }

    public static final String esCMcountByExampleString = "countByExample";
    public static final int esCMcountByExampleHash = esCMcountByExampleString.hashCode();

    static
    {
        esClassMethodParams.add(esCMcountByExampleString);
    }

    public static final String esCMsearchByExampleString = "searchByExample";
    public static final int esCMsearchByExampleHash = esCMsearchByExampleString.hashCode();

    static
    {
        esClassMethodParams.add(esCMsearchByExampleString);
    }

    /**
     * Repeated adds of the same name leave the set unchanged, so searchByExample counts once.
     */
    static
    {
        esClassMethodParams.add(esCMsearchByExampleString);
    }

    static
    {
        esClassMethodParams.add(esCMsearchByExampleString);
    }

    public static final String esCMupdateString = "update";
    public static final int esCMupdateHash = esCMupdateString.hashCode();

    static
    {
        esClassMethodParams.add(esCMupdateString);
    }

    public static final String esCMconnectToIndexString = "connectToIndex";
    public static final int esCMconnectToIndexHash = esCMconnectToIndexString.hashCode();

    static
    {
        esClassMethodParams.add(esCMconnectToIndexString);
    }

    /**
     * The instance set receives no names in this class, so every answer comes from the superclass.
     */
    public boolean esHasInstanceMethod(String pName)
    {
        return esInstanceMethodParams.contains(pName) || super.esHasInstanceMethod(pName);
    }

    // **********************************************************************************

}
