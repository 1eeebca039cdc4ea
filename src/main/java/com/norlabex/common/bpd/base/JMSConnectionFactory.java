/*
 * Abstract Definition for a JMS connection factory that reports supported method names through
 * static name tables. The instance-method set holds "setProviderProperty" and
 * "getProviderProperty", each also published as a string constant with its precomputed hash.
 * Lookups check the local set and then fall back to the superclass, and the class-method set stays
 * empty.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSConnectionFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class JMSConnectionFactory extends Definition
    implements IJMSConnectionFactory
{
/**
 * getESClassname returns this static name, which is the same text that getTypeName returns.
 */
private static final String esClassname = "JMSConnectionFactory";
public JMSConnectionFactory()
{
}

public JMSConnectionFactory(org.w3c.dom.Node pNode,
    Converter pConverter)
{
}

public String getTypeName()
{
    return "JMSConnectionFactory";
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
    org.w3c.dom.Element _element = pDocument.createElement("JMSConnectionFactory");
    getElementContents(pDocument, _element);
    return _element;
}

protected void getElementContents(org.w3c.dom.Document pDocument, org.w3c.dom.Element pElement)
{
}

/**
 * Superclass results are copied into a new list, so the caller may change the list it gets back.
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
 * No entry is ever added to this private set, so class-method lookups are decided by the
 * superclass.
 */
private final static java.util.Set esClassMethodParams = new java.util.HashSet();
public boolean esHasClassMethod(String pName)
{
return esClassMethodParams.contains(pName) || super.esHasClassMethod(pName);
}

/**
 * Filled by the two static blocks below when the class loads, and shared by all instances.
 */
private final static java.util.Set esInstanceMethodParams = new java.util.HashSet();
static public final String esIMsetProviderPropertyString = "setProviderProperty";
/**
 * Computed from the string constant, so it equals pName.hashCode() when pName is
 * "setProviderProperty".
 */
static public final int esIMsetProviderPropertyHash = esIMsetProviderPropertyString.hashCode();
static
 {
   esInstanceMethodParams.add(esIMsetProviderPropertyString);
 }

static public final String esIMgetProviderPropertyString = "getProviderProperty";
static public final int esIMgetProviderPropertyHash = esIMgetProviderPropertyString.hashCode();
static
 {
   esInstanceMethodParams.add(esIMgetProviderPropertyString);
 }

/**
 * An exact, case-sensitive match; for example, "getProviderProperty" returns true without calling
 * the superclass.
 */
public boolean esHasInstanceMethod(String pName)
{
return esInstanceMethodParams.contains(pName) || super.esHasInstanceMethod(pName);
}

}
