/*
 * Holds a definition type whose state lives entirely in Definition: it reports a fixed type name,
 * forwards buffer serialization and reference searches to the superclass, and builds an empty DOM
 * element named after the type. The rest answers name lookups. esHasInstanceMethod checks a static
 * set that is filled once at class load with eight method names, then falls back to the
 * superclass. esHasClassMethod follows the same pattern with its own set. The CF constants only
 * pair flag names with precomputed hashes and join neither set.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRegularExpression;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RegularExpression extends Definition implements IRegularExpression
{

  /**
   * Both constructors leave every field at Definition's defaults, and the Node/Converter form
   * reads nothing from the element it receives.
   */
  public RegularExpression()
  {
  }

  public RegularExpression(Node element, Converter conv)
  {
  }

  public String getTypeName()
  {
    return "RegularExpression";
  }

  public void copyFrom(Object _source)
  {
  }

  /**
   * Builds a fresh instance with the no-arg constructor and relies on copyFrom to carry state
   * across, so any field added to this class must also be copied there or clones will lose it.
   */
  public RegularExpression cloneShallow()
  {
    RegularExpression copiedObject = new RegularExpression();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  }

  /**
   * Passes false to the superclass whatever futureUse holds, so the caller's flag never reaches
   * Definition through this class.
   */
  protected void addElements(StringBuffer buffer, boolean futureUse)
  {
    super.addElements(buffer, false);
  }

  /**
   * Document.createElement only creates the node, so the caller must append the returned element
   * to the tree itself.
   */
  public Node getElementNode(Document document)
  {
    Element node = document.createElement("RegularExpression");
    getElementContents(document, node);
    return node;
  }

  protected void getElementContents(Document document, Element node)
  {
  }

  /**
   * Copies the superclass results into a new list, so callers may modify what they get back
   * without touching the list Definition produced.
   */
  public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String path, String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(searchCriterion, analyserFactory, path, objectType));
    return _results;
  }

  /**
   * equals and hashCode both defer to Definition, which keeps equal objects hashing alike.
   */
  public boolean equals(Object object)
  {
    return super.equals(object);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  private static final String esClassname = "GTRegularExpression";

  public static String getESClassname()
  {
    return esClassname;
  }


    /**
     * A name counts as a class method when this set or the superclass lists it.
     */
    private static final java.util.Set esClassMethodParams = new java.util.HashSet();

  public boolean esHasClassMethod(String method)
  {
    return esClassMethodParams.contains(method) || super.esHasClassMethod(method);
  }

    private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();
  public static final String esCFCANON_EQString = "CANON_EQ";
  /**
   * Each Hash constant is computed at class load as String.hashCode of the name beside it. Two
   * names can share a hash, so a hash match alone does not prove the names match.
   */
  public static final int esCFCANON_EQHash = esCFCANON_EQString.hashCode();
public static final String esCFCASE_INSENSITIVEString = "CASE_INSENSITIVE";
  public static final int esCFCASE_INSENSITIVEHash = esCFCASE_INSENSITIVEString.hashCode();
public static final String esCFCOMMENTSString = "COMMENTS";
  public static final int esCFCOMMENTSHash = esCFCOMMENTSString.hashCode();
public static final String esCFDOTALLString = "DOTALL";
  public static final int esCFDOTALLHash = esCFDOTALLString.hashCode();
public static final String esCFMULTILINEString = "MULTILINE";
  public static final int esCFMULTILINEHash = esCFMULTILINEString.hashCode();
public static final String esCFUNICODE_CASEString = "UNICODE_CASE";
  public static final int esCFUNICODE_CASEHash = esCFUNICODE_CASEString.hashCode();
public static final String esCFUNIX_LINESString = "UNIX_LINES";
  public static final int esCFUNIX_LINESHash = esCFUNIX_LINESString.hashCode();
public static final String esCFREG_ICASEString = "REG_ICASE";
  public static final int esCFREG_ICASEHash = esCFREG_ICASEString.hashCode();
public static final String esCFREG_DOT_NEWLINEString = "REG_DOT_NEWLINE";
  public static final int esCFREG_DOT_NEWLINEHash = esCFREG_DOT_NEWLINEString.hashCode();
public static final String esCFREG_MULTILINEString = "REG_MULTILINE";
  public static final int esCFREG_MULTILINEHash = esCFREG_MULTILINEString.hashCode();
public static final String esCFREG_NOTBOLString = "REG_NOTBOL";
  public static final int esCFREG_NOTBOLHash = esCFREG_NOTBOLString.hashCode();
public static final String esCFREG_NOTEOLString = "REG_NOTEOL";
  public static final int esCFREG_NOTEOLHash = esCFREG_NOTEOLString.hashCode();
public static final String esCFREG_ANCHORINDEXString = "REG_ANCHORINDEX";
  public static final int esCFREG_ANCHORINDEXHash = esCFREG_ANCHORINDEXString.hashCode();
public static final String esCFREG_NO_INTERPOLATEString = "REG_NO_INTERPOLATE";
  public static final int esCFREG_NO_INTERPOLATEHash = esCFREG_NO_INTERPOLATEString.hashCode();
/**
 * The esIM names below are the ones that go into the instance-method set; the esCF names above are
 * never added to it.
 */
public static final String esIMisMatchString = "isMatch";
  public static final int esIMisMatchHash = esIMisMatchString.hashCode();
public static final String esIMgetNumSubsString = "getNumSubs";
  public static final int esIMgetNumSubsHash = esIMgetNumSubsString.hashCode();
public static final String esIMgetMinimumLengthString = "getMinimumLength";
  public static final int esIMgetMinimumLengthHash = esIMgetMinimumLengthString.hashCode();
public static final String esIMgetAllMatchesString = "getAllMatches";
  public static final int esIMgetAllMatchesHash = esIMgetAllMatchesString.hashCode();
public static final String esIMgetMatchString = "getMatch";
  public static final int esIMgetMatchHash = esIMgetMatchString.hashCode();
public static final String esIMsubstituteString = "substitute";
  public static final int esIMsubstituteHash = esIMsubstituteString.hashCode();
public static final String esIMsubstituteAllString = "substituteAll";
  public static final int esIMsubstituteAllHash = esIMsubstituteAllString.hashCode();
public static final String esIMtoStringString = "toString";
  public static final int esIMtoStringHash = esIMtoStringString.hashCode();
/**
 * The local set is checked first and the superclass only on a miss, so a name is reported when
 * either level lists it.
 */
public boolean esHasInstanceMethod(String method)
  {
    return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
  }
  static {
  esInstanceMethodParams.add(esIMisMatchString);
  esInstanceMethodParams.add(esIMgetNumSubsString);
  esInstanceMethodParams.add(esIMgetMinimumLengthString);
  esInstanceMethodParams.add(esIMgetAllMatchesString);
  esInstanceMethodParams.add(esIMgetMatchString);
  esInstanceMethodParams.add(esIMsubstituteString);
  esInstanceMethodParams.add(esIMsubstituteAllString);
  esInstanceMethodParams.add(esIMtoStringString);
           }
}
