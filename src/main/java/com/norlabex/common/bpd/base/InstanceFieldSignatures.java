/*
 * Keeps an ordered array of FieldDefinition objects and converts it to and from DOM elements and
 * XML text. The Node constructor gathers FieldDefinition children in document order and always
 * leaves a non-null array, possibly empty, while the no-argument constructor leaves the array null
 * until newFields, addField, setFields or copyFrom sets it. addField, removeField and newFields
 * replace the array, while setField writes into the existing one. This difference matters because
 * copyFrom and cloneShallow share one array between two objects.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Node;

/** A list of instance field signatures.
 *
 */
public class InstanceFieldSignatures extends Definition implements 
        com.norlabex.common.bpd.interfaces.IInstanceFieldSignatures
{
  /**
   * May be null. getNumberFields reports 0 for null, while getField and setField throw
   * NullPointerException on it.
   */
  private FieldDefinition[] fields;

  public InstanceFieldSignatures()
  {
    super();
    // Default constructor
  }

  public InstanceFieldSignatures(Node _node, Converter _converter)
  {
    Vector _v = new Vector();
    // A zero-length typed array, so that toArray below returns a FieldDefinition[] even when no
    // child matched.
    this.fields = new FieldDefinition[0];
    Node _cur = _node.getFirstChild();
    while (_cur != null)
    {
      String _name = _cur.getNodeName();
      if (_name.endsWith("_loc") || _name.charAt(0) == '#')
      {
        // Location node, commentary, etc.
        _cur = _cur.getNextSibling();
        continue;
      }

      Object _el = getConverted(_cur);
      if (_el == null)
      {
        _el = _converter.elementToObject(_name, _cur);
        putConverted(_cur, _el);
      }

      if (_el == null || !(_el instanceof Definition))
      {
        _name = "InstanceFieldSignatures$" + _name;
        if (_el == null)
        {
          _el = _converter.elementToNestedObject(
              this, InstanceFieldSignatures.class, _name, _cur);
          putConverted(_cur, _el);
        }
      }

      // Children converted to anything other than a FieldDefinition are skipped; the rest keep
      // their document order.
      if (_el instanceof FieldDefinition)
      {
        _v.addElement(_el);
      }

      _cur = _cur.getNextSibling();
    }
    this.fields = (FieldDefinition[])_v.toArray(this.fields);
  }

  public String getTypeName()
  {
    return "InstanceFieldSignatures";
  }

  /**
   * Copies contents from the given object into this object.
   * This is a shallow copy, not a deep copy.
   *
   * @param _src the object to copy from
   */
  public void copyFrom(Object _src)
  {
    InstanceFieldSignatures _obj = (InstanceFieldSignatures)_src;
    // Both branches yield the same reference, so the array itself is shared: setField on the clone
    // changes the source too, until either side replaces its array.
    this.fields = _obj.fields == null ? null : _obj.fields;
  }

  public InstanceFieldSignatures cloneShallow()
  {
    InstanceFieldSignatures _cloned = new InstanceFieldSignatures();
    _cloned.copyFrom(this);
    return _cloned;
  }

  protected void addAttributes(StringBuffer _xml)
  {
    super.addAttributes(_xml);
  }

  protected void addElements(StringBuffer _xml, boolean localeWritten)
  {
    super.addElements(_xml, false);
    addArrayOfElements(_xml, this.fields);
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document _document)
  {
    org.w3c.dom.Element _el = _document.createElement("InstanceFieldSignatures");
    getElementContents(_document, _el);
    return _el;
  }

  protected void getElementContents(org.w3c.dom.Document _doc, org.w3c.dom.Element _el)
  {
    // Each element writes its own child element, in array order.
    if (this.fields != null) for (int _i = 0; _i < this.fields.length; _i++)
      _el.appendChild(this.fields[_i].getElementNode(_doc));
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory _afc, 
      String _location, String _objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.
          findReferences(criterion,_afc,_location,_objectType));
    // Every element is reported under the same path, _location plus ".fields", with no index to
    // tell elements apart.
    if (this.fields != null) for (int _i = 0; _i < this.fields.length; _i++)
      addToResults(criterion,_afc,_results,
          this.fields[_i], _location+".fields", _objectType);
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

  public FieldDefinition[] getFields()
  {
    return this.fields;
  }

  public void setFields(FieldDefinition[] _val)
  {
    this.fields = _val;
  }

  public com.norlabex.common.bpd.interfaces.IFieldDefinition[] getIFields()
  {
    return getFields();
  }


  public FieldDefinition[] newFields(int _val)
  {
    // The previous array is dropped and every entry of the new one starts null.
    this.fields = new FieldDefinition[_val];
    return this.fields;
  }

  public void addField(FieldDefinition _val)
  {
    FieldDefinition[] _old;
    // Grows by one: the old entries are copied into an array one longer and _val goes last, so 2
    // fields become 3 with _val at index 2. A null array becomes a one-element array.
    if (this.fields == null)
      _old = new FieldDefinition[1];
    else
    {
      _old = new FieldDefinition[this.fields.length+1];
      System.arraycopy(this.fields,0,_old,0,this.fields.length);
    }
    this.fields = _old;
    this.fields[this.fields.length-1] = _val;
  }

  public FieldDefinition getField(int _idx)
  {
    // Throws ArrayIndexOutOfBoundsException for an index outside 0 to getNumberFields()-1.
    return this.fields[_idx];
  }

  public com.norlabex.common.bpd.interfaces.IFieldDefinition getIField(int _idx)
  {
    return getField(_idx);
  }


  public void removeField(FieldDefinition _val)
  {
    Vector _v = new Vector();
    if (this.fields != null) for (int _i = 0; _i < this.fields.length; _i++)
      _v.addElement(this.fields[_i]);
    // Vector.remove takes out only the first entry equal to _val, so a duplicate stays. If nothing
    // matches, the array is rebuilt unchanged, and a null array comes out empty.
    _v.remove(_val);
    this.fields = new FieldDefinition[0];
    this.fields = (FieldDefinition[])_v.toArray(this.fields);
  }

  public void setField(int _idx, FieldDefinition _val)
  {
    this.fields[_idx] = _val;
  }


  public int getNumberFields()
  {
    return this.fields == null ? 0 : this.fields.length;
  }


}
