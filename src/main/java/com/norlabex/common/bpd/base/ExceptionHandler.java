package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IExceptionDefinitionReference;
import com.norlabex.common.bpd.interfaces.IExceptionHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler that names a procedure and refers to an exception definition. procedure is written as an
 * attribute and exceptionReference as a child element.
 */
public class ExceptionHandler extends RepositoryDocument implements IExceptionHandler
{

  public ExceptionHandler()
  {
  }

  public ExceptionHandler(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter)
  {
    super(node, converter);
    // DOM getAttributes() returns null for non-element nodes, so node must be an Element.
    org.w3c.dom.NamedNodeMap attributes = node.getAttributes();
    org.w3c.dom.Node attribute = null;
    attribute = attributes.getNamedItem("procedure");
    if (attribute != null)
    {
      procedure = attribute.getNodeValue();
    }
    for (org.w3c.dom.Node childNode = node.getFirstChild(); childNode != null; childNode = childNode
        .getNextSibling())
    {
      String nodeName = childNode.getNodeName();
      // Skips child names ending in "_loc", which the code marks as location nodes.
      if (!nodeName.endsWith("_loc"))
      {    // not a location node
        // Skips DOM pseudo-names such as #text and #comment.
        if (nodeName.charAt(0) != '#')
        {
          // A node already converted is reused from the cache rather than converted again.
          Object nodeObject = getConverted(childNode);
          if (nodeObject == null)
          {
            nodeObject = converter.elementToObject(nodeName, childNode);
            putConverted(childNode, nodeObject);
          }
          // The nested lookup under the "ExceptionHandler$" prefix is tried only when the plain
          // conversion returned null.
          if (nodeObject == null || !(nodeObject instanceof Definition))
          {
            nodeName = "ExceptionHandler$" + nodeName;
            if (nodeObject == null)
            {
              nodeObject = converter.elementToNestedObject(this, ExceptionHandler.class, nodeName, childNode);
              putConverted(childNode, nodeObject);
            }
          }
          // Other child types are ignored. If several references are present, the last one wins.
          if (nodeObject instanceof ExceptionDefinitionReference){ exceptionReference = (ExceptionDefinitionReference)nodeObject; }
        }
      }
    }
  }

  /**
   * Gets the type name of this object's definition.
   */
  public String getTypeName()
  {
    return "ExceptionHandler";
  }

  /**
   * Copies the target object's property values into this object.
   */
  public void copyFrom(Object object)
  {
    super.copyFrom(object);
    ExceptionHandler sourceObject = (ExceptionHandler)object;
    // Shares the same reference object with the source rather than cloning it.
    exceptionReference = sourceObject.exceptionReference;
    procedure = sourceObject.procedure;
  }

  public ExceptionHandler cloneShallow()
  {
    ExceptionHandler copiedObject = new ExceptionHandler();
    copiedObject.copyFrom(this);
    return(copiedObject);
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes( buffer);
    addAttribute(buffer, "procedure", procedure);
  }

  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    super.addElements( buffer, false);
    addElement(buffer, exceptionReference);
  }

  /**
   * @param domDoc The DOM document that is to own the element node
   * @return This object converted to an element node
   */
  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document domDoc)
  {
    org.w3c.dom.Element element = domDoc.createElement("ExceptionHandler");
    getElementContents( domDoc, element);
    return element;
  }

  /**
   * Adds the element contents and attributes for this object to the specified element node
   */
  protected void getElementContents(org.w3c.dom.Document domDoc, org.w3c.dom.Element element)
  {
    super.getElementContents( domDoc, element);
    // A null reference or procedure is left out of the element rather than written as empty.
    if (exceptionReference != null)
    {
      element.appendChild( exceptionReference.getElementNode(domDoc));
    }
    if (procedure != null)
    {
      element.setAttribute("procedure", procedure + "");
    }
  }

  /**
   * Accumulates the results of a reference search for the subject criterion on this object by adding reference objects to the results list.
   * @param criterion The search criterion to search for
   * @param analyserFactory The extensible factory of analysers
   * @param location The relative location of the reference criterion within this object in the searched-for object tree
   * @param objectType The type name of this definition
   * @return The updated results list
   */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList();
    _results.addAll(super.findReferences( criterion, analyserFactory, location, objectType));
    // The ".exceptionReference" suffix records where a match was found within this handler.
    addToResults(criterion, analyserFactory, _results, exceptionReference, location+".exceptionReference", objectType);
    // procedure is searched as a TypeString. The setter lets a matched reference rewrite this
    // handler's procedure in place.
    _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeString"), getProcedure(), new ISetter()
    {
      public void set(String newValue)
      {
        setProcedure(newValue);
      }
    }, location, objectType, ""));
    return _results;
  }

  /**
   * Compares this handler to the object being compared against.
   */
  public boolean equals(Object o)
  {
    // exceptionReference and procedure are not compared here; equality rests entirely on the
    // superclass.
    return super.equals(o);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  private ExceptionDefinitionReference exceptionReference;

  public ExceptionDefinitionReference getExceptionReference(){return exceptionReference;}
  public void setExceptionReference(ExceptionDefinitionReference newValue) {exceptionReference = newValue; }
  public IExceptionDefinitionReference getIExceptionReference(){return getExceptionReference();}

  private String procedure;

  public String getProcedure(){return procedure;}
  public void setProcedure(String newValue) {procedure = newValue; }
}
