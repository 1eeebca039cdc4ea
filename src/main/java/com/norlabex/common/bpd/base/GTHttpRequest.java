/*
 * Represents an HTTP-request definition type whose own state is limited to two static sets of
 * lookup names: class-level names (encode, decode) and instance-level names (makeRequest plus the
 * proxy, security, authentication, header, timeout and error-handling setters). Static
 * initialisers fill both sets when the class loads. esHasClassMethod and esHasInstanceMethod check
 * the local set first and otherwise ask Definition. Serialisation, reference search, equality and
 * hashing all defer to Definition, and getElementNode only adds a wrapper element named after the
 * type.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTHttpRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTHttpRequest extends Definition implements IGTHttpRequest
{
    // **********************************************************************************

    public GTHttpRequest()
    {
    }
    
    public GTHttpRequest(Node pHttpRequestNode, Converter pConverter)
    {
    }

    // **********************************************************************************

    public String getTypeName()
    {
        return "GTHttpRequest";
    }
    
    // **********************************************************************************

    public void copyFrom(Object pSource)
    {
    }

    /**
     * Builds a fresh instance with the no-argument constructor and has copyFrom pull state from
     * this object, so the copy holds exactly what copyFrom transfers.
     */
    public GTHttpRequest cloneShallow()
    {
        GTHttpRequest _result = new GTHttpRequest();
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

    /**
     * The element is created by pDoc, so it belongs to that document but is not inserted anywhere;
     * the caller must append the returned node. The overridable getElementContents decides what
     * goes inside, and here it adds nothing, giving an empty GTHttpRequest element.
     */
    public Node getElementNode(Document pDoc)
    {
        Element _result = pDoc.createElement("GTHttpRequest");
        getElementContents(pDoc, _result);
        return _result;
    }

    protected void getElementContents(Document pDoc, Element pResult)
    {
    }
    
    // **********************************************************************************

    public List<IReference> findReferences(ISearchCriterion pCriterion, IAnalyserFactory pAnalyserFactory, String location, String pSubType)
    {
        // Copies into a new ArrayList so the caller can change the result without touching the
        // list the superclass returned; ArrayList.addAll throws NullPointerException if that list
        // is null.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(pCriterion, pAnalyserFactory, location, pSubType));
        return _results;
    }

    // **********************************************************************************

    public boolean equals(Object pOther)
    {
        // Equality and hashing both defer to Definition, so equal objects keep equal hashes as
        // long as Definition does; anything compared here must also feed hashCode.
        return super.equals(pOther);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    // **********************************************************************************

    public static String getESClassname()
    {
        // Being static, this is chosen by the class named at the call, not by an object's runtime
        // type.
        return esClassname;
    }

    private static final String esClassname = "GTHttpRequest";

    /**
     * Static initialisers run in source order, and a block may only call add on this set if its
     * declaration appears above that block; otherwise javac rejects the forward reference.
     */
    private static final Set esClassMethodParams = new HashSet();

    /**
     * Stops on a local hit: for example, "encode" returns true without consulting the superclass,
     * while an unregistered name returns whatever the superclass answers. HashSet.contains(null)
     * is false, so null is passed on upward.
     */
    public boolean esHasClassMethod(String pName)
    {
        return esClassMethodParams.contains(pName) || super.esHasClassMethod(pName);
    }

    // **********************************************************************************

    private static final Set esInstanceMethodParams = new HashSet();

    /**
     * The name is a compile-time constant, but the paired hash is computed once at class
     * initialisation by String.hashCode, whose algorithm is fixed by the String specification and
     * so stays the same between runs.
     */
    public static final String esCMencodeString = "encode";
    public static final int esCMencodeHash = esCMencodeString.hashCode();

    static
    {
        esClassMethodParams.add(esCMencodeString);
    }

    public static final String esCMdecodeString = "decode";
    public static final int esCMdecodeHash = esCMdecodeString.hashCode();

    static
    {
        esClassMethodParams.add(esCMdecodeString);
    }

    public boolean esHasInstanceMethod(String pName)
    {
        return esInstanceMethodParams.contains(pName) || super.esHasInstanceMethod(pName);
    }

    public static final String esIMmakeRequestString = "makeRequest";
    public static final int esIMmakeRequestHash = esIMmakeRequestString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMmakeRequestString);
    }

    /**
     * Adding a name that is already present leaves a HashSet unchanged, so each name counts once
     * no matter how many blocks add it.
     */
    static
    {
        esInstanceMethodParams.add(esIMmakeRequestString);
    }

    public static final String esIMsetProxyHostString = "setProxyHost";
    public static final int esIMsetProxyHostHash = esIMsetProxyHostString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMsetProxyHostString);
    }

    public static final String esIMsetSecureString = "setSecure";
    public static final int esIMsetSecureHash = esIMsetSecureString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMsetSecureString);
    }

    public static final String esIMsetAuthenticationString = "setAuthentication";
    public static final int esIMsetAuthenticationHash = esIMsetAuthenticationString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMsetAuthenticationString);
    }

    public static final String esIMsetProxyAuthenticationString = "setProxyAuthentication";
    public static final int esIMsetProxyAuthenticationHash = esIMsetProxyAuthenticationString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMsetProxyAuthenticationString);
    }

    public static final String esIMsetRequestHeaderString = "setRequestHeader";
    public static final int esIMsetRequestHeaderHash = esIMsetRequestHeaderString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMsetRequestHeaderString);
    }

    public static final String esIMsetTimeoutString = "setTimeout";
    public static final int esIMsetTimeoutHash = esIMsetTimeoutString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMsetTimeoutString);
    }

    public static final String esIMsetConnectionTimeoutString = "setConnectionTimeout";
    public static final int esIMsetConnectionTimeoutHash = esIMsetConnectionTimeoutString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMsetConnectionTimeoutString);
    }

    public static final String esIMsetThrowOnErrorString = "setThrowOnError";
    public static final int esIMsetThrowOnErrorHash = esIMsetThrowOnErrorString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMsetThrowOnErrorString);
    }

    public static final String esIMsetFireRemoteErrorString = "setFireRemoteError";
    public static final int esIMsetFireRemoteErrorHash = esIMsetFireRemoteErrorString.hashCode();

    static
    {
        esInstanceMethodParams.add(esIMsetFireRemoteErrorString);
    }

    // **********************************************************************************

}
