/*
 * Holds an ordered list of interface-definition references read from a DOM element, and writes
 * them back out either as text through addElements or as DOM nodes through getElementNode. The
 * parsing constructor walks the element's children, converts each one through the Converter, and
 * keeps only results that are InterfaceDefinitionReference instances. The array field is the only
 * state; the accessors read, replace, grow or shrink it, and findReferences walks it for a search.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IInterfaceDefinitionReference;
import com.norlabex.common.bpd.interfaces.IParentInterfaces;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ParentInterfaces extends Definition implements IParentInterfaces {
  /**
   * Null after the no-argument constructor and non-null after parsing; the indexed getters and
   * setters below use it directly.
   */
  private InterfaceDefinitionReference[] interfaceDefinitionss;

  public ParentInterfaces() {
  }

  public ParentInterfaces( Node parent, Converter converter ) {
    Vector interfaceDefinitionssV = new Vector();
    interfaceDefinitionss = new InterfaceDefinitionReference[0];
    // Parse parent
    for( Node child = parent.getFirstChild(); child!=null; child = child.getNextSibling() ) {
      String childName = child.getNodeName();
      // Skips DOM nodes whose names start with '#', such as #text and #comment, and children whose
      // names end in _loc.
      if( childName.endsWith("_loc") || childName.charAt(0)=='#' ) continue;
      // An object already stored for this node through putConverted is reused; only when none is
      // found is the converter asked, and its answer is stored for the next lookup.
      Object convertedObj = getConverted(child);
      if( convertedObj==null ) {
        convertedObj = converter.elementToObject(childName,child);
        putConverted(child,convertedObj);
      }
      if( convertedObj==null || !(convertedObj instanceof Definition) ) {
        // A result that is null or not a Definition gets a qualified name, so a child "Item"
        // becomes "ParentInterfaces$Item"; the nested conversion below is tried only when the
        // first attempt returned null.
        childName = "ParentInterfaces"+'$'+childName;
        if( convertedObj==null ) {
          convertedObj = converter.elementToNestedObject(this,ParentInterfaces.class,childName,child);
          putConverted(child,convertedObj);
        }
      }
      // Converted objects of any other type are dropped, and matching children keep their document
      // order.
      if( convertedObj instanceof InterfaceDefinitionReference ) interfaceDefinitionssV.addElement(convertedObj);
    }
    // With no matches the empty template array stays, so the field is an empty array rather than
    // null.
    interfaceDefinitionss = (InterfaceDefinitionReference[])interfaceDefinitionssV.toArray(interfaceDefinitionss);
  }

  public String getTypeName() {
    return "ParentInterfaces";
  }

  public void copyFrom( Object other ) {
    ParentInterfaces o = (ParentInterfaces)other;
    // Assigns the same array object, so setInterfaceDefinitions on either instance changes both
    // until one of them replaces its array through add, remove or new.
    this.interfaceDefinitionss = o.interfaceDefinitionss;
  }

  public ParentInterfaces cloneShallow() {
    ParentInterfaces dest = new ParentInterfaces();
    dest.copyFrom(this);
    return dest;
  }

  protected void addAttributes( StringBuffer buf ) {
    super.addAttributes(buf);
  }

  protected void addElements( StringBuffer buf, boolean isLocaleMode ) {
    super.addElements(buf,false);
    addArrayOfElements(buf,interfaceDefinitionss);
  }

  public Node getElementNode(Document document) {
    Element element = document.createElement("ParentInterfaces");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element) {
    if( interfaceDefinitionss != null ) for( int i = 0; i < interfaceDefinitionss.length; i++) element.appendChild(interfaceDefinitionss[i].getElementNode(document));
  }

  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _factory, String _propertyLocationPrefix, String _referencedType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll( super.findReferences( _criterion, _factory, _propertyLocationPrefix,_referencedType) );
    // A null array is treated as empty, so nothing is added for it.
    if( interfaceDefinitionss != null ) for( int i = 0; i < interfaceDefinitionss.length; i++ )
    {
      // A prefix "p" reports every entry under "p.interfaceDefinitionss".
      addToResults(_criterion, _factory, _results, this.interfaceDefinitionss[i], _propertyLocationPrefix + ".interfaceDefinitionss", _referencedType);
    }
    return _results;
  }

  public boolean equals( Object other ) { return super.equals(other); }

  public int hashCode() { return super.hashCode(); }

  public InterfaceDefinitionReference[] getInterfaceDefinitionss() {
    return interfaceDefinitionss;
  }

  public void setInterfaceDefinitionss( InterfaceDefinitionReference[] value ) {
    interfaceDefinitionss = value;
  }

  public IInterfaceDefinitionReference[] getIInterfaceDefinitionss() {
    return getInterfaceDefinitionss();
  }

  public InterfaceDefinitionReference[] newInterfaceDefinitionss(int count) {
    // Replaces the list with count empty slots to be filled through setInterfaceDefinitions; a
    // negative count throws NegativeArraySizeException.
    interfaceDefinitionss = new InterfaceDefinitionReference[count];
    return interfaceDefinitionss;
  }

  /**
   * Each call copies into a new array one longer, so with two entries the new one lands at index
   * 2; a null field starts a one-element array.
   */
  public void addInterfaceDefinitions(InterfaceDefinitionReference obj) {
    InterfaceDefinitionReference[] arr;
    if( interfaceDefinitionss == null ) {
      arr = new InterfaceDefinitionReference[1];
    } else {
      arr = new InterfaceDefinitionReference[interfaceDefinitionss.length+1];
      System.arraycopy(interfaceDefinitionss,0,arr,0,interfaceDefinitionss.length);
    }
    interfaceDefinitionss = arr;
    interfaceDefinitionss[interfaceDefinitionss.length-1] = obj;
  }

  public InterfaceDefinitionReference getInterfaceDefinitions(int index) {
    // Throws ArrayIndexOutOfBoundsException outside 0 to length minus one, and
    // NullPointerException while the field is null.
    return interfaceDefinitionss[index];
  }

  public IInterfaceDefinitionReference getIInterfaceDefinitions(int index) {
    return getInterfaceDefinitions(index);
  }

  public void removeInterfaceDefinitions(InterfaceDefinitionReference obj) {
    Vector arrV = new Vector();
    if( interfaceDefinitionss != null ) for( int i = 0; i < interfaceDefinitionss.length; i++) arrV.addElement(interfaceDefinitionss[i]);
    // Vector.remove drops only the first element equal to obj, so later duplicates remain; the
    // rebuilt array is never null, even if the field was.
    arrV.remove(obj);
    interfaceDefinitionss = new InterfaceDefinitionReference[0];
    interfaceDefinitionss = (InterfaceDefinitionReference[])arrV.toArray(interfaceDefinitionss);
  }

  public void setInterfaceDefinitions(int index, InterfaceDefinitionReference obj) {
    interfaceDefinitionss[index] = obj;
  }

  public int getNumberInterfaceDefinitionss() {
    return interfaceDefinitionss !=null ? interfaceDefinitionss.length : 0;
  }

}
