package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/** A set of verb signatures for each individual instance
 *of the type.
 *
 */
public class InstanceVerbSignatures extends VerbSignatureList implements 
        com.norlabex.common.bpd.interfaces.IInstanceVerbSignatures
{

  /**
   * Adds no state. Each method defers to VerbSignatureList, and only the type name and element tag
   * differ.
   */
  public InstanceVerbSignatures()
  {
    super();
    // Default constructor
  }

  public InstanceVerbSignatures(Node _node, Converter _converter)
  {
    super(_node, _converter);
  }

  public String getTypeName()
  {
    return "InstanceVerbSignatures";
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

  public InstanceVerbSignatures cloneShallow()
  {
    // The clone and this object share child objects, since copyFrom copies shallowly.
    InstanceVerbSignatures _cloned = new InstanceVerbSignatures();
    _cloned.copyFrom(this);
    return _cloned;
  }

  protected void addAttributes(StringBuffer _xml)
  {
    super.addAttributes(_xml);
  }

  protected void addElements(StringBuffer _xml, boolean localeWritten)
  {
    // The superclass always gets false here, whatever localeWritten says.
    super.addElements(_xml, false);
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document _document)
  {
    org.w3c.dom.Element _el = _document.createElement("InstanceVerbSignatures");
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
    // Returned as a fresh list, so callers may modify it freely without affecting the superclass
    // result.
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
