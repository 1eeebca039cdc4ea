/*
 * A DecisionNode subtype that adds no fields of its own. Each override delegates to the
 * superclass, and what changes is the type name, the DOM element name "QuestionNode", the class
 * made by cloneShallow, and the locale flag passed when elements are written.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IQuestionNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class QuestionNode
    extends DecisionNode
    implements IQuestionNode
{
  public QuestionNode() {}
  public QuestionNode(Node n, Converter c) {
    super(n, c);

  }

  public String getTypeName() { return "QuestionNode"; }

  public void copyFrom(Object o)
  {
    // inherited
    super.copyFrom(o);
  }

  /**
   * Creates a QuestionNode, so the shallow copy keeps this type rather than the superclass's.
   */
  public QuestionNode cloneShallow()
  {
    // Choose the class to instantiate
    QuestionNode newCObj = new QuestionNode();
    newCObj.copyFrom(this);
    return newCObj;
  }

  protected void addAttributes(StringBuffer outS)
  {
    // inherited
    super.addAttributes(outS);
  }

  protected void addElements(StringBuffer outS, boolean localeWritten)
  {
    // inherited
    super.addElements(outS, false);
  }

  public Node getElementNode(Document d)
  {
    Element newElemNode = d.createElement("QuestionNode");
    getElementContents(d, newElemNode);
    return newElemNode;
  }
  protected void getElementContents(Document d, Element current)
  {
    // inherited
    super.getElementContents(d, current);

  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
     List<IReference> _results = new ArrayList<IReference>();
     _results.addAll(super.findReferences(criterion,  analyserFactory, location,  objectType));
     return _results;
  }

  /**
   * Equality and hashing are entirely the superclass's.
   */
  public boolean equals(Object other) {
     return super.equals(other);
  }
  public int hashCode(){
    return super.hashCode();
  }

}
