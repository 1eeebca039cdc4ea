/*
 * Models an interface definition that holds up to four optional signature sections: class
 * procedures, instance procedures, class fields and instance fields. The DOM constructor walks the
 * child elements, converts each one through the Converter with a per-node cache, and stores each
 * result in the field that matches its runtime type. Serialising to a StringBuffer or a DOM
 * element, shallow copying and reference searching all call the superclass first and then handle
 * the four sections in one fixed order. Initialisation runs the superclass step and then a static
 * initialiser shared by every instance.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.InterfaceDefinitionInitialiser;
import com.norlabex.common.bpd.interfaces.IClassFieldSignatures;
import com.norlabex.common.bpd.interfaces.IClassProcedureSignatures;
import com.norlabex.common.bpd.interfaces.IInstanceFieldSignatures;
import com.norlabex.common.bpd.interfaces.IInstanceProcedureSignatures;
import com.norlabex.common.bpd.interfaces.IInterfaceDefinition;

import java.util.ArrayList;
import java.util.List;

public class InterfaceDefinition extends com.norlabex.common.bpd.implementation.ObjectDefinition
    implements IInterfaceDefinition
{
public InterfaceDefinition()
{
}

/**
 * Children are visited in document order. If two children convert to the same section type, the
 * later one overwrites the earlier one in its field.
 */
public InterfaceDefinition(org.w3c.dom.Node pNode,
    Converter pConverter)
{
    super(pNode,pConverter);
String _nodeName;
Object _nodeObject;
     for(
        org.w3c.dom.Node _firstChild = pNode.getFirstChild();
        _firstChild != null;
        _firstChild = _firstChild.getNextSibling())
     {
      _nodeName = _firstChild.getNodeName();
      // Names ending in "_loc" are skipped, and so are names starting with '#', which DOM uses for
      // text and comment nodes. charAt(0) assumes the node name is not empty.
      if(_nodeName.endsWith("_loc") || _nodeName.charAt(0) == '#')
            continue;
        // A cached conversion for this node is reused, so the same DOM node is not converted
        // twice. A new conversion is stored with putConverted so later lookups find it.
        _nodeObject = getConverted(_firstChild);
        if(_nodeObject == null)
        {
            _nodeObject = pConverter.elementToObject(_nodeName, _firstChild);
            putConverted(_firstChild, _nodeObject);
        }
        // If the plain conversion gave null or a non-Definition, the name is qualified; for
        // example, "Foo" becomes "InterfaceDefinition$Foo". A nested-object conversion is then
        // tried only when the result was null, so a non-null non-Definition is kept as it is.
        if(_nodeObject == null || !(_nodeObject instanceof Definition))
        {
            _nodeName = "InterfaceDefinition$" + _nodeName;
          if(_nodeObject == null)
            {
                _nodeObject = pConverter.elementToNestedObject(this, InterfaceDefinition.class, _nodeName, _firstChild);
                putConverted(_firstChild, _nodeObject);
            }
        }
        // A child that converts to none of the four section types matches no branch and is ignored
        // without error.
        if(_nodeObject instanceof ClassProcedureSignatures)
        {
            classProcedureSignatures = (ClassProcedureSignatures)_nodeObject;
        } else
        if(_nodeObject instanceof InstanceProcedureSignatures)
        {
            instanceProcedureSignatures = (InstanceProcedureSignatures)_nodeObject;
        } else
        if(_nodeObject instanceof ClassFieldSignatures)
        {
            classFieldSignatures = (ClassFieldSignatures)_nodeObject;
        } else
        if(_nodeObject instanceof InstanceFieldSignatures)
            instanceFieldSignatures = (InstanceFieldSignatures)_nodeObject;
     }

}

public String getTypeName()
{
    return "InterfaceDefinition";
}

/**
 * pSource must be an InterfaceDefinition, or the cast throws ClassCastException. The four section
 * objects are assigned by reference, so source and target share them afterwards.
 */
public void copyFrom(java.lang.Object pSource)
{
    super.copyFrom(pSource);
    InterfaceDefinition _src = (InterfaceDefinition)pSource;
    classProcedureSignatures = _src.classProcedureSignatures;
    instanceProcedureSignatures = _src.instanceProcedureSignatures;
    classFieldSignatures = _src.classFieldSignatures;
    instanceFieldSignatures = _src.instanceFieldSignatures;
}

/**
 * The clone is filled through copyFrom, so it shares its section objects with this instance.
 */
public InterfaceDefinition cloneShallow()
{
InterfaceDefinition _clone = new InterfaceDefinition();
_clone.copyFrom(this);
    return _clone;
}

protected void addAttributes(java.lang.StringBuffer buffer)
{
    super.addAttributes(buffer);
}

/**
 * The superclass part is always written with false, whatever pLocalised is. The four sections
 * follow in the same order used by getElementContents and findReferences.
 */
protected void addElements(java.lang.StringBuffer buffer, boolean pLocalised)
{
    super.addElements(buffer, false);
    addElement(buffer, classProcedureSignatures);
    addElement(buffer, instanceProcedureSignatures);
    addElement(buffer, classFieldSignatures);
    addElement(buffer, instanceFieldSignatures);
}

/**
 * Static, so one initialiser serves all instances; initialiseDefinition applies it to each one.
 */
private static Initialiser initialiser = new InterfaceDefinitionInitialiser();
private ClassProcedureSignatures classProcedureSignatures;
private InstanceProcedureSignatures instanceProcedureSignatures;
private ClassFieldSignatures classFieldSignatures;
private InstanceFieldSignatures instanceFieldSignatures;

protected void initialiseDefinition()
    throws InitialisationException
{
   // The superclass's initialised flag stops a second run. The superclass step has to finish
   // before the interface-specific initialiser sees this object.
   if(initialised)
      return;
    super.initialiseDefinition();
    initialiser.initialise(this);
}

public org.w3c.dom.Node getElementNode(org.w3c.dom.Document pDocument)
{
    org.w3c.dom.Element _element = pDocument.createElement("InterfaceDefinition");
    getElementContents(pDocument, _element);
    return _element;
}

/**
 * Sections that are null are left out, so the element gets one child per section that is set, in
 * the fixed order.
 */
protected void getElementContents(org.w3c.dom.Document pDocument, org.w3c.dom.Element pElement)
{
    super.getElementContents(pDocument, pElement);
    if(classProcedureSignatures != null)
        pElement.appendChild(classProcedureSignatures.getElementNode(pDocument));
    if(instanceProcedureSignatures != null)
        pElement.appendChild(instanceProcedureSignatures.getElementNode(pDocument));
    if(classFieldSignatures != null)
        pElement.appendChild(classFieldSignatures.getElementNode(pDocument));
    if(instanceFieldSignatures != null)
        pElement.appendChild(instanceFieldSignatures.getElementNode(pDocument));
}

/**
 * Superclass results come first. Each section is then searched with the location extended by its
 * field name; for example, "root" becomes "root.classFieldSignatures" for the class field section.
 */
public List<IReference> findReferences(ISearchCriterion pCriterion,IAnalyserFactory pAnalyserFactory,String pLocation, String pType)
{
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(pCriterion,pAnalyserFactory,pLocation,pType));
    addToResults(pCriterion,pAnalyserFactory,_results,classProcedureSignatures,pLocation + "." + "classProcedureSignatures",pType);
    addToResults(pCriterion,pAnalyserFactory,_results,instanceProcedureSignatures,pLocation + "." + "instanceProcedureSignatures",pType);
    addToResults(pCriterion,pAnalyserFactory,_results,classFieldSignatures,pLocation + "." + "classFieldSignatures",pType);
    addToResults(pCriterion,pAnalyserFactory,_results,instanceFieldSignatures,pLocation + "." + "instanceFieldSignatures",pType);
    return _results;
}

/**
 * Equality and the hash both come from the superclass alone, so the four sections play no part in
 * either.
 */
public boolean equals(Object pOther)
{
    return super.equals(pOther);
}

public int hashCode()
{
    return super.hashCode();
}

public ClassProcedureSignatures getClassProcedureSignatures()
{
    return classProcedureSignatures;
}

public void setClassProcedureSignatures(ClassProcedureSignatures pClassProcedureSignatures)
{
    classProcedureSignatures = pClassProcedureSignatures;
}

/**
 * The I-prefixed getters return the same object as the concrete getters, typed by the interface so
 * interface callers can use it.
 */
public IClassProcedureSignatures getIClassProcedureSignatures()
{
    return getClassProcedureSignatures();
}

public InstanceProcedureSignatures getInstanceProcedureSignatures()
{
    return instanceProcedureSignatures;
}

public void setInstanceProcedureSignatures(InstanceProcedureSignatures pInstanceProcedureSignatures)
{
    instanceProcedureSignatures = pInstanceProcedureSignatures;
}

public IInstanceProcedureSignatures getIInstanceProcedureSignatures()
{
    return getInstanceProcedureSignatures();
}

public ClassFieldSignatures getClassFieldSignatures()
{
    return classFieldSignatures;
}

public void setClassFieldSignatures(ClassFieldSignatures pClassFieldSignatures)
{
    classFieldSignatures = pClassFieldSignatures;
}

public IClassFieldSignatures getIClassFieldSignatures()
{
    return getClassFieldSignatures();
}

public InstanceFieldSignatures getInstanceFieldSignatures()
{
    return instanceFieldSignatures;
}

public void setInstanceFieldSignatures(InstanceFieldSignatures pInstanceFieldSignatures)
{
    instanceFieldSignatures = pInstanceFieldSignatures;
}

public IInstanceFieldSignatures getIInstanceFieldSignatures()
{
    return getInstanceFieldSignatures();
}
}
