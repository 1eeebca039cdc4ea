/*
 * Concrete prompt type that adds no state of its own to StandardPrompt: it names its element
 * "Prompt", makes clones through copyFrom, and passes every other operation to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPrompt;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Prompt extends com.norlabex.common.bpd.base.StandardPrompt
  implements IPrompt
{
  public Prompt()
  {
  }

  public Prompt(Node node, Converter converter)
  {
    super(node, converter);
  }

  public String getTypeName()
  {
    return "Prompt";
  }

  public void copyFrom(Object copyFrom)
  {
    super.copyFrom(copyFrom);
  }

  public Prompt cloneShallow()
  {
    // The new instance gets only what StandardPrompt's copyFrom copies, since Prompt declares no
    // fields.
    Prompt copiedObject = new Prompt();

    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  }

  protected void addElements(StringBuffer buffer, boolean outputLocale)
  {
    // outputLocale is not passed on, and the superclass is always called with false.
    super.addElements(buffer, false);
  }

  public Node getElementNode(Document doc)
  {
    Element root = doc.createElement("Prompt");

    getElementContents(doc, root);
    return root;
  }

  protected void getElementContents(Document doc, Element element) {
    super.getElementContents(doc, element);
  }

  public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<>();

    _results.addAll(super.findReferences(searchCriterion, analyserFactory, location, objectType));

    return _results;
  }

  public boolean equals(Object obj)
  {
    // Equality and hashing come from the superclass, so two prompts compare exactly as that class
    // decides.
    return super.equals(obj);
  }

  public int hashCode()
  {
    return super.hashCode();
  }
}
