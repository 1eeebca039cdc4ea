/*
 * Gives ProcedureSignatureList its own type name and XML element name,
 * InstanceProcedureSignatures, and hands parsing, copying, serialising, reference search and
 * equality to the superclass unchanged.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/** A set of procedure signatures for each individual instance
 *of the type.
 *
 */
public class InstanceProcedureSignatures extends ProcedureSignatureList implements 
        com.norlabex.common.bpd.interfaces.IInstanceProcedureSignatures
{

  public InstanceProcedureSignatures()
  {
    super();
    // Default constructor
  }

  public InstanceProcedureSignatures(Node _node, Converter _converter)
  {
    super(_node, _converter);
  }

  public String getTypeName()
  {
    return "InstanceProcedureSignatures";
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

  /**
   * Built with the no-argument constructor and then filled by the superclass copyFrom, so the
   * clone is exactly as shallow as that copy.
   */
  public InstanceProcedureSignatures cloneShallow()
  {
    InstanceProcedureSignatures _cloned = new InstanceProcedureSignatures();
    _cloned.copyFrom(this);
    return _cloned;
  }

  protected void addAttributes(StringBuffer _xml)
  {
    super.addAttributes(_xml);
  }

  protected void addElements(StringBuffer _xml, boolean localeWritten)
  {
    // The superclass always receives false for the locale flag, whatever localeWritten says.
    super.addElements(_xml, false);
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document _document)
  {
    // Only the tag name is chosen here; getElementContents lets the superclass fill in the
    // children.
    org.w3c.dom.Element _el = _document.createElement("InstanceProcedureSignatures");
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
    // The superclass results are copied into a new list, so a caller can change the returned list
    // without touching the one the superclass built.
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
