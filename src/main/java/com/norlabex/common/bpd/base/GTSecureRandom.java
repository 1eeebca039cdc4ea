/*
 * Describes a definition type whose only own entry is the script method name nextString, which it
 * registers as an instance method. The constructors, copyFrom and getElementContents have empty
 * bodies. The XML-buffer methods, reference search, equality and hashing defer to Definition, and
 * the DOM form is an empty element tagged with the type name. Static blocks fill the name sets
 * once, during class initialisation. esHasClassMethod and esHasInstanceMethod then read those sets
 * and fall back to the superclass for any name not listed here.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTSecureRandom;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTSecureRandom extends Definition implements IGTSecureRandom  {
  
	/**
	 * Classname for ExtendedScript
	 */
  private static final String esClassname="GTSecureRandom";
    /** Constructor for a definition node    */
  public GTSecureRandom() {
  }

  /**
   * The body reads nothing from node or conv, so only Definition's no-argument constructor runs
   * implicitly.
   */
  public GTSecureRandom( Node node,  Converter conv) {
  }

  public String getTypeName() { return esClassname; }

  public void copyFrom( Object _src ) {
  }

  public GTSecureRandom cloneShallow() {
    GTSecureRandom _newObj = new GTSecureRandom();
    _newObj.copyFrom( this );
    return _newObj;
  }

  protected void addAttributes( StringBuffer _buf ) {
      super.addAttributes( _buf );
  }

  protected void addElements( StringBuffer _buf, boolean _localeWritten ) {
      // The caller's _localeWritten value is ignored, so the superclass is always told the locale
      // has not been written yet.
      super.addElements( _buf, false );
  }

  public Node getElementNode( Document _ownerDocument ) {
      // The tag literal matches esClassname. createElement does not attach the element, so the
      // caller must insert the returned node itself.
      Element element = _ownerDocument.createElement("GTSecureRandom");
      getElementContents( _ownerDocument, element );
      return element;
  }

  protected void getElementContents(Document _ownerDocument, Element element ) {
  }
  
  public List<IReference>    findReferences(
                                  ISearchCriterion _criterion,
                                  IAnalyserFactory _fact, String _location,
                                  String _objectType ) {
     // A new list is filled from the superclass result, so the caller can change it without
     // touching the list the superclass returned. A null superclass result would make addAll throw
     // NullPointerException.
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
        // Example: esHasClassMethod("nextString") finds nothing in this set because that name sits
        // in the instance set, so the answer comes from Definition.
        return ( esClassMethodParams.contains( methodname ) ? true : super.esHasClassMethod(methodname) );
  }

  private static final Set esInstanceMethodParams = new HashSet();
    public static final String esIMnextStringString = "nextString";
    static {
        // This works only because esInstanceMethodParams is declared just above. Static
        // initialisers run in textual order, so a later declaration would leave the set null here.
        esInstanceMethodParams.add(esIMnextStringString);
    }
    public static final int esIMnextStringHash = esIMnextStringString.hashCode();
  public boolean esHasInstanceMethod(String methodname) {
	  return ( esInstanceMethodParams.contains( methodname ) ? true : super.esHasInstanceMethod(methodname) );
  }

}
