/*
 * Refers to a verb signature, naming it through two optional XML attributes: the entity interface
 * name and the verb name. Resolving the reference relies on ProcessDefinitionReference.getObject,
 * and the result is cast to VerbSignature. canReference and getReferenceableType limit the target
 * to that type. Both names are copied, written out and exposed through getters and setters, but
 * they do not affect equality or the reference search.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IVerbSignature;
import com.norlabex.common.bpd.interfaces.IVerbSignatureReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class VerbSignatureReference extends ProcessDefinitionReference implements IVerbSignatureReference
{
private  String entityInterfaceName;
private  String verbName;


public VerbSignatureReference ()
{
}

public VerbSignatureReference(Node node, Converter converter)
{
  // The parent reads its own part of the node first. The two names below are then taken from
  // attributes.
  super(node, converter);

  NamedNodeMap 	attrs = node.getAttributes();
  Node		attr = null;


  attr = attrs.getNamedItem("entityInterfaceName");
  // A missing attribute leaves the field null, and DOM output then omits it.
  if (attr != null)
  {
    entityInterfaceName = attr.getNodeValue();
  }

  attr = attrs.getNamedItem("verbName");
  if (attr != null)
  {
    verbName = attr.getNodeValue();
  }

}

public String getTypeName()
{
  return "VerbSignatureReference";
}

public void copyFrom (Object object)
{
  super.copyFrom (object);

  VerbSignatureReference source_object = (VerbSignatureReference)object;

  // Strings are immutable, so sharing them with the source is enough for a copy.
  this.entityInterfaceName = source_object.entityInterfaceName;
  this.verbName = source_object.verbName;
}

public VerbSignatureReference cloneShallow ()
{
  VerbSignatureReference copiedObject = new VerbSignatureReference ();
  copiedObject.copyFrom (this);
  return copiedObject;
}

protected void addAttributes(StringBuffer theBuffer)
{
  super.addAttributes(theBuffer);
  // Both names are passed on even when null. How a null is written depends on addAttribute.
  addAttribute(theBuffer, "entityInterfaceName", entityInterfaceName);
  addAttribute(theBuffer, "verbName", verbName);
}

protected void addElements(StringBuffer theBuffer, boolean isLocaleVersion)
{
  super.addElements(theBuffer, false);
}

public Node getElementNode(Document document)
{
    Element element = document.createElement("VerbSignatureReference");
    getElementContents(document, element);

    return element;
}

protected void getElementContents(Document document, Element element)
{
    super.getElementContents(document, element);

    // Attributes are set only for non-null names, so a round trip keeps absent names absent.
    if (entityInterfaceName != null)
      element.setAttribute("entityInterfaceName", entityInterfaceName+"");
    if (verbName != null)
      element.setAttribute("verbName", verbName+"");
}

public List<IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,
                        IAnalyserFactory analyserFactory, String location, String objectType)
{
  List<IReference>  _results = new ArrayList<>();
  // Adds nothing beyond the parent's results, so neither name is searched.
  _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

  return _results;
}

public final VerbSignature getVerbSignature ()
{
   // Throws ClassCastException if the resolved object is not a VerbSignature. canReference admits
   // only that type.
   return (VerbSignature)getObject();
}

public IVerbSignature getIVerbSignature()
{
  return getVerbSignature();
}

public boolean canReference(Object object)
{
  return object instanceof VerbSignature;
}

public String getReferenceableType()
{
  return "VerbSignature";
}

public String getEntityInterfaceName ()
{
  return entityInterfaceName;
}

public void setEntityInterfaceName (String value)
{
  this.entityInterfaceName = value;
}

public String getVerbName ()
{
  return verbName;
}

public void setVerbName (String value)
{
  this.verbName = value;
}
}
