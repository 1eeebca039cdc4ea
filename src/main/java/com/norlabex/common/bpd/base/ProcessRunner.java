/*
 * Wraps a ProcessDefinition with one extra boolean flag, useANDJoin, and carries it through each
 * path the superclass offers: reading from a DOM node, copying, writing to a string buffer and
 * building a DOM element. Each override first lets the superclass handle its own part and then
 * adds the flag, so the flag always follows the inherited attributes. Equality, hashing and
 * reference search are left to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IProcessRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ProcessRunner extends com.norlabex.common.bpd.base.ProcessDefinition
  implements IProcessRunner
{
  public ProcessRunner()
  {
  }

  public ProcessRunner(Node node, Converter converter)
  {
    super(node, converter);

    // The field initializer for useANDJoin runs after super(...) returns and before this line, so
    // only the attribute read here decides the flag on a parsed object.
    NamedNodeMap attributes = node.getAttributes();
    Node namedItem = null;

    namedItem = attributes.getNamedItem("useANDJoin");
    // Boolean.valueOf gives true only for "true" in any letter case, so "yes", "1" or an empty
    // value give false, and a missing attribute leaves the default false.
    if (namedItem != null)
      this.useANDJoin = Boolean.valueOf(namedItem.getNodeValue()).booleanValue();
  }

  public String getTypeName()
  {
    return "ProcessRunner";
  }

  public void copyFrom(Object copyFrom)
  {
    super.copyFrom(copyFrom);
    // Throws ClassCastException if the source is not a ProcessRunner, and by then super.copyFrom
    // has already run.
    ProcessRunner sourceObject = (ProcessRunner)copyFrom;

    this.useANDJoin = sourceObject.useANDJoin;
  }

  public ProcessRunner cloneShallow()
  {
    // The copy is filled through copyFrom, so it gets whatever the superclass copies plus the
    // flag.
    ProcessRunner copiedObject = new ProcessRunner();

    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);

    addAttribute(buffer, "useANDJoin", this.useANDJoin);
  }

  protected void addElements(StringBuffer buffer, boolean outputLocale)
  {
    // The outputLocale argument is ignored, and the superclass is always called with false.
    super.addElements(buffer, false);
  }

  public Node getElementNode(Document doc)
  {
    Element root = doc.createElement("ProcessRunner");

    getElementContents(doc, root);
    return root;
  }

  protected void getElementContents(Document doc, Element element) {
    super.getElementContents(doc, element);
    // Written unconditionally as "true" or "false", with no null case to skip.
    element.setAttribute("useANDJoin", this.useANDJoin + "");
  }

  public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<>();

    _results.addAll(super.findReferences(searchCriterion, analyserFactory, location, objectType));

    return _results;
  }

  public boolean equals(Object obj)
  {
    // useANDJoin is not consulted here, so two runners that differ only in the flag compare as the
    // superclass decides.
    return super.equals(obj);
  }

  public int hashCode()
  {
    return super.hashCode();
  }
  private boolean useANDJoin = false;

  public boolean getUseANDJoin()
  {
    return this.useANDJoin;
  }

  public void setUseANDJoin(boolean useANDJoin)
  {
    this.useANDJoin = useANDJoin;
  }
  private static final String esClassname = "GTProcessRunner";

  public static String getESClassname() {
    return "GTProcessRunner";
  }
  private static final Set esClassMethodParams = new HashSet();

  public boolean esHasClassMethod(String signature) {
    // Checks this class's own static set first and then falls back to the superclass, so a
    // signature known anywhere up the chain counts.
    return (esClassMethodParams.contains(signature)) || (super.esHasClassMethod(signature));
  }
  private static final Set esInstanceMethodParams = new HashSet();

  public boolean esHasInstanceMethod(String signature) {
    return (esInstanceMethodParams.contains(signature)) || (super.esHasInstanceMethod(signature));
  }
  public static final String esIFtoRunString = "toRun";

  /**
   * Computed once at class load with String.hashCode, which the language fixes for a given string.
   */
  public static final int esIFtoRunHash = esIFtoRunString.hashCode();
  public static final String esIFtoRunListString = "toRunList";

  public static final int esIFtoRunListHash = esIFtoRunListString.hashCode();
}
