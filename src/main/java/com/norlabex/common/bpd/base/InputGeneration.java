/*
 * Holds four simulation input settings (a duration, a tick length, an hourly cost and an arrival
 * rate) and moves them between a DOM element, XML text and reference searches. The Node
 * constructor walks the element's children, converts each through a per-node cache and the
 * Converter, and files each result into a field by its runtime type. addElements,
 * getElementContents and findReferences all visit the settings in one fixed order: duration,
 * tickLength, hourlyCost, arrivalRate. The I-prefixed getters return the same objects as the plain
 * getters, typed as their interfaces.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/** The settings for generating inputs for a simulation.
 *
 */
public class InputGeneration extends Definition implements 
        com.norlabex.common.bpd.interfaces.IInputGeneration
{
  /**
   * The duration of the simulation.
   */
  private Duration duration;

  /**
   * The length of a simulation clock tick.
   */
  private SimTimeValue tickLength;

  /**
   * Cost per hour, taken from a SimCostValue child when parsing; null until parsing, a setter or
   * copyFrom assigns it.
   */
  private SimCostValue hourlyCost;

  private SimRate arrivalRate;

  public InputGeneration()
  {
    super();
    // Default constructor
  }

  /**
   * Children may come in any order; each recognised one is placed by its runtime type, a later
   * child of the same type replaces an earlier one, and a child of any other type is dropped.
   */
  public InputGeneration(Node _node, Converter _converter)
  {
    Node _cur = _node.getFirstChild();
    while (_cur != null)
    {
      String _name = _cur.getNodeName();
      // Skips DOM text and comment nodes, whose names start with '#' (for example "#text"), and
      // location companions whose names end in "_loc".
      if (_name.endsWith("_loc") || _name.charAt(0) == '#')
      {
        // Location node, commentary, etc.
        _cur = _cur.getNextSibling();
        continue;
      }

      // A node converted before is taken from the cache instead of being converted again, so one
      // DOM node always maps to one object.
      Object _el = getConverted(_cur);
      if (_el == null)
      {
        _el = _converter.elementToObject(_name, _cur);
        putConverted(_cur, _el);
      }

      // A result that is missing or not a Definition is treated as a nested type of this class:
      // the name is qualified, so child "x" becomes "InputGeneration$x", and if nothing was built
      // yet the Converter tries again as a nested object.
      if (_el == null || !(_el instanceof Definition))
      {
        _name = "InputGeneration$" + _name;
        if (_el == null)
        {
          _el = _converter.elementToNestedObject(
              this, InputGeneration.class, _name, _cur);
          putConverted(_cur, _el);
        }
      }

      // The instanceof checks run in this order and the first match wins.
      if (_el instanceof Duration)
      {
        duration = (Duration)_el;
      }
      else if (_el instanceof SimTimeValue)
      {
        tickLength = (SimTimeValue)_el;
      }
      else if (_el instanceof SimCostValue)
      {
        hourlyCost = (SimCostValue)_el;
      }
      else if (_el instanceof SimRate)
      {
        arrivalRate = (SimRate)_el;
      }

      _cur = _cur.getNextSibling();
    }
  }

  public String getTypeName()
  {
    return "InputGeneration";
  }

  /**
   * Copies contents from the given object into this object.
   * This is a shallow copy, not a deep copy.
   *
   * @param _src the object to copy from
   */
  public void copyFrom(Object _src)
  {
    // Throws ClassCastException if _src is not an InputGeneration; the four references are shared
    // with _src, so a change made inside a shared setting object shows in both.
    InputGeneration _obj = (InputGeneration)_src;
    this.duration = _obj.duration;
    this.tickLength = _obj.tickLength;
    this.hourlyCost = _obj.hourlyCost;
    this.arrivalRate = _obj.arrivalRate;
  }

  public InputGeneration cloneShallow()
  {
    // The clone is created with the no-argument constructor and then takes the four settings of
    // this object through copyFrom.
    InputGeneration _cloned = new InputGeneration();
    _cloned.copyFrom(this);
    return _cloned;
  }

  protected void addAttributes(StringBuffer _xml)
  {
    super.addAttributes(_xml);
  }

  protected void addElements(StringBuffer _xml, boolean localeWritten)
  {
    // The superclass output comes first and always receives false for the locale flag; the four
    // settings follow in a fixed order.
    super.addElements(_xml, false);
    addElement(_xml,duration);
    addElement(_xml,tickLength);
    addElement(_xml,hourlyCost);
    addElement(_xml,arrivalRate);
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document _document)
  {
    org.w3c.dom.Element _el = _document.createElement("InputGeneration");
    getElementContents(_document, _el);
    return _el;
  }

  protected void getElementContents(org.w3c.dom.Document _doc, org.w3c.dom.Element _el)
  {
    // A null setting is left out, so an unset value produces no child element at all.
    if (this.duration != null)
      _el.appendChild(this.duration.getElementNode(_doc));
    if (this.tickLength != null)
      _el.appendChild(this.tickLength.getElementNode(_doc));
    if (this.hourlyCost != null)
      _el.appendChild(this.hourlyCost.getElementNode(_doc));
    if (this.arrivalRate != null)
      _el.appendChild(this.arrivalRate.getElementNode(_doc));
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory _afc, 
      String _location, String _objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.
          findReferences(criterion,_afc,_location,_objectType));
    // Each path extends the caller's name, so "model" becomes "model.duration". _objectType is
    // passed through unchanged.
    addToResults(criterion,_afc,_results,
        this.duration, _location+".duration", _objectType);
    addToResults(criterion,_afc,_results,
        this.tickLength, _location+".tickLength", _objectType);
    addToResults(criterion,_afc,_results,
        this.hourlyCost, _location+".hourlyCost", _objectType);
    addToResults(criterion,_afc,_results,
        this.arrivalRate, _location+".arrivalRate", _objectType);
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

  public Duration getDuration()
  {
    return this.duration;
  }

  public void setDuration(Duration _val)
  {
    this.duration = _val;
  }

  /**
   * Returns the same object as getDuration, viewed through its interface; the other I-prefixed
   * getters below follow this pattern.
   */
  public com.norlabex.common.bpd.interfaces.IDuration getIDuration()
  {
    return getDuration();
  }


  public SimTimeValue getTickLength()
  {
    return this.tickLength;
  }

  public void setTickLength(SimTimeValue _val)
  {
    this.tickLength = _val;
  }

  public com.norlabex.common.bpd.interfaces.ISimTimeValue getITickLength()
  {
    return getTickLength();
  }


  public SimCostValue getHourlyCost()
  {
    return this.hourlyCost;
  }

  public void setHourlyCost(SimCostValue _val)
  {
    this.hourlyCost = _val;
  }

  public com.norlabex.common.bpd.interfaces.ISimCostValue getIHourlyCost()
  {
    return getHourlyCost();
  }


  public SimRate getArrivalRate()
  {
    return this.arrivalRate;
  }

  public void setArrivalRate(SimRate _val)
  {
    this.arrivalRate = _val;
  }

  public com.norlabex.common.bpd.interfaces.ISimRate getIArrivalRate()
  {
    return getArrivalRate();
  }


}
