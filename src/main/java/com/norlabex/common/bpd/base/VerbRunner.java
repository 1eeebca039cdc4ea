/*
 * Models a verb runner that is read from an XML node, written back out either as text or as a DOM
 * element, and searched for references. It adds one field to what ChildProcess provides: an
 * entity-interface reference taken from the child elements. Each of the constructor, copy,
 * text-output, DOM-output and reference-search paths first lets the parent handle its own part,
 * then deals with that reference. Equality and hashing come from the parent alone.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEntityInterfaceDefinitionReference;
import com.norlabex.common.bpd.interfaces.IVerbRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Adds a single optional EntityInterfaceDefinitionReference to ChildProcess and also exposes it
 * through the IVerbRunner interface.
 */
public class VerbRunner extends ChildProcess implements IVerbRunner
{
/**
 * Stays null when no child element converts to this reference type. In that case both output paths
 * leave it out.
 */
private  EntityInterfaceDefinitionReference entityInterface;


/**
 * Builds an empty runner with no entity interface. cloneShallow uses it before filling the copy
 * through copyFrom.
 */
public VerbRunner ()
{
}

public VerbRunner(Node node, Converter converter)
{
  super(node, converter);

  // Walks the children in document order. If several children convert to
  // EntityInterfaceDefinitionReference, the last one wins.
  for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
  {
    String elementName = childNode.getNodeName();
    // Skips names ending in "_loc" and DOM nodes whose names begin with '#', such as text and
    // comment nodes. Note that charAt(0) would throw on an empty node name.
    if (elementName.endsWith("_loc") || (elementName.charAt(0) == '#'))
      continue;

    // convert the element as a definition first; if that gives no definition,
    // request its embedding as a nested object
    Object values_childNode = getConverted(childNode);
    // Converts the element with the converter only when getConverted has nothing for this node.
    // The result is then stored with putConverted.
    if (values_childNode == null)
    {
      values_childNode = converter.elementToObject(elementName, childNode);
      putConverted(childNode, values_childNode);
    }
    if (values_childNode == null || !(values_childNode instanceof Definition))
    {
      // When the element is not a Definition, its name is prefixed with the class, so a child
      // named "x" becomes "VerbRunner$x" for the nested lookup.
      elementName = "VerbRunner$" + elementName;
      if (values_childNode == null)
      {
        values_childNode = converter.elementToNestedObject(this, VerbRunner.class, elementName, childNode);
        putConverted(childNode, values_childNode);
      }
    }

    // Children that convert to any other type are not kept in a field of this class.
    if (values_childNode instanceof EntityInterfaceDefinitionReference)
      entityInterface = (EntityInterfaceDefinitionReference) values_childNode;
  }
}

public String getTypeName()
{
  return "VerbRunner";
}

public void copyFrom (Object object)
{
  super.copyFrom (object);

  // Throws ClassCastException if the source is not a VerbRunner. The reference object itself is
  // shared with the source, not duplicated.
  VerbRunner source_object = (VerbRunner)object;

  this.entityInterface = source_object.entityInterface;
}

public VerbRunner cloneShallow ()
{
  VerbRunner copiedObject = new VerbRunner ();
  copiedObject.copyFrom (this);
  return copiedObject;
}

protected void addAttributes(StringBuffer theBuffer)
{
  super.addAttributes(theBuffer);
}

protected void addElements(StringBuffer theBuffer, boolean isLocaleVersion)
{
  // The parent is called with false whatever isLocaleVersion holds. The reference is then appended
  // as a child element.
  super.addElements(theBuffer, false);
  addElement(theBuffer,entityInterface);
}

public Node getElementNode(Document document)
{
    Element element = document.createElement("VerbRunner");
    getElementContents(document, element);

    return element;
}

protected void getElementContents(Document document, Element element)
{
    // Parent content goes in first, so the entity interface element, when present, follows it.
    super.getElementContents(document, element);

    if (entityInterface != null)
      element.appendChild(entityInterface.getElementNode(document));
}

public List<IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,
                        IAnalyserFactory analyserFactory, String location, String objectType)
{
  List<IReference>  _results = new ArrayList<>();
  _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
  // The path gets a ".entityInterface" suffix, so a location of "proc" reports under
  // "proc.entityInterface".
  addToResults(criterion, analyserFactory, _results, entityInterface, location+".entityInterface", objectType);

  return _results;
}

public boolean equals(Object object)
{
  // Delegates entirely to the parent, so entityInterface plays no part in equality.
  return super.equals(object);
}

public int hashCode()
{
  int result = super.hashCode();
  return result;
}

public EntityInterfaceDefinitionReference getEntityInterface ()
{
  return entityInterface;
}

public void setEntityInterface (EntityInterfaceDefinitionReference value)
{
  this.entityInterface = value;
}

/**
 * Returns the same object as getEntityInterface, typed as the interface.
 */
public IEntityInterfaceDefinitionReference getIEntityInterface()
{
  return getEntityInterface();
}

  //
  // ExtensionScript additions
  //

  public static String getESClassname()
  {
    return "GTVerbRunner";
  }

  // now add the explicit methods
  private static final Set esClassMethodParams = new HashSet();

  public boolean esHasClassMethod(String methodName)
  {
    // A name matches when it is in this class's set or when the parent reports it, so a parent's
    // methods are inherited.
    return(esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName));
  }


  // the instance methods

  private static final Set esInstanceMethodParams = new HashSet();


  // needed for checking if we
  // have a method of that name
  public boolean esHasInstanceMethod(String methodName)
  {
    // Same lookup as for class methods: the local set first, then the parent.
    return(esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName));
  }



  /*
   * instance field names and their hashes
   */

  public static final String esIFentityString = "entity";
  /**
   * Each hash is String.hashCode of the paired name and is computed once when the class loads, so
   * the two stay in step.
   */
  public static final int esIFentityHash = esIFentityString.hashCode();

  /** @exclude */
  public static final String esIFentityDefinitionString = "entityDefinition";
  /** @exclude */
  public static final int esIFentityDefinitionHash = esIFentityDefinitionString.hashCode();
  public static final String esIFcontextString = "context";
  public static final int esIFcontextHash = esIFcontextString.hashCode();
  public static final String esIFfactoryString = "factory";
  public static final int esIFfactoryHash = esIFfactoryString.hashCode();
  public static final String esIFformHolderString = "formHolder";
  public static final int esIFformHolderHash = esIFformHolderString.hashCode();
}
