/*
 * Models a JMS topic subscriber as a JMSMessageConsumer subtype with no fields of its own,
 * delegating construction from a DOM node, copying, XML output, reference search, equals and
 * hashCode to the superclass. It adds the "JMSTopicSubscriber" element name for DOM output and a
 * static set of two instance method names, getNoLocal and getTopic, checked by esHasInstanceMethod
 * before the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSTopicSubscriber;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base class for JMSTopicSubscriber
 */
public class JMSTopicSubscriber extends JMSMessageConsumer implements IJMSTopicSubscriber  {
  private static final String esClassname = "JMSTopicSubscriber";

  public JMSTopicSubscriber() {
  }

  /**
   * State is read from node via converter entirely in the superclass constructor.
   */
  public JMSTopicSubscriber(Node node, Converter converter) {
    super(node, converter);
  }

  public String getTypeName() {
    return "JMSTopicSubscriber";
  }

  public void copyFrom(Object obj) {
    super.copyFrom(obj);

  }

  public JMSTopicSubscriber cloneShallow() {
    JMSTopicSubscriber copiedObject = new JMSTopicSubscriber();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buf) {
    super.addAttributes(buf);
  }

  protected void addElements(StringBuffer buf, boolean localeWritten) {
    super.addElements(buf, false);
  }

  public Node getElementNode(Document doc) {
    // The element tag matches getTypeName; the returned node is detached from doc until the caller
    // appends it.
    Element newNode = doc.createElement("JMSTopicSubscriber");
    getElementContents(doc, newNode);
    return newNode;
  }

  protected void getElementContents(Document doc, Element node) {
    super.getElementContents(doc, node);
  }

// BEGIN ANALYSER METHODS

  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _path, String _objectType) {
    List<IReference> _results = new java.util.ArrayList<IReference>();
    _results.addAll(super.findReferences(_criterion, _analyserFactory, _path, _objectType));
    return _results;
  }

// END ANALYSER METHODS

  public boolean equals(Object _obj) {
    return super.equals(_obj);
  }

  public int hashCode() {
    return super.hashCode();
  }

  /**
   * Static counterpart of getTypeName, giving the same name without needing an instance.
   */
  public static String getESClassname() {
    return esClassname;
  }

  private static final java.util.Set esClassMethodParams = new java.util.HashSet();
  public boolean esHasClassMethod(String _name) {
    return esClassMethodParams.contains(_name) || super.esHasClassMethod(_name);
  }

  private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();
  public static final String esIMgetNoLocalString = "getNoLocal";
  public boolean esHasInstanceMethod(String _name) {
    // The local set is checked first; a miss falls through to the superclass, so inherited names
    // are also accepted.
    return esInstanceMethodParams.contains(_name) || super.esHasInstanceMethod(_name);
  }

  public static final int esIMgetNoLocalHash = esIMgetNoLocalString.hashCode();
  public static final String esIMgetTopicString = "getTopic";
  public static final int esIMgetTopicHash = esIMgetTopicString.hashCode();

  static {
    // Runs once when the class loads, after the set field above has been created, since static
    // initialisers execute in source order.
    esInstanceMethodParams.add(esIMgetNoLocalString);
    esInstanceMethodParams.add(esIMgetTopicString);
  }
}
