package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/** A relationship indicating the child element(s) of this relation inherit from the parent(s).
 *
 */
public class InheritanceRelation extends ObjectRelation 
        implements com.norlabex.common.bpd.interfaces.IInheritanceRelation
{

  /**
   * Holds no state of its own. Every operation below defers to ObjectRelation, and only the type
   * name and the element tag differ.
   */
  public InheritanceRelation()
  {
    super();
    // Default constructor
  }

  public InheritanceRelation(Node _node, Converter _converter)
  {
    super(_node, _converter);
  }

  public String getTypeName()
  {
    return "InheritanceRelation";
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

  public InheritanceRelation cloneShallow()
  {
    InheritanceRelation _cloned = new InheritanceRelation();
    _cloned.copyFrom(this);
    return _cloned;
  }

  protected void addAttributes(StringBuffer _xml)
  {
    super.addAttributes(_xml);
  }

  protected void addElements(StringBuffer _xml, boolean localeWritten)
  {
    // localeWritten is not passed on, so the superclass always receives false.
    super.addElements(_xml, false);
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document _document)
  {
    // The tag written here is the same name that getTypeName returns.
    org.w3c.dom.Element _el = _document.createElement("InheritanceRelation");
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
    // A fresh list is returned, so callers can modify it without touching the superclass result.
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
