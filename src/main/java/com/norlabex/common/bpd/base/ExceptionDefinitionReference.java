package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IExceptionDefinition;
import com.norlabex.common.bpd.interfaces.IExceptionDefinitionReference;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed reference to an ExceptionDefinition. It adds no state of its own; the serialising, copy
 * and search methods only delegate.
 */
public class ExceptionDefinitionReference extends ObjectDefinitionReference implements IExceptionDefinitionReference
{

  public ExceptionDefinitionReference()
  {
  }

  public ExceptionDefinitionReference(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter)
  {
    super(node, converter);
  }

  /**
   * Gets the type name of this object's definition.
   */
  public String getTypeName()
  {
    return "ExceptionDefinitionReference";
  }

  /**
   * Copies the target object's property values into this object.
   */
  public void copyFrom(Object object)
  {
    super.copyFrom(object);
  }

  public ExceptionDefinitionReference cloneShallow()
  {
    ExceptionDefinitionReference copiedObject = new ExceptionDefinitionReference();
    copiedObject.copyFrom(this);
    return(copiedObject);
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes( buffer);
  }

  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    super.addElements( buffer, false);
  }

  /**
   * @param domDoc The DOM document that is to own the element node
   * @return This object converted to an element node
   */
  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document domDoc)
  {
    org.w3c.dom.Element element = domDoc.createElement("ExceptionDefinitionReference");
    getElementContents( domDoc, element);
    return element;
  }

  /**
   * Adds the element contents and attributes for this object to the specified element node
   */
  protected void getElementContents(org.w3c.dom.Document domDoc, org.w3c.dom.Element element)
  {
    super.getElementContents( domDoc, element);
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
    return _results;
  }

  public final ExceptionDefinition getExceptionDefinition()
  {
    // A null target is returned as null. A target of any other type throws ClassCastException.
    return (ExceptionDefinition)getObject();
  }

  public IExceptionDefinition getIExceptionDefinition()
  {
    return getExceptionDefinition();
  }

  public boolean canReference(Object target)
  {
    // False for null. Subclasses of ExceptionDefinition are accepted.
    return target instanceof ExceptionDefinition;
  }

  public String getReferenceableType()
  {
    // Same text as ExceptionDefinition.getTypeName().
    return "ExceptionDefinition";
  }

}
