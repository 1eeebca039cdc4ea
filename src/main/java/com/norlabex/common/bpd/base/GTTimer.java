/*
 * Gives the ObjectDefinition model a GTTimer type name without adding fields. DOM construction,
 * copying, text and DOM output, reference search, equality and hashing all go straight to the
 * superclass. The static block registers the single name "start" in the local instance-method set,
 * which esHasInstanceMethod checks before asking the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTTimer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTTimer
  extends com.norlabex.common.bpd.implementation.ObjectDefinition
  implements IGTTimer
{
  public GTTimer() {}
  
  public GTTimer(Node node, Converter converter)
  {
    super(node, converter);
  }
  
  public String getTypeName()
  {
    return "GTTimer";
  }
  
  public void copyFrom(Object object)
  {
    super.copyFrom(object);
  }
  
  public GTTimer cloneShallow()
  {
    GTTimer _copiedObject = new GTTimer();
    _copiedObject.copyFrom(this);
    return _copiedObject;
  }
  
  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  }
  
  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    super.addElements(buffer, false);
  }
  
  public Node getElementNode(Document document)
  {
    // The element is created detached and carries the same name as getTypeName, so the caller must
    // append it to the tree.
    Element _element = document.createElement("GTTimer");
    getElementContents(document, _element);
    return _element;
  }
  
  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
  }
  
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    ArrayList _results = new ArrayList();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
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
  
  private static final String esClassname = "GTTimer";
  
  public static String getESClassname()
  {
    return "GTTimer";
  }
  
  private static final Set esClassMethodParams = new HashSet();
  
  public boolean esHasClassMethod(String name)
  {
    return (esClassMethodParams.contains(name)) || (super.esHasClassMethod(name));
  }
  
  private static final Set esInstanceMethodParams = new HashSet();
  public static final String esIFtimeoutString = "timeout";
  
  public boolean esHasInstanceMethod(String name)
  {
    // Example: "start" is in the local set, so || returns true without calling the superclass. A
    // null or any other name gets whatever the superclass answers.
    return (esInstanceMethodParams.contains(name)) || (super.esHasInstanceMethod(name));
  }
  
  public static final int esIFtimeoutHash = "timeout".hashCode();
  public static final String esIMstartString = "start";
  /**
   * String.hashCode is fixed by the language, so this value is the same on every JVM. For "start"
   * it is 115*31^4 + 116*31^3 + 97*31^2 + 114*31 + 116 = 109757538.
   */
  public static final int esIMstartHash = "start".hashCode();
  
  // Register the instance methods exposed to scripts
  static
  {
    // Only "start" goes into the set and "timeout" does not, so a lookup of "timeout" is answered
    // by the superclass alone.
    esInstanceMethodParams.add("start");
  }
}
