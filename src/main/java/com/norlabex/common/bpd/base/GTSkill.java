/*
 * Describes a definition type that adds no behaviour of its own. The constructors and copyFrom do
 * nothing, the serialisation, reference search, equality and hashing methods add nothing beyond
 * Definition's result, and the DOM form is an empty element tagged with the type name. A name
 * constant and its hash are declared, but neither static set receives any entry. As a result,
 * esHasClassMethod and esHasInstanceMethod return the superclass answer for every name, including
 * "name".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTSkill;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTSkill extends Definition implements IGTSkill  {
  
	/**
	 * Classname for ExtendedScript
	 */
  private static final String esClassname="GTSkill";
    /** Constructor for a definition node    */
  public GTSkill() {
  }

  /**
   * The body reads nothing from node or conv, so only Definition's no-argument constructor runs
   * implicitly.
   */
  public GTSkill( Node node,  Converter conv) {
  }

  public String getTypeName() { return esClassname; }

  public void copyFrom( Object _src ) {
  }

  public GTSkill cloneShallow() {
    GTSkill _newObj = new GTSkill();
    _newObj.copyFrom( this );
    return _newObj;
  }

  protected void addAttributes( StringBuffer _buf ) {
      super.addAttributes( _buf );
  }

  protected void addElements( StringBuffer _buf, boolean _localeWritten ) {
      // The caller's _localeWritten value is ignored, and the superclass always receives false.
      super.addElements( _buf, false );
  }

  public Node getElementNode( Document _ownerDocument ) {
      // createElement does not attach the element to the document, so the caller must insert the
      // returned node itself.
      Element element = _ownerDocument.createElement("GTSkill");
      getElementContents( _ownerDocument, element );
      return element;
  }

  protected void getElementContents(Document _ownerDocument, Element element ) {
  }
  
  public List<IReference>    findReferences(
                                  ISearchCriterion _criterion,
                                  IAnalyserFactory _fact, String _location,
                                  String _objectType ) {
     List<IReference>    _results = new ArrayList<IReference>();
      _results.addAll( super.findReferences( _criterion, _fact, _location,_objectType ) );
      return _results;
  }
  
  public boolean equals( Object obj ) {
      if ( super.equals( obj ) ==  false ) return false;
      return true;
  }

  public int hashCode() { 
     return super.hashCode();
  }
  public static String getESClassname() { return esClassname; }

  /** Names of the script-callable methods of this class
  **/
  private static final Set esClassMethodParams = new HashSet();
  public boolean esHasClassMethod(String methodname) {
        return ( esClassMethodParams.contains( methodname ) ? true : super.esHasClassMethod(methodname) );
  }

  private static final Set esInstanceMethodParams = new HashSet();
    /**
     * This is only a constant. It is not added to esInstanceMethodParams or esClassMethodParams,
     * so the lookups in this class never match it.
     */
    public static final String esIFnameString = "name";
    public static final int esIFnameHash = esIFnameString.hashCode();
  public boolean esHasInstanceMethod(String methodname) {
	  // The set is empty, so this always returns super.esHasInstanceMethod(methodname).
	  return ( esInstanceMethodParams.contains( methodname ) ? true : super.esHasInstanceMethod(methodname) );
  }

}
