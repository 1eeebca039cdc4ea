/*
 * Abstract Definition for a JMS connection that reports which method names it supports through
 * static name tables. The instance-method set lists "close", "getClientID", "setClientID", "start"
 * and "stop", and each name is also exposed as a public string constant with its precomputed hash.
 * Lookups check the local set first and then fall back to the superclass. The class-method set
 * gets no entries, so class-method lookups depend on the superclass alone.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSConnection;

import java.util.ArrayList;
import java.util.List;

public abstract class JMSConnection extends Definition
    implements IJMSConnection
{
/**
 * getESClassname returns this static name, which is the same text that getTypeName returns.
 */
private static final String esClassname = "JMSConnection";
public JMSConnection()
{
}

public JMSConnection(org.w3c.dom.Node pNode,
    Converter pConverter)
{
}

public String getTypeName()
{
    return "JMSConnection";
}

public void copyFrom(java.lang.Object pSource)
{
}

protected void addAttributes(java.lang.StringBuffer buffer)
{
    super.addAttributes(buffer);
}

protected void addElements(java.lang.StringBuffer buffer, boolean pLocalised)
{
    super.addElements(buffer, false);
}

public org.w3c.dom.Node getElementNode(org.w3c.dom.Document pDocument)
{
    org.w3c.dom.Element _element = pDocument.createElement("JMSConnection");
    getElementContents(pDocument, _element);
    return _element;
}

protected void getElementContents(org.w3c.dom.Document pDocument, org.w3c.dom.Element pElement)
{
}

/**
 * Superclass results are copied into a new list, so the caller owns the returned list.
 */
public List<IReference> findReferences(ISearchCriterion pCriterion,IAnalyserFactory pAnalyserFactory,String pLocation, String pType)
{
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(pCriterion,pAnalyserFactory,pLocation,pType));
    return _results;
}

public boolean equals(Object pOther)
{
    return super.equals(pOther);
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
 * No entry is ever added to this private set, so esHasClassMethod returns whatever the superclass
 * returns.
 */
private final static java.util.Set esClassMethodParams = new java.util.HashSet();
public boolean esHasClassMethod(String pName)
{
return esClassMethodParams.contains(pName) || super.esHasClassMethod(pName);
}

/**
 * Filled by the static blocks below, one name per block, when the class loads. Every instance
 * shares it.
 */
private final static java.util.Set esInstanceMethodParams = new java.util.HashSet();
static public final String esIMcloseString = "close";
/**
 * Each hash constant is computed from its string at class initialisation, so it equals
 * pName.hashCode() for the matching name. For example, esIMcloseHash equals "close".hashCode().
 */
static public final int esIMcloseHash = esIMcloseString.hashCode();
static
 {
   esInstanceMethodParams.add(esIMcloseString);
 }

static public final String esIMgetClientIDString = "getClientID";
static public final int esIMgetClientIDHash = esIMgetClientIDString.hashCode();
static
 {
   esInstanceMethodParams.add(esIMgetClientIDString);
 }

static public final String esIMsetClientIDString = "setClientID";
static public final int esIMsetClientIDHash = esIMsetClientIDString.hashCode();
static
 {
   esInstanceMethodParams.add(esIMsetClientIDString);
 }

static public final String esIMstartString = "start";
static public final int esIMstartHash = esIMstartString.hashCode();
static
 {
   esInstanceMethodParams.add(esIMstartString);
 }

static public final String esIMstopString = "stop";
static public final int esIMstopHash = esIMstopString.hashCode();
static
 {
   esInstanceMethodParams.add(esIMstopString);
 }

/**
 * The match is exact and case-sensitive. "start" returns true here, while "Start" is answered only
 * by the superclass.
 */
public boolean esHasInstanceMethod(String pName)
{
return esInstanceMethodParams.contains(pName) || super.esHasInstanceMethod(pName);
}

}
