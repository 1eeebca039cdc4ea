/*
 * Abstract Definition for a JMS destination that declares no method names of its own. Its
 * class-method and instance-method sets both stay empty, so esHasClassMethod and
 * esHasInstanceMethod report exactly what the superclass reports. The remaining members defer to
 * the superclass or supply the name "JMSDestination".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSDestination;

import java.util.ArrayList;
import java.util.List;

public abstract class JMSDestination extends Definition
    implements IJMSDestination
{
/**
 * getESClassname returns this static name, which matches getTypeName.
 */
private static final String esClassname = "JMSDestination";
public JMSDestination()
{
}

public JMSDestination(org.w3c.dom.Node pNode,
    Converter pConverter)
{
}

public String getTypeName()
{
    return "JMSDestination";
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
    org.w3c.dom.Element _element = pDocument.createElement("JMSDestination");
    getElementContents(pDocument, _element);
    return _element;
}

protected void getElementContents(org.w3c.dom.Document pDocument, org.w3c.dom.Element pElement)
{
}

/**
 * Superclass results are copied into a new list, so the caller can change it without affecting the
 * superclass.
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
 * Private and never filled, so class-method lookups depend on the superclass alone.
 */
private final static java.util.Set esClassMethodParams = new java.util.HashSet();
public boolean esHasClassMethod(String pName)
{
return esClassMethodParams.contains(pName) || super.esHasClassMethod(pName);
}

/**
 * Also never filled; for example, esHasInstanceMethod("send") gives whatever the superclass
 * answers.
 */
private final static java.util.Set esInstanceMethodParams = new java.util.HashSet();
public boolean esHasInstanceMethod(String pName)
{
return esInstanceMethodParams.contains(pName) || super.esHasInstanceMethod(pName);
}

}
