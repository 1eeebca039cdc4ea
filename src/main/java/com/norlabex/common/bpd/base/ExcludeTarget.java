package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IExcludeTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Target with no state of its own. It differs from its superclass only in type name and in the
 * "ExcludeTarget" element name, so that tag is what keeps it distinct once serialised.
 */
public class ExcludeTarget extends Target implements IExcludeTarget
{

  public ExcludeTarget()
  {
  }

  public ExcludeTarget(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter)
  {
    super(node, converter);
  }

  /**
   * Gets the type name of this object's definition.
   */
  public String getTypeName()
  {
    return "ExcludeTarget";
  }

  /**
   * Copies the target object's property values into this object.
   */
  public void copyFrom(Object object)
  {
    super.copyFrom(object);
  }

  /**
   * Returns an ExcludeTarget rather than a Target, so the copy keeps the ExcludeTarget type name
   * and element name.
   */
  public ExcludeTarget cloneShallow()
  {
    ExcludeTarget copiedObject = new ExcludeTarget();
    copiedObject.copyFrom(this);
    return(copiedObject);
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes( buffer);
  }

  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    // The flag passed to the superclass is always false, whatever localeWritten holds.
    super.addElements( buffer, false);
  }

  /**
   * @param domDoc The DOM document that is to own the element node
   * @return This object converted to an element node
   */
  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document domDoc)
  {
    org.w3c.dom.Element element = domDoc.createElement("ExcludeTarget");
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

  /**
   * Compares this target to the object being compared against.
   */
  public boolean equals(Object o)
  {
    // No fields are added here. Whether an ExcludeTarget can equal a plain Target with the same
    // content depends only on Target.equals.
    return super.equals(o);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

}
