/*
 * Holds a definition type that keeps no state beyond Definition: it names itself, defers buffer
 * serialization, equality and reference searches to the superclass, and emits an empty DOM element
 * for its type. Lookups by name consult a static set of four instance methods, filled at class
 * load, before falling back to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRegularExpressionMatch;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RegularExpressionMatch extends Definition implements IRegularExpressionMatch
{

  public RegularExpressionMatch()
  {
  }

  /**
   * Reads nothing from the node or converter, so the instance matches one built with the no-arg
   * constructor.
   */
  public RegularExpressionMatch(Node element, Converter conv)
  {
  }

  public String getTypeName()
  {
    return "RegularExpressionMatch";
  }

  public void copyFrom(Object _source)
  {
  }

  /**
   * The clone receives only what copyFrom transfers; new fields need handling there to survive
   * cloning.
   */
  public RegularExpressionMatch cloneShallow()
  {
    RegularExpressionMatch copiedObject = new RegularExpressionMatch();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  }

  /**
   * futureUse is ignored and false is always forwarded.
   */
  protected void addElements(StringBuffer buffer, boolean futureUse)
  {
    super.addElements(buffer, false);
  }

  /**
   * The returned element is detached; getElementContents adds nothing here, so it comes back with
   * no attributes or children.
   */
  public Node getElementNode(Document document)
  {
    Element node = document.createElement("RegularExpressionMatch");
    getElementContents(document, node);
    return node;
  }

  protected void getElementContents(Document document, Element node)
  {
  }

  /**
   * The fresh ArrayList isolates the caller from the superclass's own list.
   */
  public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String path, String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(searchCriterion, analyserFactory, path, objectType));
    return _results;
  }

  public boolean equals(Object object)
  {
    return super.equals(object);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  private static final String esClassname = "GTRegularExpressionMatch";

  public static String getESClassname()
  {
    return esClassname;
  }


    private static final java.util.Set esClassMethodParams = new java.util.HashSet();

  public boolean esHasClassMethod(String method)
  {
    return esClassMethodParams.contains(method) || super.esHasClassMethod(method);
  }

    /**
     * Receives the four esIM names in the static block below; the Hash fields beside them are
     * String.hashCode values computed at class load.
     */
    private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();
  public static final String esIMgetEndIndexString = "getEndIndex";
  public static final int esIMgetEndIndexHash = esIMgetEndIndexString.hashCode();
public static final String esIMgetStartIndexString = "getStartIndex";
  public static final int esIMgetStartIndexHash = esIMgetStartIndexString.hashCode();
public static final String esIMsubstituteIntoString = "substituteInto";
  public static final int esIMsubstituteIntoHash = esIMsubstituteIntoString.hashCode();
public static final String esIMtoStringString = "toString";
  public static final int esIMtoStringHash = esIMtoStringString.hashCode();
/**
 * Answers true for getEndIndex, getStartIndex, substituteInto and toString; any other name is
 * decided by the superclass.
 */
public boolean esHasInstanceMethod(String method)
  {
    return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
  }
  static {
  esInstanceMethodParams.add(esIMgetEndIndexString);
  esInstanceMethodParams.add(esIMgetStartIndexString);
  esInstanceMethodParams.add(esIMsubstituteIntoString);
  esInstanceMethodParams.add(esIMtoStringString);
           }
}
