/*
 * A reference that points at an InterfaceDefinition and adds no state of its own. Construction,
 * copying, serialisation and reference search all delegate to ObjectDefinitionReference, and this
 * class supplies only its element and type names, the typed view of the referenced object and the
 * type check used by canReference.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IInterfaceDefinition;
import com.norlabex.common.bpd.interfaces.IInterfaceDefinitionReference;

import java.util.ArrayList;
import java.util.List;

public class InterfaceDefinitionReference extends ObjectDefinitionReference
    implements IInterfaceDefinitionReference
{
public InterfaceDefinitionReference()
{
}

public InterfaceDefinitionReference(org.w3c.dom.Node pNode,
    Converter pConverter)
{
    super(pNode,pConverter);
}

public String getTypeName()
{
    return "InterfaceDefinitionReference";
}

/**
 * Only the superclass state is copied, since this class declares no fields.
 */
public void copyFrom(java.lang.Object pSource)
{
    super.copyFrom(pSource);
}

public InterfaceDefinitionReference cloneShallow()
{
InterfaceDefinitionReference _clone = new InterfaceDefinitionReference();
_clone.copyFrom(this);
    return _clone;
}

protected void addAttributes(java.lang.StringBuffer buffer)
{
    super.addAttributes(buffer);
}

/**
 * The superclass part is always written with false, so pLocalised has no effect here.
 */
protected void addElements(java.lang.StringBuffer buffer, boolean pLocalised)
{
    super.addElements(buffer, false);
}

public org.w3c.dom.Node getElementNode(org.w3c.dom.Document pDocument)
{
    org.w3c.dom.Element _element = pDocument.createElement("InterfaceDefinitionReference");
    getElementContents(pDocument, _element);
    return _element;
}

protected void getElementContents(org.w3c.dom.Document pDocument, org.w3c.dom.Element pElement)
{
    super.getElementContents(pDocument, pElement);
}

/**
 * Superclass results are copied into a new list, so a caller can change the returned list without
 * touching the list the superclass built.
 */
public List<IReference> findReferences(ISearchCriterion pCriterion,IAnalyserFactory pAnalyserFactory,String pLocation, String pType)
{
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(pCriterion,pAnalyserFactory,pLocation,pType));
    return _results;
}

/**
 * Casts whatever getObject returns. A null object is returned as null, and an object of any other
 * type throws ClassCastException.
 */
public final InterfaceDefinition getInterfaceDefinition()
{
    return (InterfaceDefinition)this.getObject();
}

public IInterfaceDefinition getIInterfaceDefinition()
{
    return getInterfaceDefinition();
}

/**
 * True only for InterfaceDefinition instances and their subclasses; null gives false, as
 * instanceof does.
 */
public boolean canReference(java.lang.Object pObject)
{
    return pObject instanceof InterfaceDefinition;
}

/**
 * This matches the "InterfaceDefinition" name returned by InterfaceDefinition.getTypeName.
 */
public String getReferenceableType()
{
    return "InterfaceDefinition";
}
}
