/*
 * Describes a definition type whose own content is a table of script-callable names. Each method
 * name below is registered in the class-method set, while a list of response names is published
 * only as string and hash constants. The constructors and copyFrom add nothing, and the
 * serialisation, reference search, equality and hashing methods add nothing beyond Definition's
 * result. esHasClassMethod answers true for a registered name and otherwise asks the superclass.
 * esHasInstanceMethod always defers, since the instance set receives no entries. Static blocks
 * fill the class set during class initialisation, before any lookup can run.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTSecurity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * All fields here are static, so two instances differ only in the state Definition holds.
 */
public class GTSecurity extends Definition implements IGTSecurity  {
  
	/**
	 * Classname for ExtendedScript
	 */
  private static final String esClassname="GTSecurity";
    /** Constructor for a definition node    */
  public GTSecurity() {
  }

  /**
   * The body reads nothing from node or conv, so only Definition's no-argument constructor runs
   * implicitly.
   */
  public GTSecurity( Node node,  Converter conv) {
  }

  /**
   * Returns the same constant as getESClassname, and the same text is written as the tag by
   * getElementNode, so a rename has to change both.
   */
  public String getTypeName() { return esClassname; }

  public void copyFrom( Object _src ) {
  }

  public GTSecurity cloneShallow() {
    // The new object is built with the no-argument constructor and then given copyFrom(this),
    // which in this class reads nothing from the source.
    GTSecurity _newObj = new GTSecurity();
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
      // createElement does not attach the element to the document, so the caller must insert the
      // returned node itself.
      Element element = _ownerDocument.createElement("GTSecurity");
      getElementContents( _ownerDocument, element );
      return element;
  }

  /**
   * Adds no attributes or children, so getElementNode returns an empty GTSecurity element.
   */
  protected void getElementContents(Document _ownerDocument, Element element ) {
  }
  
  public List<IReference>    findReferences(
                                  ISearchCriterion _criterion,
                                  IAnalyserFactory _fact, String _location,
                                  String _objectType ) {
     // A new list is filled from the superclass result, so the caller may change it without
     // touching the superclass list. A null superclass result would make addAll throw
     // NullPointerException.
     List<IReference>    _results = new ArrayList<IReference>();
      _results.addAll( super.findReferences( _criterion, _fact, _location,_objectType ) );
      return _results;
  }
  
  public boolean equals( Object obj ) {
      // Equality is exactly the superclass test. Since hashCode also delegates, equal objects keep
      // equal hashes as long as Definition's own pair is consistent.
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
   * Lookup is case-sensitive because HashSet compares with String.equals. "login" returns true
   * here without consulting Definition, while "Login" or null falls through to
   * super.esHasClassMethod.
   */
  public boolean esHasClassMethod(String methodname) {
        return ( esClassMethodParams.contains( methodname ) ? true : super.esHasClassMethod(methodname) );
  }

  /**
   * This set receives no names in this class, so esHasInstanceMethod never finds a match in it.
   */
  private static final Set esInstanceMethodParams = new HashSet();
    /**
     * Each registered name follows the same pattern: a String constant, a static block adding it
     * to esClassMethodParams, and an int holding its String.hashCode.
     */
    public static final String esCMloginString = "login";
    static {
        // The add works only because esClassMethodParams is declared above. Static initialisers
        // run in textual order, so moving the declaration below would make this line throw
        // NullPointerException during class loading.
        esClassMethodParams.add(esCMloginString);
    }
    /**
     * Computed once at class initialisation. Equal hashes do not prove equal names, so a hash
     * match is conclusive only after a string comparison.
     */
    public static final int esCMloginHash = esCMloginString.hashCode();
    public static final String esCMloginAsString = "loginAs";
    static {
        esClassMethodParams.add(esCMloginAsString);
    }
    public static final int esCMloginAsHash = esCMloginAsString.hashCode();
    public static final String esCMlistAllGroupsString = "listAllGroups";
    static {
        esClassMethodParams.add(esCMlistAllGroupsString);
    }
    public static final int esCMlistAllGroupsHash = esCMlistAllGroupsString.hashCode();
    public static final String esCMlistGroupsForSelfString = "listGroupsForSelf";
    static {
        esClassMethodParams.add(esCMlistGroupsForSelfString);
    }
    public static final int esCMlistGroupsForSelfHash = esCMlistGroupsForSelfString.hashCode();
    public static final String esCMlistGroupsForAgentString = "listGroupsForAgent";
    static {
        esClassMethodParams.add(esCMlistGroupsForAgentString);
    }
    public static final int esCMlistGroupsForAgentHash = esCMlistGroupsForAgentString.hashCode();
    public static final String esCMlistAgentsForGroupString = "listAgentsForGroup";
    static {
        esClassMethodParams.add(esCMlistAgentsForGroupString);
    }
    public static final int esCMlistAgentsForGroupHash = esCMlistAgentsForGroupString.hashCode();
    public static final String esCMgetFullNameString = "getFullName";
    static {
        esClassMethodParams.add(esCMgetFullNameString);
    }
    public static final int esCMgetFullNameHash = esCMgetFullNameString.hashCode();
    public static final String esCMchangePasswordString = "changePassword";
    static {
        esClassMethodParams.add(esCMchangePasswordString);
    }
    public static final int esCMchangePasswordHash = esCMchangePasswordString.hashCode();
    static {
        // Adding a name that is already present leaves the set unchanged, because a HashSet holds
        // each element once.
        esClassMethodParams.add(esCMchangePasswordString);
    }
    public static final String esCMresetPasswordString = "resetPassword";
    static {
        esClassMethodParams.add(esCMresetPasswordString);
    }
    public static final int esCMresetPasswordHash = esCMresetPasswordString.hashCode();
    public static final String esCMencryptPasswordString = "encryptPassword";
    static {
        esClassMethodParams.add(esCMencryptPasswordString);
    }
    public static final int esCMencryptPasswordHash = esCMencryptPasswordString.hashCode();
    public static final String esCMlogoutString = "logout";
    static {
        esClassMethodParams.add(esCMlogoutString);
    }
    public static final int esCMlogoutHash = esCMlogoutString.hashCode();
    public static final String esCMsetParameterString = "setParameter";
    static {
        esClassMethodParams.add(esCMsetParameterString);
    }
    public static final int esCMsetParameterHash = esCMsetParameterString.hashCode();
    public static final String esCMgetParameterString = "getParameter";
    static {
        esClassMethodParams.add(esCMgetParameterString);
    }
    public static final int esCMgetParameterHash = esCMgetParameterString.hashCode();
    /**
     * GTSessionData registers the same name as an instance method. Each class owns its private
     * sets, so the two entries do not interfere, and each class answers only for its own lists.
     */
    public static final String esCMgetAttributeString = "getAttribute";
    static {
        esClassMethodParams.add(esCMgetAttributeString);
    }
    public static final int esCMgetAttributeHash = esCMgetAttributeString.hashCode();
    public static final String esCMgetMasterString = "getMaster";
    static {
        esClassMethodParams.add(esCMgetMasterString);
    }
    public static final int esCMgetMasterHash = esCMgetMasterString.hashCode();
    public static final String esCMisGroupString = "isGroup";
    static {
        esClassMethodParams.add(esCMisGroupString);
    }
    public static final int esCMisGroupHash = esCMisGroupString.hashCode();
    public static final String esCMisAgentString = "isAgent";
    static {
        esClassMethodParams.add(esCMisAgentString);
    }
    public static final int esCMisAgentHash = esCMisAgentString.hashCode();
    public static final String esCMlistSubGroupsForGroupString = "listSubGroupsForGroup";
    static {
        esClassMethodParams.add(esCMlistSubGroupsForGroupString);
    }
    public static final int esCMlistSubGroupsForGroupHash = esCMlistSubGroupsForGroupString.hashCode();
    public static final String esCMgetAgentAttributeString = "getAgentAttribute";
    static {
        esClassMethodParams.add(esCMgetAgentAttributeString);
    }
    public static final int esCMgetAgentAttributeHash = esCMgetAgentAttributeString.hashCode();
    public static final String esCMgetGroupAttributeString = "getGroupAttribute";
    static {
        esClassMethodParams.add(esCMgetGroupAttributeString);
    }
    public static final int esCMgetGroupAttributeHash = esCMgetGroupAttributeString.hashCode();
    public static final String esCMlistAttributesForAgentString = "listAttributesForAgent";
    static {
        esClassMethodParams.add(esCMlistAttributesForAgentString);
    }
    public static final int esCMlistAttributesForAgentHash = esCMlistAttributesForAgentString.hashCode();
    public static final String esCMlistAttributesForGroupString = "listAttributesForGroup";
    static {
        esClassMethodParams.add(esCMlistAttributesForGroupString);
    }
    public static final int esCMlistAttributesForGroupHash = esCMlistAttributesForGroupString.hashCode();
    public static final String esCMgetGraceString = "getGrace";
    static {
        esClassMethodParams.add(esCMgetGraceString);
    }
    public static final int esCMgetGraceHash = esCMgetGraceString.hashCode();
    public static final String esCMgetAttibutesForAgentString = "getAttibutesForAgent";
    static {
        esClassMethodParams.add(esCMgetAttibutesForAgentString);
    }
    public static final int esCMgetAttibutesForAgentHash = esCMgetAttibutesForAgentString.hashCode();
    public static final String esCMlistGroupObjectsForSelfString = "listGroupObjectsForSelf";
    static {
        esClassMethodParams.add(esCMlistGroupObjectsForSelfString);
    }
    public static final int esCMlistGroupObjectsForSelfHash = esCMlistGroupObjectsForSelfString.hashCode();
    public static final String esCMsetURLEventTokenString = "setURLEventToken";
    static {
        esClassMethodParams.add(esCMsetURLEventTokenString);
    }
    public static final int esCMsetURLEventTokenHash = esCMsetURLEventTokenString.hashCode();
    public static final String esCMvalidatePasswordString = "validatePassword";
    static {
        esClassMethodParams.add(esCMvalidatePasswordString);
    }
    public static final int esCMvalidatePasswordHash = esCMvalidatePasswordString.hashCode();
    public static final String esCMsetDefaultValidationSubtypeString = "setDefaultValidationSubtype";
    static {
        esClassMethodParams.add(esCMsetDefaultValidationSubtypeString);
    }
    public static final int esCMsetDefaultValidationSubtypeHash = esCMsetDefaultValidationSubtypeString.hashCode();
    /**
     * This is the last registration in the static sequence. A new name added below still runs
     * after the set declaration, so it follows the same pattern safely in order.
     */
    public static final String esCMgetDefaultValidationSubtypeString = "getDefaultValidationSubtype";
    static {
        esClassMethodParams.add(esCMgetDefaultValidationSubtypeString);
    }
    public static final int esCMgetDefaultValidationSubtypeHash = esCMgetDefaultValidationSubtypeString.hashCode();
  // variables
    public static final String esCFFAIL_RESPONSEString = "FAIL_RESPONSE";
    /**
     * The response names in this group are declared only as constants and never added to either
     * set, so esHasClassMethod and esHasInstanceMethod do not report them. Each hash is that
     * string's String.hashCode.
     */
    public static final int esCFFAIL_RESPONSEHash = esCFFAIL_RESPONSEString.hashCode();
    public static final String esCFERROR_RESPONSEString = "ERROR_RESPONSE";
    public static final int esCFERROR_RESPONSEHash = esCFERROR_RESPONSEString.hashCode();
    public static final String esCFSUCCESS_RESPONSEString = "SUCCESS_RESPONSE";
    public static final int esCFSUCCESS_RESPONSEHash = esCFSUCCESS_RESPONSEString.hashCode();
    public static final String esCFINVALID_RESPONSEString = "INVALID_RESPONSE";
    public static final int esCFINVALID_RESPONSEHash = esCFINVALID_RESPONSEString.hashCode();
    public static final String esCFFAILED_RESPONSEString = "FAILED_RESPONSE";
    public static final int esCFFAILED_RESPONSEHash = esCFFAILED_RESPONSEString.hashCode();
    public static final String esCFDISABLED_RESPONSEString = "DISABLED_RESPONSE";
    public static final int esCFDISABLED_RESPONSEHash = esCFDISABLED_RESPONSEString.hashCode();
    public static final String esCFEXPIRED_RESPONSEString = "EXPIRED_RESPONSE";
    public static final int esCFEXPIRED_RESPONSEHash = esCFEXPIRED_RESPONSEString.hashCode();
    public static final String esCFWARNING_RESPONSEString = "WARNING_RESPONSE";
    public static final int esCFWARNING_RESPONSEHash = esCFWARNING_RESPONSEString.hashCode();
    public static final String esCFGRACE_RESPONSEString = "GRACE_RESPONSE";
    public static final int esCFGRACE_RESPONSEHash = esCFGRACE_RESPONSEString.hashCode();
    public static final String esCFFAIL_LEN_RESPONSEString = "FAIL_LEN_RESPONSE";
    public static final int esCFFAIL_LEN_RESPONSEHash = esCFFAIL_LEN_RESPONSEString.hashCode();
    public static final String esCFFAIL_ALPHA_RESPONSEString = "FAIL_ALPHA_RESPONSE";
    public static final int esCFFAIL_ALPHA_RESPONSEHash = esCFFAIL_ALPHA_RESPONSEString.hashCode();
    public static final String esCFFAIL_DIFF_RESPONSEString = "FAIL_DIFF_RESPONSE";
    public static final int esCFFAIL_DIFF_RESPONSEHash = esCFFAIL_DIFF_RESPONSEString.hashCode();
    public static final String esCFFAIL_HIST_RESPONSEString = "FAIL_HIST_RESPONSE";
    public static final int esCFFAIL_HIST_RESPONSEHash = esCFFAIL_HIST_RESPONSEString.hashCode();
    public static final String esCFFAIL_INV_CHAR_RESPONSEString = "FAIL_INV_CHAR_RESPONSE";
    public static final int esCFFAIL_INV_CHAR_RESPONSEHash = esCFFAIL_INV_CHAR_RESPONSEString.hashCode();
    public static final String esCFLICENSE_FAILURE_RESPONSEString = "LICENSE_FAILURE_RESPONSE";
    public static final int esCFLICENSE_FAILURE_RESPONSEHash = esCFLICENSE_FAILURE_RESPONSEString.hashCode();
    public static final String esCFLOGIN_TOO_LONG_AFTER_PREVIOUS_LOGIN_RESPONSEString = "LOGIN_TOO_LONG_AFTER_PREVIOUS_LOGIN_RESPONSE";
    public static final int esCFLOGIN_TOO_LONG_AFTER_PREVIOUS_LOGIN_RESPONSEHash = esCFLOGIN_TOO_LONG_AFTER_PREVIOUS_LOGIN_RESPONSEString.hashCode();
    public static final String esCFFAIL_MIXED_ALPHANUMERIC_RESPONSEString = "FAIL_MIXED_ALPHANUMERIC_RESPONSE";
    public static final int esCFFAIL_MIXED_ALPHANUMERIC_RESPONSEHash = esCFFAIL_MIXED_ALPHANUMERIC_RESPONSEString.hashCode();
  /**
   * Because esInstanceMethodParams is empty, the result is always
   * super.esHasInstanceMethod(methodname). For example, "login" is false here unless Definition
   * reports it, since it was registered as a class method only.
   */
  public boolean esHasInstanceMethod(String methodname) {
        return ( esInstanceMethodParams.contains( methodname ) ? true : super.esHasInstanceMethod(methodname) );
  }

}
