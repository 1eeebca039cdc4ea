/*
 * Holds a definition type that adds no state to Definition: it names itself, defers buffer
 * serialization, equality and reference searches to the superclass, and creates an empty DOM
 * element for its type. Most of the class is named constants. The esCF names, which include
 * individual RE_ options and RE_SYNTAX_ presets, each come with a hash precomputed at class load.
 * Only the five esIM names are placed in the static instance-method set that esHasInstanceMethod
 * consults before deferring to the superclass. Class-method lookups use a separate set that
 * receives no entries in this class.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRegularExpressionSyntax;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RegularExpressionSyntax extends Definition implements IRegularExpressionSyntax
{

  /**
   * The no-arg form is also the one cloneShallow uses, so it must stay public and side-effect free
   * for cloning to work.
   */
  public RegularExpressionSyntax()
  {
  }

  /**
   * Takes a DOM node and converter but reads neither, so loading from XML yields the same state as
   * the no-arg constructor.
   */
  public RegularExpressionSyntax(Node element, Converter conv)
  {
  }

  public String getTypeName()
  {
    return "RegularExpressionSyntax";
  }

  public void copyFrom(Object _source)
  {
  }

  /**
   * Creates a new instance and delegates all copying to copyFrom, so the clone holds only what
   * copyFrom transfers.
   */
  public RegularExpressionSyntax cloneShallow()
  {
    RegularExpressionSyntax copiedObject = new RegularExpressionSyntax();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  }

  /**
   * Always forwards false as the second argument, so the caller's futureUse value has no effect on
   * what Definition writes.
   */
  protected void addElements(StringBuffer buffer, boolean futureUse)
  {
    super.addElements(buffer, false);
  }

  /**
   * The element takes the same name that getTypeName returns. It is not attached to the document,
   * so the caller places it.
   */
  public Node getElementNode(Document document)
  {
    Element node = document.createElement("RegularExpressionSyntax");
    getElementContents(document, node);
    return node;
  }

  protected void getElementContents(Document document, Element node)
  {
  }

  /**
   * Wraps the superclass results in a new ArrayList, so adding or removing entries in the returned
   * list cannot disturb Definition's own list.
   */
  public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String path, String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(searchCriterion, analyserFactory, path, objectType));
    return _results;
  }

  /**
   * Equality and hashing both come from Definition, so instances compare and hash by whatever
   * state the superclass holds.
   */
  public boolean equals(Object object)
  {
    return super.equals(object);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  private static final String esClassname = "GTRegularExpressionSyntax";

  public static String getESClassname()
  {
    return esClassname;
  }


    /**
     * esHasClassMethod answers true when this set or the superclass lists the name; nothing in
     * this class adds to the set.
     */
    private static final java.util.Set esClassMethodParams = new java.util.HashSet();

  public boolean esHasClassMethod(String method)
  {
    return esClassMethodParams.contains(method) || super.esHasClassMethod(method);
  }

    /**
     * Filled with the five esIM names in the static block at the end of the class.
     */
    private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();
  /**
   * Each esCF String has a matching Hash set to its String.hashCode at class initialisation. These
   * are runtime values, not compile-time constants, so they cannot serve as switch case labels.
   */
  public static final String esCFRE_BACKSLASH_ESCAPE_IN_LISTSString = "RE_BACKSLASH_ESCAPE_IN_LISTS";
  public static final int esCFRE_BACKSLASH_ESCAPE_IN_LISTSHash = esCFRE_BACKSLASH_ESCAPE_IN_LISTSString.hashCode();
public static final String esCFRE_BK_PLUS_QMString = "RE_BK_PLUS_QM";
  public static final int esCFRE_BK_PLUS_QMHash = esCFRE_BK_PLUS_QMString.hashCode();
public static final String esCFRE_CHAR_CLASS_ESC_IN_LISTSString = "RE_CHAR_CLASS_ESC_IN_LISTS";
  public static final int esCFRE_CHAR_CLASS_ESC_IN_LISTSHash = esCFRE_CHAR_CLASS_ESC_IN_LISTSString.hashCode();
public static final String esCFRE_CHAR_CLASS_ESCAPESString = "RE_CHAR_CLASS_ESCAPES";
  public static final int esCFRE_CHAR_CLASS_ESCAPESHash = esCFRE_CHAR_CLASS_ESCAPESString.hashCode();
public static final String esCFRE_CHAR_CLASSESString = "RE_CHAR_CLASSES";
  public static final int esCFRE_CHAR_CLASSESHash = esCFRE_CHAR_CLASSESString.hashCode();
public static final String esCFRE_COMMENTSString = "RE_COMMENTS";
  public static final int esCFRE_COMMENTSHash = esCFRE_COMMENTSString.hashCode();
public static final String esCFRE_CONTEXT_INDEP_ANCHORSString = "RE_CONTEXT_INDEP_ANCHORS";
  public static final int esCFRE_CONTEXT_INDEP_ANCHORSHash = esCFRE_CONTEXT_INDEP_ANCHORSString.hashCode();
public static final String esCFRE_CONTEXT_INDEP_OPSString = "RE_CONTEXT_INDEP_OPS";
  public static final int esCFRE_CONTEXT_INDEP_OPSHash = esCFRE_CONTEXT_INDEP_OPSString.hashCode();
public static final String esCFRE_CONTEXT_INVALID_OPSString = "RE_CONTEXT_INVALID_OPS";
  public static final int esCFRE_CONTEXT_INVALID_OPSHash = esCFRE_CONTEXT_INVALID_OPSString.hashCode();
public static final String esCFRE_DOT_NEWLINEString = "RE_DOT_NEWLINE";
  public static final int esCFRE_DOT_NEWLINEHash = esCFRE_DOT_NEWLINEString.hashCode();
public static final String esCFRE_DOT_NOT_NULLString = "RE_DOT_NOT_NULL";
  public static final int esCFRE_DOT_NOT_NULLHash = esCFRE_DOT_NOT_NULLString.hashCode();
public static final String esCFRE_HAT_LISTS_NOT_NEWLINEString = "RE_HAT_LISTS_NOT_NEWLINE";
  public static final int esCFRE_HAT_LISTS_NOT_NEWLINEHash = esCFRE_HAT_LISTS_NOT_NEWLINEString.hashCode();
public static final String esCFRE_INTERVALSString = "RE_INTERVALS";
  public static final int esCFRE_INTERVALSHash = esCFRE_INTERVALSString.hashCode();
public static final String esCFRE_LIMITED_OPSString = "RE_LIMITED_OPS";
  public static final int esCFRE_LIMITED_OPSHash = esCFRE_LIMITED_OPSString.hashCode();
public static final String esCFRE_LOOKAHEADString = "RE_LOOKAHEAD";
  public static final int esCFRE_LOOKAHEADHash = esCFRE_LOOKAHEADString.hashCode();
public static final String esCFRE_NEWLINE_ALTString = "RE_NEWLINE_ALT";
  public static final int esCFRE_NEWLINE_ALTHash = esCFRE_NEWLINE_ALTString.hashCode();
public static final String esCFRE_NO_BK_BRACESString = "RE_NO_BK_BRACES";
  public static final int esCFRE_NO_BK_BRACESHash = esCFRE_NO_BK_BRACESString.hashCode();
public static final String esCFRE_NO_BK_PARENSString = "RE_NO_BK_PARENS";
  public static final int esCFRE_NO_BK_PARENSHash = esCFRE_NO_BK_PARENSString.hashCode();
public static final String esCFRE_NO_BK_REFSString = "RE_NO_BK_REFS";
  public static final int esCFRE_NO_BK_REFSHash = esCFRE_NO_BK_REFSString.hashCode();
public static final String esCFRE_NO_BK_VBARString = "RE_NO_BK_VBAR";
  public static final int esCFRE_NO_BK_VBARHash = esCFRE_NO_BK_VBARString.hashCode();
public static final String esCFRE_NO_EMPTY_RANGESString = "RE_NO_EMPTY_RANGES";
  public static final int esCFRE_NO_EMPTY_RANGESHash = esCFRE_NO_EMPTY_RANGESString.hashCode();
public static final String esCFRE_PURE_GROUPINGString = "RE_PURE_GROUPING";
  public static final int esCFRE_PURE_GROUPINGHash = esCFRE_PURE_GROUPINGString.hashCode();
public static final String esCFRE_STINGY_OPSString = "RE_STINGY_OPS";
  public static final int esCFRE_STINGY_OPSHash = esCFRE_STINGY_OPSString.hashCode();
public static final String esCFRE_STRING_ANCHORSString = "RE_STRING_ANCHORS";
  public static final int esCFRE_STRING_ANCHORSHash = esCFRE_STRING_ANCHORSString.hashCode();
public static final String esCFRE_UNMATCHED_RIGHT_PAREN_ORDString = "RE_UNMATCHED_RIGHT_PAREN_ORD";
  public static final int esCFRE_UNMATCHED_RIGHT_PAREN_ORDHash = esCFRE_UNMATCHED_RIGHT_PAREN_ORDString.hashCode();
/**
 * The RE_SYNTAX_ names form a separate group from the single RE_ options above. Like them, they
 * are only exposed as constants and never enter a lookup set.
 */
public static final String esCFRE_SYNTAX_AWKString = "RE_SYNTAX_AWK";
  public static final int esCFRE_SYNTAX_AWKHash = esCFRE_SYNTAX_AWKString.hashCode();
public static final String esCFRE_SYNTAX_EDString = "RE_SYNTAX_ED";
  public static final int esCFRE_SYNTAX_EDHash = esCFRE_SYNTAX_EDString.hashCode();
public static final String esCFRE_SYNTAX_EGREPString = "RE_SYNTAX_EGREP";
  public static final int esCFRE_SYNTAX_EGREPHash = esCFRE_SYNTAX_EGREPString.hashCode();
public static final String esCFRE_SYNTAX_EMACSString = "RE_SYNTAX_EMACS";
  public static final int esCFRE_SYNTAX_EMACSHash = esCFRE_SYNTAX_EMACSString.hashCode();
public static final String esCFRE_SYNTAX_GREPString = "RE_SYNTAX_GREP";
  public static final int esCFRE_SYNTAX_GREPHash = esCFRE_SYNTAX_GREPString.hashCode();
public static final String esCFRE_SYNTAX_PERL4String = "RE_SYNTAX_PERL4";
  public static final int esCFRE_SYNTAX_PERL4Hash = esCFRE_SYNTAX_PERL4String.hashCode();
public static final String esCFRE_SYNTAX_PERL4_SString = "RE_SYNTAX_PERL4_S";
  public static final int esCFRE_SYNTAX_PERL4_SHash = esCFRE_SYNTAX_PERL4_SString.hashCode();
public static final String esCFRE_SYNTAX_PERL5String = "RE_SYNTAX_PERL5";
  public static final int esCFRE_SYNTAX_PERL5Hash = esCFRE_SYNTAX_PERL5String.hashCode();
public static final String esCFRE_SYNTAX_PERL5_SString = "RE_SYNTAX_PERL5_S";
  public static final int esCFRE_SYNTAX_PERL5_SHash = esCFRE_SYNTAX_PERL5_SString.hashCode();
public static final String esCFRE_SYNTAX_POSIX_AWKString = "RE_SYNTAX_POSIX_AWK";
  public static final int esCFRE_SYNTAX_POSIX_AWKHash = esCFRE_SYNTAX_POSIX_AWKString.hashCode();
public static final String esCFRE_SYNTAX_POSIX_BASICString = "RE_SYNTAX_POSIX_BASIC";
  public static final int esCFRE_SYNTAX_POSIX_BASICHash = esCFRE_SYNTAX_POSIX_BASICString.hashCode();
public static final String esCFRE_SYNTAX_POSIX_EGREPString = "RE_SYNTAX_POSIX_EGREP";
  public static final int esCFRE_SYNTAX_POSIX_EGREPHash = esCFRE_SYNTAX_POSIX_EGREPString.hashCode();
public static final String esCFRE_SYNTAX_POSIX_EXTENDEDString = "RE_SYNTAX_POSIX_EXTENDED";
  public static final int esCFRE_SYNTAX_POSIX_EXTENDEDHash = esCFRE_SYNTAX_POSIX_EXTENDEDString.hashCode();
public static final String esCFRE_SYNTAX_POSIX_MINIMAL_BASICString = "RE_SYNTAX_POSIX_MINIMAL_BASIC";
  public static final int esCFRE_SYNTAX_POSIX_MINIMAL_BASICHash = esCFRE_SYNTAX_POSIX_MINIMAL_BASICString.hashCode();
public static final String esCFRE_SYNTAX_POSIX_MINIMAL_EXTENDEDString = "RE_SYNTAX_POSIX_MINIMAL_EXTENDED";
  public static final int esCFRE_SYNTAX_POSIX_MINIMAL_EXTENDEDHash = esCFRE_SYNTAX_POSIX_MINIMAL_EXTENDEDString.hashCode();
public static final String esCFRE_SYNTAX_SEDString = "RE_SYNTAX_SED";
  public static final int esCFRE_SYNTAX_SEDHash = esCFRE_SYNTAX_SEDString.hashCode();
/**
 * esIM names are the only constants here that esHasInstanceMethod recognises at this level.
 */
public static final String esIMclearString = "clear";
  public static final int esIMclearHash = esIMclearString.hashCode();
/**
 * The hash of "get" works out as 103*31*31 + 101*31 + 116 = 102230.
 */
public static final String esIMgetString = "get";
  public static final int esIMgetHash = esIMgetString.hashCode();
public static final String esIMgetLineSeparatorString = "getLineSeparator";
  public static final int esIMgetLineSeparatorHash = esIMgetLineSeparatorString.hashCode();
/**
 * The hash of "set" differs from the hash of "get" only in its first character, 115 versus 103:
 * 115*961 + 101*31 + 116 = 113762.
 */
public static final String esIMsetString = "set";
  public static final int esIMsetHash = esIMsetString.hashCode();
public static final String esIMsetLineSeparatorString = "setLineSeparator";
  public static final int esIMsetLineSeparatorHash = esIMsetLineSeparatorString.hashCode();
/**
 * Checks the five local names first and consults the superclass only when none matches, so "get"
 * returns true here without reaching Definition.
 */
public boolean esHasInstanceMethod(String method)
  {
    return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
  }
  static {
  esInstanceMethodParams.add(esIMclearString);
  esInstanceMethodParams.add(esIMgetString);
  esInstanceMethodParams.add(esIMgetLineSeparatorString);
  esInstanceMethodParams.add(esIMsetString);
  esInstanceMethodParams.add(esIMsetLineSeparatorString);
           }
}
