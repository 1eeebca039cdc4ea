/*
 * Describes a definition type whose own content is a set of instance-method names for script
 * lookup, covering attribute, clear and entitlement-permission names. The constructors and
 * copyFrom add nothing, and the serialisation, reference search, equality and hashing methods add
 * nothing beyond Definition's result. Static blocks fill esInstanceMethodParams during class
 * initialisation. esHasInstanceMethod then answers from that set and falls back to the superclass,
 * while esHasClassMethod always falls back because its set stays empty.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTSessionData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTSessionData extends Definition implements IGTSessionData  {
  
	/**
	 * Classname for ExtendedScript
	 */
  private static final String esClassname="GTSessionData";
    /** Constructor for a definition node    */
  public GTSessionData() {
  }

  /**
   * The body reads nothing from node or conv, so only Definition's no-argument constructor runs
   * implicitly.
   */
  public GTSessionData( Node node,  Converter conv) {
  }

  public String getTypeName() { return esClassname; }

  public void copyFrom( Object _src ) {
  }

  public GTSessionData cloneShallow() {
    GTSessionData _newObj = new GTSessionData();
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
      // caller must insert the returned node.
      Element element = _ownerDocument.createElement("GTSessionData");
      getElementContents( _ownerDocument, element );
      return element;
  }

  protected void getElementContents(Document _ownerDocument, Element element ) {
  }
  
  public List<IReference>    findReferences(
                                  ISearchCriterion _criterion,
                                  IAnalyserFactory _fact, String _location,
                                  String _objectType ) {
     // A new list is filled from the superclass result, so the caller can change it freely. A null
     // superclass result would make addAll throw NullPointerException.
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
  /**
   * esClassMethodParams receives no names here, so this always returns
   * super.esHasClassMethod(methodname). For example, "getAttribute", registered only as an
   * instance method, counts as a class method of this type only if Definition says so.
   */
  public boolean esHasClassMethod(String methodname) {
        return ( esClassMethodParams.contains( methodname ) ? true : super.esHasClassMethod(methodname) );
  }

  private static final Set esInstanceMethodParams = new HashSet();
    public static final String esIMsetAttributeString = "setAttribute";
    static {
        // The set must be declared above this block, since static initialisers run in textual
        // order and a later declaration would leave it null here.
        esInstanceMethodParams.add(esIMsetAttributeString);
    }
    /**
     * Computed once at class initialisation as the name's String.hashCode. Equal hashes do not
     * prove equal names.
     */
    public static final int esIMsetAttributeHash = esIMsetAttributeString.hashCode();
    public static final String esIMgetAttributeString = "getAttribute";
    static {
        esInstanceMethodParams.add(esIMgetAttributeString);
    }
    public static final int esIMgetAttributeHash = esIMgetAttributeString.hashCode();
    public static final String esIMclearAttributeString = "clearAttribute";
    static {
        esInstanceMethodParams.add(esIMclearAttributeString);
    }
    public static final int esIMclearAttributeHash = esIMclearAttributeString.hashCode();
    public static final String esIMclearString = "clear";
    static {
        // Membership is by exact string equality, so "clear" does not match "clearAttribute" or
        // "clearEntitlementPermission", nor the reverse.
        esInstanceMethodParams.add(esIMclearString);
    }
    public static final int esIMclearHash = esIMclearString.hashCode();
    public static final String esIMsetEntitlementPermissionString = "setEntitlementPermission";
    static {
        esInstanceMethodParams.add(esIMsetEntitlementPermissionString);
    }
    public static final int esIMsetEntitlementPermissionHash = esIMsetEntitlementPermissionString.hashCode();
    public static final String esIMclearEntitlementPermissionString = "clearEntitlementPermission";
    static {
        esInstanceMethodParams.add(esIMclearEntitlementPermissionString);
    }
    public static final int esIMclearEntitlementPermissionHash = esIMclearEntitlementPermissionString.hashCode();
  public boolean esHasInstanceMethod(String methodname) {
        // Example: "clear" returns true without consulting Definition. "Clear" misses, because
        // matching is case-sensitive, and goes to the superclass.
        return ( esInstanceMethodParams.contains( methodname ) ? true : super.esHasInstanceMethod(methodname) );
  }

}
