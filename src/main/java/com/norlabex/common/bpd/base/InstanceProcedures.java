package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/** A set of procedures for an instance of a class definition.
 *
 */
public class InstanceProcedures extends ProcedureList implements 
        com.norlabex.common.bpd.interfaces.IInstanceProcedures
{

  /**
   * Adds no state. All behaviour comes from ProcedureList, and only the type name and element tag
   * are specific to this class.
   */
  public InstanceProcedures()
  {
    super();
    // Default constructor
  }

  public InstanceProcedures(Node _node, Converter _converter)
  {
    super(_node, _converter);
  }

  public String getTypeName()
  {
    return "InstanceProcedures";
  }

  /**
   * Copies contents from the given object into this object.
   * This is a shallow copy, not a deep copy.
   *
   * @param _src the object to copy from
   */
  public void copyFrom(Object _src)
  {
    super.copyFrom(_src);
  }

  public InstanceProcedures cloneShallow()
  {
    // The clone shares child objects with this one, because copyFrom makes a shallow copy.
    InstanceProcedures _cloned = new InstanceProcedures();
    _cloned.copyFrom(this);
    return _cloned;
  }

  protected void addAttributes(StringBuffer _xml)
  {
    super.addAttributes(_xml);
  }

  protected void addElements(StringBuffer _xml, boolean localeWritten)
  {
    // false is always passed on, regardless of localeWritten.
    super.addElements(_xml, false);
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document _document)
  {
    org.w3c.dom.Element _el = _document.createElement("InstanceProcedures");
    getElementContents(_document, _el);
    return _el;
  }

  protected void getElementContents(org.w3c.dom.Document _doc, org.w3c.dom.Element _el)
  {
    super.getElementContents(_doc, _el);
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory _afc, 
      String _location, String _objectType)
  {
    // A new list is returned, so changes by the caller do not reach the superclass result.
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.
          findReferences(criterion,_afc,_location,_objectType));
    return _results;
  }

  public boolean equals(Object o)
  {
    return super.equals(o);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

}
