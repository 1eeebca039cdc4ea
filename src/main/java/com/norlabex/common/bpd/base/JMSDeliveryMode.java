/*
 * A concrete Definition for JMS delivery modes. It defines the constant names "NON_PERSISTENT" and
 * "PERSISTENT" with their precomputed hashes, while its class-method and instance-method sets both
 * stay empty. Method-name lookups therefore come entirely from the superclass, and the other
 * members defer to the superclass or supply the name "JMSDeliveryMode".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSDeliveryMode;

import java.util.ArrayList;
import java.util.List;

public class JMSDeliveryMode extends Definition
    implements IJMSDeliveryMode
{
/**
 * getESClassname returns this static name, which matches getTypeName.
 */
private static final String esClassname = "JMSDeliveryMode";
public JMSDeliveryMode()
{
}

public JMSDeliveryMode(org.w3c.dom.Node pNode,
    Converter pConverter)
{
}

public String getTypeName()
{
    return "JMSDeliveryMode";
}

public void copyFrom(java.lang.Object pSource)
{
}

public JMSDeliveryMode cloneShallow()
{
JMSDeliveryMode _clone = new JMSDeliveryMode();
_clone.copyFrom(this);
    return _clone;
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
    org.w3c.dom.Element _element = pDocument.createElement("JMSDeliveryMode");
    getElementContents(pDocument, _element);
    return _element;
}

protected void getElementContents(org.w3c.dom.Document pDocument, org.w3c.dom.Element pElement)
{
}

/**
 * Superclass results are copied into a new list, so the returned list belongs to the caller.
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
 * Never filled, so esHasClassMethod returns whatever the superclass returns.
 */
private final static java.util.Set esClassMethodParams = new java.util.HashSet();
public boolean esHasClassMethod(String pName)
{
return esClassMethodParams.contains(pName) || super.esHasClassMethod(pName);
}

/**
 * No names are added to this set, not even the two constants below.
 */
private final static java.util.Set esInstanceMethodParams = new java.util.HashSet();
/**
 * Each hash is computed from its string at class initialisation. For example, esCFPERSISTENTHash
 * equals "PERSISTENT".hashCode().
 */
static public final String esCFNON_PERSISTENTString = "NON_PERSISTENT";
static public final int esCFNON_PERSISTENTHash = esCFNON_PERSISTENTString.hashCode();
static public final String esCFPERSISTENTString = "PERSISTENT";
static public final int esCFPERSISTENTHash = esCFPERSISTENTString.hashCode();
/**
 * The local set is empty, so esHasInstanceMethod("PERSISTENT") and any other name are answered by
 * the superclass.
 */
public boolean esHasInstanceMethod(String pName)
{
return esInstanceMethodParams.contains(pName) || super.esHasInstanceMethod(pName);
}

}
