/*
 * Represents an HTTP-response definition type that publishes instance-level lookup names for
 * reading and writing the message body, the response code and headers. Static initialisers fill
 * the instance set at class load, and no block adds to the class-level set, so class lookups are
 * answered by Definition alone. Serialisation, reference search, equality and hashing defer to
 * Definition, and getElementNode only wraps the content in an element named after the type.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTHttpResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTHttpResponse extends Definition implements IGTHttpResponse
{
    // **********************************************************************************

    public GTHttpResponse()
    {
    }
    
    public GTHttpResponse(Node pHttpResponseNode, Converter pConverter)
    {
    }

    // **********************************************************************************

    public String getTypeName()
    {
        return "GTHttpResponse";
    }
    
    // **********************************************************************************

    public void copyFrom(Object pSource)
    {
    }

    /**
     * The copy carries only what copyFrom transfers from this object onto the instance made by the
     * no-argument constructor.
     */
    public GTHttpResponse cloneShallow()
    {
        GTHttpResponse _result = new GTHttpResponse();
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
        // The node is owned by pDoc but is not attached to it; the caller must append it. The
        // content comes from the overridable getElementContents.
        Element _result = pDoc.createElement("GTHttpResponse");
        getElementContents(pDoc, _result);
        return _result;
    }

    protected void getElementContents(Document pDoc, Element pResult)
    {
    }
    
    // **********************************************************************************

    public List<IReference> findReferences(ISearchCriterion pCriterion, IAnalyserFactory pAnalyserFactory, String location, String pSubType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        // A new list is returned on each call so callers may change it freely; a null result from
        // the superclass makes addAll throw NullPointerException.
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
        // Static, so the class named at the call picks the value, not an object's runtime type.
        return esClassname;
    }

    private static final String esClassname = "GTHttpResponse";

    /**
     * No static block in this class adds to this set, so every esHasClassMethod answer comes from
     * the superclass.
     */
    private static final Set esClassMethodParams = new HashSet();

    public boolean esHasClassMethod(String pName)
    {
        return esClassMethodParams.contains(pName) || super.esHasClassMethod(pName);
    }

    // **********************************************************************************

    private static final Set esInstanceMethodParams = new HashSet();

    public static final String esIMgetMessageBodyString = "getMessageBody";
    /**
     * Computed once by String.hashCode during class initialisation; that algorithm is fixed by the
     * String specification, so the value is the same in every run.
     */
    public static final int esIMgetMessageBodyHash = esIMgetMessageBodyString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMgetMessageBodyString);
    }

    public static final String esIMgetHttpResponseCodeString = "getHttpResponseCode";
    public static final int esIMgetHttpResponseCodeHash = esIMgetHttpResponseCodeString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMgetHttpResponseCodeString);
    }

    public static final String esIMgetHeaderString = "getHeader";
    public static final int esIMgetHeaderHash = esIMgetHeaderString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMgetHeaderString);
    }

    public static final String esIMgetHeadersString = "getHeaders";
    public static final int esIMgetHeadersHash = esIMgetHeadersString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMgetHeadersString);
    }

    public static final String esIMsetMessageBodyString = "setMessageBody";
    public static final int esIMsetMessageBodyHash = esIMsetMessageBodyString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMsetMessageBodyString);
    }

    public static final String esIMsetHttpResponseCodeString = "setHttpResponseCode";
    public static final int esIMsetHttpResponseCodeHash = esIMsetHttpResponseCodeString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMsetHttpResponseCodeString);
    }

    public static final String esIMaddHeaderString = "addHeader";
    public static final int esIMaddHeaderHash = esIMaddHeaderString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMaddHeaderString);
    }

    /**
     * The set is filled during class loading, before any instance can call this. For example,
     * "getHeader" returns true locally, while any name not registered here is decided by the
     * superclass.
     */
    public boolean esHasInstanceMethod(String pName)
    {
        return esInstanceMethodParams.contains(pName) || super.esHasInstanceMethod(pName);
    }

    // **********************************************************************************

}
